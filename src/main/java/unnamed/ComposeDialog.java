/*
 * Base dialog whose body is drawn by a ComposeView: onCreate builds the view, sizes the window to
 * full screen with a transparent background, then calls the onSetupComplete hook. isStarted starts
 * true, is set false by setContentProvider when new content is supplied, and is set true again in
 * onStart. renderContent draws a subtitle, a caption and a content column from string resources.
 * getContentColor reads the content color from LocalColors.
 */
package unnamed;

import android.content.Context;
import android.graphics.drawable.ColorDrawable;
import android.os.Bundle;
import android.view.Window;

import java.util.Objects;

public abstract class ComposeDialog extends BaseDialog {
    public boolean canceledOnTouchOutside = true;
    public boolean cancelable = true;
    public final MutableState isStarted = LazyFactory2.stateOf(true);
    public ValueProducer headerContent;
    public ValueProducer content;

    public ComposeDialog(Context context) {
        super(context, 2132083230);
    }

    public Modifier2 getShape() {
        return ModifierNone.INSTANCE;
    }

    @Override
    public void onCreate(final Bundle savedInstanceState) {
        // Feature 1 is Window.FEATURE_NO_TITLE; Android accepts feature requests only before
        // content is set, so this must come before setContentView.
        this.requestWindowFeature(1);
        super.onCreate(savedInstanceState);
        final ComposeView composeView = new ComposeView(Objects.requireNonNull(this.getContext()));
        composeView.setContent(new ContentLambdaHolder(
            724217759,
            true,
            new ComposeContentLambda(this, (byte) 0)
        ));
        this.setContentView(composeView);
        final Window currentWindow = this.getWindow();
        if (currentWindow != null) {
            // Sets match-parent size in both directions, a transparent background, no dimming
            // behind the dialog (flag 2), and resizing for the soft keyboard (mode 16).
            currentWindow.setLayout(-1, -1);
            currentWindow.setBackgroundDrawable(new ColorDrawable(0));
            currentWindow.clearFlags(2);
            currentWindow.setSoftInputMode(16);
            WindowCompat.h(currentWindow, false);
        }
        this.setCanceledOnTouchOutside(false);
        // Uses the field's value at onCreate time; changing cancelable afterwards does not reach
        // this call.
        this.setCancelable(this.cancelable);
        this.onSetupComplete();
    }

    @Override
    public void onStart() {
        super.onStart();
        this.isStarted.setValue(true);
    }

    /**
     * Empty hook run at the end of onCreate, after the window and cancel behavior are set.
     */
    public void onSetupComplete() {
    }

    public void renderContent(final int changed, final Composer composer) {
        final ComposerImpl current = (ComposerImpl) composer;
        current.Z(-808345528);
        // 4 marks this dialog as changed since the last composition, 2 as unchanged
        final int dirty = (current.i(this) ? 4 : 2) | changed;
        // When P returns false the body is not emitted and S is called instead.
        if (current.P(dirty & 1, (dirty & 3) != 2)) {
            final String string = this.getContext().getString(2132018603);
            ScreenComponents.Subtitle(0, 2, current, null, string);
            final String string2 = this.getContext().getString(2132018598);
            ScreenComponents.Caption(0, 0, current, null, string2);
            ScreenComponents.ContentColumn(
                null,
                ComposableLambdas.rememberLambda(
                    -1948885599,
                    new LambdaDispatcher(this, (byte) 23),
                    current
                ),
                current,
                48
            );
        } else {
            current.S();
        }
        final ViewSession s = current.s();
        if (s != null) {
            // Stores a ComposeLambda5 built from this dialog and the original changed flags.
            s.innerListener = new ComposeLambda5(this, changed, (byte) 21);
        }
    }

    public long getContentColor(final ComposerImpl composerImpl) {
        composerImpl.Y(1075957033);
        final ColorScheme materialColorScheme = ComponentDefaults.shape;
        long p = ((AppColors) composerImpl.k(LocalColors.local)).contentColor;
        composerImpl.q(false);
        return p;
    }

    public final void setContentProvider(final ValueProducer content) {
        this.content = content;
        this.isStarted.setValue(false);
    }
}

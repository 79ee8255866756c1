/*
 * Renders a dialog body in order: the title, then a caption only when subtitle is not empty, then
 * a full-width padded box holding a circular progress indicator in the theme color, then a content
 * column built from an IconLambda. When the composer says nothing changed, the body is skipped. A
 * SelectionListener is handed to the composer's holder so it can call back with the same flags.
 * Once setup completes, an ih1 event is posted through c.
 */
package unnamed;

import android.content.Context;
import android.text.TextUtils;

/**
 * A dialog view that displays a title, an optional subtitle and a loading indicator.
 */
public final class InfoBannerView extends ComposeDialog {
    public final qi6 title = qxg.b("");
    public final qi6 subtitle = qxg.b("");
    public final qi6 hint = qxg.b("");
    public final qi6 loading = qxg.b("");

    public InfoBannerView(Context context) {
        super(context);
    }

    @Override
    public final void renderContent(int $changed, g51 composer) {
        int i;
        gd3 composer2 = (gd3) composer;
        composer2.Z(-382339532);
        // Adds 4 when the composer reports this as changed and 2 otherwise, so the low bits of i
        // carry this object's change state into the skip test.
        i = $changed | (composer2.i(this) ? 4 : 2);
        // When P returns false, the else branch calls S instead of drawing.
        if (composer2.P(i & 1, (i & 3) != 2)) {
            String title = (String) this.title.getValue();
            AlertButton.Subtitle(0, 2, composer2, null, title);
            // TextUtils.isEmpty also treats null as empty. Each branch opens and closes its own
            // keyed group, and only one of them draws the caption.
            if (!TextUtils.isEmpty((String) this.subtitle.getValue())) {
                composer2.Y(-23621961);
                AlertButton.Caption(0, 0, composer2, null, (String) this.subtitle.getValue());
                composer2.q(false);
            } else {
                composer2.Y(-23569106);
                composer2.q(false);
            }
            hu5 modifier = xwb.i(a88.d(eu5.a, 1.0f), 26.0f, 16.0f);
            rj5 rememberBoxMeasurePolicy = eg0.c(my3.k, false);
            int hashCode = Long.hashCode(composer2.T);
            fl6 currentCompositionLocalScope = composer2.m();
            hu5 materializeModifier = ntd.g(composer2, modifier);
            a61 constructor = y41.b;
            composer2.b0();
            // Depending on composer2.S, either l(constructor) or k0 runs. In both cases the qw5
            // calls that follow set the box's measure policy, local scope, hash key and modifier.
            if (composer2.S) {
                composer2.l(constructor);
            } else {
                composer2.k0();
            }
            qw5.f(composer2, y41.f, rememberBoxMeasurePolicy);
            qw5.f(composer2, y41.e, currentCompositionLocalScope);
            qw5.f(composer2, y41.g, Integer.valueOf(hashCode));
            qw5.d(composer2, y41.h);
            qw5.f(composer2, y41.d, materializeModifier);
            CircularProgress.a(null, ((AppColors) composer2.k(ColorsLocal.a)).a, 0.0f, 0L, 0, 0.0f, composer2, 0, 61);
            composer2.q(true);
            AlertButton.ContentColumn(null, qrd.g(-214591557, new IconLambda(this, (byte) 16), composer2), composer2, 48);
        } else {
            composer2.S();
        }
        // s() can return null, and then no callback is stored. Otherwise its d gets a
        // SelectionListener carrying this and the original $changed.
        ma7 t = composer2.s();
        if (t != null) {
            t.d = new SelectionListener(this, $changed, (byte) 25);
        }
    }

    /**
     * Sends an ih1 built with byte 1 and true to c once setup finishes.
     */
    @Override
    public final void onSetupComplete() {
        ih1 event = new ih1((byte) 1, true);
        this.c.b(event);
    }
}

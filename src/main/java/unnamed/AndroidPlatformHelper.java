/*
 * Bridges Android platform APIs into the app's UI layer. It builds Typefaces from a family name,
 * weight and style, wraps the platform Magnifier, and turns a TextClassification into clickable
 * entries on a ClickHandler. It also renders a Drawable or an Icon inside composer groups. Both
 * typeface entry points delegate to createTypeface. RenderIcon loads the icon's drawable once per
 * icon and Context, then hands it to RenderDrawable, and each render method registers a lambda on
 * its restart scope so it can be run again on its own.
 */
package unnamed;

import android.app.PendingIntent;
import android.app.RemoteAction;
import android.content.Context;
import android.graphics.Typeface;
import android.graphics.drawable.Drawable;
import android.graphics.drawable.Icon;
import android.os.Build;
import android.view.View;
import android.view.textclassifier.TextClassification;
import android.widget.Magnifier;

public final class AndroidPlatformHelper implements MagnifierProvider, TypefaceProvider {

    /**
     * Shared instance; fontLoaderInstance below is a second, separate instance of the same class.
     */
    public static final AndroidPlatformHelper magnifierInstance = new AndroidPlatformHelper();


    @Override
    public Typeface loadTypefaceById(int style, TextFontWeight weight)
    { return createTypeface(null, weight, style);}


    @Override
    public boolean isMagnifierSupported() { return false;}

    @Override
    public MagnifierHandle createMagnifier(View view, final boolean useTextDefault, final long sourceCenterMagnifier,
                                           float magnifierSize, final float cornerRadius, final boolean elevation, final DensityHolder color, float platformDefaultWidth) {
        return new MagnifierWrapper(  new Magnifier(view));
    }

    public static final AndroidPlatformHelper fontLoaderInstance= new AndroidPlatformHelper();

    /**
     * Returns the shared Typeface.DEFAULT for the plain case and otherwise builds a weighted
     * typeface; style 1 selects italic and any other style is upright. Example: style 1, NORMAL
     * weight and a null family miss the fast path, start from Typeface.DEFAULT and ask for the
     * NORMAL weight value with italic set.
     */
    public static Typeface createTypeface(String fontFamily, TextFontWeight weight, int style) {
        if (style == 0 && IllegalStateUtils.areEqual(weight, TextFontWeight.NORMAL) && (fontFamily == null || fontFamily.length() == 0)) {
            return Typeface.DEFAULT;
        }
        // A null family falls back to the default face; a named family is first created in its
        // regular style, so weight and italic are applied only by the call below.
        Typeface family = fontFamily == null ? Typeface.DEFAULT : Typeface.create(fontFamily, 0);
        // This three-argument Typeface.create overload exists only from API 28.
        return Typeface.create(family, weight.weight, style == 1);
    }

    @Override
    public Typeface loadTypefaceForFont(FontFamilyHolder familyName , TextFontWeight weight, int style) { return createTypeface(familyName.name, weight, style);}

    /**
     * Adds one clickable entry to builder for the classification held by actionIndex. A negative
     * index stands for the classification's own label and icon, and an index of zero or more picks
     * that entry from getActions(). A null context adds nothing.
     */
    public static void addTextActions(ClickHandler builder, Context context, ClassificationHolder actionIndex) {
        if (context == null) {
            return;
        }
        int index = actionIndex.index;
        TextClassification classification = actionIndex.classification;
        ContentSlot contentSlot = null;
        if (index < 0) {
            ClassificationLambda label = new ClassificationLambda(classification, (byte)8);
            Drawable icon = classification.getIcon();
            // The icon slot stays null when the classification has no icon, so the entry is
            // attached with a label only.
            if (icon != null) {
                DrawableIconLambda iconContent = new DrawableIconLambda(icon, (byte)3);
                contentSlot = new ContentSlot(-1123224187, true, iconContent);
            }
            ClickHandler.attach(builder, label, contentSlot, new CompositeActionTask(context, classification, (byte)7), 6);
        }
        else {
            // An index past the end of getActions() makes get throw IndexOutOfBoundsException.
            RemoteAction action = classification.getActions().get(index);
            boolean isPrimaryAction = index == 0;
            ClassificationLambda label = new ClassificationLambda(action, (byte)9);
            // The primary action always shows its icon
            if (isPrimaryAction || action.shouldShowIcon()) {
                contentSlot = new ContentSlot(-1261173016, true, new RemoteIconLambda(action));
            }
            ClickHandler.attach(builder, label, contentSlot, new DispatchingAction2(action, (byte)26), 6);
        }

    }

    /**
     * Reads the label inside its own composer group, opened and closed around the read so the
     * group stays balanced; String.valueOf turns a null label into the text "null".
     */
    public static final String getLabel(TextClassification classification, UiComposer composer) {
        UiComposerImpl composerImpl = (UiComposerImpl) composer;
        composerImpl.startGroup(950061013);
        String label = String.valueOf(classification.getLabel());
        composerImpl.endGroup(false);
        return label;
    }

    public static final String getTitle(RemoteAction action, UiComposer composer) {
        UiComposerImpl composerImpl = (UiComposerImpl) composer;
        composerImpl.startGroup(-1376593684);
        String title = action.getTitle().toString();
        composerImpl.endGroup(false);
        return title;
    }

    /**
     * Fires the action's PendingIntent, going through ApiHelper.send from API 34 and calling
     * PendingIntent.send directly on older releases; a cancelled intent reaches the caller as
     * PendingIntent.CanceledException.
     */
    public static final void sendRemoteAction(RemoteAction action) throws PendingIntent.CanceledException {
        PendingIntent intent = action.getActionIntent();
        if (Build.VERSION.SDK_INT >= 34)
            ApiHelper.send(intent);
        else intent.send();
    }

    public void RenderDrawable(Drawable drawable, UiComposer composer, int changed) {
        UiComposerImpl composerImpl = (UiComposerImpl) composer;
        composerImpl.startRestartGroup(257732500);
        // Bit 4 marks the drawable as changed since the last composition and 2 as unchanged,
        // merged with the caller's flags. Example: changed 0 and the same drawable give dirty 2,
        // so (dirty & 3) == 2 and the second argument is false; a new drawable gives dirty 4, (4 &
        // 3) is 0 and the argument is true.
        int dirty = (composerImpl.changed(drawable) ? 4 : 2) | changed;

        if (composerImpl.shouldExecute(dirty & 1, (dirty & 3) != 2)) {
            UiModifier modifier = LayoutModifiers.sized(ModifierCompanion.INSTANCE, ModifierHelpers.defaultSize);
            boolean drawableChanged = composerImpl.changed(drawable);
            Object remembered = composerImpl.rememberedValue();
            // The draw callback is rebuilt only for a new drawable or on the first pass, when
            // nothing has been remembered yet; otherwise the cached callback is reused.
            if (drawableChanged || remembered == ComposerEmpty.INSTANCE) {
                remembered = new ErrorCallback2(drawable, (byte)24);
                composerImpl.updateRememberedValue(remembered);
            }
            EmptyLayout.place(DrawModifiers.withDrawing(modifier, (UnaryFunction) remembered), composerImpl, 0);
        } else {
            composerImpl.skipToGroupEnd();
        }

        // Registers a restart lambda carrying the same drawable and flags so this composable can
        // be re-run on its own.
        RestartScope restartScope = composerImpl.currentRecomposeScope();
        if (restartScope != null) {
            restartScope.updateScope = new ItemClickLambda(this, drawable, changed, (byte)29);
        }
    }

    public void RenderIcon(Icon icon, UiComposer composer, int changed) {
        UiComposerImpl composerImpl = (UiComposerImpl) composer;
        composerImpl.startRestartGroup(2116504409);
        // Same dirty scheme as RenderDrawable, but tested against mask 0x13. Example: changed 0
        // gives dirty 2 and 2 & 0x13 = 2, not 18, so the argument is true; only when the caller's
        // flags add 16 (dirty 18) does it become false.
        int dirty = (composerImpl.changed(icon) ? 4 : 2) | changed;
        RestartScope restartScope;

        if (composerImpl.shouldExecute(dirty & 1, (dirty & 0x13) != 18)) {
            Context context = (Context) composerImpl.consume(ContextLocal.context);
            // The non-short-circuit | evaluates both changedInstance calls; the drawable is
            // reloaded whenever either the icon or the Context differs from the last pass.
            boolean inputsChanged = composerImpl.changedInstance(icon) | composerImpl.changedInstance(context);
            Object remembered = composerImpl.rememberedValue();
            if (inputsChanged || remembered == ComposerEmpty.INSTANCE) {
                remembered = icon.loadDrawable(context);
                composerImpl.updateRememberedValue(remembered);
            }
            Drawable drawable = (Drawable) remembered;

            // Icon.loadDrawable can return null; then nothing is drawn, and the method returns
            // right after registering its restart lambda, skipping the registration at the end.
            if (drawable == null) {
                restartScope = composerImpl.currentRecomposeScope();
                if (restartScope != null) {
                    restartScope.updateScope = new RenderIconLambda(this, icon, changed, (byte)0);
                }
                return;
            }

            this.RenderDrawable(drawable, composerImpl, 48);
        } else {
            composerImpl.skipToGroupEnd();
        }

        restartScope = composerImpl.currentRecomposeScope();
        if (restartScope == null) {
            return;
        }
        restartScope.updateScope = new RenderIconLambda(this, icon, changed, (byte)1);
    }

}

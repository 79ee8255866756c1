/*
 * Chooses between a ComposeTextRenderer and a plain drawing callback for text, and remembers such
 * a renderer inside composition. The renderer path needs API 28 or later. Below that,
 * rememberTextRenderer returns null, which makes drawTextWithFallback take the callback path.
 */
package unnamed;

import android.content.Context;
import android.os.Build;

public abstract class TextRenderingUtils {
    public static final Codec localTextConfig;
    public static final StateHolderFactory textRendererFactory;

    static {
        DefaultValueFactory defaultValueFactory = new DefaultValueFactory((byte) 16);
        localTextConfig = new Codec(defaultValueFactory, (byte) 1);
        textRendererFactory = new StateHolderFactory();
    }

    public static final void drawTextWithFallback(TextCanvas textCanvas, Context context, boolean canShowOverlay, CharSequence customText, ComposeIntConstants customAlignment, TextRenderer textRenderer, Function1 function1) {
        // A missing input, an older API level or a renderer of another type drops to the callback.
        // App options are still added whenever text and alignment exist.
        if (Build.VERSION.SDK_INT < 28 || customText == null || customAlignment == null || textRenderer == null || !(textRenderer instanceof ComposeTextRenderer)) {
            function1.invoke(textCanvas);
            if (customText != null && customAlignment != null) {
                SettingsUtils.addAppOptions(textCanvas, context, canShowOverlay, customText, customAlignment.value);
            }
        } else {
            ((ComposeTextRenderer) textRenderer).render(textCanvas, customText, customAlignment.value, function1);
            SettingsUtils.addAppOptions(textCanvas, context, canShowOverlay, customText, customAlignment.value);
        }
    }

    public static final TextRenderer rememberTextRenderer(TextConfig textConfig, Composer composer) {
        ComposerImpl composerImpl = (ComposerImpl) composer;
        // The replace group opened here is closed by end on both return paths, keeping the
        // composer's groups balanced.
        composerImpl.startReplaceGroup(430530635);
        if (Build.VERSION.SDK_INT < 28) {
            composerImpl.end(false);
            return null;
        }
        Context context = (Context) composerImpl.consume(AndroidCompositionLocals_androidKt.LocalContext);
        CoroutineContextHolder contextHolder = (CoroutineContextHolder) composerImpl.consume(localTextConfig);
        // The non-short-circuit | calls changed for all three inputs, so each is checked even when
        // an earlier one already differs.
        boolean z = composerImpl.changed(contextHolder) | composerImpl.changed(context) | composerImpl.changed(textConfig);
        Object remembered = composerImpl.rememberedValue();
        // A new renderer is built only when an input changed or nothing was remembered yet.
        // Otherwise the stored renderer is reused.
        if (z || remembered == Composer.Companion.Empty) {
            textRendererFactory.getClass();
            remembered = new ComposeTextRenderer(contextHolder, context, TextFieldKind.EditableText, textConfig);
            composerImpl.updateRememberedValue(remembered);
        }
        TextRenderer textRenderer = (TextRenderer) remembered;
        composerImpl.end(false);
        return textRenderer;
    }
}

/*
 * Builds platform Magnifier widgets for a view, converting the requested size, corner radius and
 * elevation from density-independent units to pixels through the given density.
 */
package unnamed;

import android.view.View;
import android.widget.Magnifier;

/** Android popup magnifier implementation of {@link MagnifierFactory}. */
public final class PlatformMagnifierFactory implements MagnifierFactory {

    public static final PlatformMagnifierFactory INSTANCE =
            new PlatformMagnifierFactory();

    @Override
    public boolean getIsSupported() {
        return true;
    }

    @Override
    public MagnifierHandle create(
            View view,
            boolean useTextDefault,
            long size,
            float cornerRadius,
            float elevation,
            boolean clippingEnabled,
            Density density,
            float initialZoom) {
        // With the text default, every other argument is ignored and the widget keeps its platform
        // defaults.
        if (useTextDefault) {
            return new AndroidMagnifier(new Magnifier(view));
        }
        long sizePx = density.toSize(size);
        float cornerRadiusPx = density.toPx(cornerRadius);
        float elevationPx = density.toPx(elevation);

        Magnifier.Builder builder = new Magnifier.Builder(view);
        // 0x7FC000007FC00000 marks an unspecified size
        if (sizePx != 9205357640488583168L) {
            // Width is the float in the high 32 bits and height the float in the low 32, each
            // rounded to whole pixels.
            builder.setSize(
                    MathHelpers.roundToInt(Float.intBitsToFloat((int) (sizePx >> 32))),
                    MathHelpers.roundToInt(Float.intBitsToFloat((int) (sizePx & 0xFFFFFFFFL))));
        }
        // A NaN value leaves that builder setting at its default, whereas clipping is set on every
        // call.
        if (!Float.isNaN(cornerRadiusPx)) {
            builder.setCornerRadius(cornerRadiusPx);
        }
        if (!Float.isNaN(elevationPx)) {
            builder.setElevation(elevationPx);
        }
        if (!Float.isNaN(initialZoom)) {
            builder.setInitialZoom(initialZoom);
        }
        builder.setClippingEnabled(clippingEnabled);

        Magnifier magnifier = builder.build();
        return new AndroidMagnifier(magnifier);
    }
}

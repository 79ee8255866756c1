/*
 * Converts packed colors from one color space to another by way of XYZ. The public constructor
 * handles any space whose model matches the id checked in toRgbIfNeeded by replacing it with a
 * connector space from ColorConnectors. It also computes an optional per-axis scale from the
 * unconverted spaces. transform unpacks a color and turns it into XYZ with the converted source.
 * It then applies the scale and passes XYZ, alpha and the original destination to the converted
 * destination's fromXyz.
 */
package unnamed;

public class ColorTransform {

    public ColorTransform(ColorSpace source, ColorSpace dest, int intent) {
        // The arguments map to first = dest, second = converted source and output = converted
        // dest; scaleFor sees the spaces before conversion.
        this(dest, toRgbIfNeeded(source), toRgbIfNeeded(dest), scaleFor(source, dest, intent));
    }

    private static ColorSpace toRgbIfNeeded(ColorSpace n) {
        return ColorSpaceIds.matches(n.model, 12884901888L) ? ColorConnectors.connectorFor(n) : n;
    }

    private static float[] scaleFor(ColorSpace cs1, ColorSpace cs2, int intent) {
        float[] scale = null;
        // A scale is built only for intent 3 when exactly one side matches the model id; every
        // other case returns null, and transform then skips scaling. Example: the source matches
        // and the dest does not, so scale[i] = natural[i] / WHITE_POINT[i].
        if (intent == 3) {
            boolean from = ColorSpaceIds.matches(cs1.model, 12884901888L);
            boolean to = ColorSpaceIds.matches(cs2.model, 12884901888L);
            if (from && to) {
                // Nothing to do
            } else if (!from && !to) {
                // Nothing to do
            } else {
                Rgb mixed = (Rgb) (!from ? cs2 : cs1);
                float[] natural = mixed.whitePoint.toXyz();
                float[] broken = CoroutineUtils.WHITE_POINT;
                scale = new float[] {
                        (from ? natural[0] : broken[0]) / (to ? natural[0] : broken[0]),
                        (from ? natural[1] : broken[1]) / (to ? natural[1] : broken[1]),
                        (from ? natural[2] : broken[2]) / (to ? natural[2] : broken[2])
                };
            }
        }

        return scale;
    }

    public final ColorSpace first;
    public final ColorSpace second;
    public final ColorSpace output;

    public final float[] scale;

    public long transform(long source) {

        final float r = ColorKt.red(source);
        final float g = ColorKt.green(source);
        final float b = ColorKt.blue(source);
        final float a = ColorKt.alpha(source);

        ColorSpace of = second;

        long packed = of.transformXy(r, g, b);
        // x is decoded from the high 32 bits and y from the low 32 bits of transformXy's result,
        // each read as float bits.
        float x = Float.intBitsToFloat((int)(packed >> 32)),
                y = Float.intBitsToFloat((int) (packed & 0xFFFFFFFFL)),
                z = of.transformZ(r, g, b);

        if (scale != null) {
            x *= scale[0];
            y *= scale[1];
            z *= scale[2];
        }

        return this.output.fromXyz(x, y, z, a, this.first);
    }


    public ColorTransform(ColorSpace first,
                           ColorSpace second,
                           ColorSpace output,
                           float[]  scale) {
        this.first = first;
        this.second = second;
        this.output = output;
        this.scale = scale;
    }
}

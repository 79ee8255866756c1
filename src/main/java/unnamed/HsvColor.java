/*
 * Immutable hue-saturation-value colour that converts to a packed sRGB colour with full opacity.
 * Hue is read in degrees, 60 per sector, and saturation times value gives the chroma.
 */
package unnamed;

public final class HsvColor {
    public final float hue;
    public final float saturation;
    public final float value;

    public HsvColor(float hue, float saturation, float value) {
        this.hue = hue;
        this.saturation = saturation;
        this.value = value;
    }

    /**
     * Mask bits choose which fields keep the original's value: bit 1 hue, bit 2 saturation, bit 4
     * value. For example, mask 5 with saturation 0.5 copies hue and value and sets saturation to
     * 0.5.
     */
    public static HsvColor copy$default(HsvColor hsvColor, float hue, float saturation, float value, int mask) {
        if ((mask & 1) != 0) {
            hue = hsvColor.hue;
        }
        if ((mask & 2) != 0) {
            saturation = hsvColor.saturation;
        }
        if ((mask & 4) != 0) {
            value = hsvColor.value;
        }
        hsvColor.getClass();
        return new HsvColor(hue, saturation, value);
    }

    public final long toColor() {
        Triple triple;
        // The chroma is C = s·v, the secondary is X = C·(1 - |sector mod 2 - 1|), and the offset m
        // = v - C is added to every channel. For hue 120, s 1, v 1: C is 1, sector is 2, X is 0
        // and m is 0, which selects case 2 and gives pure green (0, 1, 0).
        float chroma = this.saturation * this.value;
        float sector = this.hue / 60.0f;
        float secondary = (1.0f - Math.abs((sector % 2.0f) - 1.0f)) * chroma;
        float offset = this.value - chroma;
        // The cast truncates the sector. Any integer part other than 0 to 4, including 5 and
        // out-of-range hues, uses the default arrangement.
        switch ((int) sector) {
            case 0:
                triple = new Triple(Float.valueOf(chroma), Float.valueOf(secondary), Float.valueOf(0.0f));
                break;
            case 1:
                triple = new Triple(Float.valueOf(secondary), Float.valueOf(chroma), Float.valueOf(0.0f));
                break;
            case 2:
                triple = new Triple(Float.valueOf(0.0f), Float.valueOf(chroma), Float.valueOf(secondary));
                break;
            case 3:
                triple = new Triple(Float.valueOf(0.0f), Float.valueOf(secondary), Float.valueOf(chroma));
                break;
            case 4:
                triple = new Triple(Float.valueOf(secondary), Float.valueOf(0.0f), Float.valueOf(chroma));
                break;
            default:
                triple = new Triple(Float.valueOf(chroma), Float.valueOf(0.0f), Float.valueOf(secondary));
                break;
        }
        return ColorKt2.packColorSpaceFloats(((Number) triple.first).floatValue() + offset, ((Number) triple.second).floatValue() + offset, ((Number) triple.third).floatValue() + offset, 1.0f, ColorSpaces.Srgb);
    }

    @Override
    public final boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof HsvColor)) {
            return false;
        }
        HsvColor hsvColor = (HsvColor) obj;
        // Float.compare treats NaN as equal to itself and 0.0 as different from -0.0, unlike ==.
        if (Float.compare(this.hue, hsvColor.hue) != 0 || Float.compare(this.saturation, hsvColor.saturation) != 0 || Float.compare(this.value, hsvColor.value) != 0) {
            return false;
        }
        return true;
    }

    @Override
    public final int hashCode() {
        return Float.hashCode(this.value) + BinaryExpressionHelper.hashWithFloat(Float.hashCode(this.hue) * 31, this.saturation, 31);
    }

    @Override
    public final String toString() {
        StringBuilder sb = new StringBuilder("HSVColorClassic(hue=");
        sb.append(this.hue);
        sb.append(", saturation=");
        sb.append(this.saturation);
        sb.append(", value=");
        return ComposeSetter.finishWith(sb, this.value, ")");
    }
}

/*
 * Holds two floats packed into one long, compares and hashes by the packed bits, and formats or
 * unpacks them; a sentinel packed from two NaNs marks an unspecified range.
 */
package unnamed;

public final class SliderRange {
    public final long packedRange;

    public SliderRange(long packedRange) {
        this.packedRange = packedRange;
    }

    @Override
    public final boolean equals(Object o) {
        if (o instanceof SliderRange) {
            long other = ((SliderRange) o).packedRange;
            // Comparing raw bits makes two unspecified ranges equal, which comparing their NaN
            // floats with == would not.
            if (this.packedRange == other) {
                return true;
            }
        }
        return false;
    }

    @Override
    public final int hashCode() {
        return Long.hashCode(packedRange);
    }

    @Override
    public final String toString() {
        float unspecifiedFloat = SliderMath.UNSPECIFIED_FLOAT;
        long unspecifiedValue = UnspecifiedSliderRange;
        long packed = this.packedRange;
        if (packed != unspecifiedValue) {
            // The high half is printed first; for example, high bits of 1.0f and low bits of 2.0f
            // give "1.0..2.0".
            return unpackEnd(packed) + ".." + unpackStart(packed);
        }
        return "FloatRange.Unspecified";
    }

    // Low 32 bits of the packed value.
    public static final float unpackStart(long packed) {
        if (packed != UnspecifiedSliderRange) {
            // Masking keeps only the low 32 bits before they are reinterpreted as a float.
            return Float.intBitsToFloat((int) (packed & 0xffffffffL));
        }
        IllegalStateUtils.throwIllegalState("SliderRange is unspecified");
        return 0.0f;
    }

    // High 32 bits of the packed value.
    public static final float unpackEnd(long packed) {
        if (packed != UnspecifiedSliderRange) {
            // The arithmetic shift moves the high half down, and the int cast drops the
            // sign-extended upper bits.
            return Float.intBitsToFloat((int) (packed >> 32));
        }
        IllegalStateUtils.throwIllegalState("SliderRange is unspecified");
        return 0.0f;
    }

    public static final long UnspecifiedSliderRange = SliderMath.pack(Float.NaN, Float.NaN);

    public static final int DefaultFlags = 0;
}

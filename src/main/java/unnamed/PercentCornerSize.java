/*
 * Corner size given as a percentage of a packed size, checked to lie in [0, 100] on construction
 * and compared by value.
 */
package unnamed;

public final class PercentCornerSize implements CornerSizeSpec {
    public final float percent;

    public PercentCornerSize(float percent) {
        this.percent = percent;
        if (percent < 0.0f || percent > 100.0f) {
            Preconditions.throwIllegalArgument("The percent should be in the range of [0, 100]");
        }
    }

    @Override
    public final float toPx(long size, Arrangement density) {
        // Density is unused. Example: if PackedSize.minDimension yields 80 and percent is 25, the
        // result is 80 × 0.25 = 20.
        return PackedSize.minDimension(size) * (this.percent / 100.0f);
    }

    @Override
    public final boolean equals(Object other) {
        if (this == other) {
            return true;
        }
        if (!(other instanceof PercentCornerSize)) {
            return false;
        }
        // Float.compare treats NaN as equal to itself and 0.0 as different from -0.0, matching
        // Float.hashCode.
        return Float.compare(this.percent, ((PercentCornerSize) other).percent) == 0;
    }

    @Override
    public final int hashCode() {
        return Float.hashCode(this.percent);
    }

    @Override
    public final String toString() {
        return ComposeSetter.appendAndBuild(new StringBuilder("CornerSize(size = "), this.percent, "%)");
    }
}

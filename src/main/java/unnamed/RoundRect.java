/*
 * Immutable rounded rectangle made of four edge coordinates and four corner radii. Each corner
 * packs two float bit patterns in a long, with the x radius in the high 32 bits and the y radius
 * in the low 32. equals, hashCode and toString all read the same eight fields, and corners are
 * compared through CornerRadiusUtil.
 */
package unnamed;

public final class RoundRect {
    public final long bottomLeft;
    public final long bottomRight;
    public final float bottom;
    public final float left;
    public final float right;
    public final long topLeft;
    public final long topRight;
    public final float top;

    static {
        RoundRectFactory.create(0.0f, 0.0f, 0.0f, 0.0f, 0L);
    }

    /**
     * Arguments are stored as given; nothing checks that left is at most right or that top is at
     * most bottom.
     */
    public RoundRect(float left, float top, float right, float bottom, long topLeft, long topRight, long bottomRight, long bottomLeft) {
        this.left = left;
        this.top = top;
        this.right = right;
        this.bottom = bottom;
        this.topLeft = topLeft;
        this.topRight = topRight;
        this.bottomRight = bottomRight;
        this.bottomLeft = bottomLeft;
    }

    @Override
    public boolean equals(Object other) {
        if (this == other) return true;
        if (!(other instanceof RoundRect)) return false;

        RoundRect that = (RoundRect) other;
        // Float.compare treats NaN as equal to NaN and 0.0f as different from -0.0f, unlike ==.
        return Float.compare(this.left, that.left) == 0
                && Float.compare(this.top, that.top) == 0
                && Float.compare(this.right, that.right) == 0
                && Float.compare(this.bottom, that.bottom) == 0
                && CornerRadiusUtil.isEqual(topLeft, that.topLeft)
                && CornerRadiusUtil.isEqual(topRight, that.topRight)
                && CornerRadiusUtil.isEqual(bottomRight, that.bottomRight)
                && CornerRadiusUtil.isEqual(bottomLeft, that.bottomLeft);
    }

    @Override
    public int hashCode() {
        // Fields are folded in the same order equals checks them, each step using multiplier 31,
        // and bottomLeft is added last.
        int result = Float.hashCode(left) * 31;
        result = FloatHash.combine(result, top, 31);
        result = FloatHash.combine(result, right, 31);
        result = FloatHash.combine(result, bottom, 31);
        result = LongHash.combine(result, topLeft, 31);
        result = LongHash.combine(result, topRight, 31);
        result = LongHash.combine(result, bottomRight, 31);
        return Long.hashCode(bottomLeft) + result;
    }

    @Override
    public String toString() {
        String rectStr = FloatFormat.format(this.left) + ", " + FloatFormat.format(this.top) + ", " + FloatFormat.format(this.right) + ", " + FloatFormat.format(this.bottom);

        // When all four corners match, one radius describes the whole shape, so one of the shorter
        // forms is printed.
        if (CornerRadiusUtil.isEqual(this.topLeft, this.topRight) && CornerRadiusUtil.isEqual(this.topRight, this.bottomRight) && CornerRadiusUtil.isEqual(this.bottomRight, this.bottomLeft)) {
            float radiusX = Float.intBitsToFloat((int) (this.topLeft >> 32));
            float radiusY = Float.intBitsToFloat((int) (this.topLeft & 0xFFFFFFFFL));

            // Equal x and y radii print as one value; for example, corners of (4f, 4f) give
            // radius= followed by the formatted 4.
            if (radiusX == radiusY) {
                return StringBuilders.concat("RoundRect(rect=", rectStr, ", radius=").append(FloatFormat.format(radiusX))
                        .append(')').toString();
            }
            // Uniform corners with differing x and y radii print x followed by y.
            return StringBuilders.concat("RoundRect(rect=", rectStr, "").append(FloatFormat.format(radiusX)).append("")
                    .append(FloatFormat.format(radiusY)).append(')').toString();
        }
        // Differing corners are each described separately, clockwise from top left.
        return StringBuilders.concat("RoundRect(rect=", rectStr, ", topLeft=").append(CornerRadiusUtil.describe(this.topLeft))
                .append(", topRight=").append(CornerRadiusUtil.describe(this.topRight))
                .append(", bottomRight=").append(CornerRadiusUtil.describe(this.bottomRight))
                .append(", bottomLeft=").append(CornerRadiusUtil.describe(this.bottomLeft))
                .append(')').toString();
    }
}

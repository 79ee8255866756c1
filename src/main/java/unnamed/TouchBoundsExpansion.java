/*
 * Describes one fixed touch-bounds expansion with start and end of 10 and top and bottom of 40 in
 * Dp, aware of layout direction. It has no fields, so equals depends only on the class check and
 * on Dp comparisons of the same literals.
 */
package unnamed;

public final class TouchBoundsExpansion {

    @Override
    public final boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        return obj instanceof TouchBoundsExpansion && Dp.areEqual(10.0f, 10.0f) && Dp.areEqual(40.0f, 40.0f)
                && Dp.areEqual(10.0f, 10.0f) && Dp.areEqual(40.0f, 40.0f);
    }

    @Override
    public final int hashCode() {
        // Combines the four literal values in start, top, end, bottom order, multiplying by 31 at
        // each step, and then adds the hash of true for the layout-direction flag.
        return Boolean.hashCode(true) + ParserUtils.hashCombineFloat(ParserUtils.hashCombineFloat(ParserUtils.hashCombineFloat(Float.hashCode(10.0f) * 31, 40.0f, 31), 10.0f, 31), 40.0f, 31);
    }

    @Override
    public final String toString() {
        return "DpTouchBoundsExpansion(start=" + Dp.format(10.0f) + ", top=" + Dp.format(40.0f) + ", end=" + Dp.format(10.0f) + ", bottom=" + Dp.format(40.0f) + ", isLayoutDirectionAware=true)";
    }
}

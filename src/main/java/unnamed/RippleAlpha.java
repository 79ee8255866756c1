/*
 * Has no fields: every instance equals every other one and reports the same four ripple alpha
 * constants.
 */
package unnamed;

public final class RippleAlpha {

    @Override
    public final boolean equals(Object other) {
        if (this == other) {
            return true;
        }
        if (!(other instanceof RippleAlpha)) {
            return false;
        }
        return true;
    }

    @Override
    public final int hashCode() {
        // The hash folds 0.16, 0.1, 0.08 and 0.1 in the order of the dragged, focused, hovered and
        // pressed values in toString, multiplying by 31 at each step except the last.
        int result = ParserUtils.hashCombineFloat(ParserUtils.hashCombineFloat(Float.hashCode(0.16F) * 31, 0.1F, 31), 0.08F, 31);
        return Float.hashCode(0.1F) + result;
    }

    @Override
    public final String toString() {
        return "RippleAlpha(draggedAlpha=0.16, focusedAlpha=0.1, hoveredAlpha=0.08, pressedAlpha=0.1)";
    }
}

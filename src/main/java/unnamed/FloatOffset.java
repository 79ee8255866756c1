/*
 * Immutable pair of horizontal and vertical float offsets with value-based equality and hashing.
 */
package unnamed;

public final class FloatOffset {
    public final float horizontal;
    public final float vertical;

    public FloatOffset(float f, float f2, float f3) {
        this.horizontal = f;
        this.vertical = f2;
    }

    @Override
    public final boolean equals(Object other) {
        if (this != other) {
            if (other instanceof FloatOffset) {
                FloatOffset floatOffset = (FloatOffset)other;
                // Two offsets are equal only when the helper check passes for both stored
                // components; the other checks compare constant zeros.
                if (l72.c(this.horizontal, floatOffset.horizontal) && l72.c(0.0f, 0.0f) && l72.c(0.0f, 0.0f) && l72.c(this.vertical, floatOffset.vertical) && l72.c(0.0f, 0.0f)) {
                    return true;
                }
            }
            return false;
        }
        return true;
    }

    @Override
    public final int hashCode() {
        // The zero components take part in the hash like the stored ones
        int result = ParserUtils.combineHash(ParserUtils.combineHash(ParserUtils.combineHash(Float.hashCode(this.horizontal) * 31, 0.0f, 31), 0.0f, 31), this.vertical, 31);
        // Only the two stored floats vary between instances, and the constant parts add the same
        // amount to every hash, so equal offsets hash alike.
        return Float.hashCode(0.0f) + result;
    }
}

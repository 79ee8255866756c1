/*
 * Immutable path segment holding two relative offset pairs, with value equality and hashing over
 * all four floats.
 */
package unnamed;

public final class RelativeQuadTo extends PathSegmentBase {

    public final float dx1;
    public final float dy1;
    public final float dx2;
    public final float dy2;

    public RelativeQuadTo(final float dx1, final float dy1, final float dx2, final float dy2) {
        super(1);
        this.dx1 = dx1;
        this.dy1 = dy1;
        this.dx2 = dx2;
        this.dy2 = dy2;
    }

    @Override
    public boolean equals(final Object o) {
        if(this == o) return true;
        if(!(o instanceof RelativeQuadTo)) return false;

        final RelativeQuadTo other = (RelativeQuadTo)o;
        // Float.compare treats NaN as equal to NaN and 0.0f as different from -0.0f, unlike ==.
        if(Float.compare(this.dx1, other.dx1) != 0) return false;
        if(Float.compare(this.dy1, other.dy1) != 0) return false;
        if(Float.compare(this.dx2, other.dx2) != 0) return false;
        return Float.compare(this.dy2, other.dy2) == 0;
    }

    @Override
    public int hashCode() {
        // Starts with dx1 times 31, folds in dy1 and dx2 through hashCombineFloat, then adds dy2's
        // hash; all four fields compared by equals contribute to the hash.
        return Float.hashCode(this.dy2) + HashUtils.hashCombineFloat(HashUtils.hashCombineFloat(Float.hashCode(this.dx1) * 0x1F, this.dy1, 0x1F), this.dx2, 0x1F);
    }

    @Override
    public String toString() {
        // The builder carries the labels up to "dy2=", while the last field and the closing
        // parenthesis are handed to appendClosing.
        return DataTypeMapper.appendClosing(new StringBuilder("RelativeQuadTo(dx1=").append(this.dx1).append(", dy1=").append(this.dy1).append(", dx2=").append(this.dx2).append(", dy2="), this.dy2, ')');
    }
}

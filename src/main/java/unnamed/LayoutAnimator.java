/*
 * Base for a measured layout element that keeps a packed size and a set of constraints.
 * setPackedSize and setConstraints store a new value and then recompute the clamped anchor size
 * and the half-difference offset, but only when the value actually changed.
 */
package unnamed;

public abstract class LayoutAnimator {

    public int anchorX;
    public int anchorY;
    public long packedSize = 0;
    public long constraints = LayoutDefaults.DEFAULT_CONSTRAINTS;
    public long offset = 0;

    public Object createState() {
        return null;
    }

    public abstract int measure(ScopedHolder scopedHolder);

    public abstract void animateTo(long targetSizeToSet, float alphaToSet, Function1 function1);

    public int getPackedX() {
        // Width sits in the high 32 bits of packedSize and height in the low 32 bits.
        return (int) (packedSize >> 32);
    }

    public int getPackedY() {
        return (int) (packedSize & 0xffffffffL);
    }

    /**
     * For example, a packed width of 100 clamped to 80 gives anchorX 80 and an x offset of (80 -
     * 100) / 2 = -10. Masking the y half to 32 bits keeps a negative value from spilling into x.
     */
    public final void recalculate() {
        // Each dimension is clamped by coerceIn between two bounds read from the constraints.
        anchorX = MathUtils.coerceIn((int) (packedSize >> 32), Constraints.j(constraints), Constraints.h(constraints));
        anchorY = MathUtils.coerceIn((int) (packedSize & 0xffffffffL), Constraints.i(constraints), Constraints.g(constraints));

        // Half of the difference between the coerced and the packed size, packed as two ints
        offset = (long) ((anchorX - (int) (packedSize >> 32)) / 2) << 32 | 0xffffffffL & (anchorY - (int) (packedSize & 0xffffffffL)) / 2;
    }

    public final void setPackedSize(long targetSize) {
        // Equal values return early, so the anchors and offset are recomputed only when the size
        // really changes.
        if (this.packedSize != targetSize) {
            this.packedSize = targetSize;
            recalculate();
        }
    }

    public final void setConstraints(long newConstraints) {
        if (!Constraints.b(constraints, newConstraints)) {
            constraints = newConstraints;
            recalculate();
        }
    }
}

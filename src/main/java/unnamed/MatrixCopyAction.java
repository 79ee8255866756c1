/*
 * When invoked with a Placement, places source at its fixed coordinates first, then target at
 * targetX and the counter's current value.
 */
package unnamed;

public final class MatrixCopyAction implements ab3 {
    public final LayoutAnimator source;
    public final int sourceX;
    public final int sourceY;
    public final LayoutAnimator target;
    public final int targetX;
    public final IndexCounter targetY;

    public MatrixCopyAction(LayoutAnimator layoutAnimator, int i, int i2, LayoutAnimator layoutAnimator2, int i3, IndexCounter indexCounter) {
        this.source = layoutAnimator;
        this.sourceX = i;
        this.sourceY = i2;
        this.target = layoutAnimator2;
        this.targetX = i3;
        this.targetY = indexCounter;
    }

    @Override // unnamed.ab3
    public final Object invoke(Object obj) {
        Placement placement = (Placement) obj;
        LayoutAnimator layoutAnimator = this.source;
        Placement.placeRelative$default(placement, layoutAnimator, this.sourceX, this.sourceY);
        // The counter is read on each invocation, not at construction, so advancing it changes
        // where target is placed on the next call.
        int value = this.targetY.value;
        Placement.placeRelative$default(placement, this.target, this.targetX, value);
        return Unit2.INSTANCE;
    }
}

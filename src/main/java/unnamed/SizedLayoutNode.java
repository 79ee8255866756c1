/*
 * Layout modifier that measures its child with the incoming constraints unchanged and passes the
 * child's anchorX and anchorY to layout as its own size, leaving placement to a CallbackDispatcher
 * holding this node and the child. Intrinsic size is disabled.
 */
package unnamed;

public final class SizedLayoutNode extends ModifierNode implements LayoutModifierNode {
    public float offset;
    public float scaleFactor;
    public boolean animated;

    @Override
    public final boolean isIntrinsicSizeEnabled() {
        return false;
    }

    @Override
    public final MeasureResult measure(MeasureResultScope measureResultScope, Measurable measurable, long constraints) {
        LayoutAnimator placeable = measurable.measure(constraints);
        int anchorX = placeable.anchorX;
        int anchorY = placeable.anchorY;
        return measureResultScope.layout(anchorX, anchorY, EmptyLayout.EMPTY, new CallbackDispatcher(this, placeable, (byte) 22));
    }
}

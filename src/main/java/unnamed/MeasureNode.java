/*
 * Layout modifier node that measures its one child with the given constraints and reports the
 * child's anchorX and anchorY as its own layout size. Placement is left to a CallbackDispatcher
 * that holds this node and the measured child, and the node reports itself as not opaque.
 */
package unnamed;

public final class MeasureNode extends ModifierNode implements MeasureModifier {
    public Function1 layoutNode;
    public boolean clipEnabled;

    @Override
    public final boolean isOpaque() {
        return false;
    }

    @Override
    public final MeasureResult measure(MeasureResultScope measureResultScope, Measurable measurable, long j) {
        final LayoutAnimator placeable = measurable.measure(j);
        int anchorX = placeable.anchorX;
        int anchorY = placeable.anchorY;
        return measureResultScope.layout(anchorX, anchorY, EmptyLayout.EMPTY, new CallbackDispatcher(this, placeable, (byte) 23));
    }
}

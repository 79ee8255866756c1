/*
 * Modifier node that keeps a stretch amount, a scroll spec and a glow shape. At construction it
 * adds one DrawDelegateNode, built from a fresh DrawState and a SwitchLambda bound to this node
 * with tag 0xd, as a delegate. On layout it applies glowShape to the coordinator, and it reports
 * itself as neither interactive nor auto-invalidated.
 */
package unnamed;

public final class OverscrollModifier extends ModifierNodeBase implements LayoutAwareNode {
    public final DrawDelegateNode drawDelegate;
    public BorderCache effectState;
    public float stretchAmount;
    public ub8 scrollSpec;
    public x38 glowShape;

    public OverscrollModifier(float stretchIntensity, ub8 scrollState, x38 glowShape) {
        this.stretchAmount = stretchIntensity;
        this.scrollSpec = scrollState;
        this.glowShape = glowShape;


        SwitchLambda lambda = new SwitchLambda(this, (byte) 0xd);


        DrawDelegateNode delegate = new DrawDelegateNode(new DrawState(), lambda);
        addDelegate(delegate);
        this.drawDelegate = delegate;

    }

    @Override
    public final void onLayout(LayoutCoordinator nodeCoordinator) {
        ShapeUtils.applyShape(nodeCoordinator, this.glowShape);
    }

    @Override
    public final boolean isInteractive() {
        return false;
    }

    @Override
    public final boolean isAutoInvalidated() {
        return false;
    }

}

/*
 * Runs one of three layout actions chosen by actionType, each taking a LayoutElement first and
 * working on the shared SubcomposeHost. Case 0 sets the subcomposition's parent, case 1 installs a
 * measure policy on the element, and any other value binds the element's SubcompositionState to
 * the host, creating that state on first use. Each case returns Unit2.INSTANCE.
 */
package unnamed;

public final class ActionHandler3 extends LambdaBase implements Callback2 {
    public final byte actionType;
    public final SubcomposeHost state;

    public ActionHandler3(SubcomposeHost state, byte actionType) {
        super(2);
        this.actionType = actionType;
        this.state = state;
    }

    @Override
    public final Object invoke(Object o, Object o1) {
        // Every value other than 0 and 1 takes the default branch.
        switch (actionType) {
            case 0: {
                LayoutElement element = (LayoutElement) o;
                CompositionParent parent = (CompositionParent) o1;
                state.requireSubcomposition().parent = parent;
                return Unit2.INSTANCE;
            }
            case 1: {
                LayoutElement element = (LayoutElement) o;
                Callback2 block = (Callback2) o1;
                final SubcompositionState subcomposition = state.requireSubcomposition();
                // The label is read here and passed as an argument, so the new policy gets the
                // subcomposition's label as it is at this moment.
                element.setMeasurePolicy(new SubcomposeMeasurePolicy(subcomposition, block, subcomposition.label));
                return Unit2.INSTANCE;
            }
            default: {
                LayoutElement element = (LayoutElement) o;
                SubcomposeHost host = (SubcomposeHost) o1;
                SlotReusePolicy reusePolicy = state.reusePolicy;
                SubcompositionState existing = element.subcompositionState;
                // The state is cached on the element, so later calls for the same element reuse it
                // instead of building a new one.
                if (existing == null) {
                    existing = new SubcompositionState(element, reusePolicy);
                    element.subcompositionState = existing;
                }
                state.subcomposition = existing;
                state.requireSubcomposition().validate();
                final SubcompositionState renderer = state.requireSubcomposition();
                // Apply a changed reuse policy and ask the root to measure again
                if (renderer.reusePolicy != reusePolicy) {
                    renderer.reusePolicy = reusePolicy;
                    renderer.releaseSlots(false);
                    LayoutElement.requestRemeasure(renderer.root, false, 7);
                }
                return Unit2.INSTANCE;
            }
        }
    }
}

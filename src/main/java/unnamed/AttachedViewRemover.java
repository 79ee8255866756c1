/*
 * When a transition starts, removes that transition from the list the registry keeps for the
 * host's container, then unregisters itself so it acts once per transition.
 */
package unnamed;

import java.util.ArrayList;

public final class AttachedViewRemover extends NoOpTransitionListener {
    public final OverlayHost host;
    public final NodeCache registry;

    public AttachedViewRemover(OverlayHost viewOverlay, NodeCache transitionImpl) {
        this.host = viewOverlay;
        this.registry = transitionImpl;
    }

    @Override
    public final void onTransitionStart(Transition2 transition) {
        ((ArrayList) this.registry.get(this.host.container)).remove(transition);
        transition.removeListener(this);
    }
}

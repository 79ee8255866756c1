/*
 * Pairs a listener with its owner so that each dispatched event is passed, with that listener, to
 * the owner's notifyListener.
 */
package unnamed;

public final class ListenerBinding implements EventListener {
    final ListenerInterface listener;
    final ListenerOwner owner;

    public ListenerBinding(ListenerOwner owner, ListenerInterface listener) {
        this.listener = listener;
        this.owner = owner;
    }

    @Override
    public final void dispatch(EventPayload event) {
        owner.notifyListener(listener, event);
    }
}

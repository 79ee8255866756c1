/*
 * Holds a store, a binding and a dirty flag, plus an event bus created with this holder.
 */
package unnamed;

public final class StateHolder5
implements StateHandle {
    public final ServiceThree eventBus;
    public Store store;
    public Binding binding;
    public boolean dirty;

    public StateHolder5() {
        this.eventBus = new ServiceThree(this);
    }
}

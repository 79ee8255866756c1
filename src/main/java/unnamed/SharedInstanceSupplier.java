/*
 * Hands out one SharedInstance, created when the supplier is constructed and held in a
 * LazyProvider; get casts the holder's value on each call.
 */
package unnamed;

public final class SharedInstanceSupplier implements Provider2 {
    public static final SharedInstanceSupplier INSTANCE = new SharedInstanceSupplier();
    public final LazyProvider holder;

    @Override
    public final Object get() {
        return (SharedInstance) holder.value;
    }

    public SharedInstanceSupplier() {
        SharedInstance instance = new SharedInstance();
        this.holder = new LazyProvider(instance);
    }
}

/*
 * Calls the wrapped supplier at most once and caches its result: get checks the volatile delegate,
 * locks, checks it again, stores value and only then clears delegate. Because value is written
 * before the volatile clear, an unlocked read that sees null also sees value. If the delegate
 * throws, it stays set and the next get tries again.
 */
package unnamed;

public final class MemoizingSupplier implements ValueSupplier {

    public Object value;

    public final LockObject lock = new LockObject();

    public volatile ValueSupplier delegate;

    public MemoizingSupplier(ValueSupplier supplier) {
        this.delegate = supplier;
    }

    @Override
    public final String toString() {
        Object object = this.delegate;
        if (object == null) {
            object = ComposerUtils.join("<supplier that returned ", String.valueOf(this.value), ">");
        }

        return ComposerUtils.join("Suppliers.memoize(", object.toString(), ")");
    }

    @Override
    public final Object get() {
        ValueSupplier supplier = this.delegate;
        if (supplier != null) {
            LockObject lock = this.lock;
            synchronized (lock) {
                supplier = this.delegate;
                if (supplier != null) {
                    Object get = supplier.get();
                    this.value = get;
                    this.delegate = null;
                    return get;
                }
            }
        }

        return this.value;
    }
}

/*
 * Links a loader to its holder as the holder's only listener. Starting marks the holder as
 * started, clears its reset and abandoned flags, drains the semaphore and forces a load. Stopping
 * only clears started. A stored pair of values is delivered later through attachPending.
 */
package unnamed;

public final class LoaderInfo extends BaseLoader {
    public final LoaderHolder listener;
    public Supplier firstValue;
    public LoadResult secondValue;

    public LoaderInfo(LoaderHolder listener) {
        this.listener = listener;
        // A second LoaderInfo for the same holder fails here, before anything is registered.
        if (listener.registeredListener != null) {
            Errors.illegalState("There is already a listener registered");
            throw null;
        }
        listener.registeredListener = this;
    }

    @Override
    public final void onStart() {
        LoaderHolder listener = this.listener;
        listener.started = true;
        listener.reset = false;
        listener.abandoned = false;
        // Drains leftover semaphore permits before the forced load.
        listener.semaphore.drainPermits();
        listener.forceLoad();
    }

    @Override
    public final void onStop() {
        listener.started = false;
    }

    @Override
    public final void onReset(Loader loader) {
        super.onReset(loader);
        // Clears the pending pair, so a later attachPending call delivers nothing.
        firstValue = null;
        secondValue = null;
    }

    public final void attachPending() {
        Supplier firstValue = this.firstValue;
        LoadResult secondValue = this.secondValue;
        // Delivers only when both values are present. The result first goes through the base
        // onReset.
        if (firstValue != null && secondValue != null) {
            super.onReset(secondValue);
            deliver(firstValue, secondValue);
        }
    }

    @Override
    public final String toString() {
        StringBuilder sb = StringBuilders.create(64, "LoaderInfo{");
        sb.append(Integer.toHexString(System.identityHashCode(this)));
        sb.append(" #");
        // Always writes a fixed id of 0.
        sb.append(0);
        sb.append(" : ");
        Class<?> clazz = listener.getClass();
        sb.append(clazz.getSimpleName());
        sb.append("{");
        sb.append(Integer.toHexString(System.identityHashCode(clazz)));
        sb.append("}}");
        return sb.toString();
    }
}

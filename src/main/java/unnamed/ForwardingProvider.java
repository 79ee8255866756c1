/*
 * A Provider that forwards value() and snapshot() to whatever source.get() returns at call time,
 * so successive calls may reach different delegates.
 */
package unnamed;

public final class ForwardingProvider implements Provider {
    public final SourceProvider source;
    public final ObservableState stateFlow;
    public final SnapshotCache cache;

    public ForwardingProvider(SourceProvider source) {
        this.source = source;
        // stateFlow is created from a Floats seeded with 0L.
        this.stateFlow = LazyFactory2.create(new Floats(0L));
        long[] emptyTimestamps = Timestamps.EMPTY;
        this.cache = new SnapshotCache();
    }

    @Override
    public final Object value() {
        return this.source.get().value();
    }

    @Override
    public final Object snapshot() {
        return this.source.get().snapshot();
    }
}

/*
 * Task step that passes its stored timestamp, API type and listener, together with the upstream
 * result, to logPhotoMediaMetrics on the store. It then returns the upstream result unchanged, so
 * later steps see the same value.
 */
package unnamed;

public final class StoreWriteTask implements TaskFunction {
    private final PlacesRequestClient store;
    private final long timestampMillis;
    private final PlacesApiType config;
    private final Registration logger;

    public StoreWriteTask(PlacesRequestClient photoDeduplicationStore, long timestampMillis, PlacesApiType threshold, TaskListener lastResponseStore) {
        this.store = photoDeduplicationStore;
        this.timestampMillis = timestampMillis;
        this.config = threshold;
        this.logger = lastResponseStore;
    }

    @Override
    public final Object apply(TaskResult upstream) {
        this.store.logPhotoMediaMetrics(this.timestampMillis, this.config, this.logger, upstream);
        return upstream;
    }
}

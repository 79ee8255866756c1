package lt.aldeto.libraries.synchronization.response;

/**
 * Hides where the last synchronization time is kept, so the storage can be replaced.
 */
public interface LastSyncInterface {
    /**
     * Gets last synchronization time
     *
     * @return unix time of last synchronization
     */
    long getLastSynchronizationTime();

    /**
     * Sets last synchronization time
     * @param time unix time of last synchronization
     */
    void setLastSynchronizationTime(long time);
}

/*
 * Receives overall synchronization progress as a whole-number percentage.
 */
package lt.aldeto.libraries.synchronization.api;

public interface SynchronizationProgressListener {
    public void onProgressChanged(int percent);
}

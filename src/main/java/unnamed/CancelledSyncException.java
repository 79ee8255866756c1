/*
 * A Throwable with a fixed message, signalling that a synchronization task was cancelled.
 */
package unnamed;

public final class CancelledSyncException extends Throwable {
    public CancelledSyncException() {
        super("Synchronization task was cancelled");
    }
}

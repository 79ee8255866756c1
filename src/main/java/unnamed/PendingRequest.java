/*
 * Holds a request delegate together with a pending flag, initially false, and its own queue.
 */
package unnamed;

public final class PendingRequest {
    public boolean pending = false;
    public final PendingQueue pendingQueue = new PendingQueue();
    public final RequestDelegate delegate;

    public PendingRequest(RequestDelegate delegate) {
        this.delegate = delegate;
    }
}

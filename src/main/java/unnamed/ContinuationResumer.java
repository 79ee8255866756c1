/*
 * Job completion node that resumes its stored continuation with Unit when the job completes,
 * whatever cause is passed; a failure or cancellation cause is never forwarded to the
 * continuation.
 */
package unnamed;

public final class ContinuationResumer extends JobCompletionNode {
    public final SuspendedContinuation continuation;

    public ContinuationResumer(SuspendedContinuation continuation) {
        this.continuation = continuation;
    }

    @Override
    public final boolean handlesCancellation() {
        return false;
    }

    @Override
    public final void onCompleted(Throwable cause) {
        // When the associated job completes, resume the waiting continuation.
        continuation.resumeWith(Unit2.INSTANCE);
    }
}

/*
 * Cancels the job it was given at construction when it is aborted.
 */
package unnamed;

public final class CancelHandler extends CompletionHandler {
    public final CancellableJob canceller;

    public CancelHandler(CancellableJob canceller) {
        this.canceller = canceller;
    }

    @Override
    public final void onAbort() {
        this.canceller.cancel();
    }
}

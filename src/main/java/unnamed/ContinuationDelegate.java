/*
 * Forwards continuation calls from a DeferredJob to a wrapped PendingContinuation, adding
 * bookkeeping on the owner when a resume happens. Cancellation, context, completion, cancellation
 * handling and resumeWith pass straight to the delegate. The two resume paths differ. tryResume
 * clears the owner's field held through DeferredJob.UPDATER only when the delegate accepts the
 * resume. resumeDispatched clears that field first and then dispatches. isCancelled reads the
 * delegate's state and keeps none of its own.
 */
package unnamed;

public final class ContinuationDelegate implements ContinuationSink, ContinuationState {
    public final DeferredJob owner;
    public final PendingContinuation delegate;

    @Override
    public final boolean cancel(Throwable th) {
        return this.delegate.cancel(th);
    }

    @Override
    public final CoroutineContextHolder getContext() {
        return this.delegate.context;
    }

    @Override
    public final void complete(Object obj) {
        this.delegate.complete(obj);
    }

    public ContinuationDelegate(DeferredJob deferredJob, PendingContinuation pendingContinuation) {
        this.owner = deferredJob;
        this.delegate = pendingContinuation;
    }

    @Override
    public final void onCancellation(ChainSegment segment, int i) {
        this.delegate.onCancellation(segment, i);
    }

    @Override
    public final Outcome tryResume(Object obj, ComposableFunction3 composableFunction3) {
        DeferredJob deferredJob = this.owner;
        // The ComposeLambda captures both the owner and this wrapper. A null Outcome means the
        // delegate refused the resume, and the owner is then left untouched.
        Outcome tryResumeWith = this.delegate.tryResumeWith((UnitValue) obj, new ComposeLambda(deferredJob, this));
        if (tryResumeWith != null) {
            DeferredJob.UPDATER.set(deferredJob, null);
        }
        return tryResumeWith;
    }

    @Override
    public final void resumeDispatched(Object obj, ComposableFunction3 composableFunction3) {
        // This path has no result to check, so the owner's field is cleared every time before
        // dispatch. The dispatch reuses the delegate's own dispatchMode.
        DeferredJob.UPDATER.set(this.owner, null);
        this.delegate.dispatchWith((UnitValue) obj, this.delegate.dispatchMode, new LambdaDispatcher(new DispatchingLambda2(this.owner, this, (byte) 4), (byte) 7));
    }

    @Override
    public final boolean isCancelled() {
        return this.delegate.getState() instanceof Cancelled;
    }

    @Override
    public final void resumeWith(Object obj) {
        this.delegate.resumeWith(obj);
    }
}

/*
 * Lazily builds a coroutine context from a parent context and cancels its job when the lifecycle
 * stops or is destroyed. getCoroutineContext creates the context on first use under selfLock and
 * caches it. cancelPending, called from onStop and onDestroy, either cancels the cached job or, if
 * nothing was built yet, stores EMPTY_SENTINEL so that the first build yields an already-cancelled
 * job.
 */
package unnamed;

public final class LazyCoroutineContext implements CoroutineScope2, Lifecycle {
    public static final EmptySentinel EMPTY_SENTINEL = new EmptySentinel((byte) 0);
    /**
     * Null until the first build. It is volatile so that the unlocked check in getCoroutineContext
     * sees a context that was published inside the lock.
     */
    public volatile ErrorContext cachedContext;
    public final ErrorContext parentContext;
    public final LazyCoroutineContext selfLock;

    public LazyCoroutineContext(ErrorContext parentContext) {
        this.parentContext = parentContext;
        LazyCoroutineContext lazyCoroutineContext = this;
        this.selfLock = lazyCoroutineContext;
    }

    @Override
    public final ErrorContext getCoroutineContext() {
        ErrorContext context = this.cachedContext;
        // Fast path without locking. The sentinel must also fall through here, so that it is
        // replaced by a real, cancelled context.
        if (context == null || context == EMPTY_SENTINEL) {
            JobElement job = (JobElement) this.parentContext.get(JobElement.Key);
            ErrorContext interceptor;
            if (job != null) {
                interceptor = new JobBoundContext(job, this);
            } else {
                interceptor = EmptyCoroutineContext.INSTANCE;
            }
            synchronized (this.selfLock) {
                // Re-read under the lock: another thread may have built the context in the
                // meantime. Then neither branch runs, that context is kept, and the interceptor
                // built above is dropped.
                context = this.cachedContext;
                if (context == null) {
                    ErrorContext parent = this.parentContext;
                    ProtoEncoderBase parentJob = (ProtoEncoderBase) parent.get(ConstantTag.THIRD);
                    context = parent.plus(new ProtoContextJob(parentJob))
                            .plus(EmptyCoroutineContext.INSTANCE).plus(interceptor);
                } else if (context == EMPTY_SENTINEL) {
                    // Cancelled before first use: hand out an already-cancelled job.
                    ErrorContext parent = this.parentContext;
                    ProtoEncoderBase parentJob = (ProtoEncoderBase) parent.get(ConstantTag.THIRD);
                    Deferred deferred = new ProtoContextJob(parentJob);
                    deferred.attachCancel(new CompositionLeftCancellationException((byte) 0));
                    context = parent.plus(deferred)
                            .plus(EmptyCoroutineContext.INSTANCE).plus(interceptor);
                }
                this.cachedContext = context;
            }
        }
        context.getClass();
        return context;
    }

    @Override
    public final void onStop() {
        cancelPending();
    }

    @Override
    public final void onDestroy() {
        cancelPending();
    }

    /**
     * Nothing is reset on start, so after onStop the cancelled context stays cached and is
     * returned again.
     */
    @Override
    public final void onStart() {
    }

    public final void cancelPending() {
        synchronized (this.selfLock) {
            ErrorContext context = this.cachedContext;
            if (context == null) {
                this.cachedContext = EMPTY_SENTINEL;
            } else {
                CoroutineJobUtils.cancelJob(
                        context,
                        new CompositionLeftCancellationException((byte) 0));
            }
        }
    }
}

/*
 * Dispatches coroutine work onto a wrapped Executor. Plain tasks go to execute. Delays and
 * timeouts are scheduled on the executor in milliseconds when it is a ScheduledExecutorService,
 * and otherwise handed to the default delay executor. A rejection cancels the job found in the
 * given context. After that, dispatch reruns the task on a fallback dispatcher and the delay
 * methods use the default delay executor. Equality and hash follow the executor's identity, and
 * close shuts the executor down when it is an ExecutorService.
 */
package unnamed;

import java.lang.reflect.Method;
import java.util.concurrent.Executor;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.RejectedExecutionException;
import java.util.concurrent.ScheduledExecutorService;
import java.util.concurrent.ScheduledFuture;
import java.util.concurrent.ScheduledThreadPoolExecutor;
import java.util.concurrent.TimeUnit;

public final class ExecutorDispatcher extends ExecutorDispatcherBase implements DelaySupport {

    public final Executor executor;

    public ExecutorDispatcher(Executor executor2) {
        this.executor = executor2;
        Method method = ConcurrentHelpers.policySetter;
        try {
            Executor executor3 = executor2;
            // Only a ScheduledThreadPoolExecutor gets the reflective setter called with true.
            // Other executors, or a null setter, skip the call, and any throwable it raises is
            // swallowed so construction still completes.
            if (!(executor3 instanceof ScheduledThreadPoolExecutor)) {
                executor3 = null;
            }
            ScheduledThreadPoolExecutor scheduledThreadPoolExecutor = (ScheduledThreadPoolExecutor) executor3;
            if (!(scheduledThreadPoolExecutor == null || ConcurrentHelpers.policySetter == null)) {
                ConcurrentHelpers.policySetter.invoke(scheduledThreadPoolExecutor, new Object[]{true});
            }
        } catch (Throwable th) {
            // Reflection failures are ignored
        }
    }

    // Falls back to the default delay executor when the task cannot be scheduled here
    @Override
    public final TaskHandle invokeOnTimeout(long j, Runnable runnable, CoroutineContextHolder coroutineContextHolder) {
        Executor executor2 = this.executor;
        ScheduledExecutorService scheduledExecutorService = null;
        Executor executor3 = executor2 instanceof ScheduledExecutorService ? executor2 : null;
        if (executor3 != null) {
            scheduledExecutorService = (ScheduledExecutorService) executor3;
        }
        ScheduledFuture schedule = null;
        if (scheduledExecutorService != null) {
            try {
                schedule = scheduledExecutorService.schedule(runnable, j, TimeUnit.MILLISECONDS);
            } catch (RejectedExecutionException e) {
                // After a rejection schedule stays null, so the job is cancelled and the task is
                // still passed to the default delay executor below.
                CoroutineJobUtils.cancel(coroutineContextHolder, DeviceChecksKt.cancellationException("The task was rejected", e));
            }
        }
        return schedule != null ? new FutureHandle(schedule) : DefaultDelayExecutor.instance.invokeOnTimeout(j, runnable, coroutineContextHolder);
    }

    // Falls back to the default delay executor when the resumption cannot be scheduled here
    @Override
    public final void scheduleResumeAfterDelay(long j, CancellableContinuation cancellableContinuation) {
        Executor executor2 = this.executor;
        ScheduledFuture scheduledFuture = null;
        ScheduledExecutorService scheduledExecutorService = executor2 instanceof ScheduledExecutorService ? (ScheduledExecutorService) executor2 : null;
        if (scheduledExecutorService != null) {
            DispatchTask dispatchTask = new DispatchTask(this, cancellableContinuation, (byte) 10);
            CoroutineContextHolder coroutineContextHolder = cancellableContinuation.context;
            try {
                scheduledFuture = scheduledExecutorService.schedule(dispatchTask, j, TimeUnit.MILLISECONDS);
            } catch (RejectedExecutionException e) {
                CoroutineJobUtils.cancel(coroutineContextHolder, DeviceChecksKt.cancellationException("The task was rejected", e));
            }
        }
        // Cancellation of the continuation is tied to the scheduled future only when scheduling
        // succeeded; a missing scheduler or a rejection sends the continuation to the default
        // delay executor instead.
        if (scheduledFuture != null) {
            cancellableContinuation.invokeOnCancel(new FutureCancelHandler(scheduledFuture, (byte) 0));
        } else {
            DefaultDelayExecutor.instance.scheduleResumeAfterDelay(j, cancellableContinuation);
        }
    }

    @Override
    public final void close() {
        Executor executor2 = this.executor;
        ExecutorService executorService = null;
        if (executor2 instanceof ExecutorService) {
            executorService = (ExecutorService) executor2;
        }
        if (executorService != null) {
            // An ExecutorService stops taking new tasks but lets already submitted ones run; other
            // executors are left alone.
            executorService.shutdown();
        }
    }

    @Override
    public final boolean equals(Object obj) {
        // Reference comparison on the executor, so two dispatchers wrapping the same executor are
        // equal and share the identity hash below.
        return (obj instanceof ExecutorDispatcher) && ((ExecutorDispatcher) obj).executor == this.executor;
    }

    @Override
    public final int hashCode() {
        return System.identityHashCode(this.executor);
    }

    @Override
    public final String toString() {
        return this.executor.toString();
    }

    @Override
    public final void dispatch(CoroutineContextHolder coroutineContextHolder, Runnable runnable) {
        try {
            this.executor.execute(runnable);
        } catch (RejectedExecutionException e) {
            // The job is cancelled first, yet the runnable is still dispatched on the fallback so
            // it is not lost.
            CoroutineJobUtils.cancel(coroutineContextHolder, DeviceChecksKt.cancellationException("The task was rejected", e));
            BaseDispatcher dispatcher = DispatcherProvider.defaultDispatcher;
            CoroutineDispatchers.fallback.dispatch(coroutineContextHolder, runnable);
        }
    }
}

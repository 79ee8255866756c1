/*
 * Runs a task once and ties it to the Future that schedules it, so disposal can cancel that
 * future. The atomic reference holds the current future or one of two sentinel markers: setFuture
 * stores the future unless the task has finished or been disposed, call marks the task finished
 * whether it returns or throws, and dispose swaps in the disposed marker and cancels any future it
 * replaces.
 */
package unnamed;

import java.util.concurrent.Callable;
import java.util.concurrent.Future;
import java.util.concurrent.FutureTask;
import java.util.concurrent.atomic.AtomicReference;

public final class DisposableRunner extends AtomicReference implements Callable, g52 {

    /**
     * Both sentinels are compared only by identity and are never run; they mark the finished and
     * disposed states.
     */
    public static final FutureTask FINISHED;
    public static final FutureTask DISPOSED;
    public final Runnable task;
    public Thread runnerThread;

    static {
        NoOpRunnable emptyTask;
        FINISHED = new FutureTask(emptyTask = EmptyTask.INSTANCE, null);
        DISPOSED = new FutureTask(emptyTask, null);
    }

    public DisposableRunner(Runnable task) {
        this.task = task;
    }

    public final void setFuture(Future future) {
        Future current;
        // The loop retries when another thread changes the reference between the read and the
        // compareAndSet.
        while (true) {
            current = (Future) get();
            if (current == FINISHED) {
                return;
            }
            if (current == DISPOSED) {
                // A future arriving after disposal is cancelled at once, and interrupted only when
                // the caller is not the thread running the task.
                future.cancel(runnerThread != Thread.currentThread());
                return;
            } else if (compareAndSet(current, future)) {
                return;
            }
        }
    }

    @Override
    public final Object call() {
        FutureTask finished = FINISHED;
        runnerThread = Thread.currentThread();
        try {
            task.run();
            lazySet(finished);
            runnerThread = null;
            return null;
        } catch (Throwable th) {
            // The finished marker is set on failure too, so later setFuture or dispose calls leave
            // the future alone.
            lazySet(finished);
            runnerThread = null;
            throw th;
        }
    }

    @Override
    public final void dispose() {
        Future current = (Future) get();
        if (current != FINISHED) {
            FutureTask disposed = DISPOSED;
            // Only the thread whose compareAndSet succeeds cancels, so the replaced future is
            // cancelled at most once; a null means no future was set yet.
            if (current != disposed && compareAndSet(current, disposed) && current != null) {
                current.cancel(runnerThread != Thread.currentThread());
            }
        }
    }
}

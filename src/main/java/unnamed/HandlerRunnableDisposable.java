/*
 * Wraps a task as a Runnable for an Android Handler: running it forwards any Throwable to
 * ErrorReporter, and disposing removes pending posts of this wrapper, not of the raw task.
 */
package unnamed;

import android.os.Handler;

public final class HandlerRunnableDisposable implements Runnable, DisposableResource {
    public final Handler handler;
    public final Runnable task;

    public HandlerRunnableDisposable(Handler handler, Runnable runnable) {
        this.handler = handler;
        this.task = runnable;
    }

    @Override
    public final void dispose() {
        this.handler.removeCallbacks(this);
    }

    @Override
    public final void run() {
        try {
            this.task.run();
        } catch (Throwable th) {
            ErrorReporter.onError(th);
        }
    }
}

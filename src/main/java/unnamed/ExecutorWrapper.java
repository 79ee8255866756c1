/*
 * Executor that forwards tasks to a wrapped executor service; in mode 0 it first wraps each task
 * in a CoalescingRunnable, and in any other mode it passes the task unchanged.
 */
package unnamed;

import java.util.concurrent.Executor;
import java.util.concurrent.ExecutorService;

public final class ExecutorWrapper implements Executor {
    public final Executor executor;
    public final byte mode;

    public ExecutorWrapper(ExecutorService executor, byte mode) {
        this.mode = mode;
        this.executor = executor;
    }

    @Override
    public void execute(Runnable task) {
        switch (mode) {
            case 0:
                // The wrapping happens before the hand-off, so the underlying executor runs the
                // CoalescingRunnable rather than the caller's task directly.
                executor.execute(new CoalescingRunnable(task, (byte) 1));
                break;
            default:
                executor.execute(task);
                break;
        }
    }
}

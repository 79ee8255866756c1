/*
 * A Runnable that, when run, gets a handle from its target, registers a listener built from the
 * same target and then starts the handle, so the listener is in place before start.
 */
package unnamed;

import java.util.Objects;

public final class RunnableTask implements Runnable {
    final TaskTarget target;

    public RunnableTask(TaskTarget taskTarget) {
        Objects.requireNonNull(taskTarget);
        this.target = taskTarget;
    }

    @Override
    public final void run() {
        TaskTarget target = this.target;
        TaskListener listener = new TaskListener(target);
        TaskHandle handle = (TaskHandle) target.get();
        handle.register(listener);
        handle.start();
    }
}

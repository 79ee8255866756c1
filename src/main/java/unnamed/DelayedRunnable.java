/*
 * Adapts a plain Runnable into a DelayedTask: the delay goes to the superclass, while run and
 * toString delegate to the task.
 */
package unnamed;

public final class DelayedRunnable extends DelayedTask {

    public final Runnable task;

    public DelayedRunnable(final Runnable task, final long delay) {
        super(delay);
        this.task = task;
    }

    @Override
    public void run() {
        this.task.run();
    }

    @Override
    public String toString() {
        return super.toString() + this.task;
    }
}

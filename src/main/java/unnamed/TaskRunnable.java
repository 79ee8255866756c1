/*
 * Runnable that calls execute on its task; the mode 0 branch and the default branch do the same,
 * so mode changes nothing.
 */
package unnamed;

public final class TaskRunnable implements Runnable {
    public final byte mode;
    public final TaskRunner2 task;

    public TaskRunnable(TaskRunner2 task, byte mode) {
        this.mode = mode;
        this.task = task;
    }

    @Override // java.lang.Runnable
    public final void run() {
        switch (this.mode) {
            case 0:
                task.execute();
                return;
            default:
                task.execute();
                return;
        }
    }
}

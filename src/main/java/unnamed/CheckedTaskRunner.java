/*
 * Runs the wrapped task and never returns normally: once perform() finishes it throws a
 * ScannerEvent with code 5, and rethrow$ passes that event or any failure from the task on
 * unwrapped and undeclared.
 */
package unnamed;

public final class CheckedTaskRunner extends TaskRunner {
    public final Task task;
    public CheckedTaskRunner(Task task) {
        this.task = task;
    }
    
    @Override
    @SuppressWarnings("unchecked")
    public final void execute() {
        try {
            task.perform();
            throw new ScannerEvent((byte) 5);
        } catch(Throwable throwable) {
            throw rethrow$(throwable);
        }
    }

    // Rethrows any throwable without declaring it.
    private static <T extends Throwable> RuntimeException rethrow$(Throwable thrown) throws T {
        throw (T) thrown;
    }
}

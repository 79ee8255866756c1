/*
 * Runs a subclass's execute step as a Runnable and routes any Exception it throws to an optional
 * ErrorCallback.
 */
package unnamed;

public abstract class ExceptionReportingTask implements Runnable {
    public final ErrorCallback callback;

    public abstract void execute();

    public ExceptionReportingTask() {
        this.callback = null;
    }

    public ExceptionReportingTask(ErrorCallback errorCallback) {
        this.callback = errorCallback;
    }

    @Override // java.lang.Runnable
    public final void run() {
        try {
            execute();
        } catch (Exception e) {
            ErrorCallback errorCallback = this.callback;
            if (errorCallback != null) {
                errorCallback.onError(e);
            }
        }
    }
}

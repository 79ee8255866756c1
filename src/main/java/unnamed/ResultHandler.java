/*
 * Retry policy that never retries on an exception. For a result with status 3, 4 or 5 it passes
 * the result's value to the callback and returns true; any other status returns false and the
 * callback is not called.
 */
package unnamed;

public final class ResultHandler implements RetryPolicy {
    public final ErrorCallback callback;

    public ResultHandler(ErrorCallback errorCallback) {
        this.callback = errorCallback;
    }

    @Override
    public final boolean shouldRetryOn(Exception exc) {
        return false;
    }

    @Override
    public final boolean shouldRetryFor(StatusResult result) {
        int status = result.status;
        if (status == 3 || status == 4 || status == 5) {
            this.callback.deliver(result.value);
            return true;
        }
        return false;
    }
}

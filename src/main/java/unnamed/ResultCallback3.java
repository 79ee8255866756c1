/*
 * Routes both outcomes into one two-argument callback. Success passes two nulls, and failure
 * passes null plus the error code of the exception, which it casts to ResultException.
 */
package unnamed;

public final class ResultCallback3 implements ErrorCallback, SuccessCallback {
    public final ItemClickLambda callback;

    public ResultCallback3(ItemClickLambda itemClickLambda) {
        this.callback = itemClickLambda;
    }

    @Override
    public void onSuccess() {
        this.callback.invoke(null, null);
    }

    @Override
    public void onFailure(Exception exception) {
        this.callback.invoke(null, ((ResultException) exception).error.code);
    }
}

/*
 * Forwards each Throwable passed to m to the stored callback, while l always reports false.
 */
package unnamed;

public final class ErrorCallbackHandler extends l94 {
    public final ab3 callback;

    public ErrorCallbackHandler(ab3 function1) {
        this.callback = function1;
    }

    @Override
    public final boolean l() {
        return false;
    }

    @Override
    public final void m(Throwable th) {
        this.callback.invoke(th);
    }
}

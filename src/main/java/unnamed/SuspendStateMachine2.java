/*
 * Continuation that resumes SessionRequests.request: invokeSuspend saves the result, sets the top
 * bit of label and calls request again with this object.
 */
package unnamed;

public final class SuspendStateMachine2 extends ContinuationImpl3 {
    public SessionHandle2 session;
    public ProviderHandle provider;
    public Object result;
    public int label;

    public SuspendStateMachine2(Continuation continuation) {
        super(continuation);
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        this.result = obj;
        // OR-ing in Integer.MIN_VALUE leaves the lower bits of label unchanged.
        this.label |= Integer.MIN_VALUE;
        return SessionRequests.request(null, null, this);
    }
}

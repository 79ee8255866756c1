/*
 * Continuation that stores the resumed value, sets the sign bit of label, and calls
 * SuspendingCall.invoke again with itself as the continuation argument.
 */
package unnamed;

public final class CoroutineResumer extends ContinuationImpl3 {
    public Object result;
    public int label;
    public final SuspendingCall this$0;

    public CoroutineResumer(SuspendingCall owner, Continuation continuation) {
        super(continuation);
        this.this$0 = owner;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        this.result = obj;
        this.label |= Integer.MIN_VALUE;
        return this.this$0.invoke(null, this);
    }
}

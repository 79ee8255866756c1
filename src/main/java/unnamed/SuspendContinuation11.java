/*
 * Carries the state of a suspended call into SuspendHandler.handle: invokeSuspend records the
 * resumed value, sets the sign bit of label, then re-enters handle with this object.
 */
package unnamed;

public final class SuspendContinuation11 extends ContinuationImpl3 {

    public Object result;
    public int label;
    public final SuspendHandler delegate;

    public SuspendContinuation11(SuspendHandler delegate, Continuation continuation) {
        super(continuation);
        this.delegate = delegate;
    }

    @Override
    public final Object invokeSuspend(Object value) {
        this.result = value;
        this.label |= Integer.MIN_VALUE;
        return this.delegate.handle(null, this);
    }
}

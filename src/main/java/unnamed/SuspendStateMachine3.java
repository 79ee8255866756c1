/*
 * State holder for a suspending call. Resuming stores the result, sets the label's sign bit and
 * re-enters MapStateCodec.callSuspend with itself.
 */
package unnamed;

public final class SuspendStateMachine3 extends ContinuationImpl3 {
    public Throwable error;
    public Object result;
    public int label;

    public SuspendStateMachine3(Continuation continuation) {
        super(continuation);
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        this.result = obj;
        this.label |= Integer.MIN_VALUE;
        return MapStateCodec.callSuspend(null, null, null, this);
    }
}

/*
 * Continuation for SwitchingFlowEmitter.emit: on resumption it stores the result, sets label's
 * sign bit, and calls emit again, passing itself.
 */
package unnamed;

public final class EmitContinuation extends qc1 {
    public Object result;
    public int label;
    public final SwitchingFlowEmitter owner;

    public EmitContinuation(SwitchingFlowEmitter owner, oc1 continuation) {
        super(continuation);
        this.owner = owner;
    }

    @Override
    public final Object invokeSuspend(final Object obj) {
        this.result = obj;
        this.label |= Integer.MIN_VALUE;
        return this.owner.emit(null, this);
    }
}

/*
 * Resumes a suspended SwitchingFlowEmitter.emit call: invokeSuspend stores the resumed value, sets
 * the top bit of label, and calls emit again with itself as the continuation.
 */
package unnamed;

public final class EmitContinuation2 extends ContinuationImpl3 {
    public final SwitchingFlowEmitter collector;
    public Object result;
    public int label;

    public EmitContinuation2(SwitchingFlowEmitter collector, Continuation continuation) {
        super(continuation);
        this.collector = collector;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        this.result = obj;
        this.label |= Integer.MIN_VALUE;
        return this.collector.emit(null, this);
    }
}

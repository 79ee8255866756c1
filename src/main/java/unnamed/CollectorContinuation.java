/*
 * Continuation that resumes a SwitchingFlowEmitter's suspended emit by calling emit again with
 * itself.
 */
package unnamed;

public final class CollectorContinuation extends ContinuationImpl3 {
    public int label;
    public Object result;

    public final SwitchingFlowEmitter collector;

    public CollectorContinuation(SwitchingFlowEmitter collector, BaseContinuation continuation) {
        super(continuation);
        this.collector = collector;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        this.result = obj;
        // Sets the sign bit of label before re-entry; for example, label 1 becomes 0x80000001.
        this.label |= Integer.MIN_VALUE;
        return this.collector.emit(null, this);
    }
}

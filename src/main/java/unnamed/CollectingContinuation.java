/*
 * Continuation frame for a suspended FlowEmitter.emit call: on resume it stores the result, sets
 * the label's sign bit, and re-enters emit with itself.
 */
package unnamed;

public final class CollectingContinuation extends ContinuationImpl3 {
    public Object result;
    public int label;
    public final FlowEmitter collector;
    public CollectingContinuation(FlowEmitter collector, Continuation2 completion) {
        super(completion);
        this.collector = collector;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        this.result = obj;
        this.label |= Integer.MIN_VALUE;
        return this.collector.emit(null, this);
    }
}

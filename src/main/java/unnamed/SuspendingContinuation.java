/*
 * Continuation state for a suspended emit call on ValueCollector: resuming stores the result,
 * flags the label and calls emit again with this continuation so it can go on from where it
 * stopped.
 */
package unnamed;

public final class SuspendingContinuation extends ContinuationImpl3 {
    public Object result;
    public int label;
    public final ValueCollector owner;

    public SuspendingContinuation(ValueCollector owner, ContinuationRef continuation) {
        super(continuation);
        this.owner = owner;
    }

    @Override
    public final Object invokeSuspend(Object result) {
        this.result = result;
        // The sign bit marks this call as a resumption.
        this.label |= Integer.MIN_VALUE;
        return this.owner.emit(null, this);
    }
}

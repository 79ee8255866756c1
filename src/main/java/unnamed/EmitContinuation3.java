/*
 * Continuation for one suspended emit call: invokeSuspend stores the resumed result, sets the top
 * bit of label, and re-enters collector.emit with this continuation.
 */
package unnamed;

public final class EmitContinuation3 extends ContinuationImpl3 {

    public Object result;

    public int label;

    public FlowReceiver savedFlow;
    public Object savedValue;
    public int savedState;
    public final ValueEmitter collector;

    public EmitContinuation3(ValueEmitter coefficientCollector, ContinuationHandle completion) {
        super(completion);
        this.collector = coefficientCollector;
    }

    @Override
    public final Object invokeSuspend(Object value) {


        this.result = value;
        // The set top bit lets emit tell a resumed continuation from a fresh one.
        this.label |= Integer.MIN_VALUE;

        Object emitted = collector.emit(null, this);

        return emitted;
    }
}

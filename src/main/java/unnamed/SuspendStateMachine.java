/*
 * Holds the suspended state of one SuspendCalls.call: the label, owner and emitter kept between
 * resumptions.
 */
package unnamed;

public final class SuspendStateMachine extends ContinuationImpl3 {
    public int label;
    public Ref owner;
    public StateEmitter state;
    public Object result;

    @Override
    public final Object invokeSuspend(Object obj) {
        this.result = obj;
        // Records the resumed value and sets the sign bit of label before calling back into
        // SuspendCalls.call with this object.
        this.label |= Integer.MIN_VALUE;
        return SuspendCalls.call(null, this);
    }

    public SuspendStateMachine(Continuation continuation) {
        super(continuation);
    }
}

/*
 * Continuation for FeatureLockAction.run: on resumption it stores the result, sets the label's
 * sign bit and calls run again with itself.
 */
package unnamed;

public final class ResultContinuation2 extends ContinuationBase {
    public int label;
    public Object result;
    public final FeatureLockAction action;

    public ResultContinuation2(FeatureLockAction featureLockAction, ContinuationRef continuation) {
        super(continuation);
        this.action = featureLockAction;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        this.result = obj;
        this.label |= Integer.MIN_VALUE;
        return this.action.run(null, this);
    }
}

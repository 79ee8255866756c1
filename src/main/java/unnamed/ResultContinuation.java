/*
 * Continuation for a suspending TransitionState.run call. invokeSuspend saves the result, sets the
 * top bit of label and re-enters run with itself.
 */
package unnamed;

public final class ResultContinuation extends ContinuationImpl {
    public final TransitionState owner;
    public int label;
    public Object result;
    public Function2 scope;

    public ResultContinuation(TransitionState transitionState, ContinuationImpl continuation) {
        super(continuation);
        this.owner = transitionState;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        this.result = obj;
        this.label |= Integer.MIN_VALUE;
        return this.owner.run(null, this);
    }
}

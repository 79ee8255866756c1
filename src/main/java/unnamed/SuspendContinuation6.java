/*
 * Holds state for resuming ObjectEquality.await: invokeSuspend stores the result, sets the sign
 * bit of label and calls await again with this continuation.
 */
package unnamed;

public final class SuspendContinuation6 extends ContinuationImpl3 {
    public Object result;
    public int label;

    public SuspendContinuation6(Continuation continuation) {
        super(continuation);
    }

    @Override
    public final Object invokeSuspend(Object result) {
        this.result = result;
        this.label |= Integer.MIN_VALUE;
        return ObjectEquality.await(null, this);
    }
}

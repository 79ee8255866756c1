/*
 * Continuation frame that stores the resumed value, flags the frame as resumed and re-enters its
 * SuspendBlock.
 */
package unnamed;

public final class ResumeContinuation2 extends ContinuationImpl3 {
    public final SuspendBlock delegate;
    public int label;
    public Object result;

    public ResumeContinuation2(SuspendBlock suspendBlock, CoroutineContinuation continuation) {
        super(continuation);
        this.delegate = suspendBlock;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        this.result = obj;
        // Sign bit marks that this frame is being resumed
        this.label |= Integer.MIN_VALUE;
        // Passes this frame as the continuation, so execute can read the stored result and label.
        return this.delegate.execute(null, this);
    }
}

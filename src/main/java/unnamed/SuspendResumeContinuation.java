/*
 * Holds the progress of a suspended call for SuspendOwner. invokeSuspend stores the result, sets
 * the top bit of label, and re-enters owner.runSuspended with a null first argument and this
 * continuation.
 */
package unnamed;

public final class SuspendResumeContinuation extends ContinuationImpl3 {

    public EmptyCallbackHolder data;
    public int label;
    public CoroutineState state;

    public Object result;

    public final SuspendOwner owner;

    public SuspendResumeContinuation(SuspendOwner suspendOwner, ContinuationImpl3 continuationImpl3) {
        super(continuationImpl3);
        this.owner = suspendOwner;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        this.result = obj;
        this.label |= Integer.MIN_VALUE;
        return this.owner.runSuspended(null, this);
    }
}

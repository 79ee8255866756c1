/*
 * Holds the resumption state for a suspended SuspendingTask.execute call, storing the resumed
 * result and then re-entering execute with itself.
 */
package unnamed;

public final class ContinuationResult extends ContinuationImpl3
{
    public Object result;
    public int label;
    public final SuspendingTask owner;
    
    public ContinuationResult(final SuspendingTask owner, final ContinuationImpl3 continuationImpl3) {
        super(continuationImpl3);
        this.owner = owner;
    }
    
    @Override
    public final Object invokeSuspend(final Object result) {
        this.result = result;
        // Sets the sign bit of label and keeps its lower bits, so execute receives a marked label
        // along with the stored result.
        this.label |= Integer.MIN_VALUE;
        return this.owner.execute(null, this);
    }
}

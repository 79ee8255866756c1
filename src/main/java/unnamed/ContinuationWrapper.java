/*
 * Carries the resumption state for SuspendingService.execute, which receives this object as its
 * continuation.
 */
package unnamed;

public final class ContinuationWrapper extends ContinuationImpl3 {
    public int label;
    public Object result;

    public DeferredJob state;

    public String ref;
    public long offset;
    public final SuspendingService owner;

    @Override
    public final Object invokeSuspend(Object outcome) {
        result = outcome;
        // Sets the sign bit of label and keeps its lower bits, then re-enters execute with this
        // object.
        label |= 0x80000000;
        return owner.execute(null, this);
    }

    public ContinuationWrapper(SuspendingService owner, ContinuationImpl3 completion) {
        super(completion);
        this.owner = owner;
    }
}

/*
 * Suspension frame for SuspendOwner.resume: invokeSuspend stores the resumed value, sets label's
 * sign bit to mark re-entry, and calls resume again with this frame.
 */
package unnamed;

public final class InvokeSuspendContinuation extends ContinuationImpl3 {
    public Object result;
    public int label;
    public final SuspendOwner owner;

    public InvokeSuspendContinuation(SuspendOwner suspendOwner, Continuation continuation) {
        super(continuation);
        this.owner = suspendOwner;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        this.result = obj;
        this.label |= Integer.MIN_VALUE;
        return this.owner.resume(null, this);
    }
}

/*
 * Continuation for a suspending call of SuspendOwner: invokeSuspend stores the resumed value in
 * result, sets the sign bit of label, and re-enters owner.invoke with null and this continuation.
 */
package unnamed;

public final class SuspendContinuation9 extends qc1 {
    public SuspendOwner target;

    public SuspendState state;

    public boolean started;
    public Object result;
    public int label;
    public final SuspendOwner owner;

    public SuspendContinuation9(SuspendOwner owner, qc1 completion) {
        super(completion);
        this.owner = owner;
    }

    @Override
    public final Object invokeSuspend(Object result) {
        this.result = result;
        label |= Integer.MIN_VALUE;
        return owner.invoke(null, this);
    }
}

/*
 * Continuation frame for the owner's suspending resume: invokeSuspend saves the result, sets the
 * top bit of label, and re-enters resume with itself.
 */
package unnamed;

public final class ResumeContinuation extends ContinuationImpl {
    public Object result;
    public int label;

    public final FeatureLockAction owner;

    public ResumeContinuation(FeatureLockAction owner, Continuation completion) {
        super(completion);
        this.owner = owner;
    }

    @Override
    public final Object invokeSuspend(Object result) {
        this.result = result;
        this.label |= 0x80000000;
        return owner.resume(null, this);
    }
}

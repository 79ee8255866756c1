/*
 * Continuation object for a suspended owner.execute call, keeping the resumed value in result.
 */
package unnamed;

public final class ResumeContinuation4 extends qc1 {
    public int label;
    public Object result;
    public final SessionRepository2 owner;

    public ResumeContinuation4(SessionRepository2 sessionRepository2, qc1 completion) {
        super(completion);
        this.owner = sessionRepository2;
    }

    @Override
    public Object invokeSuspend(Object outcome) {
        this.result = outcome;
        // Sets the top bit of label (0x80000000) before handing this object back to execute.
        this.label |= -2147483648;
        return owner.execute(this);
    }
}

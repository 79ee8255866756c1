/*
 * Stores three argument slots, the last result and label bits for a resumable call into px5.c,
 * which it re-enters with itself.
 */
package unnamed;

public final class ContinuationState extends qc1 {
    public Object firstArg;
    public Object secondArg;
    public Object thirdArg;
    public Object result;
    public int labelBits;
    public final /* synthetic */ px5 owner;

    public ContinuationState(px5 owner, qc1 $completion) {
        super($completion);
        this.owner = owner;
    }

    @Override
    public final Object invokeSuspend(Object $result) {
        this.result = $result;
        // Sets the top bit of labelBits before re-entering, so the c call can read it from this
        // state.
        this.labelBits |= Integer.MIN_VALUE;
        return this.owner.c(null, this);
    }
}

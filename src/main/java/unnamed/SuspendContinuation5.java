/*
 * Continuation for PagedLoader.load. invokeSuspend stores the result, sets the sign bit of state
 * to mark a resume, and re-enters load with 0L and this object.
 */
package unnamed;

public final class SuspendContinuation5 extends ContinuationImpl3 {
    public int state;
    public DataSource label;
    public Object result;
    public final PagedLoader owner;

    public SuspendContinuation5(PagedLoader owner, ContinuationImpl3 completion) {
        super(completion);
        this.owner = owner;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        this.result = obj;
        this.state |= Integer.MIN_VALUE;
        return this.owner.load(0L, this);
    }
}

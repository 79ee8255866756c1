/*
 * Resumes a suspended fetch: invokeSuspend stores the result, sets the sign bit of resumeState and
 * calls owner.fetch again with this continuation.
 */
package unnamed;

public final class SuspendResumer extends ContinuationImpl3 {
    public final ContentSource owner;
    public Object result;
    public long sequence;
    public int resumeState;

    public SuspendResumer(ContentSource owner, ContinuationImpl3 completion) {
        super(completion);
        this.owner = owner;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        this.result = obj;
        this.resumeState |= Integer.MIN_VALUE;
        return this.owner.fetch(0L, null, this);
    }
}

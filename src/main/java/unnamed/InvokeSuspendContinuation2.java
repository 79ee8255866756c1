/*
 * Continuation frame for FetchOwner.fetch. It holds the resume result, a state label and two saved
 * data sources, and on resume it calls fetch again, passing itself.
 */
package unnamed;

public final class InvokeSuspendContinuation2 extends ContinuationImpl3 {

    public final FetchOwner owner;
    public Object result;
    public int label;
    public DataSource savedFirst;
    public DataSource savedSecond;

    public InvokeSuspendContinuation2(FetchOwner owner, ContinuationImpl3 completion) {
        super(completion);
        this.owner = owner;
    }

    @Override
    public final Object invokeSuspend(Object result) {
        this.result = result;
        this.label |= Integer.MIN_VALUE;
        return this.owner.fetch(null, this);
    }
}

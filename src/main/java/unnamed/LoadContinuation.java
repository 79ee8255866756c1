/*
 * Suspension frame for LoadHelper.load: the L$ fields keep locals across suspension points, and
 * invokeSuspend stores the result, sets label's sign bit and re-enters load with null and 0
 * arguments and this frame.
 */
package unnamed;

public final class LoadContinuation extends ContinuationImpl3 {
    public Function1 L$0;
    public DataSource L$1;
    public SessionHandle2 L$2;
    public DataSource L$3;
    public Orientation L$4;
    public Object result;
    public int label;

    public LoadContinuation(Continuation continuation) {
        super(continuation);
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        this.result = obj;
        this.label |= Integer.MIN_VALUE;
        return LoadHelper.load(null, 0L, null, this);
    }
}

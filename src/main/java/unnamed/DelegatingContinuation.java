/*
 * Continuation that records the resumed value and re-enters owner.a with itself, passing null as
 * the first argument.
 */
package unnamed;

public final class DelegatingContinuation extends qc1 {
    public Object result;
    public int label;
    public final g87 owner;

    public DelegatingContinuation(g87 owner, oc1 continuation) {
        super(continuation);
        this.owner = owner;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        this.result = obj;
        // Setting bit 31 makes label negative while leaving its low bits intact.
        this.label |= Integer.MIN_VALUE;
        return owner.a(null, this);
    }
}

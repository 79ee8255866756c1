/*
 * Continuation with twelve object slots, a boolean and a float for saved values. invokeSuspend
 * stores the resumed value, sets bit 31 of label and re-enters u82.j with null for all seven other
 * arguments.
 */
package unnamed;

public final class FetchContinuation extends qc1 {
    public Object L$0;
    public Object L$1;
    public mb3 L$2;
    public Object L$3;
    public Object L$4;
    public Object L$5;
    public Object L$6;
    public Object L$7;
    public Object L$8;
    public lc7 L$9;
    public vt0 L$10;
    public rp6 L$11;
    public boolean Z$0;
    public float F$0;
    public Object result;
    public int label;

    public FetchContinuation(oc1 continuation) {
        super(continuation);
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        this.result = obj;
        this.label |= Integer.MIN_VALUE;
        return u82.j(null, null, null, null, null, null, null, this);
    }
}

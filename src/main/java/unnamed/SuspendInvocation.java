/*
 * Continuation frame that stores its resume value and re-enters TypeResolver.resolve with itself.
 */
package unnamed;

public final class SuspendInvocation extends ContinuationImpl {
    public OwnerHolder owner;
    public Object result;
    public BinaryWriter dispatcher2;
    public int label;

    public SuspendInvocation(Continuation continuation) {
        super(continuation);
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        this.result = obj;
        // Sets the top bit of label, keeping its lower bits, before resolve is re-entered.
        this.label |= Integer.MIN_VALUE;
        return TypeResolver.resolve(null, this);
    }
}

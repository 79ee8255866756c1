/*
 * A state-machine continuation for a suspend call to PriceFormatter.format. On resumption it
 * stores the result and re-enters format with itself.
 */
package unnamed;

/* Kotlin's state machine continuation. */
public final class SuspendContinuation extends ContinuationImpl3 {
    public final PriceFormatter owner;
    public Object callbackValue;
    public Object result;
    public int stateBits;
    public SuspendContinuation(PriceFormatter formatter, ContinuationImpl3 completion) {
        super(completion);
        this.owner = formatter;
    }

    @Override
    public final Object invokeSuspend(Object result) {
        this.result = result;
        // Setting the sign bit marks the continuation as resumed, so format continues from its
        // saved label instead of starting fresh.
        this.stateBits |= Integer.MIN_VALUE;
        return owner.format(null, this);
    }
}

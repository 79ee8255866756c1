/*
 * Stores the value it is resumed with, sets the top bit of label, and calls owner.suspend again,
 * passing itself as the continuation.
 */
package unnamed;

public final class SuspendContinuation3 extends ContinuationImpl3 {

    public final SuspendOwner owner;
    public Object result;
    public int label;
    public CallbackState callbackState;

    public SuspendContinuation3(SuspendOwner owner, ContinuationImpl3 continuationImpl3) {
        super(continuationImpl3);
        this.owner = owner;
    }

    @Override
    public final Object invokeSuspend(Object result) {
        this.result = result;
        label |= 0x80000000;
        return owner.suspend(null, null, this);
    }
}

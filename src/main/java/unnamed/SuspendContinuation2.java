/*
 * Continuation object for a suspending ApiClient call; each resume calls the owner's continueWith
 * again, passing this continuation.
 */
package unnamed;

public final class SuspendContinuation2 extends ContinuationImpl3 {

    public final ApiClient owner;

    public SuspendContinuation2(ApiClient this_, ContinuationImpl3 completion) {
        super(completion);
        
        this.owner = this_;
    }

    public Object result;
    public ApiClient begin;
    public int index;
    public int suspendState;

    @Override
    public final Object invokeSuspend(Object result) {
        this.result = result;
        // continueWith always sees suspendState with its top bit set after a resume, together with
        // the stored result.
        this.suspendState |= 0x80000000;
        return this.owner.continueWith(this);
    }
}

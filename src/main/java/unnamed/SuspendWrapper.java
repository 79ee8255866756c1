/*
 * Continuation for a transaction call on the wrapper: on resume it stores the incoming result,
 * sets the top bit of label, and calls runTransaction again with two null arguments and itself.
 */
package unnamed;

public final class SuspendWrapper extends ContinuationImpl3 {
    public TransactionWrapper owner;
    public TransactionBody body;
    public final TransactionWrapper wrapper;
    public Object result;
    public int label;

    public SuspendWrapper(TransactionWrapper transactionWrapper, ContinuationImpl3 continuationImpl) {
        super(continuationImpl);
        this.wrapper = transactionWrapper;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        TransactionWrapper transactionWrapper;
        this.result = obj;
        int i = this.label;
        this.label = i | 0x80000000;
        transactionWrapper = this.wrapper;
        return transactionWrapper.runTransaction(null, null, this);
    }
}

/*
 * Saves the local state of ExportRepository.fetch across suspensions.
 */
package unnamed;

import java.util.List;

public final class SuspendingContinuation2 extends ContinuationBase {
    public List L$0;
    public List L$1;
    public Object L$2;
    public ExportState L$3;
    public Object result;
    public int label;
    public final ExportRepository this$0;

    public SuspendingContinuation2(ExportRepository exportRepository, ContinuationBase continuationImpl) {
        super(continuationImpl);
        this.this$0 = exportRepository;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        this.result = obj;
        // Storing the result and setting the sign bit of label before re-entering fetch with this
        // object marks the call as a resumption rather than a fresh call.
        this.label |= Integer.MIN_VALUE;
        return this.this$0.fetch(null, null, this);
    }
}

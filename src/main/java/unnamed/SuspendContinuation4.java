/*
 * A continuation object that resumes AutoLoginViewModel.performAutoLogin. On resume, it stores the
 * resumed value in result, flags label, and calls performAutoLogin again with itself.
 */
package unnamed;

import lt.aldeto.libraries.account_sdk.FaTaskResult;
import lt.aldeto.libraries.account_sdk.account.SessionModel;

public final class SuspendContinuation4 extends ContinuationImpl3 {
    public final AutoLoginViewModel owner;
    public SessionModel session;
    public FaTaskResult.Success successResult;
    public Object result;
    public int label;

    public SuspendContinuation4(AutoLoginViewModel viewModel, ContinuationImpl3 continuationImpl3) {
        this.owner = viewModel;
        super(continuationImpl3);
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        this.result = obj;
        // Sign bit marks the continuation as resumed
        this.label |= Integer.MIN_VALUE;
        // Passes null as the first argument together with this continuation, so the call is the
        // resumption rather than a fresh start.
        return this.owner.performAutoLogin(null, this);
    }
}

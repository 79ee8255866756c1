/*
 * Coroutine step that maps a Basic login failure to an AuthState with ErrorMapper3 and passes it
 * to the view model's handleError. invoke runs a fresh copy made by create at once and returns
 * Unit, and create only copies the handler and the failure.
 */
package unnamed;

import lt.aldeto.libraries.account_sdk.FaTaskResult;

public final class BasicFailureAction extends SuspendLambda implements Function2 {
    public final EmailLoginViewModel handler;
    public final FaTaskResult.Failure.Basic failure;

    public BasicFailureAction(EmailLoginViewModel emailLoginViewModel, FaTaskResult.Failure.Basic basic, Continuation continuation) {
        super(2, continuation);
        this.handler = emailLoginViewModel;
        this.failure = basic;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        BasicFailureAction basicFailureAction = (BasicFailureAction) create((CoroutineScope2) obj, (Continuation) obj2);
        Unit2 unit2 = Unit2.INSTANCE;
        basicFailureAction.invokeSuspend(unit2);
        return unit2;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        Preconditions.checkResult(obj);
        AuthState authState = ErrorMapper3.fromBasicFailure(this.failure);
        StateKey stateKey = EmailLoginViewModel.STATE;
        // The error reaches the view model only when invokeSuspend runs; building the action alone
        // has no effect.
        this.handler.handleError(authState);
        return Unit2.INSTANCE;
    }

    @Override
    public final Continuation create(Object obj, Continuation continuation) {
        return new BasicFailureAction(this.handler, this.failure, continuation);
    }
}

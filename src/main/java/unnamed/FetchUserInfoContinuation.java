/*
 * Coroutine body that runs once the user-info task has succeeded: it reads the FAMUserInfo payload
 * out of the result, then starts the automatic-setup login coroutine on the IO dispatcher in the
 * view model's scope.
 */
package unnamed;

import lt.aldeto.libraries.account_sdk.FaTaskResult;
import lt.aldeto.libraries.account_sdk.account.SessionModel;
import lt.bratero.fieldsareameasure.api.api.models.fam.FAMUserInfo;

public final class FetchUserInfoContinuation extends SuspendLambda2 implements Lambda2 {
    public final FaTaskResult $result;
    public final AutoLoginViewModel owner;
    public final SessionModel $session;
    public FetchUserInfoContinuation(AutoLoginViewModel autoLoginViewModel, FaTaskResult faTaskResult,
                                     SessionModel sessionModel, Continuation2 continuation) {
        super(2, continuation);
        this.owner = autoLoginViewModel;
        this.$result = faTaskResult;
        this.$session = sessionModel;
    }

    @Override
    public final Continuation2 create(Object obj, Continuation2 continuation) {
        // Rebuilds the lambda with the same captured view model, result and session, bound to the
        // new continuation.
        return new FetchUserInfoContinuation(owner, $result, $session, continuation);
    }

    @Override
    public final Object invoke(Object p1, Object p2) {
        return ((FetchUserInfoContinuation) create((CoroutineScope2) p1, (Continuation2) p2)).invokeSuspend(Unit2.INSTANCE);
    }

    @Override
    public final Object invokeSuspend(Object $result2) {
        ResultUtils.throwOnFailure($result2);
        // Assumes a Success result, because any other FaTaskResult fails this cast, and a null
        // payload throws at getClass.
        Object data = ((FaTaskResult.Success) $result).getData();
        data.getClass();
        FAMUserInfo userInfo = (FAMUserInfo) data;
        AutoLoginViewModel autoLoginViewModel = owner;
        // The coroutine is launched but not awaited, so this body returns Unit right after
        // scheduling it.
        AnalyticsHolder.launch(autoLoginViewModel.getScope(), IoDispatchers.IO, null, new AutoSetupLoginCoroutine(autoLoginViewModel, null), 2);
        return Unit2.INSTANCE;
    }
}

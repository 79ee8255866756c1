/*
 * Sets up an automatic login: it requests subscriptions with the session's access token and, on
 * success, builds the app account from session, profile, user info and that list, stores the retry
 * count, marks the account ready and launches a follow-up background task. Each failure kind
 * becomes one event on the view model's event flow, except code 453, which dismisses the update
 * prompt instead, so the outcome reaches callers only through the view model.
 */
package unnamed

import java.net.HttpURLConnection
import lt.aldeto.libraries.account_sdk.FaTaskResult

class AutoSetupLoginCoroutine(
    private val mAutoLoginViewModel: AutoLoginViewModel,
) : suspend (CoroutineScope2) -> Unit {
    override suspend fun invoke(
        scope: CoroutineScope2
    ) {
        val mAutoLoginViewModel = mAutoLoginViewModel

        val result = mAutoLoginViewModel.mGetSubscriptionsTask.invoke(mAutoLoginViewModel.sessionModel.accessToken)

        when (result) {
            is FaTaskResult.Success -> {
                pause(200L)

                val userInfo = mAutoLoginViewModel.userinfo
                val sessionModel = mAutoLoginViewModel.sessionModel

                // A null subscription list is passed on as an empty list, so account setup always
                // receives a list.
                val data = result.data ?: listOf()

                mAutoLoginViewModel.account.setupAppAccount(
                    sessionModel,
                    mAutoLoginViewModel.profileInfoModel,
                    userInfo,
                    data
                )

                ApiClientModel.versionTime.set(mAutoLoginViewModel.account.appContext, mAutoLoginViewModel.mRetryCount)

                // Set only after the account and retry count have been stored.
                mAutoLoginViewModel.accountReady = true

                mAutoLoginViewModel.scope.launch(
                    Dispatchers.background,
                    block = SuspendTaskRunner(mAutoLoginViewModel, null, 15)
                )
            }
            is FaTaskResult.Failure.Basic -> {
                when (result.code) {
                    HttpURLConnection.HTTP_FORBIDDEN -> mAutoLoginViewModel.eventFlow.emit(AccessDeniedEvent())
                    428 -> mAutoLoginViewModel.eventFlow.emit(ErrorEvent(MessageResult("Getting 428 (registration required) while trying to register new user.")))
                    453 -> mAutoLoginViewModel.dismissUpdatePrompt()
                    else -> mAutoLoginViewModel.eventFlow.emit(ErrorEvent(ErrorMapper3.fromBasic(result)))
                }
            }
            is FaTaskResult.Failure.Connection -> {
                mAutoLoginViewModel.eventFlow.emit(ConnectionErrorEvent())
            }
            is FaTaskResult.Failure.IOException -> {
                mAutoLoginViewModel.eventFlow.emit(IoErrorEvent())
            }
            else -> {
                // Any result not matched above is mapped as a generic Failure tagged
                // "LOGIN_AUTO_SETUP".
                mAutoLoginViewModel.eventFlow.emit(ErrorEvent(
                    ErrorMapper3.fromFailure(
                        result as FaTaskResult.Failure,
                        "LOGIN_AUTO_SETUP"
                    )
                ))
            }
        }
    }
}

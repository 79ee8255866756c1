/*
 * Runs one social sign-in attempt for ReLoginMainScene. It marks the scene as in progress, calls
 * the scene's authentication task on the IO dispatcher, then switches to Main. There it either
 * hands a success to the scene or shows an error toast and returns the state to IDLE.
 */
package lt.bratero.fieldsareameasure.views.activities.login.scenes

import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import lt.aldeto.libraries.account_sdk.FaTaskResult
import lt.aldeto.libraries.account_sdk.use_case.login.LoginData
import lt.aldeto.libraries.account_sdk.use_case.login.LoginMethod
import lt.bratero.fieldsareameasure.R
import lt.bratero.fieldsareameasure.login.LoginErrorParser
import lt.bratero.fieldsareameasure.views.activities.login.scenes.ReLoginMainScene.LoginState
import lt.bratero.fieldsareameasure.views.activities.login.scenes.ReLoginMainScene.LoginStateObservable

internal class SocialLoginProgressAction(
    private val scene: ReLoginMainScene,
    private val login: LoginData,
    private val loginProvider: LoginMethod
) {
     /**
      * Each call starts a separate attempt with the same login data and provider.
      */
     fun invoke() {
        // This is set before the coroutine starts so the progress state shows at once. Every
        // failure branch resets it to IDLE, while a success leaves the next state to
        // handleSocialSuccess.
        scene.onUiStateChange(LoginStateObservable(LoginState.LOGIN_PROGRESS))
        // The attempt runs in scene.scope, so cancelling that scope also cancels it and its
        // Main-thread children.
        scene.scope.launch(Dispatchers.IO) {
            val res = scene.authenticationTask.invoke(login)
            if (res is FaTaskResult.Success) {
                // Scene and toast calls are sent to Main so that UI work stays off the IO thread.
                launch(Dispatchers.Main) {
                    scene.handleSocialSuccess(loginProvider, res)
                }
            } else if (res is FaTaskResult.Failure.Basic) {
                launch(Dispatchers.Main) {
                    scene.showToast(LoginErrorParser.parseBasic(scene.context, res))
                    scene.onUiStateChange(LoginStateObservable(LoginState.IDLE))
                }
            } else if (res is FaTaskResult.Failure.BadCredentials) {
                launch(Dispatchers.Main) {
                    scene.showToast("BadCredentials Error: " + scene.context.getString(R.string.g_contact_us_label))
                    scene.onUiStateChange(LoginStateObservable(LoginState.IDLE))
                }
            } else if (res is FaTaskResult.Failure.Connection) {
                launch(Dispatchers.Main) {
                    scene.showToast(scene.context.getString(R.string.error_check_internet_try_again))
                    scene.onUiStateChange(LoginStateObservable(LoginState.IDLE))
                }
            } else if (res is FaTaskResult.Failure.IOException) {
               launch(Dispatchers.Main) {
                    scene.showToast(scene.context.getString(R.string.error_happen))
                    scene.onUiStateChange(LoginStateObservable(LoginState.IDLE))
                }
            } else if (res is FaTaskResult.Failure.Exception) {
                launch(Dispatchers.Main) {
                    scene.showToast(scene.context.getString(R.string.error_happen))
                    scene.onUiStateChange(LoginStateObservable(LoginState.IDLE))
                }
            } else if (res is FaTaskResult.Failure) {
                launch(Dispatchers.Main) {
                    scene.showToast(LoginErrorParser.parseImpossible(scene.context, res, "LoginMain"))
                    scene.onUiStateChange(LoginStateObservable(LoginState.IDLE))
                }
            }
        }
    }
}

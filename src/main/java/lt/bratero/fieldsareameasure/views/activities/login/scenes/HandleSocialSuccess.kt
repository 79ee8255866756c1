/*
 * Hands a successful social login, with the login method that produced it, to the scene's login
 * success handling.
 */
package lt.bratero.fieldsareameasure.views.activities.login.scenes

import lt.aldeto.libraries.account_sdk.FaTaskResult
import lt.aldeto.libraries.account_sdk.use_case.login.AuthenticationTask
import lt.aldeto.libraries.account_sdk.use_case.login.LoginMethod

internal suspend fun ReLoginMainScene.handleSocialSuccess(
    source: LoginMethod,
    response: FaTaskResult.Success<AuthenticationTask.SuccessfulLoginResult>
) {
    // The !! throws NullPointerException if the success holds null data.
    val data = response.data!!
    onLoginSuccess(source, data)
}

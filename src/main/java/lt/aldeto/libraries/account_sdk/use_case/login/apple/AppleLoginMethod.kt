/*
 * Signs in with Apple through a web view dialog. login() builds a configuration from the client
 * id, redirect URI and scope, then shows the sign-in service. The service's callback turns a
 * success into LoginData carrying grant_type "apple" and the authorization code, ready for the
 * account server. A failure or cancel goes to the failure listener instead, with one of two error
 * codes.
 */
package lt.aldeto.libraries.account_sdk.use_case.login.apple

import androidx.appcompat.app.AppCompatActivity
import java.util.LinkedHashMap
import lt.aldeto.libraries.account_sdk.signinwithapplebutton.SignInWithAppleConfiguration
import lt.aldeto.libraries.account_sdk.signinwithapplebutton.SignInWithAppleResult
import lt.aldeto.libraries.account_sdk.signinwithapplebutton.SignInWithAppleService
import lt.aldeto.libraries.account_sdk.use_case.login.LoginData
import lt.aldeto.libraries.account_sdk.use_case.login.LoginMethod

/**
 * Login method that runs Sign in with Apple for the given service id, redirect URI and scopes, and
 * passes the authorization code on as "apple" grant credentials.
 */
class AppleLoginMethod(
    activity: AppCompatActivity,
    val clientId: String,
    val redirectUri: String,
    val scope: String
) : LoginMethod(activity) {

    companion object {
        /**
         * 2001 carries the failure's exception message, or "" when that message is null. 2002 is
         * sent with an empty message when the user cancels.
         */
        const val ERROR_FAILED = 2001
        const val ERROR_CANCELLED = 2002

        /**
         * Passed to the service together with the activity's fragment manager, which hosts the
         * sign-in dialog.
         */
        private const val FRAGMENT_TAG = "SignInWithAppleButton-SignInWebViewDialogFragment"
    }

    override fun onLoginRequested() {
        linkWithApple()
    }

    fun linkWithApple() {
        val configuration = SignInWithAppleConfiguration.Builder()
            .clientId(clientId)
            .redirectUri(redirectUri)
            .scope(scope)
            .build()
        SignInWithAppleService(activity.supportFragmentManager, FRAGMENT_TAG, configuration) { result ->
            when (result) {
                is SignInWithAppleResult.Success -> {
                    // The LoginData starts with an empty map, which is then replaced by the two
                    // grant parameters that the account server's token exchange expects.
                    val data = LoginData(LinkedHashMap(), "", null)
                    data.loginParams = hashMapOf("grant_type" to "apple", "token" to result.authorizationCode)
                    successListener?.onSuccess(this, data)
                }
                is SignInWithAppleResult.Failure -> loginFailed(ERROR_FAILED, result.error.message ?: "")
                SignInWithAppleResult.Cancel -> loginFailed(ERROR_CANCELLED, "")
            }
        }.show()
    }

    /**
     * Apple sign-in keeps no local session here, so there is nothing to clear.
     */
    override fun onLogoutRequested() {
    }
}

/*
 * Builds a Sign in with Apple configuration from the client ID, redirect URI and scopes in the
 * account's configuration, then shows the sign-in dialog through the activity's support fragment
 * manager. The caller's callback is passed straight to the service, so it receives the
 * SignInWithAppleResult directly.
 */
package lt.aldeto.libraries.account_sdk.social

import androidx.appcompat.app.AppCompatActivity

import lt.aldeto.libraries.account_sdk.FaAccount
import lt.aldeto.libraries.account_sdk.signinwithapplebutton.SignInWithAppleConfiguration
import lt.aldeto.libraries.account_sdk.signinwithapplebutton.SignInWithAppleResult
import lt.aldeto.libraries.account_sdk.signinwithapplebutton.SignInWithAppleService

class AppleHelper(private val activity: AppCompatActivity, private val faAccount: FaAccount) {

    fun setUpSignInWithAppleOnClick(callback: (SignInWithAppleResult) -> Unit) {
        val configuration: SignInWithAppleConfiguration =
                SignInWithAppleConfiguration.Builder()
                        .clientId(faAccount.configuration.appleClientId)
                        .redirectUri(faAccount.configuration.appleRedirectUri)
                        .scope(faAccount.configuration.appleScopes)
                        .build()

        // The string is the fragment tag for the dialog in the fragment manager.
        SignInWithAppleService(
                activity.supportFragmentManager,
                "SignInWithAppleButton-SignInWebViewDialogFragment",
                configuration,
                callback
        ).show()
    }

}

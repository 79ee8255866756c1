// Stand-in for the Sign in with Apple button library's service: Apple sign-in is not available, so every attempt answers Cancel.
package lt.aldeto.libraries.account_sdk.signinwithapplebutton

import androidx.fragment.app.FragmentManager

class SignInWithAppleService(
    private val fragmentManager: FragmentManager,
    private val fragmentTag: String,
    private val configuration: SignInWithAppleConfiguration,
    private val callback: (SignInWithAppleResult) -> Unit
) {
    /**
     * One sign-in attempt: where Apple's page sends the user back to.
     */
    class AuthenticationAttempt(val redirectUri: String)

    fun show() {
        callback(SignInWithAppleResult.Cancel)
    }
}

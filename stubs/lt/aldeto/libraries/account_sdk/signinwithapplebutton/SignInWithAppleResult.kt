// Stand-in for the Sign in with Apple button library's result: an authorization code, a failure or a cancel.
package lt.aldeto.libraries.account_sdk.signinwithapplebutton

sealed class SignInWithAppleResult {
    data class Success(val authorizationCode: String) : SignInWithAppleResult()

    data class Failure(val error: Throwable) : SignInWithAppleResult()

    object Cancel : SignInWithAppleResult()
}

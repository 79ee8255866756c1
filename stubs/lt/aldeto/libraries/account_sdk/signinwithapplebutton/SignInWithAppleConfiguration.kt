// Stand-in for the Sign in with Apple button library's configuration: the service id, redirect URI and scopes of a sign-in.
package lt.aldeto.libraries.account_sdk.signinwithapplebutton

class SignInWithAppleConfiguration private constructor(
    val clientId: String,
    val redirectUri: String,
    val scope: String
) {
    class Builder {
        private var clientId = ""
        private var redirectUri = ""
        private var scope = ""

        fun clientId(clientId: String) = apply { this.clientId = clientId }

        fun redirectUri(redirectUri: String) = apply { this.redirectUri = redirectUri }

        fun scope(scope: String) = apply { this.scope = scope }

        fun build() = SignInWithAppleConfiguration(clientId, redirectUri, scope)
    }
}

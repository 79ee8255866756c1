// Stand-in for the Sign in with Apple button library's form interceptor: with no Apple page there is no form to read, so its script is empty.
package lt.aldeto.libraries.account_sdk.signinwithapplebutton.view

object FormInterceptorInterface {
    const val JS_TO_INJECT = ""
}

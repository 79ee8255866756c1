/*
 * Watches a sign-in WebView for requests to the attempt's redirect URI. Resource loads of that URI
 * skip the default handling, and a request for it makes the page run
 * FormInterceptorInterface.JS_TO_INJECT.
 */
package lt.aldeto.libraries.account_sdk.use_case.login.apple.signinwithapplebutton.view

import android.webkit.WebResourceRequest
import android.webkit.WebResourceResponse
import android.webkit.WebView
import android.webkit.WebViewClient

import lt.aldeto.libraries.account_sdk.signinwithapplebutton.SignInWithAppleService
import lt.aldeto.libraries.account_sdk.signinwithapplebutton.view.FormInterceptorInterface

class SignInWebViewClient(private val attempt: SignInWithAppleService.AuthenticationAttempt) : WebViewClient() {
    override fun onLoadResource(view: WebView?, url: String?) {
        // The redirect URL itself is not loaded
        if (!url.toString().contains(attempt.redirectUri, false)) {
            super.onLoadResource(view, url)
        }
    }

    override fun shouldInterceptRequest(view: WebView, request: WebResourceRequest): WebResourceResponse? {
        if (request.url.toString().contains(attempt.redirectUri, false)) {
            // shouldInterceptRequest runs on a background thread, so loadUrl is posted to the
            // WebView's UI thread; the script is wrapped in a function that runs at once.
            view.post {
                view.loadUrl("javascript: (function() { ${FormInterceptorInterface.JS_TO_INJECT} } ) ()")
            }
        }
        return super.shouldInterceptRequest(view, request)
    }
}

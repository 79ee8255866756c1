/*
 * Watches the WebView's requests during a Sign in with Apple attempt, and once a request URL
 * contains the attempt's redirect URI, it injects the form interceptor JavaScript into the page.
 * Resource loads for the redirect URI skip the base handling; everything else goes to the default
 * WebViewClient.
 */
package lt.aldeto.libraries.account_sdk.signinwithapplebutton.view

import android.webkit.WebResourceRequest
import android.webkit.WebResourceResponse
import android.webkit.WebView
import android.webkit.WebViewClient

import lt.aldeto.libraries.account_sdk.signinwithapplebutton.SignInWithAppleService

class SignInWebViewClient(private val attempt: SignInWithAppleService.AuthenticationAttempt) :
    WebViewClient() {

    override fun shouldInterceptRequest(
        view: WebView,
        request: WebResourceRequest
    ): WebResourceResponse? {

        val url = request.url.toString()

        // If we've reached our redirect URI, inject the form interceptor script
        if (url.contains(attempt.redirectUri)) {
            // shouldInterceptRequest runs off the UI thread, so loadUrl is posted to the view's
            // thread. The match uses contains, so a redirect URI followed by a query string also
            // matches.
            view.post {
                view.loadUrl(
                    "javascript: (function() { ${FormInterceptorInterface.JS_TO_INJECT} } ) ()"
                )
            }
        }

        return super.shouldInterceptRequest(view, request)
    }

    override fun shouldInterceptRequest(view: WebView, url: String?): WebResourceResponse? {
        return super.shouldInterceptRequest(view, url)
    }

    override fun onLoadResource(view: WebView?, url: String?) {
        if (!url.toString().contains(attempt.redirectUri)) {
            super.onLoadResource(view, url)
        }
    }
}

/*
 * OkHttp interceptor for login calls that use client credentials. A request without a User-Agent
 * gets the one from AppInfo. Then the existing Authorization header picks the path. A Basic value
 * is replaced by one built from the app's client credentials, and a Bearer value is refused.
 * Anything else is passed on with only the User-Agent added.
 */
package lt.aldeto.libraries.account_sdk.interceptors

import android.text.TextUtils
import lt.aldeto.libraries.account_sdk.AppInfo
import okhttp3.Interceptor
import okhttp3.Interceptor.Chain
import okhttp3.Request
import okhttp3.Response
import okhttp3.internal.http.RealInterceptorChain

class AuthenticationRequestInterceptor(val appInfo: AppInfo) : Interceptor {

    companion object {

        const val TAG = "UniversalInterceptor"
    }

    /**
     * Main interception method.
     * */
    override fun intercept(chain: Chain): Response {
        // The cast throws ClassCastException if the chain is not OkHttp's RealInterceptorChain.
        val realChain = chain as RealInterceptorChain
        val originalRequest = realChain.request()
        val headerAuthorization = originalRequest.header("Authorization") ?: ""
        val headerUserAgent = originalRequest.header("User-Agent") ?: ""
        val headerBuildVersion = originalRequest.header("build-version") ?: ""

        val newRequestBuilder = originalRequest.newBuilder()

        // A missing header counts as empty too, because null was turned into an empty string
        // above.
        if (TextUtils.isEmpty(headerUserAgent)) {
            newRequestBuilder.addHeader("User-Agent", appInfo.userAgent)
        }

        // Login request
        when {
            // Only the prefix is checked, so a request carrying any "Basic ..." value has that
            // value overwritten.
            headerAuthorization.startsWith("Basic") -> {
                return processAuthenticationRequest(chain, newRequestBuilder)
            }
            headerAuthorization.startsWith("Bearer") -> {
                throw IllegalArgumentException("Authentication Interceptor can't be added to api's that are using access token")
            }
            else -> {
                return realChain.proceed(newRequestBuilder.build())
            }
        }
    }

    /**
     * Perform a login call to account
     * */
    fun processAuthenticationRequest(
        chain: Chain,
        newRequest: Request.Builder
    ): Response {

        val authorization = "Basic ${appInfo.clientCredentials}"

        // header() replaces instead of adding, so the request keeps a single Authorization value.
        newRequest.header("Authorization", authorization)
        val request = newRequest.build()
        val realChain = chain as RealInterceptorChain
        return realChain.proceed(request)
    }


}

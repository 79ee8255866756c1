package lt.aldeto.libraries.account_sdk.interceptors

import android.text.TextUtils
import lt.aldeto.libraries.account_sdk.AppInfo
import unnamed.c44
import unnamed.d44
import unnamed.gh7
import unnamed.hj7
import unnamed.i67
import unnamed.jh7
import unnamed.py2

/**
 * Adds this app's client credentials to requests that already carry a Basic Authorization header;
 * other requests only get a default User-Agent.
 */
class AuthenticationRequestInterceptor(val appInfo: AppInfo) : d44 {

    companion object {

        const val TAG = "UniversalInterceptor"
    }

    /**
     * Main interception method.
     * */
    override fun intercept(chain: c44): hj7? {
        val realChain = chain as i67
        val originalRequest = realChain.e
        val headerAuthorization = originalRequest.c.a("Authorization") ?: ""
        val headerUserAgent = originalRequest.c.a("User-Agent") ?: ""
        val headerBuildVersion = originalRequest.c.a("build-version") ?: ""

        val newRequestBuilder = originalRequest.a()

        // A User-Agent set by the caller is kept; only an empty or absent one gets the app's
        // value.
        if (TextUtils.isEmpty(headerUserAgent)) {
            newRequestBuilder.c.a("User-Agent", appInfo.userAgent)
        }

        // Login request
        when {
            // Only the prefix is checked; the credentials added come from appInfo, not from the
            // caller's header.
            headerAuthorization.startsWith("Basic") -> {
                return processAuthenticationRequest(chain, newRequestBuilder)
            }
            // Bearer requests belong to AuthorizedRequestInterceptor; here they are not sent and
            // null is returned.
            headerAuthorization.startsWith("Bearer") -> {
                py2.f("Authentication Interceptor can't be added to api's that are using access token")
                return null
            }
            else -> {
                return realChain.b(jh7(newRequestBuilder))
            }
        }
    }

    /**
     * Perform a login call to account
     * */
    fun processAuthenticationRequest(
        chain: c44,
        newRequest: gh7
    ): hj7 {

        val Authorization = "Basic ${appInfo.getClientCredentials()}"

        newRequest.a("Authorization", Authorization)
        val request = jh7(newRequest)
        val realChain = chain as i67
        return realChain.b(request)
    }


}

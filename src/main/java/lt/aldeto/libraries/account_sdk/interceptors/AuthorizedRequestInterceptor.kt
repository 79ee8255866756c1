/*
 * OkHttp interceptor that attaches and renews bearer access tokens for requests marked with a
 * Bearer Authorization header. Every request gets a default User-Agent if it has none.
 * Basic-marked requests are refused and unmarked ones pass through. For Bearer requests it reads
 * the token from AccountStore, and if none is returned it refreshes synchronously through
 * AuthenticationApi. It then sends the request and, on any failed response, retries once,
 * refreshing first if the status is 403. A refresh writes its results back into the store, and a
 * failed refresh reaches the caller as a built JSON response carrying the refresh error.
 */
package lt.aldeto.libraries.account_sdk.interceptors

import android.text.TextUtils
import android.util.Log
import lt.aldeto.libraries.account_sdk.AppInfo
import lt.aldeto.libraries.account_sdk.account.AccountStore
import lt.aldeto.libraries.account_sdk.api.AccountModel
import lt.aldeto.libraries.account_sdk.api.AuthenticationHelper
import lt.aldeto.libraries.account_sdk.api.AuthenticationApi
import lt.aldeto.libraries.account_sdk.exceptions.BadRefreshTokenException
import lt.aldeto.libraries.account_sdk.exceptions.NoActiveSessionException
import okhttp3.Headers
import okhttp3.Interceptor
import okhttp3.Interceptor.Chain
import okhttp3.MediaType
import okhttp3.MediaType.Companion.toMediaType
import okhttp3.Protocol
import okhttp3.Request
import okhttp3.Response
import okhttp3.ResponseBody
import okhttp3.internal.http.RealInterceptorChain
import retrofit2.Response as RetrofitResponse

class AuthorizedRequestInterceptor(
    val appInfo: AppInfo,
    val mAccountStore: AccountStore,
    val mAccountAuthApi: AuthenticationApi
) : Interceptor {

    companion object {
        const val TAG = "UniversalInterceptor"
    }

    /**
     * Main interception method.
     * */
    override fun intercept(chain: Chain): Response {
        // The cast throws ClassCastException for any chain other than OkHttp's
        // RealInterceptorChain.
        val realChain = chain as RealInterceptorChain
        val originalRequest = realChain.request()


        val headerAuthorization = originalRequest.header("Authorization") ?: ""
        val headerUserAgent = originalRequest.header("User-Agent") ?: ""
        val headerBuildVersion = originalRequest.header("build-version") ?: ""

        val newRequestBuilder = originalRequest.newBuilder()

        if (TextUtils.isEmpty(headerUserAgent)) {
            newRequestBuilder.addHeader("User-Agent", appInfo.userAgent)
        }

        // Login request
        when {
            // Only the prefix matters, because whatever follows Bearer is overwritten with the
            // stored token.
            headerAuthorization.startsWith("Bearer") -> {
                return processAuthorizedRequest(chain, newRequestBuilder)
            }
            headerAuthorization.startsWith("Basic") -> {
                throw IllegalArgumentException("Authorized Interceptor can't be added to api's that are using Authentication api")
            }
            else -> {
                return realChain.proceed(newRequestBuilder.build())
            }
        }
    }

    /**
     * Runs the refresh call on the interceptor's thread. On success it stores the expiry, the
     * refresh time in epoch millis, and the new access token both as data and as the auth token.
     * The refresh token is replaced only when the server returns a new one.
     */
    private fun refreshAccessToken(refreshToken: String): RetrofitResponse<AccountModel> {
        val refreshRequest = HashMap<String, String>()
        refreshRequest["refresh_token"] = refreshToken
        refreshRequest["grant_type"] = "refresh_token"

        val call = mAccountAuthApi.refreshToken(refreshToken, "refresh_token")

        // Execute the call synchronously
        val response: RetrofitResponse<AccountModel> = call.execute()

        // Check the response status
        if (response.isSuccessful) {
            // !! throws NullPointerException if a successful response has an empty body.
            val result = response.body()!!
            mAccountStore.setData(
                "ExpiresIn",
                result.getExpiresIn().toString()
            )
            mAccountStore.setData(
                "RefreshedAt",
                System.currentTimeMillis().toString()
            )
            mAccountStore.setData("AccessToken", result.getAccessToken())
            mAccountStore.setAuthToken(result.getAccessToken())
            if (result.getRefreshToken() != null) {
                mAccountStore.setData(
                    "RefreshToken",
                    result.getRefreshToken()
                )
            }

        } else {
            val errorBody = response.errorBody()
            // peek() reads the error body without consuming it, so refreshTokenFailResponse can
            // still read its bytes later. !! throws if a failed response has no error body.
            Log.e(TAG, errorBody!!.source().peek().readUtf8())

        }

        // If refresh token has expired, throw an exception
        val raw = response.raw()
        // A failed refresh with AuthenticationHelper.RESPONSE_BAD_REQUEST marks the refresh token
        // expired in the store. Later requests then fail fast in processAuthorizedRequest without
        // calling the server.
        if (!raw.isSuccessful && raw.code == AuthenticationHelper.RESPONSE_BAD_REQUEST) {
            mAccountStore.setKeyRefreshTokenExpired()
            throw BadRefreshTokenException()
        }

        // Any other failure is returned, and the caller turns it into a response.
        return response
    }

    /**
     * Builds the response handed back up the chain when a refresh fails. It copies the refresh
     * call's status code, message and error body, but attaches them to the original request, so
     * the caller receives it as that request's answer.
     */
    private fun refreshTokenFailResponse(
        chain: Chain,
        response: RetrofitResponse<AccountModel>
    ): Response {
        val headerMap = Headers.Builder()
        val raw = response.raw()
        val code = raw.code
        val message = response.message()
        val originalRequest = (chain as RealInterceptorChain).request()


        // toMediaType throws IllegalArgumentException on a malformed type; the null fallback
        // yields a body with no media type.
        val contentType: MediaType? = try {
            "application/json".toMediaType()
        } catch (e: IllegalArgumentException) {
            null
        }

        val responseBody = response.errorBody()
        // bytes() reads the whole error body and closes it.
        val body: ResponseBody = ResponseBody.create(contentType, responseBody!!.bytes())
        headerMap.add("content-type", "application/json")
        val headers = headerMap.build()

        // The builder refuses a negative code with an IllegalStateException.
        return Response.Builder()
            .request(originalRequest)
            .protocol(Protocol.HTTP_1_0)
            .message(message)
            .code(code)
            .headers(headers)
            .body(body)
            .build()

    }

    fun processAuthorizedRequest(
        chain: Chain,
        newRequestBuilder: Request.Builder
    ): Response {
        // A null from getValidAccessToken is treated as an expired token.
        val accessToken = mAccountStore.getValidAccessToken()
        // This check comes before any refresh, so without a session the request never reaches the
        // network.
        val session = mAccountStore.session ?: throw NoActiveSessionException()

        val isAccessTokenExpired = accessToken == null

        // Fails fast when the store already marked the refresh token expired, for example after a
        // bad-request refresh.
        if (isAccessTokenExpired && mAccountStore.isRefreshTokenExpired) {
            throw BadRefreshTokenException()
        }

        // Refresh the access token
        if (isAccessTokenExpired) {
            val response = refreshAccessToken(session.refreshToken)
            if (!response.isSuccessful) {
                return refreshTokenFailResponse(chain, response)
            }
        }

        // Send the request with the current access token
        newRequestBuilder.header(
            "Authorization",
            "Bearer ${mAccountStore.getValidAccessToken()}"
        )
        val newRequest = newRequestBuilder.build()
        val realChain = chain as RealInterceptorChain
        var response = realChain.proceed(newRequest)

        // Any unsuccessful status triggers exactly one retry. Only a 403 refreshes first; a 500,
        // for example, is simply sent again with the token the store holds.
        if (!response.isSuccessful) {
            // Close the previous response
            response.close()

            if (response.code == 403) {
                // Refresh the access token
                val refreshResponse = refreshAccessToken(session.refreshToken)
                if (!refreshResponse.isSuccessful) {
                    return refreshTokenFailResponse(chain, refreshResponse)
                }
            }

            // Build the new request with updated authorization header
            val newRequestWithAuth = newRequestBuilder.apply {
                // The same builder is reused, so the other headers stay and header() replaces the
                // earlier Bearer value.
                header(
                    "Authorization",
                    "Bearer ${mAccountStore.getValidAccessToken()}"
                )
            }

            // Perform the new request
            response = realChain.proceed(newRequestWithAuth.build())
        }
        // The retry's response is returned as it is, even when it failed too.
        return response
    }
}

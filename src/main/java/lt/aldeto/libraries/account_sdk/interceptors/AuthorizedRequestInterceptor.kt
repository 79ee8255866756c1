package lt.aldeto.libraries.account_sdk.interceptors

import android.text.TextUtils
import android.util.Log
import lt.aldeto.libraries.account_sdk.AppInfo
import lt.aldeto.libraries.account_sdk.account.AccountStore
import lt.aldeto.libraries.account_sdk.api.AccountModel
import lt.aldeto.libraries.account_sdk.api.AuthenticationApi
import lt.aldeto.libraries.account_sdk.exceptions.BadRefreshTokenException
import lt.aldeto.libraries.account_sdk.exceptions.NoActiveSessionException
import unnamed.azc
import unnamed.c44
import unnamed.d44
import unnamed.esd
import unnamed.gh7
import unnamed.hj7
import unnamed.i67
import unnamed.i75
import unnamed.ij7
import unnamed.jh7
import unnamed.kp5
import unnamed.mj7
import unnamed.py2
import unnamed.q29
import unnamed.s17
import unnamed.t36

/**
 * Sends Bearer requests with a stored access token, refreshing it first when none is valid and
 * again when the server answers 403.
 */
class AuthorizedRequestInterceptor(
    val appInfo: AppInfo,
    val mAccountStore: AccountStore,
    val mAccountAuthApi: AuthenticationApi
) : d44 {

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

        if (TextUtils.isEmpty(headerUserAgent)) {
            newRequestBuilder.c.a("User-Agent", appInfo.userAgent)
        }

        // Login request
        when {
            headerAuthorization.startsWith("Bearer") -> {
                return processAuthorizedRequest(chain, newRequestBuilder)
            }
            headerAuthorization.startsWith("Basic") -> {
                py2.f("Authorized Interceptor can't be added to api's that are using Authentication api")
                return null
            }
            else -> {
                return realChain.b(jh7(newRequestBuilder))
            }
        }
    }

    /**
     * Runs the refresh call synchronously. On success it stores the expiry, the refresh time and
     * the new access token; the old refresh token is kept unless the server returns a new one.
     */
    private fun refreshAccessToken(refreshToken: String): ij7<AccountModel> {
        val refreshRequest = HashMap<String, String>()
        refreshRequest["refresh_token"] = refreshToken
        refreshRequest["grant_type"] = "refresh_token"

        val call = mAccountAuthApi.refreshToken(refreshToken, "refresh_token")

        // Execute the call synchronously
        val response: ij7<AccountModel> = call.f()

        // Check the response status
        if (response.a.x) {
            val result = response.b!!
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
            val errorBody = response.c
            Log.e(TAG, errorBody!!.string())

        }

        // If refresh token has expired, throw an exception
        val raw = response.a
        // Only a 400 is taken as a dead refresh token. It is flagged in the store, so later
        // requests fail at the isRefreshTokenExpired check without calling the server.
        if (!raw.x && raw.e == 400) {
            mAccountStore.setKeyRefreshTokenExpired()
            throw BadRefreshTokenException()
        }

        return response
    }

    /**
     * Turns the failed refresh answer into the response for the original request, keeping its
     * code, message and body as JSON, so the caller sees the auth failure as an HTTP response.
     */
    private fun refreshTokenFailResponse(
        chain: c44,
        response: ij7<AccountModel>
    ): hj7? {
        val headerMap = i75(13.toByte())
        val raw = response.a
        val code = raw.e
        val message = response.a.c
        val originalRequest = (chain as i67).e


        val contentType: kp5? = try {
            azc.l("application/json")
        } catch (e: IllegalArgumentException) {
            null
        }

        val responseBody = response.c
        val body: mj7 = mj7.create(contentType, responseBody!!.bytes())
        headerMap.a("content-type", "application/json")
        val headers = esd.b(headerMap)

        // A negative code cannot form a response, so null is returned.
        return if (code >= 0) {
            hj7(
                originalRequest,
                s17.HTTP_1_0,
                message,
                code,
                null,
                headers,
                body,
                null,
                null,
                null,
                null,
                0L,
                0L,
                null,
                q29.R
            )
        } else {
            t36.g("code < 0: $code")
            null
        }

    }

    fun processAuthorizedRequest(
        chain: c44,
        newRequestBuilder: gh7
    ): hj7? {
        // A null value means there is no valid access token and a refresh is needed.
        val refreshToken = mAccountStore.getValidAccessToken()
        // Without a session there is no refresh token, so the request cannot be authorized.
        val session = mAccountStore.getSession() ?: throw NoActiveSessionException()

        val accessToken = refreshToken
        val isAccessTokenExpired = accessToken == null

        // A refresh token already flagged after a 400 is not tried again.
        if (isAccessTokenExpired && mAccountStore.isRefreshTokenExpired()) {
            throw BadRefreshTokenException()
        }

        // Refresh the access token
        if (isAccessTokenExpired) {
            // The refresh writes the new token to mAccountStore, and the Bearer header below reads
            // it back from there.
            val response = refreshAccessToken(session.getRefreshToken())
            if (!response.a.x) {
                return refreshTokenFailResponse(chain, response)
            }
        }

        // Send the request with the current access token
        newRequestBuilder.a(
            "Authorization",
            "Bearer ${mAccountStore.getValidAccessToken()}"
        )
        val newRequest = jh7(newRequestBuilder)
        val realChain = chain as i67
        var response = realChain.b(newRequest)

        // Any unsuccessful response is sent again once. Only a 403 refreshes the token first;
        // other codes resend with the same token.
        if (!response.x) {
            if (response.e == 403) {
                // Refresh the access token
                val refreshResponse = refreshAccessToken(session.getRefreshToken())
                if (!refreshResponse.a.x) {
                    return refreshTokenFailResponse(chain, refreshResponse)
                }
            }

            // Close the previous response
            response.close()

            // Build the new request with updated authorization header
            val newRequestWithAuth = newRequestBuilder.apply {
                // The same builder is reused, with the latest stored token.
                a(
                    "Authorization",
                    "Bearer ${mAccountStore.getValidAccessToken()}"
                )
            }

            // Perform the new request
            response = realChain.b(jh7(newRequestWithAuth))
        }
        // At most two sends happen, and the second response is returned whatever its status.
        return response
    }
}

/*
 * Sends each request with a bearer access token from the account store and refreshes the token
 * when needed. intercept fills in User-Agent when it is missing, then hands the builder to
 * processAuthorizedRequest. That method rejects a missing session or an expired refresh token,
 * refreshes a missing access token before sending, and on a 403 refreshes once and resends. A 400
 * from refreshAccessToken marks the refresh token expired and throws. refreshTokenFailResponse
 * turns any other refresh failure into a response carrying the refresh call's status and error
 * body.
 */
package lt.bratero.fieldsareameasure.api

import android.text.TextUtils
import android.util.Log
import java.io.IOException
import lt.aldeto.libraries.account_sdk.AppInfo
import lt.aldeto.libraries.account_sdk.account.AccountStore
import lt.aldeto.libraries.account_sdk.api.AccountModel
import lt.aldeto.libraries.account_sdk.api.AuthenticationApi
import lt.aldeto.libraries.account_sdk.exceptions.BadRefreshTokenException
import lt.aldeto.libraries.account_sdk.exceptions.NoActiveSessionException
import okhttp3.Headers
import okhttp3.Interceptor
import okhttp3.MediaType.Companion.toMediaType
import okhttp3.Protocol
import okhttp3.Request
import okhttp3.Response
import okhttp3.ResponseBody.Companion.toResponseBody
import okhttp3.internal.http.RealInterceptorChain
import retrofit2.Call
import retrofit2.Response as RetrofitResponse

class ForcedAuthorizedRequestInterceptor constructor(
    val appInfo: AppInfo,
    val mAccountStore: AccountStore,
    val mAccountAuthApi: AuthenticationApi
) : Interceptor {

    companion object {
        const val TAG = "UniversalInterceptor"
    }

    @Throws(IOException::class)
    private fun refreshAccessToken(refreshToken: String): RetrofitResponse<AccountModel> { //for synchronous calls
        val parameters: MutableMap<String, String> =
            HashMap()
        parameters["refresh_token"] = refreshToken
        parameters["grant_type"] = "refresh_token"


        val call: Call<AccountModel> = mAccountAuthApi.refreshToken(refreshToken, "refresh_token")
        val response: RetrofitResponse<AccountModel> =
            call.execute()
        if (response.isSuccessful) {
            val accountModel: AccountModel = response.body()!!
            // ExpiresIn is stored as returned, RefreshedAt as epoch milliseconds, and AccessToken
            // is also set as the auth token. RefreshToken is overwritten only when the server
            // sends a new one; otherwise the old one is kept.
            mAccountStore.setData("ExpiresIn", accountModel.expiresIn.toString())
            mAccountStore.setData("RefreshedAt", System.currentTimeMillis().toString())
            mAccountStore.setData("AccessToken", accountModel.accessToken)
            mAccountStore.setAuthToken(accountModel.accessToken)
            if (accountModel.refreshToken != null) {
                mAccountStore.setData("RefreshToken", accountModel.refreshToken)
            }
        } else {
            Log.e(TAG, "Token refresh failed: " + response.code())
        }
        // Only status 400 is final. The store is marked so later calls throw
        // BadRefreshTokenException without contacting the server. Any other failure, for example
        // 401 or 500, is returned so the caller can build a response from it.
        if (!response.isSuccessful && response.code() == 400) {
            mAccountStore.setKeyRefreshTokenExpired()
            throw BadRefreshTokenException()
        }
        return response
    }

    @Throws(IOException::class)
    private fun refreshTokenFailResponse(chain: Interceptor.Chain, response: RetrofitResponse<AccountModel>): Response {
        val headersBuilder = Headers.Builder()
        val code = response.code()
        val message = response.message()
        val request = (chain as RealInterceptorChain).request()
        val body = response.errorBody()!!.bytes().toResponseBody("application/json".toMediaType())
        headersBuilder.add("content-type", "application/json")
        // A negative status code makes the builder throw IllegalStateException instead of
        // producing a response.
        return Response.Builder()
            .request(request)
            .protocol(Protocol.HTTP_1_0)
            .message(message)
            .code(code)
            .headers(headersBuilder.build())
            .body(body)
            .build()
    }

    @Throws(IOException::class)
    override fun intercept(chain: Interceptor.Chain): Response {
        val authorization: Request = (chain as RealInterceptorChain).request()
        val authorizationBuilder: Request.Builder = authorization.newBuilder()
        val headers = authorization.headers
        val val_authorization = headers.get("Authorization") ?: ""
        val val_user_agent = headers.get("User-Agent") ?: ""
        val val_build_version = headers.get("build-version") ?: ""

        // A missing header arrives here as "" through the elvis above, so an absent or an empty
        // User-Agent is replaced with appInfo.userAgent; a non-empty one is kept.
        if (TextUtils.isEmpty(val_user_agent)) {
            val userAgent = appInfo.userAgent
            authorizationBuilder.header("User-Agent", userAgent)
        }

        return processAuthorizedRequest(chain, authorizationBuilder)
    }

    @Throws(IOException::class)
    fun processAuthorizedRequest(
        chain: Interceptor.Chain, newRequestBuilder: Request.Builder
    ): Response { // there is no way current thread to continue if access token is null
        // The checks run in this order. With no session, the call throws NoActiveSessionException
        // even if a token is cached. With no valid token and the refresh token already marked
        // expired, it throws BadRefreshTokenException without a network call. Otherwise a missing
        // token is refreshed first.
        var mAccessToken = mAccountStore.getValidAccessToken()
        val sessionModel = mAccountStore.session
        if (sessionModel == null) {
            throw NoActiveSessionException()
        } else if (mAccessToken == null && mAccountStore.isRefreshTokenExpired) {
            throw BadRefreshTokenException()
        } else if (mAccessToken == null) {
            val response = refreshAccessToken(sessionModel.refreshToken)

            if (!response.isSuccessful) {
                return refreshTokenFailResponse(chain, response)
            }
        }
        // The token is read from the store again, so after a refresh above the request carries the
        // newly stored access token.
        newRequestBuilder.header("Authorization", "Bearer " + mAccountStore.getValidAccessToken())
        var response: Response = (chain as RealInterceptorChain).proceed(newRequestBuilder.build())
        // Every response except a 403 is returned as is, including 401 and server errors; only a
        // 403 leads to a refresh and a retry.
        if (response.isSuccessful || response.code != 403) {
            return response
        } else if (response.code == 403) {
            // The 403 response is closed before the refresh, so its connection is released.
            response.close()
            val accountResponse =
                refreshAccessToken(sessionModel.refreshToken)
            if (!accountResponse.isSuccessful) {
                return refreshTokenFailResponse(chain, accountResponse)
            }
        }
        // close invalid response
        response.close()
        // header replaces the earlier Authorization value on the same builder. The retry's
        // response is returned whatever its status, with no further retry.
        newRequestBuilder.header("Authorization", "Bearer " + mAccountStore.getValidAccessToken())
        response = (chain as RealInterceptorChain).proceed(newRequestBuilder.build())
        return response
    }
}

/*
 * Retrieves the user's account info for a token with a blocking Retrofit call. It returns the body
 * with the status code on success, or a Basic failure carrying the code and the error-body text.
 */
package lt.bratero.fieldsareameasure.login

import java.io.IOException

import lt.aldeto.libraries.account_sdk.FaTask
import lt.aldeto.libraries.account_sdk.FaTaskResult
import lt.aldeto.libraries.account_sdk.LoginApiRetrofitFactory
import lt.bratero.fieldsareameasure.api.api.api_interface.FamUserUnauthorizedLoginApi
import lt.bratero.fieldsareameasure.api.api.models.fam.FAMUserInfo

class GetUserInfoTask(
    val mFamUserUnauthorizedLoginApi: FamUserUnauthorizedLoginApi,
    mLoginApiRetrofitFactory: LoginApiRetrofitFactory
) : FaTask<String, FAMUserInfo>(mLoginApiRetrofitFactory) {

    @Throws(IOException::class)
    override fun doTask(input: String): FaTaskResult<FAMUserInfo> {
        // The input is sent as a bearer token. execute() runs on the caller's thread and may throw
        // IOException, which doTask declares.
        val response = mFamUserUnauthorizedLoginApi.getUserInfo("Bearer $input").execute()
        return if (response.isSuccessful) {
            FaTaskResult.Success(response.body()!!, response.code())
        } else {
            FaTaskResult.Failure.Basic(response.code(), "Error: ${response.errorBody()?.string() ?: ""}")
        }

    }
}

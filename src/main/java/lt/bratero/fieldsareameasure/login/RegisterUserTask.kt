/*
 * Registers the user identified by a bearer token through a blocking Retrofit call. It reports
 * success with a fixed payload, or a Basic failure carrying the status code and the error-body
 * text.
 */
package lt.bratero.fieldsareameasure.login

import java.io.IOException

import lt.aldeto.libraries.account_sdk.FaTask
import lt.aldeto.libraries.account_sdk.FaTaskResult
import lt.aldeto.libraries.account_sdk.LoginApiRetrofitFactory
import lt.bratero.fieldsareameasure.api.api.api_interface.FamUserUnauthorizedLoginApi

class RegisterUserTask(
    val mFamUserUnauthorizedLoginApi: FamUserUnauthorizedLoginApi,
    mLoginApiRetrofitFactory: LoginApiRetrofitFactory
) : FaTask<String, Int>(mLoginApiRetrofitFactory) {

    @Throws(IOException::class)
    override fun doTask(input: String): FaTaskResult<Int> {
        // The request carries no payload besides the token header. IOException from execute()
        // propagates to the caller.
        val response = mFamUserUnauthorizedLoginApi.register("Bearer $input").execute()
        return if (response.isSuccessful) {
            // The success payload is the constant 200 rather than the response body, while the
            // real status code, such as 201, is passed as the second argument.
            FaTaskResult.Success(200, response.code())
        } else {
            FaTaskResult.Failure.Basic(response.code(), "Error: ${response.errorBody()?.string() ?: ""}")
        }

    }
}

/*
 * Asks the raw user API to start a password reset, running the call synchronously. It maps 2xx to
 * Success, 404 to EmailNotFound, and any other status to Basic carrying the error body text.
 */
package lt.aldeto.libraries.account_sdk.use_case.reset_password

import lt.aldeto.libraries.account_sdk.FaTask
import lt.aldeto.libraries.account_sdk.FaTaskResult
import lt.aldeto.libraries.account_sdk.LoginApiRetrofitFactory

import okhttp3.ResponseBody

class ResetPasswordTask(loginApiRetrofitFactory: LoginApiRetrofitFactory
) : FaTask<ResetPasswordModel, ResponseBody>(loginApiRetrofitFactory) {

    override fun doTask(input: ResetPasswordModel): FaTaskResult<ResponseBody> {
        val response = mLoginApiRetrofitFactory.getRawUserApi().resetPassword(input).execute()
        val raw = response.raw()
        val errorBody: ResponseBody? = response.errorBody()
        val statusCode = raw.code
        return if (raw.isSuccessful) {
            val body = response.body()
            FaTaskResult.Success(body, statusCode)
        } else {
            // A 404 is reported as an unknown email without reading its body.
            if (raw.code == 404) {
                return FaTaskResult.Failure.EmailNotFound<ResponseBody>()
            }
            // A missing error body leaves "Error: " with nothing after it, while a 500 with body
            // "oops" yields Basic(500, "Error: oops").
            val errorBodyString: String = errorBody?.string() ?: ""
            FaTaskResult.Failure.Basic<ResponseBody>(statusCode, "Error: $errorBodyString")
        }
    }
}

/*
 * Deletes the user's account through the user API's deleteAccount call, executed synchronously
 * inside the task. A successful response yields its body and HTTP code. Any other status becomes a
 * Basic failure with that code and the error body text, or just "Error: " when the body is
 * missing.
 */
package lt.aldeto.libraries.account_sdk.use_case.delete

import lt.aldeto.libraries.account_sdk.FaTask
import lt.aldeto.libraries.account_sdk.FaTaskResult
import lt.aldeto.libraries.account_sdk.LoginApiRetrofitFactory
import retrofit2.Call
import okhttp3.ResponseBody

class DeleteAccountTask(
    loginApiRetrofitFactory: LoginApiRetrofitFactory
) : FaTask<Any, ResponseBody>(loginApiRetrofitFactory) {

    override fun doTask(input: Any): FaTaskResult<ResponseBody> {
        val retrofitCall: Call<ResponseBody> =
            mLoginApiRetrofitFactory.getUserApi().deleteAccount()
        val response = retrofitCall.execute()
        val httpCode = response.code()
        return if (response.isSuccessful) {
            FaTaskResult.Success(response.body()!!, httpCode)
        } else {
            val errorString = response.errorBody()?.string() ?: ""
            FaTaskResult.Failure.Basic(httpCode, "Error: $errorString")
        }
    }
}

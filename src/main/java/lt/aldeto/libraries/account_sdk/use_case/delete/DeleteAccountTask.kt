package lt.aldeto.libraries.account_sdk.use_case.delete

import lt.aldeto.libraries.account_sdk.FaTask
import lt.aldeto.libraries.account_sdk.FaTaskResult
import lt.aldeto.libraries.account_sdk.LoginApiRetrofitFactory
import unnamed.fn0
import unnamed.mj7

/**
 * Deletes the signed-in account; the input is ignored.
 */
class DeleteAccountTask(
    loginApiRetrofitFactory: LoginApiRetrofitFactory
) : FaTask<Any, mj7>(loginApiRetrofitFactory) {

    override fun doTask(input: Any): FaTaskResult<mj7> {
        val retrofitCall: fn0<mj7> =
            mLoginApiRetrofitFactory.getUserApi().deleteAccount()
        val response = retrofitCall.f()
        val httpCode = response.a.e
        return if (response.a.x) {
            FaTaskResult.Success(response.b!!, httpCode)
        } else {
            // A missing error body gives an empty message; the HTTP code is still passed to the
            // caller.
            val errorString = response.c?.string() ?: ""
            FaTaskResult.Failure.Basic(httpCode, "Error: $errorString")
        }
    }
}

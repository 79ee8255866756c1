/*
 * Sends a registration request synchronously through the raw user API and turns the HTTP response
 * into an FaTaskResult. A 2xx response gives Success with the body and status code. A 400 is
 * parsed as field validation errors when the body yields any, and every other failure becomes
 * Basic carrying the error body text.
 */
package lt.aldeto.libraries.account_sdk.use_case.register

import lt.aldeto.libraries.account_sdk.FaTask
import lt.aldeto.libraries.account_sdk.FaTaskResult
import lt.aldeto.libraries.account_sdk.LoginApiRetrofitFactory
import lt.aldeto.libraries.account_sdk.utils.ZendErrors

import okhttp3.ResponseBody

class AldetoRegistrationTask(retrofitFactory: LoginApiRetrofitFactory) : FaTask<RegisterModel, ResponseBody>(retrofitFactory) {
    override fun doTask(input: RegisterModel): FaTaskResult<ResponseBody> {
        // execute() blocks the calling thread until the response arrives.
        val response = mLoginApiRetrofitFactory.getRawUserApi().register(input).execute()
        val raw = response.raw()
        val errorBody = response.errorBody()

        val statusCode = raw.code
        return if (raw.isSuccessful) {
            val body = response.body()
            FaTaskResult.Success(body, statusCode)
        } else {
            return if (raw.code == 400) {
                // The error body is read once here and reused below, because an OkHttp body can be
                // consumed only once.
                val bodyAsString = errorBody?.string() ?: ""
                val errors: Map<String, MutableList<String>> = ZendErrors.parse(bodyAsString)
                if (errors.isNotEmpty()) {
                    FaTaskResult.Failure.RegistrationValidation(errors)
                } else {
                    // A 400 whose body "bad" parses to no errors gives Basic(400, "error: bad").
                    val msg = "error: " + (errorBody?.let { bodyAsString } ?: "Unknown")
                    FaTaskResult.Failure.Basic(statusCode, msg)
                }
            } else {
                val msg = "error: " + (errorBody?.string() ?: "Unknown")
                FaTaskResult.Failure.Basic(statusCode, msg)
            }

        }
    }

}

/*
 * Fetches the subscription list for a token through a blocking Retrofit call. The outcome is
 * wrapped in an FaTaskResult: the parsed body and status code on success, or the status code and
 * error-body text on failure.
 */
package lt.bratero.fieldsareameasure.login

import java.io.IOException

import lt.aldeto.libraries.account_sdk.FaTask
import lt.aldeto.libraries.account_sdk.FaTaskResult
import lt.aldeto.libraries.account_sdk.LoginApiRetrofitFactory
import lt.bratero.fieldsareameasure.api.api.api_interface.FamUserUnauthorizedLoginApi
import lt.bratero.fieldsareameasure.api.aldeto_api.api.models.billing.SubscriptionModel

class GetSubscriptionsTask(
    val mFamUserUnauthorizedLoginApi: FamUserUnauthorizedLoginApi,
    mLoginApiRetrofitFactory: LoginApiRetrofitFactory
) : FaTask<String, List<SubscriptionModel>>(mLoginApiRetrofitFactory) {

    @Throws(IOException::class)
    override fun doTask(input: String): FaTaskResult<List<SubscriptionModel>> {
        // The input is sent as a bearer token, and execute() blocks the calling thread. An
        // IOException from the network propagates out of doTask.
        val response = mFamUserUnauthorizedLoginApi.getSubscriptions("Bearer $input").execute()
        return if (response.isSuccessful) {
            FaTaskResult.Success(response.body()!!, response.code())
        } else {
            // The server's error text is prefixed with "Error: " and later shown by
            // LoginErrorParser.parseBasic for status codes it does not map.
            FaTaskResult.Failure.Basic(
                response.code(),
                "Error: ${response.errorBody()?.string() ?: ""}"
            )
        }
    }
}

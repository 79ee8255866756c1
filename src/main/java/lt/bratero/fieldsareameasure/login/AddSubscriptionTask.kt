/*
 * Sends an add-subscription request authorized with a bearer token and turns the HTTP response
 * into a task result, returning the parsed body with its status code on success or a failure that
 * carries the code and the error text.
 */
package lt.bratero.fieldsareameasure.login

import java.io.IOException

import lt.aldeto.libraries.account_sdk.FaTask
import lt.aldeto.libraries.account_sdk.FaTaskResult
import lt.aldeto.libraries.account_sdk.LoginApiRetrofitFactory
import lt.bratero.fieldsareameasure.api.api.api_interface.FamUserUnauthorizedLoginApi
import lt.bratero.fieldsareameasure.api.api.models.billing.AddSubscriptionRequest
import lt.bratero.fieldsareameasure.api.api.models.billing.AddSubscriptionResponse

class AddSubscriptionTask(
    val mFamUserUnauthorizedLoginApi: FamUserUnauthorizedLoginApi,
    mLoginApiRetrofitFactory: LoginApiRetrofitFactory
) : FaTask<Pair<String, AddSubscriptionRequest>, AddSubscriptionResponse>(mLoginApiRetrofitFactory) {

    @Throws(IOException::class)
    override fun doTask(input: Pair<String, AddSubscriptionRequest>): FaTaskResult<AddSubscriptionResponse> {
        // input.first is the raw token, which the code prefixes with "Bearer ". execute() runs the
        // call synchronously on the calling thread, and transport errors propagate as IOException.
        val models = mFamUserUnauthorizedLoginApi.addSubscription("Bearer ${input.first}", input.second).execute()
        return if (models.isSuccessful) {
            FaTaskResult.Success(models.body()!!, models.code())
        } else {
            // Any non-successful status lands here. A missing error body leaves only the "Error: "
            // prefix as the message.
            FaTaskResult.Failure.Basic(
                models.code(),
                "Error: " + (models.errorBody()?.string() ?: "")
            )
        }
    }
}

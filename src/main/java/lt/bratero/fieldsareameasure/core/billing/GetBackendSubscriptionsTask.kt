/*
 * Fetches the backend's subscription list and wraps it in an FaTaskResult: a successful HTTP
 * response becomes Success with the parsed body and status code, and any other response becomes a
 * Basic failure carrying the code and the error text.
 */
package lt.bratero.fieldsareameasure.core.billing

import lt.aldeto.libraries.account_sdk.FaTask
import lt.aldeto.libraries.account_sdk.FaTaskResult
import lt.aldeto.libraries.account_sdk.LoginApiRetrofitFactory
import lt.bratero.fieldsareameasure.api.aldeto_api.api.api_interface.FamBillingService
import lt.bratero.fieldsareameasure.api.aldeto_api.api.models.billing.AddSubscriptionRequest
import lt.bratero.fieldsareameasure.api.aldeto_api.api.models.billing.SubscriptionModel

class GetBackendSubscriptionsTask(val mFamBillingService: FamBillingService, mLoginApiRetrofitFactory: LoginApiRetrofitFactory) : FaTask<AddSubscriptionRequest, List<SubscriptionModel>>(mLoginApiRetrofitFactory) {

    override fun doTask(input: AddSubscriptionRequest): FaTaskResult<List<SubscriptionModel>> {
        // execute() runs the Retrofit call on the calling thread and blocks until the response
        // arrives.
        val response = mFamBillingService.getSubscriptions().execute()
        return if (response.isSuccessful) {
            FaTaskResult.Success(response.body()!!, response.code())
        } else {
            FaTaskResult.Failure.Basic(response.code(), "Error: ${response.errorBody()?.string() ?: ""}")
        }
    }
}

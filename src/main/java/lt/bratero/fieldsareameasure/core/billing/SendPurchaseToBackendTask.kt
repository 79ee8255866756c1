/*
 * Sends an AddSubscriptionRequest through FamBillingService and turns the HTTP outcome into an
 * FaTaskResult. A successful response gives Success with the body and status code. Any other
 * response gives a Basic failure with the code and the error body text.
 */
package lt.bratero.fieldsareameasure.core.billing

import lt.aldeto.libraries.account_sdk.FaTask
import lt.aldeto.libraries.account_sdk.FaTaskResult
import lt.aldeto.libraries.account_sdk.LoginApiRetrofitFactory
import lt.bratero.fieldsareameasure.api.api.api_interface.FamBillingService
import lt.bratero.fieldsareameasure.api.api.models.billing.AddSubscriptionRequest
import lt.bratero.fieldsareameasure.api.api.models.billing.AddSubscriptionResponse

class SendPurchaseToBackendTask(
    val mFamBillingService: FamBillingService,
    mLoginApiRetrofitFactory: LoginApiRetrofitFactory
): FaTask<AddSubscriptionRequest, AddSubscriptionResponse>(mLoginApiRetrofitFactory) {

    override fun doTask( input: AddSubscriptionRequest): FaTaskResult<AddSubscriptionResponse> {
        // Retrofit's execute() blocks the calling thread until the response or an I/O error
        // arrives.
        val response = mFamBillingService.addSubscription(input).execute()
        return if (response.isSuccessful) {
            FaTaskResult.Success(response.body()!!, response.code())
        } else {
            // If there is no error body, the message is just the "Error: " prefix.
            FaTaskResult.Failure.Basic(response.code(), "Error: ${response.errorBody()?.string() ?: ""}")
        }
    }

}

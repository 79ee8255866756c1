/*
 * Turns Play billing subscription details into purchase options once both billing and remote
 * config are ready. getAvailableSubs combines the billing initialization state with the remote
 * config readiness flow. For each combination it reads product ids and offer tags from config and
 * queries Play for those subscriptions. It then emits either a Success that pairs the old and
 * current products, or a Failure. parseProductDetails picks one offer per base plan, and any
 * missing data surfaces as a caught NullPointerException.
 */
package lt.bratero.fieldsareameasure.core.billing

import com.android.billingclient.api.BillingClient
import com.android.billingclient.api.BillingResult
import com.android.billingclient.api.ProductDetails
import com.android.billingclient.api.QueryProductDetailsParams
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.combineTransform
import kotlinx.coroutines.flow.filter
import lt.bratero.fieldsareameasure.data.FirebaseRemoteConfigManager

/**
 * Returns products details fetched from Google Play.
 * In case of error returns error immediately
 */
class GetProductsTask(
    val billingManager: BillingManager,
    val remoteConfigManager: FirebaseRemoteConfigManager
) {

    /**
     * Outcome of one lookup; callers must handle both Failure kinds and Success.
     */
    sealed class Result {
        sealed class Failure : Result() {
            data class BillingError(val billingResult: BillingResult) : Failure()
            /**
             * Wraps the NullPointerException thrown by a !! when an expected product or base plan
             * is absent from Play's response.
             */
            data class ParseError(val npe: NullPointerException) : Failure()
        }

        /**
         * When config gives the same id for both products, oldProduct and currentProduct are built
         * from the same ProductDetails.
         */
        data class Success(
            val oldProduct: BillingDetailsForPurchase,
            val currentProduct: BillingDetailsForPurchase
        ) : Result()
    }

    /**
     * The returned flow can emit several times, once each time billing or config emits after both
     * have produced a usable value.
     */
    fun getAvailableSubs(): Flow<Result> {
        // Holds back until billing has left NotInitialized; Error states still pass so they can be
        // reported below.
        return billingManager.initializationState.filter {
            it !is BillingManager.BillingManagerState.NotInitialized
        }.combineTransform(
            remoteConfigManager.remoteConfigReady().filter { it }
        ) { billingState: BillingManager.BillingManagerState, configReady: Boolean ->
            if (billingState is BillingManager.BillingManagerState.Error) {
                // A billing initialization error is reported without querying products.
                emit(Result.Failure.BillingError(billingState.billingResult))
                return@combineTransform
            }

            // Config values are read afresh on every combination, so updated config takes effect
            // on the next emission.
            val oldProductId =
                remoteConfigManager.getValue(FirebaseRemoteConfigManager.StringConfig.subscriptionProductIdOld)
            val productId =
                remoteConfigManager.getValue(FirebaseRemoteConfigManager.StringConfig.subscriptionProductId)
            val tag1mo =
                remoteConfigManager.getValue(FirebaseRemoteConfigManager.StringConfig.subscription1moOfferTag)
            val tag6mo =
                remoteConfigManager.getValue(FirebaseRemoteConfigManager.StringConfig.subscription6moOfferTag)
            val tag12mo =
                remoteConfigManager.getValue(FirebaseRemoteConfigManager.StringConfig.subscription12moOfferTag)

            // Passed through untouched into each BillingDetailsForPurchase.
            val prefProduct =
                remoteConfigManager.getValue(FirebaseRemoteConfigManager.LongConfig.InAppPromotedProduct)

            val subsList = mutableListOf<QueryProductDetailsParams.Product>().apply {
                add(
                    QueryProductDetailsParams.Product.newBuilder()
                        .setProductId(productId)
                        .setProductType(BillingClient.ProductType.SUBS)
                        .build()
                )
                // Skips a duplicate entry when the old and current ids match; the lookups below
                // then both find the same product.
                if (oldProductId != productId) {
                    add(
                        QueryProductDetailsParams.Product.newBuilder()
                            .setProductId(oldProductId)
                            .setProductType(BillingClient.ProductType.SUBS)
                            .build()
                    )
                }
            }

            val queryProductDetailsParams =
                QueryProductDetailsParams.newBuilder()
                    .setProductList(subsList)
                    .build()

            val result = billingManager.queryProductDetails(queryProductDetailsParams)

            // Any non-OK response is reported as a BillingError, even if some details were
            // returned.
            if (result.billingResult.responseCode != BillingClient.BillingResponseCode.OK) {
                emit(Result.Failure.BillingError(result.billingResult))
                return@combineTransform
            }

            try {
                // Each !! throws if the list is null or the id is missing, which the catch turns
                // into a ParseError.
                val old = result.productDetailsList!!.find { it.productId == oldProductId }!!
                val current = result.productDetailsList!!.find { it.productId == productId }!!

                emit(
                    Result.Success(
                        parseProductDetails(old, tag1mo, tag6mo, tag12mo, prefProduct),
                        parseProductDetails(current, tag1mo, tag6mo, tag12mo, prefProduct)
                    )
                )
            } catch (npe: NullPointerException) {
                //means something went wrong with fetching and parsing of products information
                emit(Result.Failure.ParseError(npe))
            }
        }
    }

    /**
     * For each of premium-1, premium-6 and premium-12, this prefers an offer that carries the
     * configured tag, otherwise that plan's base offer (offerId null). Example: if tag6 matches no
     * premium-6 offer, the premium-6 base plan is used. If neither exists, or
     * subscriptionOfferDetails is null, the !! throws.
     */
    private fun parseProductDetails(
        productDetails: ProductDetails,
        tag1: String,
        tag6: String,
        tag12: String,
        pref: Long
    ): BillingDetailsForPurchase {
        val oneMonthDetails =
            productDetails.subscriptionOfferDetails?.find {
                it.offerTags.contains(tag1) && it.basePlanId == "premium-1"
            } ?: productDetails.subscriptionOfferDetails?.find { it.offerId == null && it.basePlanId == "premium-1" }!!

        val sixMonthDetails =
            productDetails.subscriptionOfferDetails?.find {
                it.offerTags.contains(tag6) && it.basePlanId == "premium-6"
            } ?: productDetails.subscriptionOfferDetails?.find { it.offerId == null && it.basePlanId == "premium-6" }!!

        val twelveMonthDetails =
            productDetails.subscriptionOfferDetails?.find {
                it.offerTags.contains(tag12) && it.basePlanId == "premium-12"
            } ?: productDetails.subscriptionOfferDetails?.find { it.offerId == null && it.basePlanId == "premium-12" }!!

        return BillingDetailsForPurchase(
            productDetails,
            oneMonthDetails,
            sixMonthDetails,
            twelveMonthDetails,
            pref
        )
    }
}

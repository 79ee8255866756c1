/*
 * Queries the billing manager for subscription product details and emits either a pair of old and
 * new product groups or an error to the collector. An ErrorEvent session returns at once with its
 * billing response. Product IDs, offer tags and the promoted-months value come from remote config.
 * The new ID is always queried, and the old one only when it differs. The query parameters are
 * checked before the call, and a nonzero response code is emitted as BillingErrorResult.
 */
package unnamed

import kotlinx.coroutines.flow.FlowCollector
import lt.bratero.fieldsareameasure.data.FirebaseRemoteConfigManager
import lt.bratero.fieldsareameasure.data.RemoteConfigManager

class ProductDetailsFetcher(
    private val repository: ProductRepository,
) {
    suspend operator fun invoke(
        collector: FlowCollector<ProductSwapState>,
        session: SessionEvent,
        isReady: kotlin.Boolean
    ) {
        // Every product ID, offer tag and the promoted-months value below are read from this
        // config instance.
        val config: RemoteConfigManager = repository.remoteConfigManager

        // 1. Обробка помилки сесії
        if (session is ErrorEvent) {
            collector.emit(BillingErrorResult(session.billingResponse))
            return
        }

        // 2. Формуємо список продуктів для запиту
        var oldSubscriptionProductId: kotlin.String = config.getString(FirebaseRemoteConfigManager.StringConfig.subscriptionProductIdOld)
        val newSubscriptionProductId = config.getString(FirebaseRemoteConfigManager.StringConfig.subscriptionProductId)
        val offerTag1mo: kotlin.String = config.getString(FirebaseRemoteConfigManager.StringConfig.subscription1moOfferTag)
        val offerTag6mo: kotlin.String = config.getString(FirebaseRemoteConfigManager.StringConfig.subscription6moOfferTag)
        val offerTag12mo: kotlin.String = config.getString(FirebaseRemoteConfigManager.StringConfig.subscription12moOfferTag)
        // Unlike the string lookups above, the promoted-months value is read as a long from the
        // underlying remote config by its key.
        val mostProfitableMonths: kotlin.Long = config.remoteConfig.getLong(FirebaseRemoteConfigManager.LongConfig.InAppPromotedProduct.key)
        val products = ArrayList<ProductQuery>()
        val newProductBuilder = SubscriptionProductBuilder()
        newProductBuilder.productId = newSubscriptionProductId
        newProductBuilder.productType = "subs"
        products.add(newProductBuilder.build())
        // When the two IDs match, only one product is queried; with old and new both equal, the
        // list holds one entry and both lookups below find the same detail.
        if (oldSubscriptionProductId != newSubscriptionProductId) {
            val oldProductBuilder = SubscriptionProductBuilder()
            oldProductBuilder.productId = oldSubscriptionProductId
            oldProductBuilder.productType = "subs"
            products.add(oldProductBuilder.build())
        }
        // 3. Запит ListProductDetailsParams
        val paramsBuilder = ProductDetailsParamsBuilder(20.toByte(), false)
        if (products.isEmpty()) {
            ErrorHelper.fail("Product list cannot be empty.")
            return
        }
        // Усі продукти, крім play_pass_subs, мають бути одного типу
        val productTypes = HashSet<kotlin.String>()
        // Entries of type play_pass_subs are left out of the type check; here both entries are
        // "subs", so the set holds one type and the check passes.
        for (product in products) {
            if ("play_pass_subs" != product.productType) {
                productTypes.add(product.productType)
            }
        }
        if (productTypes.size > 1) {
            ErrorHelper.fail("All products should be of the same product type.")
            return
        }
        // The product list is copied into the builder before the params object is built from it.
        paramsBuilder.productList = ImmutableListUtil.copyOf(products)
        if (paramsBuilder.productList == null) {
            ErrorHelper.fail("Product list must be set to a non empty list.")
            return
        }
        val product1 = ListProductDetailsParams(paramsBuilder)

        val billing = repository.billingManager
        val result = billing.queryProductDetails(product1)

        // 4. Обробка результату API
        val billingResult: BillingResponse = result.billingResult
        val productDetails: kotlin.collections.Iterable<SubscriptionDetails> = result.productDetailsList
        // Any nonzero response code is emitted as a BillingErrorResult, and the details list is
        // not inspected.
        if (billingResult.responseCode != 0) {
            collector.emit(BillingErrorResult(billingResult))
            return
        }

        // 5. Збірка даних
        try {
            val details = productDetails.find { detail: SubscriptionDetails ->
                detail.productId == oldSubscriptionProductId
            }
            // If no detail has the old ID, this !! throws NullPointerException, which the catch
            // below turns into an ErrorResult emission.
            val old = details!!

            var other = productDetails.find { detail: SubscriptionDetails ->
                detail.productId == newSubscriptionProductId
            }
            // A missing new-ID detail takes the same path through the NullPointerException catch.
            val new = other!!
            // Both groups are built with the same three offer tags and promoted-months value, so
            // they differ only in the source product detail.
            val oldProduct = ProductRepository.buildGroup(
                old,
                offerTag1mo,
                offerTag6mo,
                offerTag12mo,
                mostProfitableMonths
            )

            val newProduct = ProductRepository.buildGroup(
                new,
                offerTag1mo,
                offerTag6mo,
                offerTag12mo,
                mostProfitableMonths
            )

            collector.emit(
                ProductSwapSuccess(
                    oldProduct,
                    newProduct
                )
            )
        } catch (e: NullPointerException) {
            // Only NullPointerException is caught; other exceptions from buildGroup or emit reach
            // the caller.
            collector.emit(
                ErrorResult(e)
            )
        }
    }

}

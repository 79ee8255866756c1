package lt.bratero.fieldsareameasure.login

import java.util.concurrent.Executors
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.asCoroutineDispatcher
import kotlinx.coroutines.flow.combine
import kotlinx.coroutines.flow.distinctUntilChanged
import kotlinx.coroutines.flow.filterNotNull
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.flow.launchIn
import kotlinx.coroutines.flow.onEach
import com.android.billingclient.api.Purchase
import lt.bratero.fieldsareameasure.api.api.api_interface.FamBillingService
import lt.bratero.fieldsareameasure.api.api.models.billing.AddSubscriptionRequest
import lt.bratero.fieldsareameasure.core.ConnectionManager
import lt.bratero.fieldsareameasure.core.billing.BillingManager

/**
 * Sends the Play subscriptions to the backend (POST /subscription) once a user is logged in, the
 * device is online and billing reports a subscription, and then refreshes the account so the
 * subscription the backend now holds reaches the app. It starts when it is built; ApplicationModule
 * keeps one instance.
 */
class SubscriptionSynchronizer(
    private val account: Account,
    private val billingManager: BillingManager,
    private val accountUpdater: AccountUpdater,
    private val connectionManager: ConnectionManager,
    private val famBillingService: FamBillingService
) {
    private val scope = CoroutineScope(Executors.newSingleThreadExecutor().asCoroutineDispatcher())

    init {
        // Null while logged out, offline or unsubscribed, so a purchase token is sent once per
        // login, reconnection or new purchase, not again on every account refresh.
        combine(
            account.accountState,
            billingManager.subscriptionStatus,
            connectionManager.internetStateFlow
        ) { user, status, connected ->
            if (user != null && connected && status is BillingManager.SubscriptionStatus.Subscribed)
                status.purchaseToken
            else
                null
        }.distinctUntilChanged()
            .filterNotNull()
            .onEach { syncSubscriptions() }
            .launchIn(scope)
    }

    private suspend fun syncSubscriptions() {
        var successful = false
        billingManager.currentPurchases
            .filter { it.purchaseState == Purchase.PurchaseState.PURCHASED }
            .forEach { purchase ->
                purchase.products.forEach { productId ->
                    // A failed request leaves the others to go; the next login, purchase or
                    // reconnection tries again.
                    try {
                        val response = famBillingService.addSubscription(
                            AddSubscriptionRequest("androidpublisher", purchase.packageName, productId, purchase.purchaseToken)
                        ).execute()
                        if (response.isSuccessful)
                            successful = true
                    } catch (e: Exception) {
                        e.printStackTrace()
                    }
                }
            }
        if (successful)
            accountUpdater.forceUpdate().first()
    }
}

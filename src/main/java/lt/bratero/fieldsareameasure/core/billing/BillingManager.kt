/*
 * Wraps a Play Billing client so the app can read and buy subscriptions. Construction starts the
 * connection. The first onBillingSetupFinished moves initializationState out of NotInitialized,
 * which triggers an initial purchase query. Later onPurchasesUpdated callbacks go through
 * purchaseUpdateFlow and trigger a fresh query once connected. Every query result passes through
 * managePurchasesUpdate, which acknowledges new purchases and publishes currentPurchases and
 * subscriptionStatus. Each request method first calls checkIfClosed, which restarts the connection
 * after onBillingServiceDisconnected has set closed.
 */
package lt.bratero.fieldsareameasure.core.billing

import android.app.Activity
import android.util.Log
import com.android.billingclient.api.AcknowledgePurchaseParams
import com.android.billingclient.api.BillingClient
import com.android.billingclient.api.BillingClientStateListener
import com.android.billingclient.api.BillingFlowParams
import com.android.billingclient.api.BillingResult
import com.android.billingclient.api.ProductDetails
import com.android.billingclient.api.ProductDetailsResult
import com.android.billingclient.api.Purchase
import com.android.billingclient.api.PurchasesResult
import com.android.billingclient.api.PurchasesUpdatedListener
import com.android.billingclient.api.QueryProductDetailsParams
import com.android.billingclient.api.QueryPurchasesParams
import com.android.billingclient.api.acknowledgePurchase
import com.android.billingclient.api.queryProductDetails
import com.android.billingclient.api.queryPurchasesAsync
import com.google.firebase.crashlytics.FirebaseCrashlytics
import java.util.concurrent.Executors
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.ExecutorCoroutineDispatcher
import kotlinx.coroutines.asCoroutineDispatcher
import kotlinx.coroutines.flow.MutableSharedFlow
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.combineTransform
import kotlinx.coroutines.flow.filter
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.flow.flowOn
import kotlinx.coroutines.flow.launchIn
import kotlinx.coroutines.flow.onEach
import kotlinx.coroutines.flow.update
import kotlinx.coroutines.launch
import lt.bratero.fieldsareameasure.analytics.UIAnalytics

class BillingManager(
    private val billingClientProvider: BillingClientProvider,
    private val mUIAnalytics: UIAnalytics
) : BillingClientStateListener, PurchasesUpdatedListener {
    /**
     * Stays NotInitialized until the first onBillingSetupFinished, then becomes Connected, or
     * Error carrying the failing result.
     */
    sealed class BillingManagerState {
        data object NotInitialized : BillingManagerState()
        data object Connected : BillingManagerState()
        data class Error(val billingResult: BillingResult) : BillingManagerState()
    }

    /**
     * Set true only when launchBillingFlow returns OK, and cleared on every purchase update, so
     * the success event is logged only for flows this manager launched.
     */
    var purchaseStarted: Boolean = false

    val initializationState = MutableStateFlow<BillingManagerState>(BillingManagerState.NotInitialized)
    val subscriptionStatus = MutableStateFlow<SubscriptionStatus>(SubscriptionStatus.NotInitialized)
    val purchaseUpdateFlow = MutableSharedFlow<Pair<BillingResult, List<Purchase>?>>()
    /**
     * The client is built with this manager as its PurchasesUpdatedListener; checkIfClosed may
     * replace it later, so it is a var.
     */
    private var billingClient: BillingClient = billingClientProvider.provideBillingClient(this)

    sealed class SubscriptionStatus{
        data object NotInitialized : SubscriptionStatus()
        data object NotSubscribed : SubscriptionStatus()
        data class Subscribed(val purchaseToken: String) : SubscriptionStatus()
        data class ErrorGettingSubs(val purchasesResult: BillingResult) : SubscriptionStatus()
    }

    /**
     * Replaced by every successful query with the full list, including purchases that are not yet
     * PURCHASED.
     */
    var currentPurchases: List<Purchase> = mutableListOf()

    companion object{
        fun billingErrorToString(billingResult: BillingResult){
            billingErrorToString(billingResult.responseCode)
        }

        fun billingErrorToString(responseCode: Int){
        }

        const val BASE_PLAN_1MO = "premium-1"
        const val BASE_PLAN_6MO = "premium-6"
        const val BASE_PLAN_12MO = "premium-12"
    }
    val coroutineContext: ExecutorCoroutineDispatcher = Executors.newFixedThreadPool(4).asCoroutineDispatcher()
    val coroutineScope = CoroutineScope(coroutineContext)

    var closed = false

    init {
        billingClient.startConnection(this)
        // combineTransform emits only after both flows have a value, then re-emits the latest pair
        // whenever either changes. An update that arrives before setup is therefore held and
        // processed once Connected. The emitted pair itself is ignored; a new query reads the
        // current purchases instead.
        initializationState.filter { it is BillingManagerState.Connected }.combineTransform(purchaseUpdateFlow){
                    _, x -> emit(x)
        }.onEach { _ ->
            val purchases = getPurchases()
            managePurchasesUpdate(purchases)
        }.flowOn(coroutineContext)
         .launchIn(coroutineScope)

        // Runs once: waits for the first setup result, Connected or Error, then loads the existing
        // purchases so status is known even without any purchase update.
        coroutineScope.launch {
            initializationState.filter { it !is BillingManagerState.NotInitialized }.first()
            val purchases = getPurchases()
            managePurchasesUpdate(purchases)
        }
    }

    /**
     * A non-OK query result sets ErrorGettingSubs and leaves currentPurchases unchanged.
     */
    suspend fun managePurchasesUpdate(purchaseResult: PurchasesResult){
        if(purchaseResult.billingResult.responseCode != BillingClient.BillingResponseCode.OK){
            subscriptionStatus.update { SubscriptionStatus.ErrorGettingSubs(purchaseResult.billingResult) }
            return
        }

        // Only PURCHASED entries count toward the subscription. For example, a list with one
        // PENDING and one PURCHASED purchase gives currentPurchases of size 2 and Subscribed with
        // the second purchase's token.
        val completedPurchases = purchaseResult.purchasesList.filter {
            it.purchaseState == Purchase.PurchaseState.PURCHASED
        }

        completedPurchases.forEach { purchase ->
            if(!purchase.isAcknowledged){
                mUIAnalytics.logUiEvent(UIAnalytics.Billing.BILLING_ACKNOWLEDGE_PURCHASE_START)
                val result = acknowledgePurchase(
                        purchase.purchaseToken
                )
                if (result.responseCode != BillingClient.BillingResponseCode.OK) {
                    mUIAnalytics.logUiEvent(
                            UIAnalytics.Billing.BILLING_ACKNOWLEDGE_PURCHASE_FAILURE,
                            "responseCode",
                            result.responseCode
                    )
                    FirebaseCrashlytics.getInstance().recordException(Exception("Failed to acknowledge Purchase code: ${result.responseCode}"))
                } else {
                    mUIAnalytics.logUiEvent(
                            UIAnalytics.Billing.BILLING_ACKNOWLEDGE_PURCHASE_SUCCESS
                    )
                }
            }
        }
        currentPurchases = purchaseResult.purchasesList.toMutableList()

        if(completedPurchases.isNotEmpty()){
            // With several completed purchases, only the first one's token is published.
            subscriptionStatus.update { SubscriptionStatus.Subscribed(completedPurchases.first().purchaseToken) }
        } else {
            subscriptionStatus.update { SubscriptionStatus.NotSubscribed }
        }
    }

    suspend fun queryProductDetails(params: QueryProductDetailsParams): ProductDetailsResult {
        checkIfClosed()
        return billingClient.queryProductDetails(params)
    }

    fun purchaseSubscription(activity: Activity, productDetails: ProductDetails, offerToken: String?){
        checkIfClosed()
        val productDetailsParamsList = listOf(
                BillingFlowParams.ProductDetailsParams.newBuilder()
                        .setProductDetails(productDetails)
                        .apply {
                            // With a null offerToken, the product is bought without selecting an
                            // offer.
                            if(offerToken != null){
                                setOfferToken(offerToken)
                            }
                        }
                        .build()
        )

        val billingFlowParams = BillingFlowParams.newBuilder()
                .setIsOfferPersonalized(true)
                .setProductDetailsParamsList(productDetailsParamsList)
                .build()


        // Launch the billing flow
        val responseCode = billingClient.launchBillingFlow(activity, billingFlowParams).responseCode
        // Logged whatever the result, before the success or failure event below.
        mUIAnalytics.logUiEvent(UIAnalytics.Billing.BILLING_PURCHASE_START)
        if(responseCode == BillingClient.BillingResponseCode.OK){
            purchaseStarted = true
            mUIAnalytics.logUiEvent(UIAnalytics.Billing.BILLING_PURCHASE_START_SUCCESS)
        } else {
            mUIAnalytics.logUiEvent(UIAnalytics.Billing.BILLING_PURCHASE_START_FAILURE, "responseCode", responseCode)
        }
    }


    private suspend fun acknowledgePurchase(purchaseToken: String): BillingResult {
        checkIfClosed()
        val acknowledgePurchaseResponseResult = billingClient.acknowledgePurchase(
            AcknowledgePurchaseParams
                .newBuilder()
                .setPurchaseToken(purchaseToken)
                .build()
        )

        return acknowledgePurchaseResponseResult
    }

    suspend fun getPurchases() : PurchasesResult {
        val params = QueryPurchasesParams.newBuilder()
                .setProductType(BillingClient.ProductType.SUBS)

        checkIfClosed()
        return billingClient.queryPurchasesAsync(params.build())
    }

    // Reconnects a disconnected client; returns true when a reconnect was started.
    fun checkIfClosed() : Boolean{
        if(closed){
            val ex = Exception("error: trying to do billing request using closed billing client.")
            Log.e("BillingManager", ex.message.orEmpty())
            FirebaseCrashlytics.getInstance().recordException(ex)
            // A client that is not in CLOSED state is reused and only asked to connect again. A
            // CLOSED one is replaced by a fresh client with this manager as listener.
            if(billingClient.connectionState == BillingClient.ConnectionState.CLOSED){
                billingClient = billingClientProvider.provideBillingClient(this)
            }
            billingClient.startConnection(this)
            // The flag is cleared at once, without waiting for setup to finish. The calling
            // request then runs against the client whatever its current state is.
            closed = false
            return true
        }

        return false
    }

    override fun onBillingServiceDisconnected() {
        // Only marks the client. Reconnection happens lazily on the next request through
        // checkIfClosed.
        closed = true
    }

    override fun onBillingSetupFinished(billingResult: BillingResult) {
        if(billingResult.responseCode == BillingClient.BillingResponseCode.OK){
            mUIAnalytics.logUiEvent(UIAnalytics.Billing.BILLING_SETUP_SUCCESS)
            // Connected equals the previous Connected, so after a reconnect the StateFlow does not
            // emit again and the combined flow in init is not retriggered by this.
            initializationState.update { BillingManagerState.Connected }
        } else {
            mUIAnalytics.logUiEvent(UIAnalytics.Billing.BILLING_SETUP_FAILURE, "responseCode", billingResult.responseCode)
            initializationState.update { BillingManagerState.Error(billingResult) }
        }
    }

    override fun onPurchasesUpdated(
        billingResult: BillingResult,
        purchases: MutableList<Purchase>?
    ) {
        // A null list counts as empty. Success is logged only if a list arrived while a flow
        // launched here was pending, whatever the response code.
        if((purchases?.size ?: 0) > 0 && purchaseStarted) {
            mUIAnalytics.logUiEvent(UIAnalytics.Billing.BILLING_PURCHASE_SUCCESSFUL, "responseCode", billingResult.responseCode)
        }
        purchaseStarted = false
        // emit is a suspending call and this callback is not a coroutine, so the update is emitted
        // on the manager's scope. With no replay, the emit waits for the combined collector
        // started in init.
        coroutineScope.launch {
            purchaseUpdateFlow.emit(billingResult to purchases)
        }
    }
}

/*
 * Wraps the Play Billing client for subscriptions. It opens the connection, queues queries and
 * purchase launches until the client is ready, and forwards purchases to the backend's
 * addSubscription call. Public methods go through makeConnectedRequest, which queues a closure in
 * pendingRequests and runs the queue while isReady is true; onBillingSetupFinished runs whatever
 * waited for the connection. Purchase results arrive in onPurchasesUpdated and go to
 * sendPurchaseInformation. For a signed-in user it registers the token with the backend; for a
 * signed-out user it marks the subscription active locally and asks for login. onCreate must run
 * first because it builds mBillingClient, and outcomes reach the host through HostInterface.
 */
package lt.bratero.fieldsareameasure.utils

import android.app.Activity
import android.os.Handler
import android.os.Looper
import android.util.Log
import androidx.appcompat.app.AppCompatActivity
import androidx.core.os.bundleOf
import androidx.lifecycle.lifecycleScope
import com.android.billingclient.api.AcknowledgePurchaseParams
import com.android.billingclient.api.BillingClient
import com.android.billingclient.api.BillingClientStateListener
import com.android.billingclient.api.BillingFlowParams
import com.android.billingclient.api.BillingResult
import com.android.billingclient.api.Purchase
import com.android.billingclient.api.PurchasesUpdatedListener
import com.android.billingclient.api.QueryPurchasesParams
import com.android.billingclient.api.SkuDetails
import com.android.billingclient.api.SkuDetailsParams
import com.google.firebase.crashlytics.FirebaseCrashlytics
import java.util.concurrent.ArrayBlockingQueue
import java.util.concurrent.atomic.AtomicBoolean
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.flow.collect
import kotlinx.coroutines.flow.onEach
import kotlinx.coroutines.launch
import lt.aldeto.libraries.account_sdk.exceptions.BadRefreshTokenException
import lt.bratero.fieldsareameasure.analytics.UIAnalytics
import lt.bratero.fieldsareameasure.api.aldeto_api.api.api_interface.FamBillingService
import lt.bratero.fieldsareameasure.api.aldeto_api.api.models.billing.AddSubscriptionRequest
import lt.bratero.fieldsareameasure.api.aldeto_api.api.models.billing.AddSubscriptionResponse
import lt.bratero.fieldsareameasure.login.Account
import lt.bratero.fieldsareameasure.login.AccountUpdater
import retrofit2.Call
import retrofit2.Callback
import retrofit2.Response

class FamBillingHelper(val activity: Activity,
                       val famBillingApi: FamBillingService,
                       val account: Account,
                       val accountUpdater: AccountUpdater,
                       val uiAnalytics: UIAnalytics
) :
        PurchasesUpdatedListener,
        BillingClientStateListener {

    /**
     * Holds at most 30 waiting requests. offer returns false when the queue is full, so a request
     * made while 30 are pending is not queued and never runs. Requests run in arrival order, and
     * onDestroy drops any still waiting.
     */
    private val pendingRequests = ArrayBlockingQueue<() -> Unit>(30)

    /**
     * Built in onCreate. Because the property is lateinit, any method that touches it before
     * onCreate throws.
     */
    lateinit var mBillingClient: BillingClient
    /**
     * Set to true by onCreate and back to false by onDestroy.
     */
    private val mBindToActivityCycle = AtomicBoolean(false)
    /**
     * True between a startConnection call and its onBillingSetupFinished or
     * onBillingServiceDisconnected callback, so validateAndExecuteQueue starts at most one
     * connection attempt at a time.
     */
    private var mConnecting = false

    var mHostInterface: HostInterface? = null

    companion object {
        /**
         * Lives in the companion, so every instance in the process shares it. Once any helper gets
         * an error-free backend reply it stays true, and later successful setups skip
         * checkIfUserPremium.
         */
        private val sessionSentSubscribeInfo = AtomicBoolean(false)
    }

    fun onCreate(mHostInterface: HostInterface) {
        this.mHostInterface = mHostInterface

        // Create and bind to billingClient
        mBillingClient = BillingClient.newBuilder(activity)
                .enablePendingPurchases()
                .setListener(this)
                .build()

        mBindToActivityCycle.set(true)
        // The connection starts immediately and mConnecting is set right after, so a request
        // queued before setup finishes waits instead of opening a second connection.
        mBillingClient.startConnection(this)
        mConnecting = true

        if(activity is AppCompatActivity) {
            @Suppress("EXPERIMENTAL_API_USAGE")
            activity.lifecycleScope.launch(Dispatchers.IO) {
                // Watches the account updater's flow on the IO dispatcher for as long as the
                // activity's lifecycle scope lives. Only an explicit false triggers validation;
                // null and true are ignored. Activities that are not AppCompatActivity get no such
                // watcher.
                accountUpdater.consumerStateFlow.onEach { consumedUpdate: Boolean? ->
                    if (consumedUpdate == false) {
                        validateUserSubscriptionState()
                    }
                }.collect()
            }
        }
    }

    fun validateUserSubscriptionState() {
        // subscription is marked active locally but the signed-in user is not subscribed: resend purchase info
        if (account.user?.famUser?.isSubscribed == false && account.mFamUserPrefs.isSubscriptionActive) {
            // Reaching here needs a non-null user and famUser whose isSubscribed is false. A null
            // user makes the comparison null rather than false, so nothing is resent. Each active
            // purchase is sent with the host as callback.
            getActiveSubscriptions { subList ->
                if (subList != null) {
                    for (purchase in subList) {
                            sendPurchaseInformation(purchase, mHostInterface)
                    }
                }
            }
        }
    }

    fun onDestroy() {
        mBindToActivityCycle.set(false)
        // Pending requests are dropped before the connection ends. An IllegalArgumentException
        // from endConnection is printed and reported to Crashlytics instead of propagating.
        pendingRequests.clear()
        try {
            mBillingClient.endConnection()
        } catch (ex: IllegalArgumentException) {
            ex.printStackTrace()
            FirebaseCrashlytics.getInstance().recordException(ex)
        }
        mConnecting = false
    }

    /**
     * When signed in, the token is registered with the backend for each sku and acknowledged only
     * after the backend accepts the first one. When signed out, it is acknowledged at once,
     * recorded as active locally, and the callback is asked to show login. With a null callback,
     * outcomes are only logged.
     */
    fun sendPurchaseInformation(purchase: Purchase, sendPurchaseInformationCallback: SendPurchaseInformationCallback?) {
        if (!purchase.isAcknowledged) {
            uiAnalytics.logUiEvent(UIAnalytics.Billing.BILLING_ACKNOWLEDGE_IS_NEEDED)
        }

        if (account.isLoggedIn()) {
            uiAnalytics.logUiEvent(UIAnalytics.Billing.BILLING_SEND_PURCHASE_INFO_TO_BACKEND_START)
            // A purchase with no skus sends nothing and invokes no callback.
            if (purchase.skus.size > 0) {
                val request = AddSubscriptionRequest("androidpublisher", activity.packageName, purchase.skus[0], purchase.purchaseToken)
                // Only the first sku's reply drives the callback. A successful HTTP reply whose
                // body has an empty errors list counts as accepted, a non-empty list is reported
                // as owned by another user, and a non-2xx code is reported as a sending error.
                famBillingApi.addSubscription(request).enqueue(object: Callback<AddSubscriptionResponse> {
                    override fun onResponse(call: Call<AddSubscriptionResponse>, response: Response<AddSubscriptionResponse>) {
                        if (response.isSuccessful) {
                            uiAnalytics.logUiEvent(UIAnalytics.Billing.BILLING_SEND_PURCHASE_INFO_TO_BACKEND_SUCCESS)
                            if (response.body()?.errors!!.isEmpty()) {
                                sendPurchaseInformationCallback?.onSubscriptionDetailsSent()
                                sessionSentSubscribeInfo.set(true)
                                if (!purchase.isAcknowledged) {
                                    uiAnalytics.logUiEvent(UIAnalytics.Billing.BILLING_ACKNOWLEDGE_WITH_LOGIN_START)
                                    mBillingClient.acknowledgePurchase(AcknowledgePurchaseParams.newBuilder().setPurchaseToken(purchase.purchaseToken).build()) {
                                        Log.i("FamBillingHelper", "Acknowledge prucahse result: ${it.responseCode}")
                                    }
                                }
                            } else {
                                sendPurchaseInformationCallback?.notifyUserAboutSubscriptionOwnedByOtherUser()
                            }
                        } else {
                            uiAnalytics.logUiEvent(UIAnalytics.Billing.BILLING_SEND_PURCHASE_INFO_TO_BACKEND_FAILURE,
                                    bundleOf("error" to "responseCode: ${response.code()} ${response.errorBody()?.string() ?: "no Message"}"))
                            sendPurchaseInformationCallback?.notifyUserAboutSubscriptionDetailsSendingError()
                            Log.e("FamBillingHelper", "info sending error")
                        }
                    }

                    override fun onFailure(call: Call<AddSubscriptionResponse>, e: Throwable) {
                        uiAnalytics.logUiEvent(UIAnalytics.Billing.BILLING_SEND_PURCHASE_INFO_TO_BACKEND_FAILURE,
                                bundleOf("error" to "exception: ${e::class.simpleName} ${e.message ?: ""}"))
                        Log.e("FamBillingHelper", "info sending error ")

                        // A BadRefreshTokenException is reported as 401; every other transport
                        // failure is reported with -66.
                        if (e is BadRefreshTokenException) {
                            sendPurchaseInformationCallback?.billingError(401)
                        } else {
                            sendPurchaseInformationCallback?.billingError(-66)
                        }

                    }

                })
                // The remaining skus are registered with the same token, but their replies are
                // ignored. For skus [a, b, c], a was sent above and b and c are sent here.
                if(purchase.skus.size > 1) {
                    for (i in 1 until purchase.skus.size) {
                        val request = AddSubscriptionRequest("androidpublisher", activity.packageName, purchase.skus[i], purchase.purchaseToken)
                        famBillingApi.addSubscription(request).enqueue(object: Callback<AddSubscriptionResponse> {
                            override fun onResponse(call: Call<AddSubscriptionResponse>, response: Response<AddSubscriptionResponse>) {}
                            override fun onFailure(call: Call<AddSubscriptionResponse>, t: Throwable) {}

                        })
                    }
                }
            }
        } else {
            if (!purchase.isAcknowledged) {
                uiAnalytics.logUiEvent(UIAnalytics.Billing.BILLING_ACKNOWLEDGE_WITHOUT_LOGIN_START)
                mBillingClient.acknowledgePurchase(AcknowledgePurchaseParams.newBuilder().setPurchaseToken(purchase.purchaseToken).build()) {
                    Log.i("FamBillingHelper", "Acknowledge prucahse result: ${it.responseCode}")
                }
            }
            // Set even without a backend call. validateUserSubscriptionState later looks for this
            // flag to resend the purchase once the user is signed in.
            account.mFamUserPrefs.isSubscriptionActive = true
            sendPurchaseInformationCallback?.showLoginDialog()
        }
    }

    /**
     * Queries subscription product details once connected. A non-OK result also reaches the host's
     * billingError, but the listener is still called with whatever list came back.
     */
    fun getSubscriptionsDetails(skus: List<String>, detailsListener: (List<SkuDetails>?) -> Unit) {
        val params = SkuDetailsParams.newBuilder().setType(BillingClient.SkuType.SUBS).setSkusList(skus).build()
        uiAnalytics.logUiEvent(UIAnalytics.Billing.BILLING_ADDED_TO_QUEUE_GET_SUBS_DETAILS)
        makeConnectedRequest {
            mBillingClient.querySkuDetailsAsync(params) { billingResult, skuDetailsList ->
                if (billingResult.responseCode != BillingClient.BillingResponseCode.OK) {
                    mHostInterface?.billingError(billingResult.responseCode)
                    uiAnalytics.logUiEvent(UIAnalytics.Billing.BILLING_GET_SUBS_DETAILS_FAILURE, "responseCode", billingResult.responseCode)
                } else {
                    uiAnalytics.logUiEvent(UIAnalytics.Billing.BILLING_GET_SUBS_DETAILS_SUCCESS)
                }
                // Posting to the main looper runs the listener on the UI thread instead of the
                // billing callback thread.
                Handler(Looper.getMainLooper()).postDelayed({
                    detailsListener(skuDetailsList)
                }, 1)
            }
        }
    }

    /**
     * Unlike getSubscriptionsDetails, this calls the listener directly from the billing callback,
     * including after a non-OK result.
     */
    fun getActiveSubscriptions(activeSubscriptionsListener: (List<Purchase>?) -> Unit) {
        uiAnalytics.logUiEvent(UIAnalytics.Billing.BILLING_ADDED_TO_QUEUE_GET_ACTIVE_SUBS)
        makeConnectedRequest {
            val params = QueryPurchasesParams.newBuilder().setProductType(BillingClient.SkuType.SUBS).build()
            mBillingClient.queryPurchasesAsync(params) { queryResult, purchases ->
                if (queryResult.responseCode != BillingClient.BillingResponseCode.OK) {
                    mHostInterface?.billingError(queryResult.responseCode)
                    uiAnalytics.logUiEvent(UIAnalytics.Billing.BILLING_GET_ACTIVE_SUBS_FAILURE, "responseCode", queryResult.responseCode)
                } else {
                    uiAnalytics.logUiEvent(UIAnalytics.Billing.BILLING_GET_ACTIVE_SUBS_SUCCESS)
                }
                activeSubscriptionsListener(purchases)
            }
        }
    }

    /**
     * Keeps purchases whose skus include any entry of BillingConf.SKU_SYNC_MO_LIST. A purchase is
     * added once per matching sku, so one holding two listed skus appears twice. A null purchase
     * list yields an empty list.
     */
    fun isSubscribedPremium(listener: ((List<Purchase>) -> Unit)?) {
        getActiveSubscriptions { purchases ->

            val skuList = BillingConf.SKU_SYNC_MO_LIST.asList()
            val filteredPurchases: MutableList<Purchase> = mutableListOf()
            purchases?.forEach { purchase ->
                purchase.skus.forEach { sku ->
                    if (skuList.contains(sku)) {
                        filteredPurchases.add(purchase)
                    }
                }
            }

            listener?.invoke(filteredPurchases)
        }
    }

    /**
     * An OK from launchBillingFlow only means the purchase screen opened; the purchase itself
     * arrives later in onPurchasesUpdated. The listener gets true or false for that launch only.
     */
    fun buySubscription(sku: SkuDetails, listener: ((Boolean) -> Unit)?) {
        uiAnalytics.logUiEvent(UIAnalytics.Billing.BILLING_ADDED_TO_QUEUE_BUY_SUB)
        makeConnectedRequest {
            uiAnalytics.logUiEvent(UIAnalytics.Billing.BILLING_PURCHASE_START)
            val flowParams = BillingFlowParams.newBuilder()
                    .setSkuDetails(sku).build()
            val responseCode = mBillingClient.launchBillingFlow(activity, flowParams).responseCode

            if (responseCode == BillingClient.BillingResponseCode.OK) {
                // The promo open counts are attached to the launch-success analytics event.
                val defaultPromoCount = PrefsK.get(PrefsK.Pref.PROMO_DEFAULT_OPENED_COUNT)
                val promoV2Count = PrefsK.get(PrefsK.Pref.PROMO_V2_OPENED_COUNT)
                val promoCloudCount = PrefsK.get(PrefsK.Pref.CLOUD_PROMO_OPENED_COUNT)

                uiAnalytics.logUiEvent(UIAnalytics.Billing.BILLING_PURCHASE_START_SUCCESS, bundleOf(
                        "default_promo" to defaultPromoCount,
                        "promoV2" to promoV2Count,
                        "promoCloud" to promoCloudCount
                ))
                purchaseSequenceStarted = true
                listener?.invoke(true)
            } else {
                uiAnalytics.logUiEvent(UIAnalytics.Billing.BILLING_PURCHASE_START_FAILURE, "responseCode", responseCode)
                mHostInterface?.billingError(responseCode)
                listener?.invoke(false)
            }
        }
    }

    /**
     * Set when a purchase screen opens and cleared by the first unacknowledged purchase in
     * onPurchasesUpdated, so the successful-purchase event is logged once per launch.
     */
    private var purchaseSequenceStarted = false

    /**
     * Checks if billing service is initialized and executes request
     * If billing service is not initialized then it connects again, and adds request to queue
     */
    private fun makeConnectedRequest(request: () -> Unit) {
        // The request is queued even when the client is ready and then run by the queue loop,
        // which keeps earlier queued requests ahead of this one.
        pendingRequests.offer(request)
        validateAndExecuteQueue()
    }

    private fun validateAndExecuteQueue() {
        // Runs requests in order while the client is ready. At the first not-ready check it starts
        // a connection if none is in flight and stops, leaving the rest for
        // onBillingSetupFinished. After a failed setup they stay queued until the next call here.
        while (pendingRequests.isNotEmpty()) {
            if (!mBillingClient.isReady) {
                if (!mConnecting) {
                    mBillingClient.startConnection(this@FamBillingHelper)
                    mConnecting = true
                }
                break
            } else {
                pendingRequests.poll().invoke()
            }
        }
    }

    override fun onBillingServiceDisconnected() {
        // Clearing the flag lets the next queued request start a new connection.
        mConnecting = false
    }

    /**
     * "A listener for updates that come directly from the Google Play platform"
     * You can get purchase list using queryPurchases method
     */
    override fun onPurchasesUpdated(billingResult: BillingResult, purchases: List<Purchase>?) {
        Log.d("FamBillingHelper", "onPurchasesUpdated: " +
                "responseCode ${billingResult.responseCode} " +
                "purchasesSize ${purchases?.size.toString()}")

        // Any non-OK code, including the user cancelling the purchase screen, goes to billingError
        // and returns before the host's onPurchasesUpdated is called.
        if (billingResult.responseCode != BillingClient.BillingResponseCode.OK) {
            mHostInterface?.billingError(billingResult.responseCode)
            uiAnalytics.logUiEvent(UIAnalytics.Billing.BILLING_ON_PURCHASES_UPDATE_FAILURE)
            return
        }

        uiAnalytics.logUiEvent(UIAnalytics.Billing.BILLING_ON_PURCHASES_UPDATE_SUCCESS)
        if (purchases != null) {
            for (purchase in purchases) {
                // Only the first unacknowledged purchase after a launch logs the
                // successful-purchase event. Every purchase in the list is still sent.
                if(purchaseSequenceStarted && !purchase.isAcknowledged) {
                    purchaseSequenceStarted = false
                    uiAnalytics.logUiEvent(UIAnalytics.Billing.BILLING_IN_APP_PURCHASE_SUCCESSFUL)
                }
                sendPurchaseInformation(purchase, mHostInterface)
            }
        } else {
            // With an OK result but no purchase list, the active subscriptions are queried and
            // each is sent. A null reply goes to the host's other notification method.
            getActiveSubscriptions { subList ->
                if (subList != null) {
                    Log.d("FamBillingHelper", "Subscriptions got")
                    for (purchase in subList) {
                        sendPurchaseInformation(purchase, mHostInterface)
                    }
                } else {
                    Log.d("FamBillingHelper", "Google sucks")
                    mHostInterface?.notifyUserThatGoogleSucksDicks()
                }
            }
        }
        // Called as soon as sending has started, before any backend reply or queued query
        // completes.
        mHostInterface?.onPurchasesUpdated()
    }

    /**
     * "onBillingSetupFinished will be called when setup completes."
     */
    override fun onBillingSetupFinished(billingResult: BillingResult) {
        // Cleared first so that a failed setup does not block later connection attempts.
        mConnecting = false
        if (billingResult.responseCode == BillingClient.BillingResponseCode.OK) {
            uiAnalytics.logUiEvent(UIAnalytics.Billing.BILLING_SETUP_SUCCESS)
            //on successful connect, execute queued requests
            validateAndExecuteQueue()

            // Runs at most until one send succeeds in this process. The check is itself queued
            // through getActiveSubscriptions.
            if (!sessionSentSubscribeInfo.get()) {
                checkIfUserPremium()
            }
        } else {
            uiAnalytics.logUiEvent(UIAnalytics.Billing.BILLING_SETUP_FAILURE, "responseCode", billingResult.responseCode)
            mHostInterface?.billingError(billingResult.responseCode)
        }
    }

    /**
     * Copies the Play Store state into local prefs. The flag is set to true when any listed
     * subscription is held and false when none is, including when the query returned no list.
     */
    fun checkIfUserPremium() {
        isSubscribedPremium { list ->
            if (list.isNotEmpty()) {
                // saving subscription as active
                account.mFamUserPrefs.isSubscriptionActive = true

                account.isLoggedIn()
            } else {
                account.mFamUserPrefs.isSubscriptionActive = false
            }
        }
    }

    /**
     * Each outcome of sendPurchaseInformation is reported through one of these methods.
     */
    interface SendPurchaseInformationCallback {
        fun onSubscriptionDetailsSent()
        fun notifyUserAboutSubscriptionDetailsSendingError()
        fun billingError(error: Int)
        fun notifyUserAboutSubscriptionOwnedByOtherUser()
        fun showLoginDialog()
    }

    /**
     * The host also receives billingError for setup, query and launch failures, not only for
     * sends.
     */
    interface HostInterface : SendPurchaseInformationCallback {
        fun onPurchasesUpdated()
        fun notifyUserThatGoogleSucksDicks()
    }

    /**
     * Routes all five outcomes to onAttemptCompleted, for callers that only need to know that a
     * send attempt ended.
     */
    abstract class SendPurchaseInformationAttemptCompleted : SendPurchaseInformationCallback {
        abstract fun onAttemptCompleted()
        override fun onSubscriptionDetailsSent() = onAttemptCompleted()
        override fun notifyUserAboutSubscriptionDetailsSendingError() = onAttemptCompleted()
        override fun billingError(error: Int) = onAttemptCompleted()
        override fun notifyUserAboutSubscriptionOwnedByOtherUser() = onAttemptCompleted()
        override fun showLoginDialog() = onAttemptCompleted()
    }
}

/*
 * Keeps server-side subscription records in step with the store purchases and publishes a refusal
 * that callers can observe as activeSubscriptionDenialFlow. The init block builds a coroutine
 * scope on one dedicated thread and starts two collectors on it. One calls syncSubscriptions when
 * the API status shows no error, a user is signed in and the billing context is active. The other
 * clears the published denial once canActivate stops holding. Both collectors, and so every sync
 * and every access to reportedRefusals, run on that one thread.
 */
package unnamed

import java.util.concurrent.Executors
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.asContextElement
import kotlinx.coroutines.asCoroutineDispatcher
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.flow.combine
import kotlinx.coroutines.flow.combineTransform
import kotlinx.coroutines.flow.launchIn
import kotlinx.coroutines.flow.map
import kotlinx.coroutines.flow.onEach
import kotlinx.coroutines.flow.update
import lt.bratero.fieldsareameasure.api.api.api_interface.FamBillingService
import lt.bratero.fieldsareameasure.api.api.models.billing.AddSubscriptionRequest

class BillingRepository(
    private val accountRepository: AccountRepository,
    private val billingManager: BillingManager,
    private val fieldsSyncRepository: FieldsSyncRepository,
    apiRepository: ApiRepository,
    private val billingService: FamBillingService
) {
    /**
     * A null value means there is no denial to show; only syncSubscriptions sets a non-null value.
     */
    private val mutableActiveSubscriptionDenialFlow = MutableStateFlow<ActiveSubscriptionDenial?>(null)
    val activeSubscriptionDenialFlow: StateFlow<ActiveSubscriptionDenial?> =
        mutableActiveSubscriptionDenialFlow.asStateFlow()
    /**
     * Entries are never removed, so each refusal key is reported at most once per repository
     * instance.
     */
    private val reportedRefusals = mutableSetOf<String>()

    init {
        val dispatcher = Executors.newSingleThreadExecutor().asCoroutineDispatcher()
        // Work runs on a single dedicated thread that is marked through the thread-local flag
        val scope = CoroutineScope(dispatcher + ThreadFlags.background.asContextElement(true))

        // Emits the user id only when hadError is not true (null counts as no error) and a user id
        // is known, e.g. (false, "u1") emits "u1" but (true, "u1") emits nothing.
        val userTrigger = combineTransform(
            apiRepository.status.map(SubscriptionResult::hadError),
            accountRepository.currentPurchase.map { it?.user?.userId }
        ) { hadError, userId ->
            if (hadError != true && userId != null) emit(userId)
        }
        // Any change in either input re-evaluates, so a sync can run again whenever the user id or
        // the billing context changes while active.
        val syncTrigger = combineTransform(
            userTrigger,
            billingManager.subscriptionContext.map { it is ActiveContext }
        ) { userId, active ->
            if (active) emit(userId)
        }
        // onEach runs each sync to completion before taking the next trigger, so syncs never
        // overlap.
        syncTrigger.onEach {
            syncSubscriptions()
        }.launchIn(scope)
        // Only ever keeps or clears the current denial; a denial for another user, or one whose
        // user became premium or subscribed, is dropped here.
        accountRepository.currentPurchase.combine(billingManager.subscriptionContext) { purchase, context ->
            mutableActiveSubscriptionDenialFlow.update { denial ->
                denial?.takeIf { canActivate(it, purchase, context) }
            }
        }.launchIn(scope)
    }

    private suspend fun syncSubscriptions() {
        // Exceptions from the request are reported and turned into SyncFailure, so one failing SKU
        // does not stop the loop.
        suspend fun syncSubscription(purchase: Purchase, sku: String): SyncResult {
            return try {
                val response = billingService.addSubscription(
                    AddSubscriptionRequest(
                        "androidpublisher",
                        purchase.json.optString("packageName"),
                        sku,
                        purchase.purchaseToken()
                    )
                ).execute()
                response.raw().isSuccessful.subscriptionResultOf(response.body())
            } catch (t: Throwable) {
                t.printStackTrace()
                ErrorReporter2.instance().report(t)
                SyncFailure
            }
        }
        val currentPurchase = accountRepository.currentPurchase
        val subscriptionContext = billingManager.subscriptionContext
        // Works on a copy, so purchases that change during the network calls do not affect this
        // pass.
        val list = billingManager.purchases.toMutableList()
        if (list.isEmpty())
            return
        val user = currentPurchase.value?.user ?: return
        val userId = user.userId
        // successful is true if any SKU succeeded; result keeps only the last refusal seen, since
        // later refusals overwrite earlier ones.
        var successful = false
        var result: ActiveSubscriptionDenial? = null
        list.forEach { purchase ->
            purchase.skus().forEach skus@{ sku ->
                val r = syncSubscription(purchase, sku)
                when (r) {
                    SyncSuccess -> {
                        successful = true
                    }
                    SyncFailure -> {
                    }
                    is SyncRefused -> {
                        // Throws if a refused purchase has no token.
                        val purchaseToken = purchase.purchaseToken()!!
                        if (r.reason is RefusalDetails) {
                            // Combines the token's hash with the refusal code and message, so the
                            // same refusal on the same purchase maps to one key.
                            val key =
                                "${purchaseToken.hashCode()}:${r.reason.code}:${r.reason.message}"
                            // Each distinct refusal is reported only once
                            if (reportedRefusals.add(key)) {
                                ErrorReporter2.instance().report(
                                    CodedError(
                                        "POST /subscription refused: code=${r.reason.code} message=${r.reason.message}"
                                    )
                                )
                            }
                        }
                        result = ActiveSubscriptionDenial(
                            userId,
                            purchase.purchaseToken()!!,
                            r.reason
                        )
                    }
                }
            }
        }

        // A success on any SKU outweighs every refusal: the denial is cleared and sites are
        // synced.
        if (successful) {
            mutableActiveSubscriptionDenialFlow.value = null
            fieldsSyncRepository.syncSites()
        } else {
            // Purchase and context are read again because they may have changed during the
            // requests; if only failures occurred, result is null and the denial is left as it
            // was.
            result?.let { it ->
                val purchasingUser = currentPurchase.value
                val billingContext = subscriptionContext.value
                mutableActiveSubscriptionDenialFlow.value = if (canActivate(it, purchasingUser, billingContext)) it else null
            }
        }
    }

    companion object {
        fun canActivate(
            denial: ActiveSubscriptionDenial,
            purchase: CurrentPurchase?,
            context: SubscriptionContext?
        ): Boolean {
            // A null purchase or user yields false; otherwise the denial's user must match, be
            // neither premium nor subscribed, and the context must be active.
            return purchase?.user?.let {
                it.userId == denial.userId && !it.isPremium() && it.subscription() == null && context is ActiveContext
            } ?: false
        }
    }
}

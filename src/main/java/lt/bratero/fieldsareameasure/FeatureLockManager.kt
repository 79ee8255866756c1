/*
 * Decides which app features are unlocked and whether sync can run, working from login account
 * state, billing state and internet connectivity. Account state and billing state are combined
 * into a subscription status, which is mapped to a per-flavor feature pack; the same status plus
 * connectivity gives a sync availability value. All three StateFlows are shared eagerly on a scope
 * backed by a three-thread pool. The init block points FeatureGuard at lambdas that read the
 * current feature set and picture limit on each call.
 */
package lt.bratero.fieldsareameasure

import androidx.lifecycle.LiveData
import androidx.lifecycle.asLiveData
import java.util.concurrent.Executors
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.ExecutorCoroutineDispatcher
import kotlinx.coroutines.asCoroutineDispatcher
import kotlinx.coroutines.flow.SharingStarted
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.combineTransform
import kotlinx.coroutines.flow.filter
import kotlinx.coroutines.flow.flow
import kotlinx.coroutines.flow.stateIn
import lt.bratero.fieldsareameasure.core.ConnectionManager
import lt.bratero.fieldsareameasure.core.billing.BillingManager
import lt.bratero.fieldsareameasure.login.Account

class FeatureLockManager(
    val connectionManager: ConnectionManager,
    val account: Account,
    val billingManager: BillingManager,
) {

    sealed class SubscriptionStatus {
        data object NotInitialized: SubscriptionStatus()
        sealed class NotSubscribed: SubscriptionStatus() {
            data object NotPaid: NotSubscribed()
            data object DifferentAcc: NotSubscribed()
        }
        sealed class Subscribed: SubscriptionStatus() {
            data object Local: Subscribed()
            data object Full: Subscribed()
            data object Trial: Subscribed()
        }
    }

    val featureListUpdateThreadDispatcher: ExecutorCoroutineDispatcher = Executors.newFixedThreadPool(3).asCoroutineDispatcher()
    /**
     * Declared before featureLockState because property initializers run in order, and that flow's
     * stateIn needs this scope to exist already.
     */
    val coroutineScope = CoroutineScope(featureListUpdateThreadDispatcher)

    /**
     * Billing's NotInitialized values are filtered out, so this stays NotInitialized until both
     * sources have emitted; after that, any new value from either source recomputes the status.
     * Example: logged out with billing Subscribed gives Local.
     */
    val subscriptionStatus: StateFlow<SubscriptionStatus> by lazy { account.accountState.combineTransform(
        billingManager.subscriptionStatus.filter{it !is BillingManager.SubscriptionStatus.NotInitialized}
    ) { user, billingStatus -> val isBillingSubscribed = billingStatus is BillingManager.SubscriptionStatus.Subscribed
        if (user == null) {
            val state =if (isBillingSubscribed) SubscriptionStatus.Subscribed.Local
                else SubscriptionStatus.NotSubscribed.NotPaid
            emit(state)
        } else {
            val state = when {
                // Account flags win over billing, so a subscribed account is Full even when
                // billing reports no purchase; trial is checked only after that.
                user.famUser.isSubscribed() -> SubscriptionStatus.Subscribed.Full
                user.famUser.isTrail() -> SubscriptionStatus.Subscribed.Trial
                // Reached when billing shows a purchase but this logged-in account is neither
                // subscribed nor on trial.
                !user.famUser.isSubscribed() && isBillingSubscribed -> SubscriptionStatus.NotSubscribed.DifferentAcc
                else -> SubscriptionStatus.NotSubscribed.NotPaid
            }
            emit(state)
        }
        }.stateIn(coroutineScope, started = SharingStarted.Eagerly,
        initialValue = SubscriptionStatus.NotInitialized
    ) }

    /**
     * Subscribed statuses get the full subscription pack; NotInitialized is handled like
     * NotSubscribed and gets the flavor's guest pack.
     */
    val featureLockState: StateFlow<Set<FeatureGuard.FAM_FEATURE>> = flow {
        subscriptionStatus.collect{
            val packSubscription = FeatureGuard.PACK_SUBSCRIPTION

            val packGuest = when {
                BuildFlavor.isFlavorPro() -> FeatureGuard.PACK_PRO
                BuildFlavor.isFlavorAdFree() -> FeatureGuard.PACK_AD_FREE
                BuildFlavor.isFlavourBasic() -> FeatureGuard.PACK_BASIC
                else -> FeatureGuard.PACK_BASIC
            }
            emit(when(it) {
                is SubscriptionStatus.NotInitialized, is SubscriptionStatus.NotSubscribed -> packGuest
                is SubscriptionStatus.Subscribed -> packSubscription
            })
        }
    }.stateIn(coroutineScope, started = SharingStarted.Eagerly, initialValue = when {
        // Same flavor choice as the guest pack, so features read before the first emission match
        // an unsubscribed user.
        BuildFlavor.isFlavorPro() -> FeatureGuard.PACK_PRO
        BuildFlavor.isFlavorAdFree() -> FeatureGuard.PACK_AD_FREE
        BuildFlavor.isFlavourBasic() -> FeatureGuard.PACK_BASIC
        else -> FeatureGuard.PACK_BASIC
    })

    fun getLiveDataForJava(): LiveData<Set<FeatureGuard.FAM_FEATURE>> {
        return featureLockState.asLiveData()
    }

    fun getEnabledFeatures(): Set<FeatureGuard.FAM_FEATURE> {
        return featureLockState.value
    }

    fun isFeatureEnabled(requestFeature: FeatureGuard.FAM_FEATURE): Boolean {
        return featureLockState.value.contains(requestFeature)
    }


    /**
     * The Pro flavor gets premium search without any subscription.
     */
    fun isSearchPremium() = subscriptionStatus.value is SubscriptionStatus.Subscribed || BuildFlavor.isFlavorPro()

    fun isSubscribed() = subscriptionStatus.value is SubscriptionStatus.Subscribed

    fun isFeaturesEnabled(requestFeature: List<FeatureGuard.FAM_FEATURE>): Boolean {
        return featureLockState.value.containsAll(requestFeature)
    }

    /**
     * Returns the subscription pack entries absent from the current set; when subscribed this is
     * empty. remove drops only the first matching entry.
     */
    fun getMissingPremiumFeatures(): List<FeatureGuard.FAM_FEATURE> {
        val premiumFeatures = FeatureGuard.PACK_SUBSCRIPTION.toMutableList()
        for (feature in featureLockState.value) {
            premiumFeatures.remove(feature)
        }

        return premiumFeatures
    }
    enum class SynchronizationAvailability {
        NOT_LOGGED_IN,
        NO_CONNECTION,      //Account and subscription are ok, but there's no connection
        NO_SUBSCRIPTION,
        AVAILABLE
    }

    val syncAvailability : StateFlow<SynchronizationAvailability> by lazy{ subscriptionStatus.combineTransform(connectionManager.internetStateFlow )
    { subStatus, isConnected ->
        val fullAvailability = if (!account.isLoggedIn()) {
            SynchronizationAvailability.NOT_LOGGED_IN
        } else {
            when (subStatus) {
                is SubscriptionStatus.NotSubscribed -> {
                    SynchronizationAvailability.NO_SUBSCRIPTION
                }

                is SubscriptionStatus.Subscribed -> if (!isConnected) {
                    // Example: logged in, Trial, offline gives NO_CONNECTION.
                    SynchronizationAvailability.NO_CONNECTION
                } else {
                    SynchronizationAvailability.AVAILABLE
                }

                // Matches the initial value, so an unresolved status looks the same as no
                // subscription.
                SubscriptionStatus.NotInitialized -> SynchronizationAvailability.NO_SUBSCRIPTION
            }
        }
        emit(fullAvailability)
    }.stateIn(coroutineScope,
        started = SharingStarted.Eagerly,
        initialValue = SynchronizationAvailability.NO_SUBSCRIPTION)
    }

    val picturesLimitations: Int
        get() {
            // Fixed at 5 whatever the subscription status.
            return 5
        }

    init {
        // Init runs after every property initializer, so featureLockState already exists; the
        // lambda reads its latest value each time it is called.
        FeatureGuard.enabledFeatures = { featureLockState.value }
        FeatureGuard.picturesLimit = { picturesLimitations }
    }
}

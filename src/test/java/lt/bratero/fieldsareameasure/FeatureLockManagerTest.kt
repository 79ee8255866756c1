package lt.bratero.fieldsareameasure

import android.os.Looper
import com.android.billingclient.api.BillingClient
import com.android.billingclient.api.Purchase
import com.google.firebase.analytics.FirebaseAnalytics
import lt.aldeto.libraries.account_sdk.account.AccountStore
import lt.aldeto.libraries.synchronization.Synchronizer
import lt.aldeto.libraries.synchronization.database.SynchronizationDatabase
import lt.bratero.fieldsareameasure.FeatureGuard.FAM_FEATURE
import lt.bratero.fieldsareameasure.FeatureLockManager.SubscriptionStatus
import lt.bratero.fieldsareameasure.analytics.UIAnalytics
import lt.bratero.fieldsareameasure.core.ConnectionManager
import lt.bratero.fieldsareameasure.core.billing.BillingClientProvider
import lt.bratero.fieldsareameasure.core.billing.BillingManager
import lt.bratero.fieldsareameasure.db.Database
import lt.bratero.fieldsareameasure.fam_user.FamUserPrefs
import lt.bratero.fieldsareameasure.login.Account
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf

/** Feature locks: unpaid, the paywalled features are refused; a purchase the store holds unlocks them. */
@RunWith(RobolectricTestRunner::class)
class FeatureLockManagerTest {

    private val context = RuntimeEnvironment.getApplication()

    private val database = Database(context, SynchronizationDatabase(context, "sync_test"))
    private val account = Account(context, database, AccountStore(context), FamUserPrefs(context), Synchronizer())

    @After
    fun clearStores() {
        BillingClient.setTestPurchases(emptyList())
        account.realmInstance.close()
        assertTrue(database.deleteDatabase())
    }

    /** The app's lock manager over its account (nobody signed in) and billing, once both have answered. */
    private fun settledLocks(): FeatureLockManager {
        val billing = BillingManager(BillingClientProvider(context), UIAnalytics(FirebaseAnalytics.getInstance(context)))
        val locks = FeatureLockManager(ConnectionManager(context), account, billing)
        for (i in 0 until 200) {
            shadowOf(Looper.getMainLooper()).idle()
            val status = locks.subscriptionStatus.value
            if (status != SubscriptionStatus.NotInitialized &&
                (status !is SubscriptionStatus.Subscribed || locks.featureLockState.value == FeatureGuard.PACK_SUBSCRIPTION)) break
            Thread.sleep(20)
        }
        return locks
    }

    private fun guardAllows(feature: FAM_FEATURE): Boolean {
        var allowed: Boolean? = null
        FeatureGuard.isFeatureEnabled(feature) { allowed = it }
        return allowed!!
    }

    @Test
    fun unpaidTheFeaturesStayLocked() {
        val locks = settledLocks()
        assertEquals(SubscriptionStatus.NotSubscribed.NotPaid, locks.subscriptionStatus.value)
        assertFalse(locks.isFeatureEnabled(FAM_FEATURE.MEASURE_PHOTOS))
        assertFalse(guardAllows(FAM_FEATURE.KML))
        assertFalse(guardAllows(FAM_FEATURE.PDF))
    }

    @Test
    fun aPurchaseInTheStoreUnlocksThem() {
        BillingClient.setTestPurchases(listOf(Purchase(
            """{"productIds":["premium"],"packageName":"lt.bratero.fieldsareameasure","purchaseToken":"token-1","purchaseState":1,"acknowledged":true}""", "")))
        val locks = settledLocks()
        assertEquals(SubscriptionStatus.Subscribed.Local, locks.subscriptionStatus.value)
        assertTrue(locks.isFeatureEnabled(FAM_FEATURE.MEASURE_PHOTOS))
        assertTrue(guardAllows(FAM_FEATURE.KML))
        assertTrue(guardAllows(FAM_FEATURE.NO_ADS))
    }
}

/*
 * Builds a FeatureLockManager over the started app's account, a new ConnectionManager and a
 * BillingManager, and waits until its subscription state settles. It then checks the locks both
 * through the manager and through the FeatureGuard callback. Purchases come from
 * BillingClient.setTestPurchases, which the @After hook empties so a purchase from one test does
 * not reach the next. With no purchase the status must be NotPaid and the paywalled features
 * refused. With an acknowledged premium purchase the status must be Subscribed.Local and the
 * features allowed.
 */
package lt.bratero.fieldsareameasure

import android.os.Looper
import com.android.billingclient.api.BillingClient
import com.android.billingclient.api.Purchase
import com.google.firebase.analytics.FirebaseAnalytics
import lt.bratero.fieldsareameasure.FeatureGuard.FAM_FEATURE
import lt.bratero.fieldsareameasure.FeatureLockManager.SubscriptionStatus
import lt.bratero.fieldsareameasure.analytics.UIAnalytics
import lt.bratero.fieldsareameasure.core.ConnectionManager
import lt.bratero.fieldsareameasure.core.billing.BillingClientProvider
import lt.bratero.fieldsareameasure.core.billing.BillingManager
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

    private val app = RuntimeEnvironment.getApplication() as FAMApp

    @After
    fun clearStore() = BillingClient.setTestPurchases(emptyList())

    /** A lock manager over the started app's account (nobody signed in) and billing, once both have answered. */
    private fun settledLocks(): FeatureLockManager {
        val context = app
        val billing = BillingManager(BillingClientProvider(context), UIAnalytics(FirebaseAnalytics.getInstance(context)))
        val locks = FeatureLockManager(ConnectionManager(context), app.mAccount, billing)
        // Up to 200 rounds of idling plus a 20 ms sleep, about four seconds. The loop ends once
        // the status has left NotInitialized and, when subscribed, the lock state has also reached
        // PACK_SUBSCRIPTION, because the status can change before the lock state follows.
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
        // The callback must run before isFeatureEnabled returns; if it did not, allowed would stay
        // null and the !! below would throw.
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
        // In Play Billing, purchaseState 1 is PURCHASED, and acknowledged is true, so the store
        // holds a completed premium purchase.
        BillingClient.setTestPurchases(listOf(Purchase(
            """{"productIds":["premium"],"packageName":"lt.bratero.fieldsareameasure","purchaseToken":"token-1","purchaseState":1,"acknowledged":true}""", "")))
        val locks = settledLocks()
        assertEquals(SubscriptionStatus.Subscribed.Local, locks.subscriptionStatus.value)
        assertTrue(locks.isFeatureEnabled(FAM_FEATURE.MEASURE_PHOTOS))
        assertTrue(guardAllows(FAM_FEATURE.KML))
        assertTrue(guardAllows(FAM_FEATURE.NO_ADS))
    }
}

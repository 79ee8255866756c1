/*
 * Drives the paywall end to end under Robolectric. A test may first load subscription products
 * into the billing client's test store, then builds the main drawer activity, taps the drawer's
 * last entry and waits for the paywall fragment. Each test then reads the price text, taps
 * purchase, lets the main looper run again and asks FeatureGuard whether KML is enabled, expecting
 * false. The test store is shared static state, so the @After hook empties it to keep one test's
 * products out of the next.
 */
package lt.bratero.fieldsareameasure.dialogs

import android.os.Looper
import com.android.billingclient.api.BillingClient
import com.android.billingclient.api.ProductDetails
import com.android.billingclient.api.ProductDetails.PricingPhase
import com.android.billingclient.api.ProductDetails.PricingPhases
import com.android.billingclient.api.ProductDetails.SubscriptionOfferDetails
import lt.bratero.fieldsareameasure.FeatureGuard
import lt.bratero.fieldsareameasure.views.activities.ActivityDrawer
import org.junit.After
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf

/** The paywall: a locked feature opens it with the store's plan; buying ends unpaid and the feature stays locked. */
@RunWith(RobolectricTestRunner::class)
class PremiumPromotionDialogTest {

    companion object {
        /** The store's subscription products, as the app's remote-config defaults name them, with 1/6/12-month plans. */
        fun storeProducts() = listOf("premium_subscription", "premium_subscription_old").map { id ->
            ProductDetails(id, listOf(1 to 4_990_000L, 6 to 23_940_000L, 12 to 35_880_000L).map { (months, micros) ->
                SubscriptionOfferDetails("premium-$months", null, "$id-$months", emptyList(),
                    PricingPhases(listOf(PricingPhase(micros, "EUR", "€${micros / 1E6}", "P${months}M", 0, ProductDetails.RecurrenceMode.INFINITE_RECURRING))))
            })
        }
    }

    @After
    fun emptyStore() = BillingClient.setTestProducts(emptyList())

    /**
     * Runs the main looper fifty times with a 10 ms real sleep between rounds, so work finished on
     * other threads can post back before the assertions; about half a second of wall time in all.
     */
    private fun idle() = repeat(50) { shadowOf(Looper.getMainLooper()).idle(); Thread.sleep(10) }

    @Test
    fun lockedImportOpensThePaywallAndBuyingEndsUnpaid() {
        BillingClient.setTestProducts(storeProducts())
        val activity = Robolectric.buildActivity(ActivityDrawer::class.java).setup().get()
        val list = activity.navigationDrawer.navigationDrawerList
        // Clicks the drawer's last entry, which the assertions below expect to be the locked KML
        // import.
        list.adapter.getView(list.adapter.count - 1, null, list).performClick()
        idle()

        val paywall = activity.supportFragmentManager.findFragmentByTag(PremiumPromotionDialog.TAG) as PremiumPromotionDialog
        assertTrue(paywall.adapter.displayedFeatures.first().let { it.feature == FeatureGuard.FAM_FEATURE.KML && it.denied })
        assertTrue(paywall.mViewBinding.priceLayout.text.contains("€35.88 (€2.99 )"))
        paywall.mViewBinding.purchaseProduct.performClick()
        idle()
        assertFalse(paywall.isAdded)

        var unlocked: Boolean? = null
        // The callback has to run before the assertion; otherwise unlocked is still null and the
        // !! throws instead of failing the assert.
        FeatureGuard.isFeatureEnabled(FeatureGuard.FAM_FEATURE.KML) { unlocked = it }
        assertFalse(unlocked!!)
    }

    /** Without products of a test's own, the store sells the products the app asks for at its own price. */
    @Test
    fun lockedImportShowsTheStoresOwnPlansAndStaysLocked() {
        val activity = Robolectric.buildActivity(ActivityDrawer::class.java).setup().get()
        val list = activity.navigationDrawer.navigationDrawerList
        list.adapter.getView(list.adapter.count - 1, null, list).performClick()
        idle()
        val paywall = activity.supportFragmentManager.findFragmentByTag(PremiumPromotionDialog.TAG) as PremiumPromotionDialog
        // €29.88 is the store's own price, not any of the companion's prices, because this test
        // loads no products of its own.
        assertTrue(paywall.mViewBinding.priceLayout.text.contains("€29.88"))
        paywall.mViewBinding.purchaseProduct.performClick()
        idle()
        var unlocked: Boolean? = null
        FeatureGuard.isFeatureEnabled(FeatureGuard.FAM_FEATURE.KML) { unlocked = it }
        assertFalse(unlocked!!)
    }
}

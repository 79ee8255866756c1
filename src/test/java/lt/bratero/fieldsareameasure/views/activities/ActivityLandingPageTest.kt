/*
 * Loads the test store products, opens the landing page and idles until the price query is
 * answered. It then checks the feature rows, the summary row and the price text. Closing the page
 * must start the drawer and finish the landing page.
 */
package lt.bratero.fieldsareameasure.views.activities

import android.os.Looper
import android.widget.LinearLayout
import android.widget.TextView
import com.android.billingclient.api.BillingClient
import lt.bratero.fieldsareameasure.FeatureGuard
import lt.bratero.fieldsareameasure.R
import lt.bratero.fieldsareameasure.dialogs.PremiumPromotionDialogTest
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf

/** The first-run landing page lists the locked features with the store's price and goes on to the main screen. */
@RunWith(RobolectricTestRunner::class)
class ActivityLandingPageTest {

    /**
     * Empties the test products so later tests start with an empty store.
     */
    @After
    fun emptyStore() = BillingClient.setTestProducts(emptyList())

    @Test
    fun listsLockedFeaturesAndGoesOnToTheMap() {
        BillingClient.setTestProducts(PremiumPromotionDialogTest.storeProducts())
        val page = Robolectric.buildActivity(ActivityLandingPage::class.java).setup().get()
        // Fifty rounds of idling plus real 10 ms sleeps give the billing product query time to
        // answer.
        repeat(50) { shadowOf(Looper.getMainLooper()).idle(); Thread.sleep(10) }

        val rows = page.findViewById<LinearLayout>(R.id.landingRows)
        // The first row is the string resource of the first feature in the subscription pack.
        assertEquals(page.getString(FeatureGuard.FEATURES_STRING_RES[FeatureGuard.PACK_SUBSCRIPTION.first()]!!), (rows.getChildAt(0) as TextView).text.toString())
        // Four feature rows and one summary row make five rows.
        assertEquals(5, rows.childCount)
        // The summary counts the pack's remaining features. For example, a pack of 12 reads "8
        // more features".
        assertEquals("${FeatureGuard.PACK_SUBSCRIPTION.size - 4} more features", (rows.getChildAt(4) as TextView).text.toString())
        // The price text must contain the amount from the test products.
        assertTrue(page.findViewById<TextView>(R.id.landingPrice).text.contains("35.88"))

        // The close button starts the drawer and finishes the landing page.
        page.findViewById<android.view.View>(R.id.landingClose).performClick()
        assertEquals(ActivityDrawer::class.java.name, shadowOf(page).nextStartedActivity.component!!.className)
        assertTrue(page.isFinishing)
    }
}

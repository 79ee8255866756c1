/*
 * Builds the real billing, feature-lock and ads managers on a Robolectric activity and shows
 * AppExitDialog. It checks the state after the ad load ends without an ad: the ads manager is
 * initialized, the exit ad state is PRELOAD_STATE_LOAD_FAILED, and the dialog's ad holder stays
 * empty. Clicking yes must then call exitAppChosenListener and dismiss the dialog.
 */
package lt.bratero.fieldsareameasure.dialogs

import android.os.Looper
import androidx.appcompat.app.AppCompatActivity
import com.google.firebase.analytics.FirebaseAnalytics
import java.time.Duration
import lt.bratero.fieldsareameasure.FAMApp
import lt.bratero.fieldsareameasure.FeatureLockManager
import lt.bratero.fieldsareameasure.ads.AdsManager
import lt.bratero.fieldsareameasure.analytics.UIAnalytics
import lt.bratero.fieldsareameasure.core.ConnectionManager
import lt.bratero.fieldsareameasure.core.billing.BillingClientProvider
import lt.bratero.fieldsareameasure.core.billing.BillingManager
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf

/** The exit dialog: its ads manager starts the ad SDKs, which fill no ad; "yes" exits. */
@RunWith(RobolectricTestRunner::class)
class AppExitDialogTest {

    @Test
    fun showsWithoutAnAdAndExits() {
        val activity = Robolectric.buildActivity(AppCompatActivity::class.java).setup().get()
        val billing = BillingManager(BillingClientProvider(activity), UIAnalytics(FirebaseAnalytics.getInstance(activity)))
        // The activity's application is cast to FAMApp because this class sets no @Config
        // application, so the manifest's application is the one created.
        val ads = AdsManager(activity, FeatureLockManager(ConnectionManager(activity), (activity.application as FAMApp).mAccount, billing))
        val dialog = AppExitDialog(activity, ads)
        var exited = false
        dialog.exitAppChosenListener = { exited = true }
        dialog.show()
        // Advances the main looper by one second so that work posted by show() and the ad load
        // runs before the state is checked. The same is done after the click.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1))

        assertTrue(ads.isInitialized())
        assertEquals(AdsManager.PRELOAD_STATE_LOAD_FAILED, ads.loadAppExitAd().value)
        assertEquals(0, dialog.mViewBinding.adHolder.childCount)
        dialog.mViewBinding.yes.performClick()
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1))
        assertTrue(exited)
        assertFalse(dialog.isShowing)
    }
}

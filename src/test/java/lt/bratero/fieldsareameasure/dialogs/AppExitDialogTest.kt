package lt.bratero.fieldsareameasure.dialogs

import android.os.Looper
import androidx.appcompat.app.AppCompatActivity
import com.google.firebase.analytics.FirebaseAnalytics
import java.time.Duration
import lt.aldeto.libraries.account_sdk.account.AccountStore
import lt.aldeto.libraries.synchronization.Synchronizer
import lt.aldeto.libraries.synchronization.database.SynchronizationDatabase
import lt.bratero.fieldsareameasure.FeatureLockManager
import lt.bratero.fieldsareameasure.ads.AdsManager
import lt.bratero.fieldsareameasure.analytics.UIAnalytics
import lt.bratero.fieldsareameasure.core.ConnectionManager
import lt.bratero.fieldsareameasure.core.billing.BillingClientProvider
import lt.bratero.fieldsareameasure.core.billing.BillingManager
import lt.bratero.fieldsareameasure.db.Database
import lt.bratero.fieldsareameasure.fam_user.FamUserPrefs
import lt.bratero.fieldsareameasure.login.Account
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
        val database = Database(activity, SynchronizationDatabase(activity, "sync_test"))
        val account = Account(activity, database, AccountStore(activity), FamUserPrefs(activity), Synchronizer())
        val billing = BillingManager(BillingClientProvider(activity), UIAnalytics(FirebaseAnalytics.getInstance(activity)))
        val ads = AdsManager(activity, FeatureLockManager(ConnectionManager(activity), account, billing))
        val dialog = AppExitDialog(activity, ads)
        var exited = false
        dialog.exitAppChosenListener = { exited = true }
        dialog.show()
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1))

        assertTrue(ads.isInitialized())
        assertEquals(AdsManager.PRELOAD_STATE_LOAD_FAILED, ads.loadAppExitAd().value)
        assertEquals(0, dialog.mViewBinding.adHolder.childCount)
        dialog.mViewBinding.yes.performClick()
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1))
        assertTrue(exited)
        assertFalse(dialog.isShowing)
        account.realmInstance.close()
        assertTrue(database.deleteDatabase())
    }
}

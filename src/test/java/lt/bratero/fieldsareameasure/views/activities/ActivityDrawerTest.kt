/*
 * Tests the main drawer screen under Robolectric with one controller per test. `close` pauses,
 * stops and destroys it after each test and empties the test purchases. openDrawer sets the
 * activity up, opens the drawer without animation, steps it with `idle` and asserts it is open.
 * Each test then clicks drawer rows or buttons and reads the outcome from `pendingFragment`, the
 * shadow's recorded started activities or the latest dialog. The first test fakes a paid purchase
 * through the billing client's test hook. The second registers and signs in a fresh account, then
 * syncs.
 */
package lt.bratero.fieldsareameasure.views.activities

import android.content.Intent
import android.os.Looper
import androidx.core.view.GravityCompat
import com.android.billingclient.api.BillingClient
import com.android.billingclient.api.Purchase
import java.time.Duration
import lt.bratero.fieldsareameasure.Configs
import lt.bratero.fieldsareameasure.FeatureGuard
import lt.bratero.fieldsareameasure.dialogs.LoginSuggestionDialog
import lt.bratero.fieldsareameasure.dialogs.MultiOptionalDialog
import lt.bratero.fieldsareameasure.measurement_import.MeasurementImporter
import lt.bratero.fieldsareameasure.synchro.SyncTask
import lt.bratero.fieldsareameasure.views.activities.login.LoginActivity
import lt.bratero.fieldsareameasure.views.activities.login.register
import lt.bratero.fieldsareameasure.views.activities.login.signIn
import lt.bratero.fieldsareameasure.views.activities.login.until
import lt.bratero.fieldsareameasure.views.fragments.FragmentGroups
import lt.bratero.fieldsareameasure.views.fragments.FragmentSettings2
import lt.bratero.fieldsareameasure.views.fragments.MeasureMultiSelectFragment2
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowDialog

/** The main screen: its drawer's items reach their screens and actions; back closes the drawer, then asks to exit. */
@RunWith(RobolectricTestRunner::class)
class ActivityDrawerTest {

    /**
     * JUnit creates a new test instance for every test, so each test gets its own controller and
     * activity.
     */
    private val screen = Robolectric.buildActivity(ActivityDrawer::class.java)

    /** The screen stops (leaving the app's event bus) and the store forgets the purchase. */
    @After
    fun close() {
        // Even a test that never called setup is paused, stopped and destroyed here through the
        // same controller.
        screen.pause().stop().destroy()
        BillingClient.setTestPurchases(emptyList())
    }

    /** Robolectric draws no frames, so the drawer's slide is stepped here as drawing would. */
    private fun idle() = repeat(20) {
        // Twenty rounds, each computing the drawer's scroll and idling 20 ms, step about 400 ms of
        // sliding.
        screen.get().drawer_layout.computeScroll()
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(20))
    }

    private fun openDrawer(): ActivityDrawer {
        val activity = screen.setup().get()
        // Passing false skips the animation, and `idle` then lets queued work run before the open
        // state is asserted.
        activity.drawer_layout.openDrawer(GravityCompat.START, false)
        idle()
        assertTrue(activity.drawer_layout.isDrawerOpen(GravityCompat.START))
        return activity
    }

    /** Paid (import and sync are paid features) and signed out. */
    @Test
    fun eachItemReachesItsScreenOrAction() {
        // The billing client's test hook reports this acknowledged "premium" purchase for the
        // app's package, with an empty signature.
        BillingClient.setTestPurchases(listOf(Purchase(
            """{"productIds":["premium"],"packageName":"lt.bratero.fieldsareameasure","purchaseToken":"t","purchaseState":1,"acknowledged":true}""", "")))
        val activity = openDrawer()
        val drawer = activity.navigationDrawer
        // The test waits until the purchase unlocks KML. Row 7's import depends on that feature.
        until { drawer.mFeatureLockManager.isFeatureEnabled(FeatureGuard.FAM_FEATURE.KML) }
        val list = drawer.navigationDrawerList
        val started = shadowOf(activity)
        // Each item's start is read alone (the app-open ad's screen may start meanwhile).
        fun click(item: Int) { started.clearNextStartedActivities(); list.adapter.getView(item, null, list).performClick(); idle() }

        // Row 1 leads to the measure list, row 2 to groups and row 4 to settings. Clicking row 0
        // afterwards leaves no fragment pending.
        click(1); assertTrue(activity.pendingFragment is MeasureMultiSelectFragment2)
        click(2); assertTrue(activity.pendingFragment is FragmentGroups)
        click(4); assertTrue(activity.pendingFragment is FragmentSettings2)
        click(0); assertNull(activity.pendingFragment)
        click(5)
        // Row 5 starts a chooser whose EXTRA_INTENT is an ACTION_SEND intent.
        assertEquals(Intent.ACTION_SEND, started.nextStartedActivity.getParcelableExtra<Intent>(Intent.EXTRA_INTENT)!!.action)
        click(6)
        // Row 6 starts a view intent, and its data string must equal this store listing URL.
        assertEquals("https://play.google.com/store/apps/details?id=lt.bratero.farmisfieldnavigator.free", started.nextStartedActivity.dataString)
        // Row 7 opens a MultiOptionalDialog. Its first option must start the KML picker for a
        // result, using MeasurementImporter's request code.
        click(7)
        (ShadowDialog.getLatestDialog() as MultiOptionalDialog).mViewBinding.listItemHolder.getChildAt(0).performClick(); idle()
        assertEquals(MeasurementImporter.REQUEST_CODE_SELECT_KML_FILE, started.nextStartedActivityForResult.requestCode)
        // Sync asks a subscriber who is signed out to log in.
        click(3)
        (ShadowDialog.getLatestDialog() as LoginSuggestionDialog).mViewBinding.loginActionButton.performClick(); idle()
        // While signed out, sync shows a login suggestion, and its button starts LoginActivity.
        assertEquals(LoginActivity::class.java.name, started.nextStartedActivity.component!!.className)
        // While signed out, the account button starts LoginActivity for a result, with the login
        // request code.
        drawer.account_button.performClick()
        val login = started.nextStartedActivityForResult
        assertEquals(LoginActivity::class.java.name, login.intent.component!!.className)
        assertEquals(Configs.IntentRequestCode.ACTIVITY_LOGIN_RESULT.code, login.requestCode)
    }

    /** Signed in (unpaid, never synchronised): sync runs with the server, the account button opens the account. */
    @Test
    fun signedInSyncRunsAndAccountOpens() {
        val email = "ada" + System.nanoTime() + "@farm.example"
        register(email, "Ada")
        signIn(email)
        val activity = openDrawer()
        val drawer = activity.navigationDrawer
        val list = drawer.navigationDrawerList
        // Row 3 is sync, and this time the user is signed in.
        list.adapter.getView(3, null, list).performClick()
        // The `as?` keeps the wait false until the state is Idle with a non-null lastResult.
        until { (drawer.mSyncTask.mutableStateFlow.value as? SyncTask.SyncState.Idle)?.lastResult != null }
        assertTrue((drawer.mSyncTask.mutableStateFlow.value as SyncTask.SyncState.Idle).lastResult is SyncTask.SyncResult.Success)
        // Starts left over from earlier work are cleared, so the next read belongs to the account
        // button.
        shadowOf(activity).clearNextStartedActivities()
        drawer.account_button.performClick()
        val account = shadowOf(activity).nextStartedActivityForResult
        assertEquals(ActivityAccount::class.java.name, account.intent.component!!.className)
        // A signed-in user gets ActivityAccount and the account request code, not login.
        assertEquals(Configs.IntentRequestCode.ACTIVITY_ACCOUNT_REQUEST.code, account.requestCode)
    }

    @Test
    fun backClosesTheDrawerThenAsksToExit() {
        val activity = openDrawer()
        // The first back press only closes the open drawer and shows no dialog.
        activity.onBackPressedDispatcher.onBackPressed(); idle()
        assertFalse(activity.drawer_layout.isDrawerOpen(GravityCompat.START))
        assertFalse(activity.exitDialog.isShowing)
        // With the drawer already closed, back shows the exit dialog.
        activity.onBackPressedDispatcher.onBackPressed(); idle()
        assertTrue(activity.exitDialog.isShowing)
        // Answering yes finishes the activity.
        activity.exitDialog.mViewBinding.yes.performClick(); idle()
        assertTrue(activity.isFinishing)
    }
}

/*
 * Tests the account screen under Robolectric. Before each test a fresh address is registered and
 * signed in, and every asynchronous step is awaited with `until`. Each test builds the screen,
 * drives its views or its yes/no dialog, then checks three things: the result intent the screen
 * sets, whether the app's account is still logged in, and what the LocalServer backend holds for
 * the user. The `refreshed` helper has to be true before a logout or a switch, so that the
 * screen's refresh cannot run after it. The deletion tests build the drawer instead, open its
 * settings fragment and seed the Realm fields before deleting.
 */
package lt.bratero.fieldsareameasure.views.activities

import android.app.Activity
import android.content.Intent
import android.graphics.Bitmap
import android.graphics.drawable.BitmapDrawable
import android.net.Uri
import android.os.Looper
import android.view.View
import android.view.ViewGroup
import androidx.core.content.FileProvider
import androidx.core.view.GravityCompat
import java.time.Duration
import android.widget.CheckBox
import android.widget.TextView
import localserver.LocalServer
import lt.bratero.fieldsareameasure.FAMApp
import lt.bratero.fieldsareameasure.FeatureLockManager.SubscriptionStatus
import lt.bratero.fieldsareameasure.R
import lt.bratero.fieldsareameasure.db.realm.model.RlFieldModel
import lt.bratero.fieldsareameasure.views.activities.login.register
import lt.bratero.fieldsareameasure.views.activities.login.signIn
import lt.bratero.fieldsareameasure.views.activities.login.until
import lt.bratero.fieldsareameasure.views.fragments.FragmentSettings2
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.annotation.GraphicsMode
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowDialog

/** The account screen shows the signed-in user and their subscription state, changes the avatar and logs out, or hands a switch of account back to the drawer; settings delete the account. */
@RunWith(RobolectricTestRunner::class)
class ActivityAccountTest {

    private val app = RuntimeEnvironment.getApplication() as FAMApp
    /**
     * The nanoTime suffix gives each test an address no earlier test has registered.
     */
    private val email = "oli" + System.nanoTime() + "@farm.example"

    @Before
    fun signedIn() {
        // JUnit runs this before every test. The first and last names are what
        // showsTheUserAndLogsOut expects to see joined in the name view.
        register(email, "Oli", "Dale")
        signIn(email)
    }

    /** The screen's refresh of the account has ended (else it could save the session back after a logout). */
    private fun ActivityAccount.refreshed() = mAccountUpdater.consumerStateFlow.value == false

    @Test
    fun showsTheUserAndLogsOut() {
        val activity = Robolectric.buildActivity(ActivityAccount::class.java).setup().get()
        // The test waits for the email to be bound and for the refresh to end. Logging out before
        // both are done could let the refresh save the session back.
        until { activity.mViewBinding.personEmailTextView.text.toString() == email && activity.refreshed() }
        assertEquals("Oli Dale", activity.mViewBinding.personNameTextView.text.toString())
        activity.mViewBinding.logoutButton.performClick()
        until { activity.isFinishing }
        assertFalse(app.mAccount.isLoggedIn())
        // The default here is true, so the assertion passes only if the result intent holds the
        // extra and it is false.
        assertFalse(shadowOf(activity).resultIntent.getBooleanExtra(ActivityAccount.EXTRA_SWITCH_ACCOUNT, true))
    }

    @Test
    @GraphicsMode(GraphicsMode.Mode.NATIVE) // the picture is decoded for real
    fun changesTheAvatar() {
        val activity = Robolectric.buildActivity(ActivityAccount::class.java).setup().get()
        // The click starts a picker for a result, and the shadow records that request. The test
        // answers it below in place of a real picker.
        activity.mViewBinding.accountPicureView.performClick()
        // FileProvider keeps the roots of the first app data folder it saw in this JVM; each test has its own folder.
        (FileProvider::class.java.getDeclaredField("sCache").apply { isAccessible = true }.get(null) as MutableMap<*, *>).clear()
        // This writes a 130 x 110 PNG into the app cache. The 130-pixel width is what the wait
        // below looks for in the displayed bitmap.
        val picture = java.io.File(app.cacheDir, "me.png").also { f ->
            f.outputStream().use { Bitmap.createBitmap(130, 110, Bitmap.Config.ARGB_8888).compress(Bitmap.CompressFormat.PNG, 100, it) }
        }
        // The test replays the recorded picker intent as RESULT_OK, with the PNG's file uri as
        // data.
        shadowOf(activity).receiveResult(shadowOf(activity).nextStartedActivityForResult.intent, Activity.RESULT_OK, Intent().setData(Uri.fromFile(picture)))
        // The `as?` and `?.` casts keep the wait false until the view holds a BitmapDrawable whose
        // bitmap is 130 pixels wide.
        until { (activity.mViewBinding.accountPicureView.imageView.drawable as? BitmapDrawable)?.bitmap?.width == 130 }
        // The backend's photo value for this user must contain "/files/". The `!!` fails the test
        // if no photo was stored.
        assertTrue(LocalServer.start().backend.user(email).photo!!.contains("/files/"))
    }

    @Test
    fun switchAccountLogsOutAndAsksForLogin() {
        // When EXTRA_SWITCH_ACCOUNT is true, the screen opens in switch mode, which the test then
        // answers through mYesNoDialog.
        val activity = Robolectric.buildActivity(ActivityAccount::class.java,
            Intent(app, ActivityAccount::class.java).putExtra(ActivityAccount.EXTRA_SWITCH_ACCOUNT, true)).setup().get()
        until { activity.refreshed() }
        // The test calls the dialog's yes callback directly instead of clicking a button. The `!!`
        // fails the test if no callback was set.
        activity.mYesNoDialog.onYesClicked!!.invoke()
        until { activity.isFinishing }
        assertFalse(app.mAccount.isLoggedIn())
        // The default is false here, so this passes only if the result intent carries the extra as
        // true.
        assertEquals(true, shadowOf(activity).resultIntent.getBooleanExtra(ActivityAccount.EXTRA_SWITCH_ACCOUNT, false))
    }

    @Test
    fun switchAccountIsAskedAgainAfterARotation() {
        val controller = Robolectric.buildActivity(ActivityAccount::class.java,
            Intent(app, ActivityAccount::class.java).putExtra(ActivityAccount.EXTRA_SWITCH_ACCOUNT, true)).setup()
        until { controller.get().refreshed() }
        // recreate destroys the activity and builds a new one from its saved state, as a rotation
        // does.
        controller.recreate()
        // The check runs straight after recreate, with no wait, so the new instance must have the
        // dialog showing by the end of setup.
        assertTrue(controller.get().mYesNoDialog.isShowing)
        // The test also waits for the new instance's refresh to end before it returns.
        until { controller.get().refreshed() }
    }

    @Test
    fun showsNotSubscribed() {
        val activity = Robolectric.buildActivity(ActivityAccount::class.java).setup().get()
        // A freshly registered, unpaid account should settle on NotSubscribed, and the screen's
        // own feature lock manager is what is polled.
        until { activity.featureLockManager.subscriptionStatus.value is SubscriptionStatus.NotSubscribed }
        assertFalse(app.mAccount.getUser()!!.famUser.isSubscribed)
        // The premium ad view must be visible while the user has no subscription.
        assertEquals(View.VISIBLE, activity.mViewBinding.premiumAdView.visibility)
    }

    /** Deletes the account from settings with a field synced to it (and, when [keep], one never synced), and returns the fields left. */
    private fun deleteAccountInSettings(keep: Boolean): List<RlFieldModel> {
        // The drawer is used because account deletion is reached from its settings item.
        val controller = Robolectric.buildActivity(ActivityDrawer::class.java)
        val drawer = controller.setup().get()
        // Passing false opens the drawer without animation, so its rows exist at once.
        drawer.drawer_layout.openDrawer(GravityCompat.START, false)
        // The settings row is found by its label, not by its position. Each index gets a newly
        // built row from the adapter.
        val list = drawer.navigationDrawer.navigationDrawerList
        (0 until list.adapter.count).map { list.adapter.getView(it, null, list) }
            .first { it.findViewById<TextView>(R.id.text).text == drawer.getString(R.string.drawer_settings) }.performClick()
        // This advances the main looper 400 ms so the click's deferred work runs and the settings
        // fragment becomes pending.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(400))
        // The cast fails the test if the pending fragment is anything other than
        // FragmentSettings2.
        val settings = drawer.pendingFragment as FragmentSettings2
        val db = settings.mRlDbProviderLive
        // All fields are cleared first. Then the transaction stores a field with remote id 7 and,
        // when keep is true, a second with remote id -1. They get local ids 1 and 2 and unique ids
        // "u0" and "u1", and both use the same small triangle.
        db.execTrans { r -> r.delete(RlFieldModel::class.java); listOf(7L, -1L).take(if (keep) 2 else 1).forEachIndexed { i, remote -> r.copyToRealm(RlFieldModel().also {
            it.rlLocalId = i + 1L; it.rlRemoteId = remote; it.rlUniqueId = "u$i"; it.coordinates = "POLYGON ((25 54, 25.01 54, 25.01 54.01, 25 54))" }) } }
        settings.mViewBinding.deleteAccount.performClick()
        // The test ticks the confirmation box in the latest dialog, then presses its done button.
        ShadowDialog.getLatestDialog().findViewById<CheckBox>(R.id.confirm).isChecked = true
        ShadowDialog.getLatestDialog().findViewById<View>(R.id.doneButton).performClick()
        // With keep true, another dialog appears, and its first row is clicked.
        if (keep) ShadowDialog.getLatestDialog().findViewById<ViewGroup>(R.id.listItemHolder).getChildAt(0).performClick() // "keep it"
        // The drawer finishing is the signal that the deletion flow has ended.
        until { drawer.isFinishing }
        // The backend must no longer know the address at all.
        assertEquals(null, LocalServer.start().backend.user(email))
        assertFalse(app.mAccount.isLoggedIn())
        controller.pause().stop().destroy() // off the process-wide event bus, for the next test's drawer
        // The fields are read through the provider after the drawer is destroyed.
        return db.fields
    }

    /**
     * Without keep, only the synced field exists, and it must be gone after deletion.
     */
    @Test
    fun settingsDeleteTheAccount() = assertEquals(0, deleteAccountInSettings(false).size)

    /** Kept data stays, the synced field too, as records of no account. */
    @Test
    fun settingsDeleteTheAccountKeepingData() = assertEquals(listOf(-1L, -1L), deleteAccountInSettings(true).map { it.rlRemoteId })
}

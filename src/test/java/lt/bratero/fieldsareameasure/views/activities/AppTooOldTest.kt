/*
 * Registers and signs in a subscribed account on the local server, then sets the server's minimum
 * build one above the installed version code so the next sync is refused. Once the cloud sync
 * feature is enabled, the drawer's row at position 3 is tapped. The test waits for the sync task's
 * state flow to come back Idle with an AppTooOld failure, drains the main looper so the dialog
 * gets shown, and checks the dialog's text.
 */
package lt.bratero.fieldsareameasure.views.activities

import android.os.Looper
import android.widget.TextView
import com.google.gson.JsonObject
import localserver.LocalServer
import lt.bratero.fieldsareameasure.FeatureGuard
import lt.bratero.fieldsareameasure.R
import lt.bratero.fieldsareameasure.synchro.SyncTask
import lt.bratero.fieldsareameasure.views.activities.login.register
import lt.bratero.fieldsareameasure.views.activities.login.signIn
import lt.bratero.fieldsareameasure.views.activities.login.until
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowDialog

/** The servers ask for a build above the app's own: the drawer's sync ends in the update dialog. */
@RunWith(RobolectricTestRunner::class)
class AppTooOldTest {

    @Test
    fun syncOfAnAppTooOldShowsTheUpdateDialog() {
        val server = LocalServer.start()
        val ctx = RuntimeEnvironment.getApplication()
        // The nano-time suffix gives each run a new address, so registration does not meet an
        // account from an earlier run.
        val email = "eve" + System.nanoTime() + "@farm.example"
        register(email, "Eve")
        // A subscriber, as a synchronised account syncs again only with the cloud sync feature.
        server.backend.user(email).subscriptions.add(JsonObject().apply { addProperty("subscriptionId", "premium") })
        signIn(email)
        // Example: a version code of 40 sets the minimum to 41, the smallest build above the app's
        // own. The long version code is narrowed with toInt.
        server.backend.minimumBuild = ctx.packageManager.getPackageInfo(ctx.packageName, 0).longVersionCode.toInt() + 1

        val drawer = Robolectric.buildActivity(ActivityDrawer::class.java).setup().get().navigationDrawer
        until { drawer.mFeatureLockManager.isFeatureEnabled(FeatureGuard.FAM_FEATURE.CLOUD_SYNC) }
        val list = drawer.navigationDrawerList
        list.adapter.getView(3, null, list).performClick()
        until { (drawer.mSyncTask.mutableStateFlow.value as? SyncTask.SyncState.Idle)?.lastResult is SyncTask.SyncResult.Failure.AppTooOld }
        shadowOf(Looper.getMainLooper()).idle()
        val dialog = ShadowDialog.getLatestDialog()
        assertTrue(dialog.isShowing)
        assertEquals(ctx.getString(R.string.update_version_restriction_description), dialog.findViewById<TextView>(R.id.mainText).text)
    }
}

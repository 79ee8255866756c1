/*
 * Builds AppReviewManager around real rating dialogs, a FakeReviewManager and the local server.
 * The measures count is already at the remote-config trigger, so the initial prompt shows after
 * the manager gets a coroutine scope. rate feeds a star value into that prompt. The tests then
 * follow either the good path to the store link or the bad path, through email validation, to a
 * feedback message recorded on the server, waiting on the main looper at each step.
 */
package lt.bratero.fieldsareameasure.rating

import android.content.Intent
import android.os.Looper
import androidx.appcompat.app.AppCompatActivity
import com.google.android.play.core.review.testing.FakeReviewManager
import com.google.firebase.analytics.FirebaseAnalytics
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import localserver.LocalServer
import lt.bratero.fieldsareameasure.FireConfigs
import lt.bratero.fieldsareameasure.R
import lt.bratero.fieldsareameasure.analytics.UIAnalytics
import lt.bratero.fieldsareameasure.utils.Preferences
import lt.bratero.fieldsareameasure.views.activities.ActivityDrawer
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNotNull
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf

/** Rating: after the configured measures the prompt shows; a good rating leads to the store, a bad one sends feedback once the dialog's own check passes. */
@RunWith(RobolectricTestRunner::class)
class AppReviewManagerTest {

    /**
     * Up to 200 rounds of idling the main looper and sleeping 10 ms, about two seconds, returning
     * once check holds and throwing otherwise.
     */
    private fun waitFor(check: () -> Boolean) {
        repeat(200) {
            shadowOf(Looper.getMainLooper()).idle()
            if (check()) return
            Thread.sleep(10)
        }
        throw AssertionError("condition not reached")
    }

    /**
     * api defaults to the manager's own feedback API; the main-map test passes the one used by the
     * map fragment's manager.
     */
    private fun rate(stars: Float, api: FeedbackApi = AppReviewManager.getFeedbackApi(), then: (AppCompatActivity, GoodReviewRateAppDialog, BadReviewRateAppDialog) -> Unit) {
        LocalServer.start()
        val activity = Robolectric.buildActivity(AppCompatActivity::class.java).create().get()
        activity.setTheme(R.style.AppTheme)
        // Initialised before the trigger count is read from it.
        FireConfigs.init()
        // Raises the measures count exactly to the trigger, so the prompt is due.
        repeat(FireConfigs.getAppRateTriggerMeasuresCount()) { Preferences.incrementMeasuresCount(activity) }
        val initial = InitialRateAppDialog(activity)
        val good = GoodReviewRateAppDialog(activity)
        val bad = BadReviewRateAppDialog(activity)
        val manager = AppReviewManager(Preferences(), activity, FireConfigs(), initial, good, bad,
            api, FakeReviewManager(activity), UIAnalytics(FirebaseAnalytics.getInstance(activity)))
        // The manager works on the main dispatcher, so every wait below idles the main looper.
        manager.attachScope(CoroutineScope(Dispatchers.Main))
        waitFor { initial.isShowing }
        // Calls the rating callback directly rather than touching the stars.
        initial.onRated!!(stars)
        then(activity, good, bad)
    }

    @Test
    fun badRatingSendsFeedbackToTheServer() = rate(2f) { activity, _, bad -> sendFeedback(activity, bad) }

    /** The main map's rating manager sends through the app's own feedback host. */
    @Test
    fun badRatingOnTheMainMapReachesTheFeedbackStore() {
        LocalServer.start()
        val map = Robolectric.buildActivity(ActivityDrawer::class.java).setup().get().mapFragment!!
        // The map fragment is built only to take its manager's feedback API.
        rate(2f, map.mAppReviewManager.feeedbackApi) { activity, _, bad -> sendFeedback(activity, bad) }
    }

    private fun sendFeedback(activity: AppCompatActivity, bad: BadReviewRateAppDialog) {
        waitFor { bad.isShowing }
        bad.mViewBinding.titleInputEditText.setText("The area of my field is shown twice")
        // An invalid address first: Done must set an error on the email field and keep the dialog
        // open.
        bad.mViewBinding.emailInputEditText.setText("ann at farm")
        bad.mViewBinding.doneButton.performClick()
        assertNotNull(bad.mViewBinding.emailInputEditText.error)
        assertTrue(bad.isShowing)
        bad.mViewBinding.emailInputEditText.setText("ann@farm.example")
        bad.mViewBinding.doneButton.performClick()
        // With a valid address the rating finishes, and the stored state is awaited.
        waitFor { Preferences.ratingState.get(activity) == RatingState.RATING_FINISHED }
        // The message must reach the feedback recorded by the local server's backend.
        assertEquals("The area of my field is shown twice", LocalServer.start().backend.feedback.last().asJsonObject["message"].asString)
    }

    @Test
    fun promptAfterMeasuresAndGoodRatingOpensStore() = rate(5f) { activity, good, _ ->
        waitFor { good.isShowing }
        // The good rating is stored before the follow-up dialog is used.
        assertEquals(RatingState.RATED_GOOD, Preferences.ratingState.get(activity))

        good.mViewBinding.doneButton.performClick()
        waitFor { shadowOf(activity).peekNextStartedActivity() != null }
        val store = shadowOf(activity).nextStartedActivity
        assertEquals(Intent.ACTION_VIEW, store.action)
        // The store link ends in the details?id= form with this app's package name.
        assertTrue(store.dataString!!.endsWith("details?id=" + activity.packageName))
    }
}

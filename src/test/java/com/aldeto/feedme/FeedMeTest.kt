/*
 * Drives the feedback prompt under Robolectric with the local server started. The first test calls
 * init until the open-count threshold is met, then shows the question dialog. It checks that an
 * empty answer sets an error and keeps the dialog, and that a written answer reaches the server's
 * feedback list. The second test shows the dialog twice and checks that one dialog fragment
 * remains with no back-stack entry. Both find the dialog by the fragment tag "FeedBackDialog", and
 * only after idling the main looper so the fragment transaction has run.
 */
package com.aldeto.feedme

import android.os.Looper
import android.widget.Button
import android.widget.EditText
import android.widget.TextView
import androidx.appcompat.app.AppCompatActivity
import androidx.fragment.app.DialogFragment
import com.aldeto.feedme.triggers.OpenCountTrigger
import com.google.android.material.textfield.TextInputLayout
import localserver.LocalServer
import lt.bratero.fieldsareameasure.R
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNotNull
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import unnamed.FeedMeListener

/** FeedMe: once its open-count trigger is reached the question shows; an empty answer is refused and a written one reaches the feedback server. */
@RunWith(RobolectricTestRunner::class)
class FeedMeTest {

    @Test
    fun questionShowsWhenTriggeredAndRefusesAnEmptyAnswer() {
        val activity = Robolectric.buildActivity(AppCompatActivity::class.java).setup().get()
        // The dialog's views are inflated with the app theme rather than the bare test activity's
        // default theme, so the theme must be set before the dialog is shown.
        activity.setTheme(R.style.AppTheme)
        LocalServer.start()
        val conf = FeedMe.ConfBuilder().setApiUrl(Conf.ins.apiUrl).setEnabled(true).setQuestion("What should we improve?").build()
        // Every init counts an open; the threshold is the one the app's start set (remote-config default).
        repeat(OpenCountTrigger.threshHold) { FeedMe.getInstance().init(activity, conf, FeedMeListener()) }

        assertTrue(FeedMe.getInstance().showIfTriggered(activity))
        // Idling runs the pending DialogFragment commit; without it findFragmentByTag returns null
        // and the cast below fails.
        shadowOf(Looper.getMainLooper()).idle()
        val dialog = activity.supportFragmentManager.findFragmentByTag("FeedBackDialog") as DialogFragment
        val view = dialog.dialog!!.window!!.decorView
        assertEquals("What should we improve?", view.findViewById<TextView>(R.id.question).text.toString())

        view.findViewById<Button>(R.id.followButton).performClick()
        // The dialog refuses an empty answer by setting an error on the TextInputLayout, and
        // isAdded shows the dialog was not dismissed.
        assertNotNull(view.findViewById<TextInputLayout>(R.id.feedbackTextView).error)
        assertTrue(dialog.isAdded)

        view.findViewById<EditText>(R.id.editText).setText("More map layers")
        view.findViewById<Button>(R.id.followButton).performClick()
        val feedback = LocalServer.start().backend.feedback
        // The feedback arrives off the test thread, so the list is polled every 10 ms for at most
        // 200 rounds, about two seconds, before its last entry is read.
        repeat(200) { if (feedback.isEmpty()) Thread.sleep(10) }
        assertEquals("More map layers", feedback.last().asJsonObject["message"].asString)
    }

    @Test
    fun showingAgainReplacesTheFeedbackDialog() {
        val activity = Robolectric.buildActivity(AppCompatActivity::class.java).setup().get()
        activity.setTheme(R.style.AppTheme)
        repeat(2) {
            // The looper is idled after each show, so the first dialog is committed before the
            // second show runs.
            FeedMe.getInstance().show(activity)
            shadowOf(Looper.getMainLooper()).idle()
        }
        val fragments = activity.supportFragmentManager
        // Exactly one tagged fragment and an empty back stack mean a second show replaces the
        // dialog rather than stacking a new one.
        assertEquals(1, fragments.fragments.count { it.tag == "FeedBackDialog" })
        assertEquals(0, fragments.backStackEntryCount)
    }
}

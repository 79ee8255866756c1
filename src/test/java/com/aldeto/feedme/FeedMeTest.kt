package com.aldeto.feedme

import android.os.Looper
import android.widget.Button
import android.widget.EditText
import android.widget.TextView
import androidx.appcompat.app.AppCompatActivity
import androidx.fragment.app.DialogFragment
import com.aldeto.feedme.triggers.OpenCountTrigger
import com.google.android.material.textfield.TextInputLayout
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

/** FeedMe: once its open-count trigger is reached the question shows, and an empty answer is refused. */
@RunWith(RobolectricTestRunner::class)
class FeedMeTest {

    @Test
    fun questionShowsWhenTriggeredAndRefusesAnEmptyAnswer() {
        val activity = Robolectric.buildActivity(AppCompatActivity::class.java).setup().get()
        activity.setTheme(R.style.AppTheme)
        val conf = FeedMe.ConfBuilder().setEnabled(true).setQuestion("What should we improve?").build()
        // Every init counts an open; the threshold is the one the app's start set (remote-config default).
        repeat(OpenCountTrigger.threshHold) { FeedMe.getInstance().init(activity, conf, FeedMeListener()) }

        assertTrue(FeedMe.getInstance().showIfTriggered(activity))
        shadowOf(Looper.getMainLooper()).idle()
        val dialog = activity.supportFragmentManager.findFragmentByTag("FeedBackDialog") as DialogFragment
        val view = dialog.dialog!!.window!!.decorView
        assertEquals("What should we improve?", view.findViewById<TextView>(R.id.question).text.toString())

        view.findViewById<Button>(R.id.followButton).performClick()
        assertNotNull(view.findViewById<TextInputLayout>(R.id.feedbackTextView).error)
        assertTrue(dialog.isAdded)
    }
}

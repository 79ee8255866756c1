/*
 * Builds the feedback form view. It fills the title and question from the configuration, sets the
 * button labels and applies the colours. A send with an empty answer shows an error on the input
 * layout. Otherwise the text goes to listener.onFeedbackSent. Skip calls listener.onDismiss. The
 * view never closes itself; the listener decides what happens next.
 */
package com.aldeto.feedme.views

import android.app.Activity
import android.widget.Button
import android.widget.EditText
import android.widget.TextView
import com.aldeto.feedme.Conf
import com.aldeto.feedme.R
import com.aldeto.feedme.abs.AbsContentView
import com.aldeto.feedme.utils.setColors
import com.google.android.material.textfield.TextInputLayout

class FeedbackView(activity: Activity, listener: FeedBackListener) : AbsContentView(activity) {

    interface FeedBackListener {
        fun onDismiss()
        fun onFeedbackSent(feedback: String)
    }

    init {
        // The layout is inflated into this view first, because every findViewById below depends on
        // it.
        inflate(activity, R.layout.feedback_form, this)
        val titleText = findViewById<TextView>(R.id.titleText)
        val questionText = findViewById<TextView>(R.id.question)
        val cancelButton = findViewById<Button>(R.id.skipButton)
        val nextButton = findViewById<Button>(R.id.followButton)
        val editTextMulti = findViewById<EditText>(R.id.editText)
        val questionLayout = findViewById<TextInputLayout>(R.id.feedbackTextView)

        titleText.text = Conf.ins.questionTitle
        questionText.text = Conf.ins.question
        cancelButton.text = strings.getClose(activity)
        nextButton.text = strings.getSend(activity)
        editTextMulti.setColors(activity.getColor(R.color.feedme_dialog_text_primary))
        nextButton.setTextColor(activity.getColor(R.color.mainColor))

        nextButton.setOnClickListener {
            // Only an empty field is rejected. Text made only of spaces passes and is sent.
            if (editTextMulti.text.isEmpty()) {
                questionLayout.error = context.getString(R.string.dialog_answer_error)
            } else {
                // The answer is sent as it was typed, without trimming.
                listener.onFeedbackSent(editTextMulti.text.toString())
            }
        }

        cancelButton.setOnClickListener { listener.onDismiss() }
    }
}

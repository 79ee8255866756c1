/*
 * Shows the feedback page after a low rating. init inflates the layout, sets localised text and
 * accent colours, and wires Send and Skip to the NegativeReactionListener held by the view. Send
 * validates the typed feedback and cleans the email before calling onFeedBackSendClicked, while
 * Skip calls onDismiss directly. Both constructors assign listener before calling init, since the
 * click handlers read it.
 */
package lt.bratero.ratemeplease.views

import android.content.Context
import android.widget.Button
import android.widget.RelativeLayout
import android.widget.TextView

import androidx.appcompat.widget.AppCompatEditText
import androidx.core.content.ContextCompat

import lt.bratero.ratemeplease.Conf
import lt.bratero.ratemeplease.R
import lt.bratero.ratemeplease.abs.AbsContentView
import lt.bratero.ratemeplease.utils.isValidEmail
import lt.bratero.ratemeplease.utils.setColors

class ResponseNegativeView : AbsContentView {
    /**
     * Fixed at construction; every click handler registered in init reports through it.
     */
    val listener: NegativeReactionListener

    @Deprecated("this constructor only for android system. Do not use it because there will be no callbacks.")
    constructor(context: Context) : super(context) {
        listener = object : NegativeReactionListener {
            override fun onFeedBackSendClicked(feedback: String, email: String) {
                TODO("Not yet implemented")
            }

            override fun onDismiss() {
            }

        }
        init()
    }

    /**
     * The constructor to use from code, so that Send and Skip reach the caller.
     */
    constructor(context: Context, listener: NegativeReactionListener) : super(context) {
        this.listener = listener
        init()
    }

    fun init() {
        inflate(context, R.layout.rateme_dialog_response_negative, this)
        findViewById<TextView>(R.id.pageTitle).text = strings.getSorry(context)
        findViewById<AppCompatEditText>(R.id.editText).hint =
            strings.getCouldYouTellUsWhatProblemYouFaced(context)
        findViewById<Button>(R.id.skipButton).text = strings.getSkip(context)
        findViewById<Button>(R.id.followButton).text = strings.getSend(context)
        findViewById<AppCompatEditText>(R.id.emailInputText).hint =
            strings.getEnterYourEmailOptional(context)

        findViewById<RelativeLayout>(R.id.headerLayout).setBackgroundColor(Conf.ins.accentColor)
        findViewById<AppCompatEditText>(R.id.editText)
            .setColors(ContextCompat.getColor(context, R.color.rateme_dialog_text_primary))
        findViewById<AppCompatEditText>(R.id.emailInputText)
            .setColors(ContextCompat.getColor(context, R.color.rateme_dialog_text_primary))
        findViewById<Button>(R.id.followButton).setTextColor(Conf.ins.accentColor)
        findViewById<Button>(R.id.followButton).setOnClickListener {

            val feedback = findViewById<AppCompatEditText>(R.id.editText).text.toString()
            // Feedback under 10 characters is rejected. Typing "too slow" (8 characters) shows the
            // error on the field and returns without calling the listener.
            if (feedback.length < 10) {
                findViewById<AppCompatEditText>(R.id.editText).error =
                    strings.getErrorExplanationTooShort(context)
                return@setOnClickListener
            }
            // An email that fails isValidEmail does not block the send. It is passed as an empty
            // string, since the field is optional.
            val email =
                findViewById<AppCompatEditText>(R.id.emailInputText).text.toString().let {
                    if (it.isValidEmail) {
                        it
                    } else {
                        ""
                    }
                }
            listener.onFeedBackSendClicked(feedback, email)
        }
        // Skip needs no validation and simply forwards the dismissal.
        findViewById<Button>(R.id.skipButton).setOnClickListener {
            listener.onDismiss()
        }
    }

    interface NegativeReactionListener {
        fun onFeedBackSendClicked(feedback: String, email: String)
        fun onDismiss()
    }
}

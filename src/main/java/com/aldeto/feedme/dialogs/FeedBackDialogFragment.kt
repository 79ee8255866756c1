/*
 * Dialog that hosts the feedback view and reports each user outcome to FeedMeMain.parentInterface
 * as a REACTION together with a data bundle. When the view is created, it stores KEY_IS_ACTIVE as
 * true in shared preferences. It then installs a FeedbackView whose listener reports either a
 * dismissal or the sent text and then closes the dialog. Cancelling the dialog is reported as a
 * dismissal too.
 */
package com.aldeto.feedme.dialogs

import android.content.DialogInterface
import android.os.Bundle
import android.view.View
import android.view.ViewGroup

import com.aldeto.feedme.FeedMe
import com.aldeto.feedme.FeedMeMain
import com.aldeto.feedme.KEY_IS_ACTIVE
import com.aldeto.feedme.abs.AbsDialogFragment
import com.aldeto.feedme.utils.set
import com.aldeto.feedme.utils.sp
import com.aldeto.feedme.views.FeedbackView

class FeedBackDialogFragment : AbsDialogFragment() {

    enum class REACTION {
        DISMISS, FEEDBACK_BUTTON
    }

    init {
        isDismissible = false
    }

    /**
     * Dismissals put an empty message, so a receiver always finds the feedback key present in the
     * bundle.
     */
    private fun getDataBundle(message: String = ""): Bundle {
        val b = Bundle()
        b.putString(FeedMe.BUNDLE_FEEDBACK, message)
        return b
    }

    /**
     * Cancellation is reported like the view's own dismiss, with an empty message bundle.
     */
    override fun onCancel(dialog: DialogInterface) {
        super.onCancel(dialog)
        FeedMeMain.parentInterface?.onFeedBackReaction(
            activity!!,
            REACTION.DISMISS,
            getDataBundle()
        )
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        val v = FeedbackView(activity!!, object : FeedbackView.FeedBackListener{
            override fun onDismiss() {
                FeedMeMain.parentInterface?.onFeedBackReaction(
                    activity!!,
                    REACTION.DISMISS,
                    getDataBundle()
                )
                this@FeedBackDialogFragment.dismiss()
            }

            override fun onFeedbackSent(feedback: String) {
                FeedMeMain.parentInterface?.onFeedBackReaction(
                    activity!!,
                    REACTION.FEEDBACK_BUTTON,
                    getDataBundle(feedback)
                )
                // The sent feedback text travels in the bundle under FeedMe.BUNDLE_FEEDBACK.
                this@FeedBackDialogFragment.dismiss()
            }

        })
        v.layoutParams = ViewGroup.LayoutParams(
            ViewGroup.LayoutParams.MATCH_PARENT,
            ViewGroup.LayoutParams.WRAP_CONTENT
        )
        context!!.sp().set(KEY_IS_ACTIVE, true)
        setCurrentContent(v)
    }
}

/*
 * Shows a star-rating view and, once the user picks a rating, swaps the dialog's content for a
 * positive or negative follow-up view. The choice depends on whether the rating is above
 * Conf.ins.ratingThreshold. The rating is kept in mRating and also saved under KEY_RATING. Every
 * reaction, including cancelling the dialog, is reported to RateMePlsKotlin.parentInterface with a
 * bundle of the stars and any feedback, and the button reactions then dismiss the dialog.
 */
package lt.bratero.ratemeplease

import android.content.DialogInterface
import android.os.Bundle
import android.os.Handler
import android.view.View
import android.view.ViewGroup
import android.view.ViewGroup.LayoutParams.MATCH_PARENT
import android.view.ViewGroup.LayoutParams.WRAP_CONTENT
import android.widget.RatingBar
import lt.bratero.ratemeplease.abs.AbsDialogFragment
import lt.bratero.ratemeplease.utils.set
import lt.bratero.ratemeplease.utils.sp
import lt.bratero.ratemeplease.views.RateMeView
import lt.bratero.ratemeplease.views.ResponseNegativeView
import lt.bratero.ratemeplease.views.ResponsePositiveView

class RateMeDialogFragment : AbsDialogFragment() {
    /**
     * Stays -1 if the dialog is cancelled before any star is chosen, so the reported bundle then
     * carries -1.
     */
    var mRating=-1f

    init {
        isDismissible = false
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        val c = activity!!
        val rateMeView = RateMeView(c).apply {
            layoutParams = ViewGroup.LayoutParams(MATCH_PARENT, WRAP_CONTENT)
            listener = RatingBar.OnRatingBarChangeListener { bar, rating, fromUser ->
                mRating=rating
                Handler().postDelayed({
                    // The isAdded check skips the swap if the fragment was removed during the 350
                    // ms delay, where activity!! would otherwise throw.
                    if (isAdded) parseRatingResult(bar, rating, fromUser)
                }, 350)
            }
        }

        currentContent = rateMeView
    }

    fun parseRatingResult(ratingBar: RatingBar?, rating: Float, fromUser: Boolean) {
        val c = activity!!
        var dialogView: View? = null
        // The comparison is strict: with a threshold of 3, a rating of 3.0 takes the negative
        // branch.
        if (rating > Conf.ins.ratingThreshold) {
            dialogView = ResponsePositiveView(c, object : ResponsePositiveView.PositiveReactionListener {
                override fun onDismiss() {
                    // Each listener reports its reaction first and dismisses afterwards, so
                    // activity!! is read while the fragment is still attached.
                    RateMePlsKotlin.parentInterface?.onRatingReaction(activity!!, REACTION.DISMISS, getDataBundle())
                    dismiss()
                }

                override fun onPlayButtonClick() {
                    RateMePlsKotlin.parentInterface?.onRatingReaction(activity!!, REACTION.PLAY_STORE_BUTTON, getDataBundle())
                    dismiss()
                }

            })
        } else {
            dialogView = ResponseNegativeView(c, object : ResponseNegativeView.NegativeReactionListener {
                override fun onDismiss() {
                    RateMePlsKotlin.parentInterface?.onRatingReaction(activity!!, REACTION.DISMISS, getDataBundle())
                    dismiss()
                }

                override fun onFeedbackSent(feedback: String) {
                    RateMePlsKotlin.parentInterface?.onRatingReaction(activity!!, REACTION.FEEDBACK_BUTTON, getDataBundle(feedback))
                    dismiss()
                }

            })

        }
        set(sp(context!!), KEY_RATING, rating)


        dialogView!!.layoutParams = ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, WRAP_CONTENT)

        currentContent = dialogView
    }

    /**
     * Feedback defaults to empty, so reactions without text still send both keys.
     */
    private fun getDataBundle(feedback:String=""):Bundle{
        val bundle = Bundle()
        bundle.putFloat(RateMePls.BUNDLE_RATING_STARS, mRating)
        bundle.putString(RateMePls.BUNDLE_RATING_FEEDBACK, feedback)
        return bundle
    }

    override fun onCancel(dialog: DialogInterface?) {
        super.onCancel(dialog)
        // A cancel is reported as DISMISS, the same reaction the follow-up views' dismiss buttons
        // send.
        RateMePlsKotlin.parentInterface?.onRatingReaction(activity!!, REACTION.DISMISS, getDataBundle())
    }

    enum class REACTION {
        DISMISS, PLAY_STORE_BUTTON, FEEDBACK_BUTTON
    }
}

/*
 * Shows a star-rating view inside a dialog, then swaps it for a positive or negative follow-up
 * view depending on the chosen rating. A star pick stores the value in mRating and, after a short
 * delay, parseRatingResult picks the follow-up view, saves the rating under KEY_RATING and
 * replaces the content. Every exit path (cancel, a dismiss button, the store button or sending
 * feedback) reports a REACTION with a bundle of stars, feedback and email to
 * RateMePlsKotlin.S.parentInterface, if one is set.
 */
package lt.bratero.ratemeplease.dialogs

import android.content.DialogInterface
import android.os.Bundle
import android.os.Handler
import android.view.View
import android.view.ViewGroup
import android.widget.RatingBar
import lt.bratero.ratemeplease.Conf
import lt.bratero.ratemeplease.KEY_RATING
import lt.bratero.ratemeplease.RateMePls
import lt.bratero.ratemeplease.RateMePlsKotlin
import lt.bratero.ratemeplease.utils.set
import lt.bratero.ratemeplease.utils.sp
import lt.bratero.ratemeplease.views.RateMeView
import lt.bratero.ratemeplease.views.ResponseNegativeView
import lt.bratero.ratemeplease.views.ResponsePositiveView

class RateMeDialogFragment: lt.bratero.ratemeplease.abs.AbsDialogFragment() {

    /**
     * Last star value picked; stays -1 until the user touches the bar, so a cancel before any pick
     * reports -1 in the bundle.
     */
    var mRating = -1f;

    init {
        isDismissible = false
    }

    public enum class REACTION{
        DISMISS, PLAY_STORE_BUTTON, FEEDBACK_BUTTON
    }

    /**
     * Both texts default to empty strings, so dismiss and store reactions carry only the star
     * value.
     */
    fun getDataBundle(feedback: String = "", email: String = ""): Bundle{
        val data = Bundle()
        data.putFloat(RateMePls.BUNDLE_RATING_STARS, mRating)
        data.putString(RateMePls.BUNDLE_RATING_FEEDBACK, feedback)
        data.putString(RateMePls.BUNDLE_RATING_EMAIL, email)
        return data
    }

    /**
     * Reports DISMISS with the stars picked so far; nothing is reported once the fragment has no
     * activity.
     */
    override fun onCancel(dialog: DialogInterface) {
        super.onCancel(dialog)
        activity?.let {
            RateMePlsKotlin.S.parentInterface?.onRatingReaction(it, REACTION.DISMISS, getDataBundle())
        }
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        context?.let {
            val rmv = RateMeView(it)
            rmv.layoutParams = ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT)
            // The rating is recorded at once, so a cancel during the delay below still reports it.
            rmv.setListener{
                    ratingBar, rating, fromUser ->
                mRating = rating
                // The follow-up view is built 350 ms after the pick, not inside the listener; the
                // no-argument Handler posts to the calling thread's looper.
                Handler().postDelayed({
                    parseRatingResult(ratingBar, rating, fromUser)
                }, 350)
            }
            setCurrentContent(rmv)
        } ?:run {
            try {
                dismiss()
            }catch (ignore: Exception){}
        }
    }

    /**
     * The call is delayed, so the fragment may have lost its context by then; in that case nothing
     * happens.
     */
    fun parseRatingResult(ratingBar: RatingBar?, rating: Float, fromUser: Boolean){
        context?.let {
            val currentContent: View
            // Only a rating strictly above the threshold counts as positive: with a threshold of
            // 3, a 3-star pick gets the negative view and 3.5 gets the positive one.
            if(rating > Conf.ins.ratingThreshold){
                currentContent = ResponsePositiveView(it, object : ResponsePositiveView.PositiveReactionListener{
                    override fun onDismiss() {
                        RateMePlsKotlin.S.parentInterface?.onRatingReaction(it, REACTION.DISMISS, getDataBundle())
                        dismiss()
                    }

                    override fun onPlayButtonClick() {
                        RateMePlsKotlin.S.parentInterface?.onRatingReaction(it, REACTION.PLAY_STORE_BUTTON, getDataBundle())
                        dismiss()
                    }

                })
            }else{
                currentContent = ResponseNegativeView(activity!!, object : ResponseNegativeView.NegativeReactionListener{
                    override fun onDismiss() {
                        RateMePlsKotlin.S.parentInterface?.onRatingReaction(it, REACTION.DISMISS, getDataBundle())
                        dismiss()
                    }

                    override fun onFeedBackSendClicked(feedback: String, email: String) {
                        // Only this path puts the typed feedback and email into the bundle.
                        RateMePlsKotlin.S.parentInterface?.onRatingReaction(it, REACTION.FEEDBACK_BUTTON, getDataBundle(feedback, email))
                        dismiss()
                    }
                })
            }

            // save rating
            it.sp()[KEY_RATING] = rating

            // setup layout params
            currentContent.layoutParams = ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT)
            // switch content
            setCurrentContent(currentContent)
        }
    }
}

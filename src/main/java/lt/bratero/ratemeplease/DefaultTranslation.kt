/*
 * Supplies the rating dialogs' texts by looking each one up in the app's string resources, so the
 * labels follow the device's current locale and configuration. Every getter takes a nullable
 * Context but force-unwraps it, so callers must pass a live Context. A null one throws
 * NullPointerException before any lookup. As a singleton object it keeps no state, so one instance
 * can serve any dialog.
 */
package lt.bratero.ratemeplease

import android.content.Context

import lt.bratero.ratemeplease.java_interfaces.RateMePlsTranslationInterface

/**
 * Default implementation of the translation interface; another implementation can return different
 * texts for the same getters.
 */
object DefaultTranslation : RateMePlsTranslationInterface {
    /**
     * Throws NullPointerException when context is null; the same holds for every getter below.
     */
    override fun getClose(context: Context?): String {
        return context!!.resources.getString(R.string.rateme_close)
    }

    override fun getCouldYouTellUsWhatProblemYouFaced(context: Context?): String {
        return context!!.resources.getString(R.string.rateme_could_you_tell_us_what_problem_you_faced)
    }

    override fun getEnterYourEmailOptional(context: Context?): String {
        // Context.getString resolves through the same Resources as the resources.getString calls,
        // so both forms give the same text.
        return context!!.getString(R.string.rateme_email_input_helper_text)
    }

    override fun getErrorExplanationTooShort(context: Context?): String {
        return context!!.getString(R.string.explanation_too_short)
    }

    override fun getFollowUs(context: Context?): String {
        return context!!.resources.getString(R.string.rateme_follow_us)
    }

    override fun getHowDoYouRateOurApp(context: Context?): String {
        return context!!.resources.getString(R.string.rateme_how_do_you_rate_our_app)
    }

    override fun getInviteFriends(context: Context?): String {
        // Reads the resource key rateme_closeinvite_friends exactly as named.
        return context!!.resources.getString(R.string.rateme_closeinvite_friends)
    }

    override fun getLetsKeepInTouch(context: Context?): String {
        return context!!.resources.getString(R.string.rateme_let_s_keep_in_touch)
    }

    override fun getLikeUs(context: Context?): String {
        return context!!.resources.getString(R.string.rateme_like_us)
    }

    override fun getNoThanks(context: Context?): String {
        return context!!.resources.getString(R.string.rateme_no_thanks)
    }

    override fun getRateMotivation(context: Context?): String {
        return context!!.resources.getString(R.string.rateme_rate_motivation)
    }

    override fun getRateUs(context: Context?): String {
        return context!!.resources.getString(R.string.rateme_rate_us)
    }

    override fun getSend(context: Context?): String {
        return context!!.resources.getString(R.string.rateme_send)
    }

    override fun getShareUs(context: Context?): String {
        return context!!.resources.getString(R.string.rateme_closeshare_us)
    }

    override fun getSkip(context: Context?): String {
        return context!!.resources.getString(R.string.rateme_skip)
    }

    override fun getSorry(context: Context?): String {
        return context!!.resources.getString(R.string.rateme_sorry)
    }

    override fun getThankYou(context: Context?): String {
        return context!!.resources.getString(R.string.rateme_thank_you)
    }

    override fun getTweet(context: Context?): String {
        return context!!.resources.getString(R.string.rateme_tweet)
    }

}

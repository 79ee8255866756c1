/*
 * Supplies the texts the library shows, one getter per text, such as skip, close and send and the
 * rating, feedback and social prompts. Every getter receives a nullable Context, so an
 * implementation must cope with null, and each must return a non-null String.
 */
package lt.bratero.ratemeplease.java_interfaces

import android.content.Context

interface RateMePlsTranslationInterface {

    fun getSkip(context: Context?): String

    fun getClose(context: Context?): String

    fun getRateMotivation(context: Context?): String

    fun getHowDoYouRateOurApp(context: Context?): String

    fun getThankYou(context: Context?): String

    fun getLikeUs(context: Context?): String

    fun getRateUs(context: Context?): String

    fun getCouldYouTellUsWhatProblemYouFaced(context: Context?): String

    fun getEnterYourEmailOptional(context: Context?): String

    fun getSend(context: Context?): String

    fun getNoThanks(context: Context?): String

    fun getErrorExplanationTooShort(context: Context?): String

    fun getFollowUs(context: Context?): String

    fun getTweet(context: Context?): String

    fun getLetsKeepInTouch(context: Context?): String

    fun getSorry(context: Context?): String

    fun getShareUs(context: Context?): String

    fun getInviteFriends(context: Context?): String
}

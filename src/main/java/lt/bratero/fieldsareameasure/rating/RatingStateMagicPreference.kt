/*
 * Reads and writes a RatingState as its int code in the SharedPreferences chosen by the
 * MagicPreference base for the given set. get maps the stored int back to the matching constant,
 * or returns drawback when nothing matches.
 */
package lt.bratero.fieldsareameasure.rating

import android.content.Context

import lt.taltavo.magicpreferences.MagicPreference

class RatingStateMagicPreference(set: String?, key: String) : MagicPreference<RatingState>(set, key, RatingState.NOT_RATED) {

    override fun set(ctx: Context?, value: RatingState?) {
        // A null value is written as -1, which get then reads back as drawback; apply() updates
        // memory at once and saves to disk in the background.
        getSharedPrefs(ctx).edit().putInt(key, value?.int ?: -1).apply()
    }

    override fun get(ctx: Context?): RatingState {
        var sharedPrefVal = getSharedPrefs(ctx).getInt(key, -1)

        return when {
            // Covers both an absent key and a stored null.
            sharedPrefVal == -1 -> {
                drawback
            }
            sharedPrefVal == RatingState.NOT_RATED.int -> {
                RatingState.NOT_RATED
            }
            sharedPrefVal == RatingState.RATED_GOOD.int -> {
                RatingState.RATED_GOOD
            }
            sharedPrefVal == RatingState.RATED_BAD.int -> {
                RatingState.RATED_BAD
            }
            sharedPrefVal == RatingState.RATE_POSTPONED.int -> {
                RatingState.RATE_POSTPONED
            }
            sharedPrefVal == RatingState.RATE_REFUSED.int -> {
                RatingState.RATE_REFUSED
            }
            sharedPrefVal == RatingState.GOOGLE_PLAY_RATE_POSTPONED.int -> {
                RatingState.GOOGLE_PLAY_RATE_POSTPONED
            }
            sharedPrefVal == RatingState.RATING_FINISHED.int -> {
                RatingState.RATING_FINISHED
            }
            sharedPrefVal == RatingState.FEED_BACK_POST_PENDING.int -> {
                RatingState.FEED_BACK_POST_PENDING
            }
            else -> {
                drawback
            }
        }
    }
}

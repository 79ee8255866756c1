package lt.bratero.fieldsareameasure.rating

import android.content.SharedPreferences

import kotlinx.coroutines.CoroutineScope

import lt.bratero.fieldsareameasure.data.Preference

/**
 * Stores a RatingState in SharedPreferences as its integer code from getInt().
 */
class PrefRatingState(scope: CoroutineScope, key: String, default: RatingState, sharedPreferences: SharedPreferences): Preference<RatingState>(scope, key, default, sharedPreferences) {
    override fun getUpdated(): RatingState {
        // -1 marks a missing key, so no RatingState may use -1 as its code.
        val sharedPrefVal = sharedPreferences.getInt(key, -1)

        return when {
            sharedPrefVal == -1 -> {
                default
            }
            sharedPrefVal == RatingState.NOT_RATED.getInt() -> {
                RatingState.NOT_RATED
            }
            sharedPrefVal == RatingState.RATED_GOOD.getInt() -> {
                RatingState.RATED_GOOD
            }
            sharedPrefVal == RatingState.RATED_BAD.getInt() -> {
                RatingState.RATED_BAD
            }
            sharedPrefVal == RatingState.RATE_POSTPONED.getInt() -> {
                RatingState.RATE_POSTPONED
            }
            sharedPrefVal == RatingState.RATE_REFUSED.getInt() -> {
                RatingState.RATE_REFUSED
            }
            sharedPrefVal == RatingState.GOOGLE_PLAY_RATE_POSTPONED.getInt() -> {
                RatingState.GOOGLE_PLAY_RATE_POSTPONED
            }
            sharedPrefVal == RatingState.RATING_FINISHED.getInt() -> {
                RatingState.RATING_FINISHED
            }
            sharedPrefVal == RatingState.FEED_BACK_POST_PENDING.getInt() -> {
                RatingState.FEED_BACK_POST_PENDING
            }
            else -> {
                default
            }
        }
    }

    override fun setValue(editor: SharedPreferences.Editor, value: RatingState) {
        // Writes the same code that getUpdated() matches on, so a stored value reads back as the
        // same state.
        editor.putInt(key, value.getInt())
    }
}

/*
 * Stores a RatingState in SharedPreferences as its int code, built on a Preference base that takes
 * a coroutine scope, key, default and preferences. The updated getter reads the int and maps it
 * back to the enum constant with the same code. setValue writes value.int under the same key, so
 * any state written reads back unchanged.
 */
package lt.bratero.fieldsareameasure.rating

import android.content.SharedPreferences

import kotlinx.coroutines.CoroutineScope

import lt.bratero.fieldsareameasure.data.Preference

class PrefRatingState(scope: CoroutineScope, key: String, default: RatingState, sharedPreferences: SharedPreferences): Preference<RatingState>(scope, key, default, sharedPreferences) {
    /**
     * getInt returns -1 when the key is absent, so -1 serves as the "nothing stored" marker.
     */
    override val updated: RatingState get() {
        val sharedPrefVal = sharedPreferences.getInt(key, -1)

        return when {
            // This branch is checked first, so a stored -1 always yields default even if some
            // constant used that code.
            sharedPrefVal == -1 -> {
                default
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
                default
            }
        }
    }

    override fun setValue(editor: SharedPreferences.Editor, value: RatingState) {
        // Writes the same code that updated matches on, so a stored value reads back as the
        // same state.
        editor.putInt(key, value.int)
    }
}

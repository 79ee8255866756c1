/*
 * Saves RATED_GOOD or RATED_BAD from the star value, then launches updateRatingStuff on the main
 * dispatcher, so the state is written first.
 */
package lt.bratero.fieldsareameasure.rating

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch

internal fun AppReviewManager.applyRating(rating: Float, scope: CoroutineScope) {
    // Four stars or more count as a good rating
    if (rating >= 4) {
        preferenceManager.appRatingSetState(activityContext, RatingState.RATED_GOOD)
    } else {
        preferenceManager.appRatingSetState(activityContext, RatingState.RATED_BAD)
    }
    scope.launch(Dispatchers.Main) {
        updateRatingStuff()
    }
}

/*
 * Writes RATING_FINISHED for the activity context on the caller's thread, then schedules
 * updateRatingStuff on the main dispatcher in the given scope.
 */
package lt.bratero.fieldsareameasure.rating

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch

internal fun AppReviewManager.markRatingFinished(scope: CoroutineScope) {
    preferenceManager.appRatingSetState(activityContext, RatingState.RATING_FINISHED)
    scope.launch(Dispatchers.Main) {
        updateRatingStuff()
    }
}

/*
 * Records RATING_FINISHED, then schedules updateRatingStuff on the main dispatcher in the caller's
 * scope, matching markRatingFinished step for step.
 */
package lt.bratero.fieldsareameasure.rating

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch

internal fun AppReviewManager.setRatingFinished(scope: CoroutineScope) {
    preferenceManager.appRatingSetState(activityContext, RatingState.RATING_FINISHED)
    scope.launch(Dispatchers.Main) {
        updateRatingStuff()
    }
}

package lt.bratero.fieldsareameasure.rating

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch

/**
 * Marks the rating flow finished and refreshes the rating UI on the main thread.
 */
private fun AppReviewManager.attachScopeFinish(scope: CoroutineScope) {
    preferenceManager.appRatingSetState(activityContext, RatingState.RATING_FINISHED)
    // The state is saved before the main-thread refresh, so updateRatingStuff reads
    // RATING_FINISHED.
    scope.launch(Dispatchers.Main) {
        updateRatingStuff()
    }
}

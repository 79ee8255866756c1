/*
 * Stores RATING_FINISHED as the app rating state, then launches the manager's rating update on the
 * main dispatcher.
 */
package lt.bratero.fieldsareameasure.rating

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch

internal class AppReviewManagerAttachScope2(
    val manager: AppReviewManager,
    val scope: CoroutineScope,
) {
    fun run() {
        with(manager) { preferenceManager.appRatingSetState(activityContext, RatingState.RATING_FINISHED) }
        // The coroutine starts only after the synchronous state write above has returned.
        scope.launch(Dispatchers.Main) {
            manager.updateRatingStuff()
        }
    }
}

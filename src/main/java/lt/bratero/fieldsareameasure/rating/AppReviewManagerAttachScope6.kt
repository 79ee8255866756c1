/*
 * Stores RATE_POSTPONED rather than finished, then launches the manager's rating update on the
 * main dispatcher.
 */
package lt.bratero.fieldsareameasure.rating

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch

internal class AppReviewManagerAttachScope6(
    val manager: AppReviewManager,
    val scope: CoroutineScope,
) {
    fun run() {
        with(manager) { preferenceManager.appRatingSetState(activityContext, RatingState.RATE_POSTPONED) }
        // The coroutine is started only after the postponed state has been written synchronously.
        scope.launch(Dispatchers.Main) {
            manager.updateRatingStuff()
        }
    }
}

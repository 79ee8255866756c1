/*
 * Records RATING_FINISHED for the app rating, then asynchronously runs the manager's rating update
 * on the main thread through the supplied scope.
 */
package lt.bratero.fieldsareameasure.rating

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch

internal class AppReviewManagerAttachScope4(
    val manager: AppReviewManager,
    val scope: CoroutineScope,
) {
    fun run() {
        with(manager) { preferenceManager.appRatingSetState(activityContext, RatingState.RATING_FINISHED) }
        // This is launched after the state is set, so it never precedes the write.
        scope.launch(Dispatchers.Main) {
            manager.updateRatingStuff()
        }
    }
}

/*
 * Saves RATING_FINISHED through the manager's preference manager, then schedules updateRatingStuff
 * on the main dispatcher within the given scope.
 */
package lt.bratero.fieldsareameasure.rating

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch

internal class AppReviewManagerAttachScope3(
    val manager: AppReviewManager,
    val scope: CoroutineScope,
) {
    fun run() {
        with(manager) { preferenceManager.appRatingSetState(activityContext, RatingState.RATING_FINISHED) }
        // The state write comes first, so the launched update always follows it.
        scope.launch(Dispatchers.Main) {
            manager.updateRatingStuff()
        }
    }
}

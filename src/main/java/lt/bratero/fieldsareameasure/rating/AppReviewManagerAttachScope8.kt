/*
 * Marks the app rating RATING_FINISHED in preferences, then launches the manager's rating update
 * on the main dispatcher via the scope.
 */
package lt.bratero.fieldsareameasure.rating

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch

internal class AppReviewManagerAttachScope8(
    val manager: AppReviewManager,
    val scope: CoroutineScope,
) {
    fun run() {
        with(manager) { preferenceManager.appRatingSetState(activityContext, RatingState.RATING_FINISHED) }
        // The state is written before this launch, so the update always comes after that write.
        scope.launch(Dispatchers.Main) {
            manager.updateRatingStuff()
        }
    }
}

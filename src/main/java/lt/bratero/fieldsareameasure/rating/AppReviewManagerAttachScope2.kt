package lt.bratero.fieldsareameasure.rating

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch

internal class AppReviewManagerAttachScope2(
    val manager: AppReviewManager,
    val scope: CoroutineScope,
) {
    fun run() {
        manager.appRatingSetState(manager.preferenceManager, manager.activityContext, RatingState.RATING_FINISHED)
        // The state is written before this launch, so updateRatingStuff always runs after
        // RATING_FINISHED is set.
        scope.launch(Dispatchers.Main) {
            manager.updateRatingStuff()
        }
    }
}

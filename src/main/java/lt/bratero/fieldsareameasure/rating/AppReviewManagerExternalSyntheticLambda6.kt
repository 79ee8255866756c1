/*
 * No-argument callback that runs onRatingAction with the manager and the scope it was built with.
 */
package lt.bratero.fieldsareameasure.rating

import kotlinx.coroutines.CoroutineScope

public class AppReviewManagerExternalSyntheticLambda6(
    private val manager: AppReviewManager,
    private val scope: CoroutineScope
) : Function0<Unit> {
    override fun invoke() {
        AppReviewManager.onRatingAction(manager, scope)
    }
}

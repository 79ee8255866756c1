/*
 * No-argument callback that runs onFeedbackSecondaryAction with the manager and the coroutine
 * scope it was built with.
 */
package lt.bratero.fieldsareameasure.rating

import kotlinx.coroutines.CoroutineScope

public class AppReviewManagerExternalSyntheticLambda9(
    private val manager: AppReviewManager,
    private val scope: CoroutineScope
) : Function0<Unit> {
    override fun invoke() {
        AppReviewManager.onFeedbackSecondaryAction(manager, scope)
    }
}

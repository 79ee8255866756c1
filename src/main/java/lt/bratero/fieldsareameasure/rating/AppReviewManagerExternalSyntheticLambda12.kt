/*
 * No-argument callback that runs onFeedbackChoiceAction with the manager and the coroutine scope
 * it was built with.
 */
package lt.bratero.fieldsareameasure.rating

import kotlinx.coroutines.CoroutineScope

public class AppReviewManagerExternalSyntheticLambda12(
    private val manager: AppReviewManager,
    private val scope: CoroutineScope
) : Function0<Unit> {
    override fun invoke() {
        AppReviewManager.onFeedbackChoiceAction(manager, scope)
    }
}

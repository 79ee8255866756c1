/*
 * No-argument callback that runs onFeedbackAction with the manager and the scope it was built
 * with.
 */
package lt.bratero.fieldsareameasure.rating

import kotlinx.coroutines.CoroutineScope

public class AppReviewManagerExternalSyntheticLambda8(
    private val manager: AppReviewManager,
    private val scope: CoroutineScope
) : Function0<Unit> {
    override fun invoke() {
        AppReviewManager.onFeedbackAction(manager, scope)
    }
}

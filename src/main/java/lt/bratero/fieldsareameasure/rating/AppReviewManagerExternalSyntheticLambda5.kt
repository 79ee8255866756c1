/*
 * Single-Float callback that passes the chosen value on to onRatingSelected, together with the
 * held manager and scope.
 */
package lt.bratero.fieldsareameasure.rating

import kotlinx.coroutines.CoroutineScope

public class AppReviewManagerExternalSyntheticLambda5(
    private val manager: AppReviewManager,
    private val scope: CoroutineScope
) : Function1<Float, Unit> {
    override fun invoke(p1: Float) {
        AppReviewManager.onRatingSelected(manager, scope, p1)
    }
}

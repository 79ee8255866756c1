/*
 * Wraps a manager as a two-string callback that passes both strings, in order, to onTextEntered.
 */
package lt.bratero.fieldsareameasure.rating

public class AppReviewManagerExternalSyntheticLambda10(
    private val manager: AppReviewManager
) : Function2<String, String, Unit> {
    override fun invoke(p1: String, p2: String) {
        AppReviewManager.onTextEntered(manager, p1, p2)
    }
}

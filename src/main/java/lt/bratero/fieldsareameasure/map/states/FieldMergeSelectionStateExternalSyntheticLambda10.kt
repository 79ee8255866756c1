/*
 * Wraps a FieldMergeSelectionState as a no-argument function that calls showToastLambda1 with it
 * and returns whatever that returns.
 */
package lt.bratero.fieldsareameasure.map.states

class FieldMergeSelectionStateExternalSyntheticLambda10(
    @JvmField val state: FieldMergeSelectionState
) : () -> Any? {

    override fun invoke(): Any? {
        return FieldMergeSelectionState.showToastLambda1(state)
    }
}

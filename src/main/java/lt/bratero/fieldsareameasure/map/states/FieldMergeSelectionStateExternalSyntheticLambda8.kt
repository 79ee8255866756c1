/*
 * Wraps a FieldMergeSelectionState as a no-argument function that calls showToastLambda2 with it
 * and returns that result.
 */
package lt.bratero.fieldsareameasure.map.states

class FieldMergeSelectionStateExternalSyntheticLambda8(
    @JvmField val state: FieldMergeSelectionState
) : () -> Any? {

    override fun invoke(): Any? {
        return FieldMergeSelectionState.showToastLambda2(state)
    }
}

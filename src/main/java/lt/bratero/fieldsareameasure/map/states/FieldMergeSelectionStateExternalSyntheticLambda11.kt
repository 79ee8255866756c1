/*
 * Wraps a FieldMergeSelectionState as a no-argument function that calls onTutorialSkipClickLambda0
 * with it and returns that result.
 */
package lt.bratero.fieldsareameasure.map.states

class FieldMergeSelectionStateExternalSyntheticLambda11(
    @JvmField val state: FieldMergeSelectionState
) : () -> Any? {

    override fun invoke(): Any? {
        return FieldMergeSelectionState.onTutorialSkipClickLambda0(state)
    }
}

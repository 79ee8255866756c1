/*
 * Wraps a FieldMergeSelectionState as a no-argument function that calls
 * animateUnselectableFieldsSetFillColor with it and returns that result.
 */
package lt.bratero.fieldsareameasure.map.states

class FieldMergeSelectionStateExternalSyntheticLambda14(
    @JvmField val state: FieldMergeSelectionState
) : () -> Any? {

    override fun invoke(): Any? {
        return FieldMergeSelectionState.animateUnselectableFieldsSetFillColor(state)
    }
}

/*
 * Wraps a FieldMergeSelectionState as a no-argument function that calls
 * animateUnselectableFieldsSetStrokeColor with it and returns that result.
 */
package lt.bratero.fieldsareameasure.map.states

class FieldMergeSelectionStateExternalSyntheticLambda12(
    @JvmField val state: FieldMergeSelectionState
) : () -> Any? {

    override fun invoke(): Any? {
        return FieldMergeSelectionState.animateUnselectableFieldsSetStrokeColor(state)
    }
}

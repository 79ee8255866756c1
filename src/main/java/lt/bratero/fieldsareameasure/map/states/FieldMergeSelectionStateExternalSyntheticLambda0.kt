/*
 * Wraps a FieldMergeSelectionState as a no-argument function that passes it to
 * findSelectableMeasureLambda87 and returns that result.
 */
package lt.bratero.fieldsareameasure.map.states

class FieldMergeSelectionStateExternalSyntheticLambda0(
    @JvmField val state: FieldMergeSelectionState
) : () -> Any? {

    override fun invoke(): Any? {
        return FieldMergeSelectionState.findSelectableMeasureLambda87(state)
    }
}

/*
 * Wraps a FieldMergeSelectionState and a FieldMapModel as a no-argument function that passes both,
 * state first, to onMeasureAddedLambda6 and returns its result.
 */
package lt.bratero.fieldsareameasure.map.states

import lt.bratero.fieldsareameasure.map.models.FieldMapModel

class FieldMergeSelectionStateExternalSyntheticLambda6(
    @JvmField val state: FieldMergeSelectionState,
    @JvmField val model: FieldMapModel
) : () -> Any? {

    override fun invoke(): Any? {
        return FieldMergeSelectionState.onMeasureAddedLambda6(state, model)
    }
}

/*
 * This one-argument function calls getMeasuresThatIntersectLambda23 with the captured
 * FieldMapModel first and its argument second. An argument that is not a FieldMapModel throws
 * ClassCastException.
 */
package lt.bratero.fieldsareameasure.map.states

import lt.bratero.fieldsareameasure.map.models.FieldMapModel

class FieldMergeSelectionStateExternalSyntheticLambda3(
    @JvmField val model: FieldMapModel
) : (Any?) -> Any? {

    override fun invoke(item: Any?): Any? {
        return FieldMergeSelectionState.getMeasuresThatIntersectLambda23(model, item as FieldMapModel)
    }
}

/*
 * This one-argument function captures nothing. It casts its argument to FieldMapModel, which
 * throws ClassCastException on any other type, and returns getMeasuresThatIntersectLambda34 of it.
 */
package lt.bratero.fieldsareameasure.map.states

import lt.bratero.fieldsareameasure.map.models.FieldMapModel

class FieldMergeSelectionStateExternalSyntheticLambda7 : (Any?) -> Any? {

    override fun invoke(item: Any?): Any? {
        return FieldMergeSelectionState.getMeasuresThatIntersectLambda34(item as FieldMapModel)
    }
}

/*
 * This one-argument function captures nothing. It casts its argument to FieldMapModel and returns
 * FieldMergeSelectionStateOnNextButtonClicked1112.invokeSuspendLambda0 of it.
 */
package lt.bratero.fieldsareameasure.map.states

import lt.bratero.fieldsareameasure.map.models.FieldMapModel

class FieldMergeSelectionStateOnNextButtonClicked1112ExternalSyntheticLambda0 : (Any?) -> Any? {

    override fun invoke(item: Any?): Any? {
        return FieldMergeSelectionStateOnNextButtonClicked1112.invokeSuspendLambda0(item as FieldMapModel)
    }
}

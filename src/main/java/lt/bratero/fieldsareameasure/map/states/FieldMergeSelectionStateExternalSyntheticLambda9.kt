/*
 * This one-argument function calls resetSelectionsStyleLambda13 with the captured
 * MapModelInterface first and its argument second. The argument must be a FieldMapModel, or the
 * cast throws ClassCastException before the call.
 */
package lt.bratero.fieldsareameasure.map.states

import lt.aldeto.libraries.map.measure.models.MapModelInterface
import lt.bratero.fieldsareameasure.map.models.FieldMapModel

class FieldMergeSelectionStateExternalSyntheticLambda9(
    @JvmField val mapModel: MapModelInterface
) : (Any?) -> Any? {

    override fun invoke(item: Any?): Any? {
        return FieldMergeSelectionState.resetSelectionsStyleLambda13(mapModel, item as FieldMapModel)
    }
}

/*
 * Takes a picture item and an Int position when invoked and passes both, unchanged and in that
 * order, to onPictureClick on the held state, returning that result.
 */
package lt.bratero.fieldsareameasure.map.states

import lt.aldeto.libraries.unitslibrary.UnitVariable

class MeasureSelectedStateLambda36(
    val state: MeasureSelectedState
) : (UnitVariable) -> Any? {
    override fun invoke(unit: UnitVariable): Any? = state.onAreaUnitSelected(unit)
}

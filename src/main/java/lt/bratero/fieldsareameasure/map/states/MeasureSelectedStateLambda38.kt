/*
 * Invoking it calls onMoreClick on the held state and returns that result.
 */
package lt.bratero.fieldsareameasure.map.states

import lt.aldeto.libraries.unitslibrary.UnitVariable

class MeasureSelectedStateLambda38(
    val state: MeasureSelectedState
) : (UnitVariable) -> Any? {
    override fun invoke(unit: UnitVariable): Any? = state.onPerimeterUnitSelected(unit)
}

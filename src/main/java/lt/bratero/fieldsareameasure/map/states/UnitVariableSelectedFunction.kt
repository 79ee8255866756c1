/*
 * Function that forwards each selected UnitVariable, together with its stored state, to
 * MeasureSelectedState.onUnitVariableSelected.
 */
package lt.bratero.fieldsareameasure.map.states

import lt.aldeto.libraries.unitslibrary.UnitVariable

class UnitVariableSelectedFunction(private val state: MeasureSelectedState) :
    (UnitVariable) -> Unit {
    override fun invoke(unitVariable: UnitVariable) {
        MeasureSelectedState.onUnitVariableSelected(state, unitVariable)
    }
}

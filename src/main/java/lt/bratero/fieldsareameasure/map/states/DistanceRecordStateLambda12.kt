/*
 * Forwards a UnitVariable to the state's unit prompt, as a function that takes that variable.
 */
package lt.bratero.fieldsareameasure.map.states

import lt.aldeto.libraries.unitslibrary.UnitVariable

internal class DistanceRecordStateLambda12(private val state: DistanceRecordState): (UnitVariable) -> Unit {
    override fun invoke(variable: UnitVariable) {
        state.promptUnit(variable)
    }
}

/*
 * Hands each UnitVariable it receives to FieldCircularEditState.onUnitChanged, paired with the
 * captured state, and adds no logic of its own.
 */
package lt.bratero.fieldsareameasure.map.states

import lt.aldeto.libraries.unitslibrary.UnitVariable

internal class FieldCircularEditStateLambda17(
    private val state: FieldCircularEditState,
) : Function1<UnitVariable, Unit> {
    override fun invoke(p1: UnitVariable): Unit {
        return FieldCircularEditState.onUnitChanged(state, p1)
    }
}

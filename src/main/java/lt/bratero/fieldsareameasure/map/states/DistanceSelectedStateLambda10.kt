/*
 * Turns a DistanceSelectedState into a function of one UnitVariable.
 */
package lt.bratero.fieldsareameasure.map.states

import lt.aldeto.libraries.unitslibrary.UnitVariable

// Synthetic lambda
class DistanceSelectedStateLambda10: (UnitVariable) -> Any? {
    val state: DistanceSelectedState

    constructor(state: DistanceSelectedState) {
        this.state = state
    }

    /**
     * The unit goes unchanged to the static handler, after the held state, and that handler's
     * return value comes back as Any?.
     */
    override fun invoke(unit: UnitVariable): Any? {
        return DistanceSelectedState.`$r8$lambda$kZxwz3Bs8of5JTxKMVivjaLp1gY`(state, unit)
    }
}

/*
 * Function of one UnitVariable that is tied to a DistanceSelectedState.
 */
package lt.bratero.fieldsareameasure.map.states

import lt.aldeto.libraries.unitslibrary.UnitVariable

// Synthetic lambda
class DistanceSelectedStateLambda13: (UnitVariable) -> Any? {
    val state: DistanceSelectedState

    constructor(state: DistanceSelectedState) {
        this.state = state
    }

    /**
     * The held state and the given unit go, in that order, to the static handler, and its result
     * is returned without change.
     */
    override fun invoke(unit: UnitVariable): Any? {
        return DistanceSelectedState.`$r8$lambda$rZrmyv26_ynmg7MLBTUCM5u2vwA`(state, unit)
    }
}

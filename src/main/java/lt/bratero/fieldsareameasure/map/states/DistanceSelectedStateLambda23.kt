/*
 * Holds a DistanceSelectedState so that a parameterless call can run one of its static methods
 * with it and return the result.
 */
package lt.bratero.fieldsareameasure.map.states

// Synthetic lambda
class DistanceSelectedStateLambda23: () -> Any? {
    val state: DistanceSelectedState

    constructor(state: DistanceSelectedState) {
        this.state = state
    }

    override fun invoke(): Any? {
        return DistanceSelectedState.`$r8$lambda$LtT1NoRjyk43VdWzLzmTPyKPD9A`(state)
    }
}

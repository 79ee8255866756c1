/*
 * Wraps a DistanceSelectedState as a no-argument function; every call runs a static handler with
 * it and returns the result.
 */
package lt.bratero.fieldsareameasure.map.states

// Synthetic lambda
class DistanceSelectedStateLambda5: () -> Any? {
    val state: DistanceSelectedState

    constructor(state: DistanceSelectedState) {
        this.state = state
    }

    override fun invoke(): Any? {
        return DistanceSelectedState.`$r8$lambda$pPsCN2Lp4MldSrNE3K_cL0waGq0`(state)
    }
}

/*
 * Wraps a DistanceSelectedState as a no-argument function; each call runs that class's static
 * handler with the state and returns its result.
 */
package lt.bratero.fieldsareameasure.map.states

// Synthetic lambda
class DistanceSelectedStateLambda2: () -> Any? {
    val state: DistanceSelectedState

    constructor(state: DistanceSelectedState) {
        this.state = state
    }

    override fun invoke(): Any? {
        return DistanceSelectedState.`$r8$lambda$bYeGNRmVJOBVDitG5xHDBhrPsvk`(state)
    }
}

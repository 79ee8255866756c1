/*
 * Adapts a DistanceSelectedState into a no-argument function; every call hands the state to a
 * static method and returns whatever it gives.
 */
package lt.bratero.fieldsareameasure.map.states

// Synthetic lambda
class DistanceSelectedStateLambda26: () -> Any? {
    val state: DistanceSelectedState

    constructor(state: DistanceSelectedState) {
        this.state = state
    }

    override fun invoke(): Any? {
        return DistanceSelectedState.`$r8$lambda$Y81HORizivBOHrYYyaBmH2LYAeg`(state)
    }
}

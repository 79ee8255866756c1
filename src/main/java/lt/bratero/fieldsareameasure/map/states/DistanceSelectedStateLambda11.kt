/*
 * Binds a DistanceSelectedState to a no-argument function; each invoke calls the matching static
 * method with that state and returns its value.
 */
package lt.bratero.fieldsareameasure.map.states

// Synthetic lambda
class DistanceSelectedStateLambda11: () -> Any? {
    val state: DistanceSelectedState

    constructor(state: DistanceSelectedState) {
        this.state = state
    }

    override fun invoke(): Any? {
        return DistanceSelectedState.`$r8$lambda$4aB0w5_OEllUUwyedovhTnaVSEc`(state)
    }
}

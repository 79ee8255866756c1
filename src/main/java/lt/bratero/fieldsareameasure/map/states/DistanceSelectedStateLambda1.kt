/*
 * Adapts a DistanceSelectedState into a one-Boolean function that hands the state and the Boolean
 * to a static handler and returns its result.
 */
package lt.bratero.fieldsareameasure.map.states

// Synthetic lambda
class DistanceSelectedStateLambda1: (Boolean) -> Any? {
    val state: DistanceSelectedState

    constructor(state: DistanceSelectedState) {
        this.state = state
    }

    override fun invoke(value: Boolean): Any? {
        return DistanceSelectedState.`$r8$lambda$wNpCt13fDK5uLFdPIaR_r2osVsY`(state, value)
    }
}

/*
 * Parameterless function tied to a DistanceSelectedState; invoking it forwards the state to a
 * static handler and returns the handler's result.
 */
package lt.bratero.fieldsareameasure.map.states

// Synthetic lambda
class DistanceSelectedStateLambda31: () -> Any? {
    val state: DistanceSelectedState

    constructor(state: DistanceSelectedState) {
        this.state = state
    }

    override fun invoke(): Any? {
        return DistanceSelectedState.`$r8$lambda$QoxvyU3jc8H_XeERMx_1ZXpYGXE`(state)
    }
}

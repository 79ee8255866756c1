/*
 * Function with no arguments tied to a DistanceSelectedState; calling it passes the state to a
 * static handler and returns its value.
 */
package lt.bratero.fieldsareameasure.map.states

// Synthetic lambda
class DistanceSelectedStateLambda24: () -> Any? {
    val state: DistanceSelectedState

    constructor(state: DistanceSelectedState) {
        this.state = state
    }

    override fun invoke(): Any? {
        return DistanceSelectedState.`$r8$lambda$p2kzzGyTtPiubL7uEhXST5RPjSk`(state)
    }
}

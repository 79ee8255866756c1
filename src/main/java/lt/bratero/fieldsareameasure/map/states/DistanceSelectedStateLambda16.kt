/*
 * Runnable that, when run, calls a static DistanceSelectedState method with the state it was built
 * with.
 */
package lt.bratero.fieldsareameasure.map.states

// Synthetic lambda
class DistanceSelectedStateLambda16: Runnable {
    val state: DistanceSelectedState

    constructor(state: DistanceSelectedState) {
        this.state = state
    }

    override fun run() {
        return DistanceSelectedState.`$r8$lambda$JN_y0UtxH8gwacJdOuLhAzfUJ_s`(state)
    }
}

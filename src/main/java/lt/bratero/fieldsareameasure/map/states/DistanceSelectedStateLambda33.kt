/*
 * Runnable bound to a DistanceSelectedState; run passes that state to a static method of the class
 * and returns nothing.
 */
package lt.bratero.fieldsareameasure.map.states

// Synthetic lambda
class DistanceSelectedStateLambda33: Runnable {
    val state: DistanceSelectedState

    constructor(state: DistanceSelectedState) {
        this.state = state
    }

    override fun run() {
        return DistanceSelectedState.`$r8$lambda$JiMGoeFsF1c55mH5VYCPfrHtW_c`(state)
    }
}

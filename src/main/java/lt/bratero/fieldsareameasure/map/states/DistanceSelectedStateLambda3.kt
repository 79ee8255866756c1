/*
 * Wraps a DistanceSelectedState as a parameterless function; each invoke runs a static method with
 * the state and returns its result.
 */
package lt.bratero.fieldsareameasure.map.states

// Synthetic lambda
class DistanceSelectedStateLambda3: () -> Any? {
    val state: DistanceSelectedState

    constructor(state: DistanceSelectedState) {
        this.state = state
    }

    override fun invoke(): Any? {
        return DistanceSelectedState.`$r8$lambda$QjGAD8w5N_g860APOFep3b28Ks0`(state)
    }
}

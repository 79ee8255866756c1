/*
 * Binds a DistanceSelectedState to a no-argument function that calls a static method with it and
 * returns that method's value.
 */
package lt.bratero.fieldsareameasure.map.states

// Synthetic lambda
class DistanceSelectedStateLambda30: () -> Any? {
    val state: DistanceSelectedState

    constructor(state: DistanceSelectedState) {
        this.state = state
    }

    override fun invoke(): Any? {
        return DistanceSelectedState.`$r8$lambda$X26Zut_DKFr_L7KT4oh5lEREBGU`(state)
    }
}

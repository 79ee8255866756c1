/*
 * Adapts a DistanceSelectedState into a no-argument function whose every call is passed on to a
 * static method of that class.
 */
package lt.bratero.fieldsareameasure.map.states

// Synthetic lambda
class DistanceSelectedStateLambda0: () -> Any? {
    val state: DistanceSelectedState

    constructor(state: DistanceSelectedState) {
        this.state = state
    }

    override fun invoke(): Any? {
        return DistanceSelectedState.`$r8$lambda$wqP0CK3h3Nkc93rOHy0w9b1wX5Y`(state)
    }
}

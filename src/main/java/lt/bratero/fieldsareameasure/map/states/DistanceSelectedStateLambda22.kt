/*
 * No-argument function carrying a DistanceSelectedState; each invoke forwards it to a static
 * method and returns that method's value.
 */
package lt.bratero.fieldsareameasure.map.states

// Synthetic lambda
class DistanceSelectedStateLambda22: () -> Any? {
    val state: DistanceSelectedState

    constructor(state: DistanceSelectedState) {
        this.state = state
    }

    override fun invoke(): Any? {
        return DistanceSelectedState.`$r8$lambda$MTPRjwSdX3b16gfVt0IavG4uSkY`(state)
    }
}

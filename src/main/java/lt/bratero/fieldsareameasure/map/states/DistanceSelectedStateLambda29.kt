/*
 * No-argument function keeping one DistanceSelectedState, which each call passes to a static
 * method of that class before returning its value.
 */
package lt.bratero.fieldsareameasure.map.states

// Synthetic lambda
class DistanceSelectedStateLambda29: () -> Any? {
    val state: DistanceSelectedState

    constructor(state: DistanceSelectedState) {
        this.state = state
    }

    override fun invoke(): Any? {
        return DistanceSelectedState.`$r8$lambda$NJ4ukNdRLNsEztMxUVbwjyavvwM`(state)
    }
}

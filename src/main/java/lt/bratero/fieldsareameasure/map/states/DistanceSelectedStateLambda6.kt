/*
 * Parameterless function carrying a DistanceSelectedState that each invoke hands to a static
 * method, returning that method's value.
 */
package lt.bratero.fieldsareameasure.map.states

// Synthetic lambda
class DistanceSelectedStateLambda6: () -> Any? {
    val state: DistanceSelectedState

    constructor(state: DistanceSelectedState) {
        this.state = state
    }

    override fun invoke(): Any? {
        return DistanceSelectedState.`$r8$lambda$_MyeQiGiOgI38DcsnoU6oeMRqMY`(state)
    }
}

/*
 * Function of an Int and a Boolean bound to a DistanceSelectedState; both values follow the state,
 * in order, into a static handler whose result is returned.
 */
package lt.bratero.fieldsareameasure.map.states

// Synthetic lambda
class DistanceSelectedStateLambda25: (Int, Boolean) -> Any? {
    val state: DistanceSelectedState

    constructor(state: DistanceSelectedState) {
        this.state = state
    }

    override fun invoke(number: Int, flag: Boolean): Any? {
        return DistanceSelectedState.`$r8$lambda$0bkw8Y5d85uG152l1tQ_7P1ZuRU`(state, number, flag)
    }
}

/*
 * Function of one Int bound to a DistanceSelectedState; the Int goes on unchanged beside the
 * state, and the static method's result is returned.
 */
package lt.bratero.fieldsareameasure.map.states

// Synthetic lambda
class DistanceSelectedStateLambda18: (Int) -> Any? {
    val state: DistanceSelectedState

    constructor(state: DistanceSelectedState) {
        this.state = state
    }

    override fun invoke(value: Int): Any? {
        return DistanceSelectedState.`$r8$lambda$dbjQTxqF8syIPuyEc4_Z_r22db8`(state, value)
    }
}

/*
 * Function of one Boolean bound to a DistanceSelectedState; the Boolean and the state go to a
 * static handler whose result is returned.
 */
package lt.bratero.fieldsareameasure.map.states

// Synthetic lambda
class DistanceSelectedStateLambda7: (Boolean) -> Any? {
    val state: DistanceSelectedState

    constructor(state: DistanceSelectedState) {
        this.state = state
    }

    override fun invoke(value: Boolean): Any? {
        return DistanceSelectedState.`$r8$lambda$iyf8IQ9taLCNomA5ZkmvChIRBCg`(state, value)
    }
}

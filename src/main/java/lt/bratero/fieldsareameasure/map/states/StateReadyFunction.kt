/*
 * Zero-argument function that calls MeasureSelectedState.onStateReady for its stored state.
 */
package lt.bratero.fieldsareameasure.map.states

class StateReadyFunction(private val state: MeasureSelectedState) : () -> Unit {
    override fun invoke() {
        MeasureSelectedState.onStateReady(state)
    }
}

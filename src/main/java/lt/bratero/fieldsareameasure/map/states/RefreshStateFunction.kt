/*
 * Zero-argument function that calls MeasureSelectedState.refreshState with its stored state.
 */
package lt.bratero.fieldsareameasure.map.states

class RefreshStateFunction(private val state: MeasureSelectedState) : () -> Unit {
    override fun invoke() {
        MeasureSelectedState.refreshState(state)
    }
}

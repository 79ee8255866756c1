/*
 * Two-argument function that forwards each position and checked flag, with its state, to
 * MeasureSelectedState.onToggleChanged.
 */
package lt.bratero.fieldsareameasure.map.states

class ToggleChangedFunction(private val state: MeasureSelectedState) :
    (Int, Boolean) -> Unit {
    override fun invoke(position: Int, checked: Boolean) {
        MeasureSelectedState.onToggleChanged(state, position, checked)
    }
}

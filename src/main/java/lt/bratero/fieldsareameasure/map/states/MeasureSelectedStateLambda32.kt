/*
 * Invoking it calls onDeleteCancelled on the held state and returns that result.
 */
package lt.bratero.fieldsareameasure.map.states

class MeasureSelectedStateLambda32(
    val state: MeasureSelectedState
) : (Boolean) -> Any? {
    override fun invoke(enabled: Boolean): Any? = state.onEditingToggled(enabled)
}

/*
 * Invoking it calls onDuplicateClick on the held state and returns that result.
 */
package lt.bratero.fieldsareameasure.map.states

class MeasureSelectedStateLambda26(
    val state: MeasureSelectedState
) : (Boolean) -> Any? {
    override fun invoke(enabled: Boolean): Any? = state.onVisibilityToggled(enabled)
}

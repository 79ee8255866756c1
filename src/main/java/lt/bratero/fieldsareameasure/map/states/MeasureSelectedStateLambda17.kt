/*
 * Invoking it calls onColorClick on the held state and returns that result.
 */
package lt.bratero.fieldsareameasure.map.states

class MeasureSelectedStateLambda17(
    val state: MeasureSelectedState
) : () -> Any? {
    override fun invoke(): Any? = state.onColorClick()
}

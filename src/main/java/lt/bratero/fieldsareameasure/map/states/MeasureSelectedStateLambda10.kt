/*
 * Invoking it calls onShareClick on the held state and returns that result.
 */
package lt.bratero.fieldsareameasure.map.states

class MeasureSelectedStateLambda10(
    val state: MeasureSelectedState
) : () -> Any? {
    override fun invoke(): Any? = state.onShareClick()
}

/*
 * Invoking it calls onDetailsClick on the held state and returns that result.
 */
package lt.bratero.fieldsareameasure.map.states

class MeasureSelectedStateLambda18(
    val state: MeasureSelectedState
) : () -> Any? {
    override fun invoke(): Any? = state.onDetailsClick()
}

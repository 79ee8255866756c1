/*
 * Invoking it calls onCloseClick on the held state and returns that result.
 */
package lt.bratero.fieldsareameasure.map.states

class MeasureSelectedStateLambda28(
    val state: MeasureSelectedState
) : () -> Any? {
    override fun invoke(): Any? = state.onBackClick()
}

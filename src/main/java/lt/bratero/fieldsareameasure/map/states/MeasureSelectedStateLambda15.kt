/*
 * Invoking it calls onGroupClick on the held state and returns that result.
 */
package lt.bratero.fieldsareameasure.map.states

class MeasureSelectedStateLambda15(
    val state: MeasureSelectedState
) : () -> Any? {
    override fun invoke(): Any? = state.onGroupClick()
}

/*
 * Invoking it calls onZoomClick on the held state and returns that result.
 */
package lt.bratero.fieldsareameasure.map.states

class MeasureSelectedStateLambda4(
    val state: MeasureSelectedState
) : () -> Any? {
    override fun invoke(): Any? = state.onDeleteClick()
}

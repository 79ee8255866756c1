/*
 * Invoking it calls onRenameClick on the held state and returns that result.
 */
package lt.bratero.fieldsareameasure.map.states

class MeasureSelectedStateLambda16(
    val state: MeasureSelectedState
) : () -> Any? {
    override fun invoke(): Any? = state.onRenameClick()
}

/*
 * Invoking it calls onEditClick on the held state and returns that result.
 */
package lt.bratero.fieldsareameasure.map.states

class MeasureSelectedStateLambda30(
    val state: MeasureSelectedState
) : () -> Any? {
    override fun invoke(): Any? = state.onDeleteConfirmed()
}

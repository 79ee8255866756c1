/*
 * Invoking it calls onDeleteConfirmed on the held state and returns that result.
 */
package lt.bratero.fieldsareameasure.map.states

class MeasureSelectedStateLambda31(
    val state: MeasureSelectedState
) : () -> Any? {
    override fun invoke(): Any? = state.onDeleteCancelled()
}

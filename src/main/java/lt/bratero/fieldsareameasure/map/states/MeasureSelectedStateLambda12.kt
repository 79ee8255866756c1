/*
 * Invoking it calls onExportClick on the held state and returns that result.
 */
package lt.bratero.fieldsareameasure.map.states

class MeasureSelectedStateLambda12(
    val state: MeasureSelectedState
) : () -> Any? {
    override fun invoke(): Any? = state.onExportClick()
}

/*
 * Invoking it calls onAddPictureClick on the held state and returns that result.
 */
package lt.bratero.fieldsareameasure.map.states

class MeasureSelectedStateLambda14(
    val state: MeasureSelectedState
) : () -> Any? {
    override fun invoke(): Any? = state.onAddPictureClick()
}

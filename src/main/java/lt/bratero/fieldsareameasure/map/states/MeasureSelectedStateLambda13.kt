/*
 * Invoking it calls onAddNoteClick on the held state and returns that result.
 */
package lt.bratero.fieldsareameasure.map.states

class MeasureSelectedStateLambda13(
    val state: MeasureSelectedState
) : () -> Any? {
    override fun invoke(): Any? = state.onAddNoteClick()
}

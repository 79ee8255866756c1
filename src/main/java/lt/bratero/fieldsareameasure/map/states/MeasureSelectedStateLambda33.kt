/*
 * Takes a Boolean when invoked and passes it unchanged to onEditingToggled on the held state,
 * returning that result.
 */
package lt.bratero.fieldsareameasure.map.states

class MeasureSelectedStateLambda33(
    val state: MeasureSelectedState
) : () -> Any? {
    override fun invoke(): Any? = state.onNotesClick()
}

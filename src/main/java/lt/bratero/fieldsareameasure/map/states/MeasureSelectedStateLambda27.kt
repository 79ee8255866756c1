/*
 * Takes a Boolean when invoked and passes it unchanged to onVisibilityToggled on the held state,
 * returning that result.
 */
package lt.bratero.fieldsareameasure.map.states

class MeasureSelectedStateLambda27(
    val state: MeasureSelectedState
) : () -> Any? {
    override fun invoke(): Any? = state.onCloseClick()
}

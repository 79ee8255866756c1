/*
 * Takes a unit value when invoked and passes it unchanged to onAreaUnitSelected on the held state,
 * returning that result.
 */
package lt.bratero.fieldsareameasure.map.states

class MeasureSelectedStateLambda37(
    val state: MeasureSelectedState
) : () -> Any? {
    override fun invoke(): Any? = state.onMoreClick()
}

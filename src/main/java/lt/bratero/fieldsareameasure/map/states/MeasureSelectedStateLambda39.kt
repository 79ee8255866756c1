/*
 * Takes a unit value when invoked and passes it unchanged to onPerimeterUnitSelected on the held
 * state, returning that result.
 */
package lt.bratero.fieldsareameasure.map.states

class MeasureSelectedStateLambda39(
    val state: MeasureSelectedState
) : () -> Any? {
    override fun invoke(): Any? = state.onZoomClick()
}

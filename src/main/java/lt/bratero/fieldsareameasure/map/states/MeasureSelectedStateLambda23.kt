/*
 * Holds no fields; invoking it calls defaultAction on the MeasureSelectedState class itself and
 * returns that result.
 */
package lt.bratero.fieldsareameasure.map.states

class MeasureSelectedStateLambda23(
    val state: MeasureSelectedState
) : () -> Any? {
    override fun invoke(): Any? = state.onCopyClick()
}

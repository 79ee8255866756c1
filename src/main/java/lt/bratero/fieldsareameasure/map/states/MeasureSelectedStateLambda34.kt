/*
 * Invoking it calls onNotesClick on the held state and returns that result.
 */
package lt.bratero.fieldsareameasure.map.states

class MeasureSelectedStateLambda34(
    val state: MeasureSelectedState
) : () -> Any? {
    override fun invoke(): Any? = state.onPicturesClick()
}

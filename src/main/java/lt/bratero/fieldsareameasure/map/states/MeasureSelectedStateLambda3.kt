/*
 * Acts as an Android click listener: each click hands the clicked view to onInfoViewClick on the
 * held state; nothing is returned to the caller.
 */
package lt.bratero.fieldsareameasure.map.states

class MeasureSelectedStateLambda3(
    val state: MeasureSelectedState
) : () -> Any? {
    override fun invoke(): Any? = state.onEditClick()
}

package lt.bratero.fieldsareameasure.map.states

/**
 * Calls onNavigateClick on the captured state; no arguments are bound.
 */
class MeasureSelectedStateLambda21(
    val state: MeasureSelectedState
) : () -> Any? {
    override fun invoke(): Any? = state.onNavigateClick()
}

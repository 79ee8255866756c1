package lt.bratero.fieldsareameasure.map.states

/**
 * Callback used while validating whether the field can be cut to its surroundings.
 */
class SurroundingsCutCheckSecond(
    private val state: MeasureSelectedState
) : () -> Any? {
    /**
     * The second surroundings check runs only when this callback is invoked.
     */
    override fun invoke(): Any? {
        return SurroundingsCutCheck.checkSurroundingsSecond(state)
    }
}

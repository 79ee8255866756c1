/*
 * Holds only a measurement model, not a state instance; invoking it passes that model to
 * MeasureSelectedState.onMeasurementAction on the class and returns that result.
 */
package lt.bratero.fieldsareameasure.map.states

class MeasureSelectedStateLambda25(
    val state: MeasureSelectedState
) : () -> Any? {
    override fun invoke(): Any? = state.onDuplicateClick()
}

/*
 * Forwards a step value to the state's move-step prompt, as a one-argument function.
 */
package lt.bratero.fieldsareameasure.map.states

internal class DistanceRecordStateLambda13(private val state: DistanceRecordState): (Double) -> Unit {
    override fun invoke(step: Double) {
        state.promptMoveStep(step)
    }
}

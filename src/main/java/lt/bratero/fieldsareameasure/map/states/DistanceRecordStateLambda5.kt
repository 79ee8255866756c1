/*
 * Wraps the state's GPS-marking click handler as a no-argument function.
 */
package lt.bratero.fieldsareameasure.map.states

internal class DistanceRecordStateLambda5(private val state: DistanceRecordState): () -> Unit {
    override fun invoke() {
        state.onGPSMarkingClicked()
    }
}

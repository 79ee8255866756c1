/*
 * Wraps the state's locate-me click handler as a no-argument function.
 */
package lt.bratero.fieldsareameasure.map.states

internal class DistanceRecordStateLambda14(private val state: DistanceRecordState): () -> Unit {
    override fun invoke() {
        state.onLocateMeClicked()
    }
}

/*
 * Wraps the state's continue-path button handler as a no-argument function.
 */
package lt.bratero.fieldsareameasure.map.states

internal class DistanceRecordStateLambda0(private val state: DistanceRecordState): () -> Unit {
    override fun invoke() {
        state.onContinuePathButtonClick()
    }
}

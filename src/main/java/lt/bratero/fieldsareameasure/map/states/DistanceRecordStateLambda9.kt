/*
 * Wraps the state's promptNewPathOne call as a no-argument function.
 */
package lt.bratero.fieldsareameasure.map.states

internal class DistanceRecordStateLambda9(private val state: DistanceRecordState): () -> Unit {
    override fun invoke() {
        state.promptNewPathOne()
    }
}

/*
 * Wraps the state's distance-type prompt as a no-argument function object.
 */
package lt.bratero.fieldsareameasure.map.states

internal class DistanceRecordStateLambda10(private val state: DistanceRecordState): () -> Unit {
    override fun invoke() {
        state.promptDistanceType()
    }
}

/*
 * Wraps the state's amount-of-points prompt as a no-argument function.
 */
package lt.bratero.fieldsareameasure.map.states

internal class DistanceRecordStateLambda4(private val state: DistanceRecordState): () -> Unit {
    override fun invoke() {
        state.promptAmountOfPoints()
    }
}

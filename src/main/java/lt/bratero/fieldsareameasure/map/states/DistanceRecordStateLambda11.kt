/*
 * Exposes the state's current-location resend as a no-argument function.
 */
package lt.bratero.fieldsareameasure.map.states

internal class DistanceRecordStateLambda11(private val state: DistanceRecordState): () -> Unit {
    override fun invoke() {
        state.onCurrentLocationResend()
    }
}

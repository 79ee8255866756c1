/*
 * Like DistanceRecordStateLambda11, this is a no-argument function that calls the state's location
 * resend.
 */
package lt.bratero.fieldsareameasure.map.states

internal class DistanceRecordStateLambda16(private val state: DistanceRecordState): () -> Unit {
    override fun invoke() {
        state.onCurrentLocationResend()
    }
}

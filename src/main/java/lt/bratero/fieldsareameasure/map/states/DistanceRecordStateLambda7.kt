/*
 * Forwards a point id and a continue-new-path flag, unchanged and in that order, to deletePoint.
 */
package lt.bratero.fieldsareameasure.map.states

internal class DistanceRecordStateLambda7(private val state: DistanceRecordState): (Int, Boolean) -> Unit {
    override fun invoke(id: Int, continueNewPath: Boolean) {
        state.deletePoint(id, continueNewPath)
    }
}

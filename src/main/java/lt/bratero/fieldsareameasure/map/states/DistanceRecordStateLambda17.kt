/*
 * Forwards the enabled flag unchanged to the state's current-location marking click handler.
 */
package lt.bratero.fieldsareameasure.map.states

internal class DistanceRecordStateLambda17(private val state: DistanceRecordState): (Boolean) -> Unit {
    override fun invoke(enabled: Boolean) {
        state.onCurrentLocationMarkingClicked(enabled)
    }
}

/*
 * Passes the restart flag unchanged to the state's restart-path click handler.
 */
package lt.bratero.fieldsareameasure.map.states

internal class DistanceRecordStateLambda8(private val state: DistanceRecordState): (Boolean) -> Unit {
    override fun invoke(restart: Boolean) {
        state.onRestartPathClicked(restart)
    }
}

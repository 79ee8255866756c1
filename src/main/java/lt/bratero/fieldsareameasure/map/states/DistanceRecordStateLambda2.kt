/*
 * Runnable wrapper that calls the state's focusMap each time it runs.
 */
package lt.bratero.fieldsareameasure.map.states

internal class DistanceRecordStateLambda2(private val state: DistanceRecordState): Runnable {
    override fun run() {
        state.focusMap()
    }
}

/*
 * Forwards each integer distance from a flow to applyDistanceUpdate with the shared
 * DistanceRecordState.
 */
package lt.bratero.fieldsareameasure.map.states

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.flow.FlowCollector
import kotlinx.coroutines.launch

class DistanceIntCollector(
    private val scope: CoroutineScope,
    private val state: DistanceRecordState
) : FlowCollector<Int> {
    override suspend fun emit(value: Int) {
        // Launching lets emit return at once; the update itself runs on the main dispatcher.
        scope.launch(Dispatchers.Main) {
            applyDistanceUpdate(value, state)
        }
    }
}

/*
 * Sets the state's directionArrowEnabled to each emitted Boolean on Main; emit returns without
 * waiting for that assignment.
 */
package lt.bratero.fieldsareameasure.map.states

import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.flow.FlowCollector
import kotlinx.coroutines.launch

class DirectionArrowCollector(private val state : DistanceSelectedState) : FlowCollector<Boolean> {
    override suspend fun emit(value: Boolean) {
        state.scope.launch(Dispatchers.Main) {
            state.directionArrowEnabled = value
        }
    }
}

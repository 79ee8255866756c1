/*
 * Collects a Boolean flow and stores each value in the state's direction-arrow flag on the main
 * thread.
 */
package lt.bratero.fieldsareameasure.map.states

import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.flow.FlowCollector

internal class FieldSelectedStateDirectionArrowCollector(private val state: FieldSelectedState) : FlowCollector<Boolean> {
    override suspend fun emit(value: Boolean) {
        // emit returns before this write runs.
        state.scope.launch(Dispatchers.Main) {
            state.directionArrowEnabled = value
        }
    }
}

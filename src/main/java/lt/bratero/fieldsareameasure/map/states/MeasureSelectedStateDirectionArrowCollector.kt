/*
 * Applies each emitted Boolean to the direction-arrow flag on the main dispatcher. emit does not
 * wait for that assignment to finish.
 */
package lt.bratero.fieldsareameasure.map.states

import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.flow.FlowCollector
import kotlinx.coroutines.launch

internal class MeasureSelectedStateDirectionArrowCollector(
    private val state: MeasureSelectedState
) : FlowCollector<Boolean> {
    override suspend fun emit(newValue: Boolean) {
        state.scope.launch(Dispatchers.Main) {
            state.mDistancePointerManager.directionArrowEnabled = newValue
        }
    }
}

/*
 * Collects unit codes from a flow and, for each value, sets the state's scale view to miles or
 * meters on the main dispatcher.
 */
package lt.bratero.fieldsareameasure.map.states

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.flow.FlowCollector

class POISelectedStateScaleFlowCollector(
    private val scope: CoroutineScope,
    private val state: POISelectedState
) : FlowCollector<Int> {
    override suspend fun emit(value: Int) {
        // Launching instead of waiting lets emit return before the scale changes, for example
        // value 2 shows miles.
        scope.launch(Dispatchers.Main) {
            POISelectedStateScaleUnitsUpdater(value, state).invoke()
        }
    }
}

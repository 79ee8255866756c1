/*
 * Collects an Int unit setting and switches the state's scale view between miles and meters on
 * Main.
 */
package lt.bratero.fieldsareameasure.map.states

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.flow.FlowCollector
import kotlinx.coroutines.launch

class ScaleUnitCollector(
    private val coroutineScope: CoroutineScope,
    private val state : DistanceSelectedState
) : FlowCollector<Int> {
    override suspend fun emit(value: Int) {
        // Uses the injected scope, not state.scope; emit returns before the view updates.
        coroutineScope.launch(Dispatchers.Main) {
            // 2 selects miles; any other value shows meters
            if (value == 2) {
                state.scaleView.milesOnly()
            } else {
                state.scaleView.metersOnly()
            }
        }

    }
}

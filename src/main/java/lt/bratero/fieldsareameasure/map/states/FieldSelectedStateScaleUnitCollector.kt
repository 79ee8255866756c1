/*
 * Switches the map scale bar between miles and meters as unit-system values arrive from a flow.
 * Each switch is applied on the main thread.
 */
package lt.bratero.fieldsareameasure.map.states

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.flow.FlowCollector

internal class FieldSelectedStateScaleUnitCollector(
    private val scope: CoroutineScope,
    private val state: FieldSelectedState
) : FlowCollector<Int> {
    override suspend fun emit(value: Int) {
        // emit returns without waiting for the view. For example, value 0 or 1 goes to metersOnly.
        scope.launch(Dispatchers.Main) {
            // Unit system 2 shows the scale in miles, anything else in meters
            if (value == 2) {
                state.scaleView.milesOnly()
            } else {
                state.scaleView.metersOnly()
            }
        }
    }
}

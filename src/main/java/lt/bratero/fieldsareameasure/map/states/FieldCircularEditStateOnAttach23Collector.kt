/*
 * Switches the circular edit state's scale view between miles and meters each time an Int value is
 * emitted.
 */
package lt.bratero.fieldsareameasure.map.states

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.flow.FlowCollector

class FieldCircularEditStateOnAttach23Collector(
    private val scope: CoroutineScope,
    private val state: FieldCircularEditState
) : FlowCollector<Int> {

    override suspend fun emit(value: Int) {
        // Launched on the main thread without waiting, so emit returns at once and does not hold
        // up the upstream flow.
        scope.launch(Dispatchers.Main) {
            // Value 2 switches the scale to miles, anything else to meters
            if (value == 2) state.scaleView.milesOnly()
            else state.scaleView.metersOnly()
        }
    }

}

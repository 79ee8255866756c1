/*
 * Collects integers from a flow and switches the state's scale view to miles only or meters only
 * on the main thread.
 */
package lt.bratero.fieldsareameasure.map.states

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.flow.FlowCollector
import kotlinx.coroutines.launch

internal class FieldHoleEditStateOnAttach16Collector(
    private val scope: CoroutineScope,
    private val state: FieldHoleEditState
) : FlowCollector<Int> {

    override suspend fun emit(value: Int) {
        // Unlike withContext, launch returns at once, so emit does not wait for the scale view to
        // change.
        scope.launch(Dispatchers.Main) {
            // 2 switches the scale to miles, anything else to meters
            if (value == 2) {
                state.scaleView.milesOnly()
            } else {
                state.scaleView.metersOnly()
            }
        }
    }
}

/*
 * Collects an integer unit setting from a flow and switches the distance edit state's scale view
 * between miles and meters. Each emitted value launches a coroutine on the Main dispatcher in the
 * given scope, so emit returns without waiting for the view update.
 */
package lt.bratero.fieldsareameasure.map.states

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.flow.FlowCollector
import kotlinx.coroutines.launch

private class DistanceEditStateScaleCollector(private val scope: CoroutineScope,
                                              private val state: DistanceEditState
) : FlowCollector<Int> {

    override suspend fun emit(value: Int) {
        scope.launch(Dispatchers.Main) {
            // Unit setting 2 shows the scale in miles, anything else in meters
            if (value == 2) {
                state.scaleView.milesOnly()
            } else {
                state.scaleView.metersOnly()
            }
        }
    }
}

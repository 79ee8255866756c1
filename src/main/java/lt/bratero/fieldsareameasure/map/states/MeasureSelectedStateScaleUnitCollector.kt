/*
 * Applies a stream of integer scale-unit settings to the scale view of a MeasureSelectedState.
 * Each emitted value launches a main-thread job on the given scope, so emit returns before the
 * view changes.
 */
package lt.bratero.fieldsareameasure.map.states

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.flow.FlowCollector
import kotlinx.coroutines.launch

internal class MeasureSelectedStateScaleUnitCollector(
    private val scope: CoroutineScope,
    private val state: MeasureSelectedState
) : FlowCollector<Int> {
    override suspend fun emit(newValue: Int) {
        scope.launch(Dispatchers.Main) {
            // Only the value 2 selects miles; every other value, including unexpected ones, shows
            // meters.
            if (newValue == 2) {
                state.scaleView.milesOnly()
            } else {
                state.scaleView.metersOnly()
            }
        }
    }
}

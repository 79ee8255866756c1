/*
 * Switches the state's scale view between miles and meters as unit values arrive, doing the switch
 * on the main dispatcher.
 */
package lt.bratero.fieldsareameasure.map.states

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.flow.FlowCollector
import kotlinx.coroutines.launch

internal class FieldHoleRecordStateScaleUnitCollector(private val scope: CoroutineScope, private val state: FieldHoleRecordState): FlowCollector<Int> {
    override suspend fun emit(value: Int) {
        // emit returns as soon as this is launched, before the scale view changes.
        scope.launch(Dispatchers.Main) {
            // Unit value 2 switches the scale to miles, anything else to meters
            if (value == 2) {
                state.scaleView.milesOnly()
            } else {
                state.scaleView.metersOnly()
            }
        }
    }

}

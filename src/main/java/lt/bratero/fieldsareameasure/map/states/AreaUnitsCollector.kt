/*
 * Takes each emitted list of units and assigns it to the edit state's area variable renderer on
 * the main dispatcher.
 */
package lt.bratero.fieldsareameasure.map.states

import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext
import kotlinx.coroutines.flow.FlowCollector
import lt.aldeto.libraries.unitslibrary.Unit

class AreaUnitsCollector(
    private val fieldEditState: FieldEditState
) : FlowCollector<List<Unit>> {
    override suspend fun emit(value: List<Unit>) {
        // withContext suspends emit until the assignment is done, so lists are applied in the
        // order they arrive.
        withContext(Dispatchers.Main) {
            fieldEditState.mAreaVariableRenderer.units = value
        }
    }
}

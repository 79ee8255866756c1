/*
 * Takes each emitted unit list and, on the main dispatcher, gives it to both the distance variable
 * renderer and the radius edit dialog, so both use the same units.
 */
package lt.bratero.fieldsareameasure.map.states

import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext
import kotlinx.coroutines.flow.FlowCollector
import lt.aldeto.libraries.unitslibrary.Unit

class DistanceUnitsCollector(
    private val fieldEditState: FieldEditState
) : FlowCollector<List<Unit>> {

    override suspend fun emit(value: List<Unit>) {
        withContext(Dispatchers.Main) {
            fieldEditState.mDistanceVariableRenderer.units = value
            fieldEditState.mEditRadiusDialog.setUnits(value)
        }
    }
}

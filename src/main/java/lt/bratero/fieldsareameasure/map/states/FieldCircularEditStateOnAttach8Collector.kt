/*
 * Pushes each emitted unit list to the distance and radius renderers and the radius edit dialog of
 * the circular edit state.
 */
package lt.bratero.fieldsareameasure.map.states

import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext
import kotlinx.coroutines.flow.FlowCollector
import lt.aldeto.libraries.unitslibrary.Unit

class FieldCircularEditStateOnAttach8Collector(
    private val state: FieldCircularEditState
) : FlowCollector<List<Unit>> {

    override suspend fun emit(list: List<Unit>) {
        // withContext keeps emit suspended until all three are updated on the main thread.
        withContext(Dispatchers.Main) {
            state.mDistanceVariableRenderer.units = list
            state.mRadiusVariableRenderer.units = list
            state.mEditRadiusDialog.setUnits(list)
        }
    }

}

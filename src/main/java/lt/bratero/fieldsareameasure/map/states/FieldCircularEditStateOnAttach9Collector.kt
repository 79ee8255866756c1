/*
 * Pushes each emitted unit list to the circular edit state's area renderer, switching to the main
 * thread and suspending emit until the update is done.
 */
package lt.bratero.fieldsareameasure.map.states

import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext
import kotlinx.coroutines.flow.FlowCollector
import lt.aldeto.libraries.unitslibrary.Unit

class FieldCircularEditStateOnAttach9Collector(
    private val state: FieldCircularEditState
) : FlowCollector<List<Unit>> {

    override suspend fun emit(list: List<Unit>) {
        withContext(Dispatchers.Main) {
            state.mAreaVariableRenderer.units = list
        }
    }

}

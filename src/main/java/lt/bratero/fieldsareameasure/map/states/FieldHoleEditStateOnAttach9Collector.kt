/*
 * Stores each list of Unit collected from a flow as the units of the state's distance variable
 * renderer.
 */
package lt.bratero.fieldsareameasure.map.states

import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.flow.FlowCollector
import kotlinx.coroutines.withContext
import lt.aldeto.libraries.unitslibrary.Unit

internal class FieldHoleEditStateOnAttach9Collector(
    private val state: FieldHoleEditState
) : FlowCollector<List<Unit>> {

    override suspend fun emit(value: List<Unit>) {
        // withContext keeps emit suspended until the main-thread assignment has finished.
        withContext(Dispatchers.Main) {
            state.mDistanceVariableRenderer.units = value
        }
    }
}

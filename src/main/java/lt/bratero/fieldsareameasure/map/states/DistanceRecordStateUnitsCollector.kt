/*
 * Pushes each emitted list of units-library Unit values, not Kotlin's Unit, into the state's
 * distance variable renderer; selectedDistanceUnitsCollector creates the collector.
 */
package lt.bratero.fieldsareameasure.map.states

import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.flow.FlowCollector
import kotlinx.coroutines.withContext

import lt.aldeto.libraries.unitslibrary.Unit

internal class DistanceRecordStateUnitsCollector(private val state: DistanceRecordState): FlowCollector<List<Unit>> {
    override suspend fun emit(value: List<Unit>) {
        // Suspends emit until the renderer's units are replaced on the main thread, so the lists
        // are applied in the order they are emitted.
        withContext(Dispatchers.Main) {
            state.mDistanceVariableRenderer.units = value
        }

    }
}

internal fun selectedDistanceUnitsCollector(state: DistanceRecordState) = DistanceRecordStateUnitsCollector(state)

package lt.bratero.fieldsareameasure.map.states

import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.flow.FlowCollector
import kotlinx.coroutines.withContext

import lt.aldeto.libraries.unitslibrary.Unit

// Hands each collected list of units to the distance renderer on the main thread.
internal class DistanceEditStateUnitsCollector(private val state: DistanceEditState) : FlowCollector<List<Unit>> {

    override suspend fun emit(value: List<Unit>) {
        // setUnits runs on the main thread whatever dispatcher collects the flow; emit suspends
        // until it returns.
        withContext(Dispatchers.Main) {
            state.mDistanceVariableRenderer.units = value
        }
    }
}

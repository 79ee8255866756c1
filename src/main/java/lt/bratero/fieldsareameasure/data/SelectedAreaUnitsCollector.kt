package lt.bratero.fieldsareameasure.data

import kotlinx.coroutines.flow.FlowCollector
import lt.aldeto.libraries.unitslibrary.Unit

class SelectedAreaUnitsCollector(
    private val collector: FlowCollector<List<Unit>>,
    private val manager: PreferencesManager
) : FlowCollector<Set<String>> {

    override suspend fun emit(settingsUnits: Set<String>) {
        // Each selected key maps to one unit, and the list is re-sorted ascending by value on
        // every emission.
        val units =
            settingsUnits.map { v ->
                manager.getUnitModified(v)
            }.sortedBy { it.value }
        collector.emit(units)
    }
}

package lt.bratero.fieldsareameasure.data

import kotlinx.coroutines.flow.FlowCollector
import lt.aldeto.libraries.unitslibrary.Unit

class SelectedAreaUnitsCollector(
    private val collector: FlowCollector<List<Unit>>,
    private val manager: PreferencesManager
) : FlowCollector<Set<String>> {

    override suspend fun emit(settingsUnits: Set<String>) {
        // Each selected key the units library knows maps to one unit; unknown keys are skipped.
        // The list is re-sorted ascending by value on every emission.
        val units =
            settingsUnits.filter { manager.units.getUnit(it) != null }.map { v ->
                manager.getUnitModified(v)
            }.sortedBy { it.value }
        collector.emit(units)
    }
}

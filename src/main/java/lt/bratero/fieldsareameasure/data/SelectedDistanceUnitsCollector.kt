/*
 * Turns each emitted set of distance keys into units, ordered by value, and emits that list to the
 * wrapped collector.
 */
package lt.bratero.fieldsareameasure.data

import kotlinx.coroutines.flow.FlowCollector
import lt.aldeto.libraries.unitslibrary.Unit

class SelectedDistanceUnitsCollector(
    private val collector: FlowCollector<List<Unit>>,
    private val manager: PreferencesManager
) : FlowCollector<Set<String>> {

    override suspend fun emit(settingsUnits: Set<String>) {
        // Keys getUnit can't resolve are dropped, and units come unmodified, unlike the area
        // collector; compareValues sorts ascending, a null value first.
        val units =
            settingsUnits.mapNotNull { v ->
                manager.units.getUnit(v)
            }.sortedWith { u1, u2 ->
                compareValues(u1?.value, u2?.value)
            }
        collector.emit(units)
    }
}

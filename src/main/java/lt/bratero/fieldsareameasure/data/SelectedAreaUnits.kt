/*
 * Feeds each key set from the flow to SelectedAreaUnitsCollector, which emits a unit list
 * downstream; the helpers choose which key set to use.
 */
package lt.bratero.fieldsareameasure.data

import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector
import lt.aldeto.libraries.unitslibrary.Unit

suspend fun Flow<Set<String>>.transformSelectedAreaUnits(
    collector: FlowCollector<List<Unit>>,
    manager: PreferencesManager
) {
    collect(SelectedAreaUnitsCollector(collector, manager))
}

internal fun selectAreaUnitsForCount(
    count: Int,
    units: Set<String>
): Set<String> = if (count == 2) units else emptySet()

/**
 * An empty set, such as selectAreaUnitsForCount returns for count 3, gives the fallback instead.
 */
internal fun pickAreaUnits(
    units: Set<String>,
    fallback: Set<String>
): Set<String> = if (units.isEmpty()) fallback else units

/*
 * Feeds each key set from the flow to SelectedDistanceUnitsCollector, which emits a unit list
 * downstream; the helpers choose which key set to use.
 */
package lt.bratero.fieldsareameasure.data

import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector
import lt.aldeto.libraries.unitslibrary.Unit

suspend fun Flow<Set<String>>.transformSelectedDistanceUnits(
    collector: FlowCollector<List<Unit>>,
    manager: PreferencesManager
) {
    collect(SelectedDistanceUnitsCollector(collector, manager))
}

/**
 * Only count 2 keeps the keys; count 3 yields an empty set, so pickDistanceUnits then uses its
 * fallback.
 */
internal fun selectDistanceUnitsForCount(
    count: Int,
    units: Set<String>
): Set<String> = if (count == 2) units else emptySet()

internal fun pickDistanceUnits(
    units: Set<String>,
    fallback: Set<String>
): Set<String> = if (units.isEmpty()) fallback else units

/*
 * Reloads the map filter sheet's state from preferences. It first awaits the unit settings from
 * flows, then reads the ranges, measure types, description, photo, group and date filters. Saved
 * groups are kept only if they still appear among the database groups and are visible. The date
 * control is then set to the saved range or reset to the database range, and its change listener
 * is attached last.
 */
package lt.bratero.fieldsareameasure.dialogs

import java.util.Date
import kotlinx.coroutines.flow.first
import lt.bratero.fieldsareameasure.utils.coordinates.MyGeoUtils

private suspend fun MapFilterBottomSheet.restoreFilterState() {
    areaUnitManager.setUnits(preferencesManager.selectedAreaUnits.first())
    distanceUnitManager.setUnits(preferencesManager.selectedDistanceUnits.first())

    selectedAreaMin = preferencesManager.filterAreaRangeMin.updated
    selectedAreaMax = preferencesManager.filterAreaRangeMax.updated

    selectedDistanceMin = preferencesManager.filterLengthRangeMin.updated
    selectedDistanceMax = preferencesManager.filterLengthRangeMax.updated

    // Measure type keys: 2 = fields, 1 = distances, 4 = points of interest
    selectedMeasureTypes[2] = preferencesManager.filterFieldsEnabled.updated
    selectedMeasureTypes[1] = preferencesManager.filterDistancesEnabled.updated
    selectedMeasureTypes[4] = preferencesManager.filterPoisEnabled.updated

    // When all three types are enabled the map is cleared, so this case is stored the same way as
    // an empty map.
    if (selectedMeasureTypes[2] == true &&
        selectedMeasureTypes[1] == true &&
        selectedMeasureTypes[4] == true
    ) selectedMeasureTypes.clear()

    selectedDescription = preferencesManager.filterDescription.updated
    selectedPhotos = preferencesManager.filterPictures.updated

    nonGroupActive = preferencesManager.isNoGroupVisible.updated
    activeGroups = MyGeoUtils.selfMap(rlDbProviderLive.groups, RlGroupLocalIdPair())

    val restoredFilteredGroups = preferencesManager.filteredGroups.updated
    selectedGroups.clear()
    restoredFilteredGroups.forEach {
        // Saved keys with no matching active group, or whose group is hidden, are dropped here.
        activeGroups[it.key]?.let { group ->
            if (group.isVisible)
                selectedGroups[it.key] = group
        }
    }
    // Key -1 in the saved map, not a group match, sets the no-group filter.
    filterNonGroup = restoredFilteredGroups[-1] != null

    val startDate = preferencesManager.filterDateStart.updated
    val endDate = preferencesManager.filterDateEnd.updated
    selectedStartDate = startDate
    selectedEndDate = endDate

    // If either end is above -1, both ends are shown: for example, start 1000 and end -1 gives
    // Date(1000) and Date(-1).
    if ((startDate > -1) || (endDate > -1)) {
        binding.dateSelection.setActive(true)
        binding.dateSelection.setDate(Date(startDate), Date(endDate))
    } else {
        binding.dateSelection.setActive(false)
        rlDbProviderLive.dateRange.let {
            binding.dateSelection.reset(androidx.core.util.Pair(it.first, it.second))
        }
    }

    binding.dateSelection.setOnDateChangedListener(FilterDateRangeListener(this))

}

/*
 * Fills the bottom sheet's selection state from stored preferences: units, area and length ranges,
 * measurement type flags, description and photo filters, group selection and date range. Unit
 * strings are read as the first value of their flows, and the other settings are read through
 * `updated`. The group selection is rebuilt against the current live groups. The date widget is
 * configured last, from the two stored date bounds.
 */
package lt.bratero.fieldsareameasure.dialogs

import java.util.Date

import kotlinx.coroutines.flow.first

import lt.bratero.fieldsareameasure.utils.coordinates.MyGeoUtils

internal suspend fun MapFilterBottomSheet.loadFilterPreferences() {
    // Get units
    val areaUnitString = preferencesManager.getSelectedAreaUnits().first()
    areaUnitManager.setUnits(areaUnitString)
    val distanceUnitString = preferencesManager.getSelectedDistanceUnits().first()
    distanceUnitManager.setUnits(distanceUnitString)
    // Get area min max
    selectedAreaMin = preferencesManager.getFilterAreaRangeMin().updated
    selectedAreaMax = preferencesManager.getFilterAreaRangeMax().updated
    // Get distance min max
    selectedDistanceMin = preferencesManager.getFilterLengthRangeMin().updated
    selectedDistanceMax = preferencesManager.getFilterLengthRangeMax().updated
    // RlMeasurementModel types
    selectedMeasureTypes[2] = preferencesManager.getFilterFieldsEnabled().updated
    selectedMeasureTypes[1] = preferencesManager.getFilterDistancesEnabled().updated
    selectedMeasureTypes[4] = preferencesManager.getFilterPoisEnabled().updated
    // All types enabled means no type filter
    if (selectedMeasureTypes[2] == true && selectedMeasureTypes[1] == true && selectedMeasureTypes[4] == true) {
        selectedMeasureTypes.clear()
    }
    // Descriptions
    selectedDescription = preferencesManager.getFilterDescription().updated
    // Photos
    selectedPhotos = preferencesManager.getFilterPictures().updated
    nonGroupActive = preferencesManager.isNoGroupVisible().updated
    // Groups
    activeGroups = MyGeoUtils.selfMap(rlDbProviderLive.groups) { it.rlLocalId to it }
    val filteredGroups = preferencesManager.getFilteredGroups().updated
    // Cleared before refilling so that groups selected on an earlier load do not remain.
    selectedGroups.clear()
    filteredGroups.forEach { (id, _) ->
        val rlGroupModel = activeGroups[id]
        // A stored id is kept only if that group still exists in the live groups and is visible.
        // Ids of deleted or hidden groups are dropped.
        if (rlGroupModel != null && rlGroupModel.isVisible) {
            selectedGroups[id] = rlGroupModel
        }
    }
    // The key -1 in the stored map marks that items without a group are part of the filter.
    filterNonGroup = filteredGroups[-1L] != null

    val mantaDateStart: Long = preferencesManager.getFilterDateStart().updated
    val mantaDateEnd: Long = preferencesManager.getFilterDateEnd().updated
    selectedStartDate = mantaDateStart
    selectedEndDate = mantaDateEnd
    // Both bounds at -1 or below mean no date filter. The widget is then made inactive and reset
    // to the full date range that the database reports.
    if (mantaDateStart <= -1L && mantaDateEnd <= -1L) {
        binding.dateSelection.isActive = false
        val limits = rlDbProviderLive.getDateRange()
        binding.dateSelection.reset(androidx.core.util.Pair(limits.first, limits.second))
    } else {
        binding.dateSelection.isActive = true
        binding.dateSelection.setDate(Date(mantaDateStart), Date(mantaDateEnd))
    }
}

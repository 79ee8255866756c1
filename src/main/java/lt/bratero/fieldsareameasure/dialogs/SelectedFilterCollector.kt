/*
 * Rebuilds the filter sheet's summary labels each time a value is emitted; the value itself is
 * never read. It reads the sheet's selectedMeasureTypes, filterNonGroup and selectedGroups to
 * build a measure label and then a group label. After that it computes the filter count. Each
 * result is pushed to the sheet on the main dispatcher, and each push is awaited before the next
 * step starts, so the UI updates arrive in that order.
 */
package lt.bratero.fieldsareameasure.dialogs

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.async
import kotlinx.coroutines.flow.FlowCollector

import lt.bratero.fieldsareameasure.R

internal class SelectedFilterCollector(
    private val sheet: MapFilterBottomSheet,
    private val scope: CoroutineScope,
) : FlowCollector<Int> {
    override suspend fun emit(value: Int) {
        var string = ""
        // Labelling the map filter
        if (sheet.selectedMeasureTypes.isEmpty()) {
            string = sheet.context.getString(R.string.filter_all)
        } else {
            var isAllAreFalse = true
            // Joins the labels of codes whose flag is true, in the map's iteration order; for
            // example {2=true, 1=false, 4=true} gives the fields label, then the POI label.
            sheet.selectedMeasureTypes.forEach { (selectedCode, isSelected) ->
                if (isSelected) {
                    if (string.isNotEmpty()) string += ", "
                    string += when (selectedCode) {
                        2 ->  sheet.context.getString(R.string.enum_map_layer_fields)
                        1 ->  sheet.context.getString(R.string.enum_map_layer_distance)
                        4 ->  sheet.context.getString(R.string.enum_map_layer_poi)
                        else -> {}
                    }
                    isAllAreFalse = false
                }
            }
            // When all three known codes are selected, the joined list is replaced by the single
            // "all" label.
            if (sheet.selectedMeasureTypes[2] == true &&
                sheet.selectedMeasureTypes[1] == true &&
                sheet.selectedMeasureTypes[4] == true) {
                string = sheet.context.getString(R.string.filter_all)
            }
            // If no flag is true, no filter applies, so the map is cleared and the next emission
            // takes the empty branch.
            if (isAllAreFalse) {
                string = sheet.context.getString(R.string.filter_all)
                sheet.selectedMeasureTypes.clear()
            }
        }
        scope.async(Dispatchers.Main) {
            sheet.showMeasureLabel(string)
        }.await()

        // filter labels from selected groups
        var labels = ""
        var hiddenItemCount = 0
        if (sheet.filterNonGroup)
            labels += sheet.context.getString(R.string.without_group)

        // Only the first two groups are named and the rest are counted; for example five groups
        // give "A, B +3".
        sheet.selectedGroups.onEachIndexed { i, it ->
            if (i < 2) {
                if (labels.isNotEmpty())
                    labels += ", "
                labels += it.value.name
            } else {
                hiddenItemCount++
            }
        }
        if (hiddenItemCount > 0)
            labels += " +$hiddenItemCount"
        scope.async(Dispatchers.Main) {
            sheet.showGroupLabel(labels)
        }.await()

        // Make badge count of filters
        val filterCount = sheet.updateFilterCount()
        scope.async(Dispatchers.Main) {
            sheet.updateFilterActivity(filterCount)
            sheet.validateSliderEnableState()
        }.await()
    }
}

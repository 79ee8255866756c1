/*
 * Date-range callback that stores both dates on the sheet as epoch milliseconds, then emits 1 on
 * the sheet's sharedFlow.
 */
package lt.bratero.fieldsareameasure.dialogs

import androidx.lifecycle.lifecycleScope
import java.util.Date
import kotlinx.coroutines.launch

internal class FilterDateRangeListener(private val sheet: MapFilterBottomSheet) : (Date, Date) -> Unit {
    override fun invoke(startDate: Date, endDate: Date) {
        sheet.selectedStartDate = startDate.time
        sheet.selectedEndDate = endDate.time
        // emit suspends, so it runs in a coroutine on the sheet's lifecycle scope.
        sheet.lifecycleScope.launch {
            sheet.sharedFlow.emit(1)
        }
    }
}

/*
 * Calls reLoadFilter on the sheet, then emits 1 on the sheet's sharedFlow.
 */
package lt.bratero.fieldsareameasure.dialogs

import androidx.lifecycle.lifecycleScope
import kotlinx.coroutines.launch

internal class MapFilterBottomSheetClearFilterLambda (
    @JvmField val sheet: MapFilterBottomSheet,
) {
    fun invokeSuspend(){
        sheet.reLoadFilter()
        // emit suspends, so it runs in a coroutine that lifecycleScope cancels with the sheet's
        // lifecycle.
        sheet.lifecycleScope.launch {
            sheet.sharedFlow.emit(1)
        }

    }

}

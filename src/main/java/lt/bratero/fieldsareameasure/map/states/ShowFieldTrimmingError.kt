/*
 * Launches a coroutine that shows the localized field trimming error as a toast through the
 * circular edit state.
 */
package lt.bratero.fieldsareameasure.map.states

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.launch
import lt.bratero.fieldsareameasure.R

fun CoroutineScope.showFieldTrimmingError(state: FieldCircularEditState) = launch {
    state.showToast(
        state.mContext.getString(R.string.toast_field_trimming_error)
    )
}

/*
 * Shows the field-trimming error message as a toast from the selected-measure state.
 */
package lt.bratero.fieldsareameasure.map.states

import lt.bratero.fieldsareameasure.R

internal fun MeasureSelectedState.showTrimmingErrorToast() {
    val text = mContext.getString(R.string.toast_field_trimming_error)
    showToast(text)
}

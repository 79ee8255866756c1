/*
 * Shows the field trimming error message as a toast, using the edit state's context for the
 * string.
 */
package lt.bratero.fieldsareameasure.map.states

import lt.bratero.fieldsareameasure.R

internal fun FieldEditState.trimmingError() {
    showToast(
        mContext.getString(R.string.toast_field_trimming_error)
    )
}

/*
 * Shows the field-trimming error string as a toast.
 */
package lt.bratero.fieldsareameasure.map.states

import lt.bratero.fieldsareameasure.R

fun FieldEditState.cutFieldToSurroundingsError() {
    showToast(mContext.getString(R.string.toast_field_trimming_error))
}

/*
 * Shows the field-trimming error string as a toast through the given state.
 */
package lt.bratero.fieldsareameasure.map.states

import lt.bratero.fieldsareameasure.R

internal class CutFieldErrorToast(private val state: MeasureSelectedState) {
	fun run() {
		state.showToast(state.mContext.getString(R.string.toast_field_trimming_error))
	}
}

package lt.bratero.fieldsareameasure.map.states

import android.widget.Toast

import lt.bratero.fieldsareameasure.R

/**
 * Shows a generic error when a picture fails validation.
 */
internal fun showPictureValidationError(state: MeasureSelectedState) {
    // The same generic label is shown whatever validation failed.
    Toast.makeText(state.mContext, state.mContext.getString(R.string.g_error_label), Toast.LENGTH_SHORT).show()
}

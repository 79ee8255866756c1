/*
 * Shows a short toast with the g_error_label string resource, using the state's context to load
 * and show it.
 */
package lt.bratero.fieldsareameasure.map.states

import android.widget.Toast
import lt.bratero.fieldsareameasure.R

internal class PictureValidationErrorToast(private val state: FieldSelectedState) {
    suspend operator fun invoke() {
        Toast.makeText(
            state.mContext,
            state.mContext.getString(R.string.g_error_label),
            Toast.LENGTH_SHORT
        ).show()
    }
}

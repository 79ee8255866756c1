/*
 * Shows a short toast with the generic error label, taken from the selected state's context.
 */
package lt.bratero.fieldsareameasure.map.states

import android.widget.Toast
import lt.bratero.fieldsareameasure.R

class POISelectedStatePictureErrorToast(private val state: POISelectedState) {
    suspend operator fun invoke() {
        // Toast needs a looper thread, so call this from the main thread.
        Toast.makeText(
            state.mContext,
            state.mContext.getString(R.string.g_error_label),
            Toast.LENGTH_SHORT
        ).show()
    }
}

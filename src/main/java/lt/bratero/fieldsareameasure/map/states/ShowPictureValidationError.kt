/*
 * Shows a short toast with the generic error label string from resources.
 */
package lt.bratero.fieldsareameasure.map.states

import android.widget.Toast
import lt.bratero.fieldsareameasure.R

internal suspend fun DistanceSelectedState.showPictureValidationError() {
    Toast.makeText(mContext, mContext.getString(R.string.g_error_label), Toast.LENGTH_SHORT).show()
}

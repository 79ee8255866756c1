/*
 * Shows a long toast about an unknown user, with the contact-us label appended, then finishes the
 * login flow.
 */
package lt.bratero.fieldsareameasure.views.activities.login.scenes

import android.widget.Toast
import lt.bratero.fieldsareameasure.R

internal suspend fun ReLoginMainScene.showUnknownUserErrorAndFinish() {
    // Cancels any toast still held in currentToast so the new one replaces it.
    currentToast?.cancel()
    currentToast = Toast.makeText(
        context,
        "Error: Trying reothorize unknown user ${context.getString(R.string.g_contact_us_label)}",
        Toast.LENGTH_LONG
    )
    currentToast?.show()
    manager.finishLogin()
}

/*
 * Opens the shared progress dialog with a please-wait title.
 */
package lt.bratero.fieldsareameasure.views.fragments

import lt.bratero.fieldsareameasure.R

class ProgressDialogShower(
    private val settings: FragmentSettings,
) {

    fun show() {
        settings.mProgressDialog.dialogTitle = settings.requireContext().getString(R.string.please_wait)
        // The message is cleared so that text left from an earlier use is not shown.
        settings.mProgressDialog.dialogMessage = ""
        settings.mProgressDialog.show()
    }

}

/*
 * Sets a please-wait title and an empty message on the shared progress dialog, then shows it.
 */
package lt.bratero.fieldsareameasure.views.fragments

import lt.bratero.fieldsareameasure.R

internal fun FragmentSettings2.showDataSafetyProgress() {
    mProgressDialog.dialogTitle = requireContext().getString(R.string.please_wait)
    mProgressDialog.dialogMessage = ""
    mProgressDialog.show()
}

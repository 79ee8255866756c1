/*
 * Closes the manager's progress dialog from suspending code.
 */
package lt.bratero.fieldsareameasure.share

suspend fun MeasureShareManager.dismissProgress() {
    mProgressDialog.dismiss()
}

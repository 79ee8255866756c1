/*
 * Sets the wait title on manager.mProgressDialog and then shows it. The dismiss-progress step
 * closes this same dialog.
 */
package lt.bratero.fieldsareameasure.share

import lt.bratero.fieldsareameasure.R

internal class MeasureShareManagerSaveFileShowProgress(
    private val manager: MeasureShareManager
) {
    fun execute() {
        manager.mProgressDialog.dialogTitle = manager.mContext.getString(R.string.wait)

        manager.mProgressDialog.show()
    }
}

/*
 * Does the same steps as the save-file variant: it sets the wait title on manager.mProgressDialog,
 * then shows it.
 */
package lt.bratero.fieldsareameasure.share

import lt.bratero.fieldsareameasure.R

internal class MeasureShareManagerShareFileShowProgress(
    private val manager: MeasureShareManager
) {
    fun execute() {
        manager.mProgressDialog.dialogTitle = manager.mContext.getString(R.string.wait)

        manager.mProgressDialog.show()
    }
}

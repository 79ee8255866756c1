/*
 * Dismisses manager.mProgressDialog, the dialog the show-progress steps open.
 */
package lt.bratero.fieldsareameasure.share

internal class MeasureShareManagerSaveFileDismissProgress(
    private val manager: MeasureShareManager
) {
    fun execute() {
        manager.mProgressDialog.dismiss()
    }
}

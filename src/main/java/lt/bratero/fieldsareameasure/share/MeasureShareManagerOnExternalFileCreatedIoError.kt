/*
 * Reports an I/O failure to the manager's error listener as code -1 with the IO error string, if a
 * listener is set.
 */
package lt.bratero.fieldsareameasure.share

import lt.bratero.fieldsareameasure.R

internal class MeasureShareManagerOnExternalFileCreatedIoError(
    private val manager: MeasureShareManager
) {
    fun execute() {
        if (manager.errorListener != null) manager.errorListener?.invoke(
            -1,
            manager.mContext.getString(R.string.network_error_io)
        )
    }
}

/*
 * Passes the held NetworkFailedException to manager.handleNetworkFailedException and adds no
 * handling of its own.
 */
package lt.bratero.fieldsareameasure.share

import lt.aldeto.libraries.shape_import_android.exceptions.NetworkFailedException

internal class MeasureShareManagerOnExternalFileCreatedNetworkError(
    private val manager: MeasureShareManager,
    private val e: NetworkFailedException
) {
    fun execute() {
        manager.handleNetworkFailedException(e)
    }
}

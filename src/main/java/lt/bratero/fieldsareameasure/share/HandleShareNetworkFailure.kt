/*
 * Passes a network failure unchanged to the manager's handleNetworkFailedException from suspending
 * code.
 */
package lt.bratero.fieldsareameasure.share

import lt.aldeto.libraries.shape_import_android.exceptions.NetworkFailedException

suspend fun MeasureShareManager.handleNetworkFailure(e: NetworkFailedException) {
    handleNetworkFailedException(e)
}

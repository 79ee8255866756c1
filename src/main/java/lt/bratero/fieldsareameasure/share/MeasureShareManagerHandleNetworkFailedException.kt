/*
 * Reports a NetworkFailedException through the manager. With a response code, the error listener
 * gets that code and the message, or an empty string if there is none. A present message also
 * titles, fills and shows the error dialog. Without a code, the wrapped cause decides: an
 * IOException gives -1 with the IO string, a nested NetworkFailedException goes back through
 * manager.handleNetworkFailedException, and anything else gives -1 with the error label joined to
 * this outer exception's message.
 */
package lt.bratero.fieldsareameasure.share

import java.io.IOException
import lt.aldeto.libraries.shape_import_android.exceptions.NetworkFailedException
import lt.bratero.fieldsareameasure.R

internal class MeasureShareManagerHandleNetworkFailedException(
    private val e: NetworkFailedException,
    private val manager: MeasureShareManager
) {
    fun execute() {
        if (e.responseCode != null) {
            if (e.responseMessage != null) {
                if (manager.errorListener != null) manager.errorListener?.invoke(
                    e.responseCode!!,
                    e.responseMessage!!
                )

                manager.errorDialog.dialogTitle = manager.mContext.getString(R.string.g_error_label)
                manager.errorDialog.dialogMessage = e.responseMessage!!
                manager.errorDialog.show()
            } else {
                if (manager.errorListener != null) manager.errorListener?.invoke(e.responseCode!!, "")
            }
        } else {
            // With no response code and no wrapped cause, nothing is reported.
            e.thrownException?.let {
                if (it is IOException) {
                    if (manager.errorListener != null) manager.errorListener?.invoke(
                        -1,
                        manager.mContext.getString(R.string.network_error_io)
                    )
                } else if (it is NetworkFailedException) {
                    manager.handleNetworkFailedException((e.thrownException as NetworkFailedException))
                } else {
                    if (manager.errorListener != null) manager.errorListener?.invoke(
                        -1,
                        manager.mContext.getString(R.string.g_error_label) + ": " + e.message
                    )
                }
            }
        }
    }

}

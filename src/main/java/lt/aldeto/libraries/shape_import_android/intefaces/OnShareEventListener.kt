/*
 * Adds sharing success and failure callbacks to the export callbacks.
 */
package lt.aldeto.libraries.shape_import_android.intefaces

interface OnShareEventListener : OnExportEventListener {
    fun onShared()

    fun onSharingFailed()
}

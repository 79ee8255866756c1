/*
 * Callbacks reporting whether an export failed, was canceled or completed.
 */
package lt.aldeto.libraries.shape_import_android.intefaces

interface OnExportEventListener {
    fun onExportFailed()

    fun onExportCanceled()

    fun onExportCompleted()
}

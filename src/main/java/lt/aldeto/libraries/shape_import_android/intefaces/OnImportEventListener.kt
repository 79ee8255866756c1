/*
 * Callbacks reporting whether an import failed, was canceled or completed.
 */
package lt.aldeto.libraries.shape_import_android.intefaces

interface OnImportEventListener {
    fun onImportFailed()

    fun onImportCanceled()

    fun onImportCompleted()
}

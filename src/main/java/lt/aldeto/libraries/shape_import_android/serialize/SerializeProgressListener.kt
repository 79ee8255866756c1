/*
 * Progress callback carrying an action code, its position among all actions, and a progress/total
 * pair.
 */
package lt.aldeto.libraries.shape_import_android.serialize

/**
 * Callback for tracking progress
 */
interface SerializeProgressListener {
    fun onProgressChanged(
            actionKey: Int,
            actionNr: Int,
            totalActions: Int,
            progress: Long, total: Long
    )
}

package lt.aldeto.libraries.shape_import_android.parse.importers

/**
 * actionNr and totalActions give the step, for example 3 of 5.
 */
interface ImportProgressListener {
    /**
     * Reports progress of the current import action
     */
    fun onProgressChanged(
        actionKey: Int,
        actionNr: Int,
        totalActions: Int,
        progress: Long,
        total: Long
    )
}

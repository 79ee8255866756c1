/*
 * Numeric keys for the import steps, in the order a GeoJSON import reports them.
 */
package lt.aldeto.libraries.shape_import_android.parse.importers

object ImporterActionKeys {
    const val ACTION_STARTING = 1
    const val ACTION_UPLOAD = 2
    const val ACTION_DOWNLOAD = 3
    const val ACTION_WRITE = 4
    const val ACTION_PARSE = 5
}

/*
 * Integer codes passed as actionKey to serialization progress callbacks.
 */
package lt.aldeto.libraries.shape_import_android.serialize

object SerializeActionKeys {
    const val ACTION_STARTING = 1
    const val ACTION_WRITE = 2
    const val ACTION_UPLOAD = 3
    const val ACTION_DOWNLOAD = 4
}

/*
 * Callback that receives a current count and a total count.
 */
package lt.aldeto.libraries.shape_import_android.utils

fun interface ProgressListener {
    fun progress(current: Long, total: Long)
}

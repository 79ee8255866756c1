/*
 * Group data a share export reads: a numeric id, plus an optional color and name.
 */
package lt.aldeto.libraries.shape_import_android.models.share

interface ShareableGroupInterface {
    fun shareableGetId(): Long
    fun shareableGetColor(): String?
    fun shareableGetName(): String?
}

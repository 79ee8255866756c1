/*
 * Measure data a share export reads; ShareTypeAdapterFactory casts the untyped coordinates and
 * center by shareableGetType, so their runtime shapes must match that type.
 */
package lt.aldeto.libraries.shape_import_android.models.share

import lt.aldeto.libraries.shape_import_android.enums.ShapeType

interface ShareableMeasureInterface {
    fun shareableGetId(): Long
    fun shareableGetType(): ShapeType
    fun shareableGetName(): String?
    fun shareableGetDescription(): String?
    fun shareableGetGroup(): ShareableGroupInterface?
    fun shareableGetCoordinates(): Any
    fun shareableGetCenter(): Any?
    fun shareableGetRadius(): Double?
}

/*
 * Picture data a share export reads; its linked measure supplies the measureId written beside it.
 */
package lt.aldeto.libraries.shape_import_android.models.share

import lt.aldeto.libraries.shape_import_android.enums.ShapeType

interface ShareablePictureInterface {
    fun shareableGetId(): Long
    fun shareableGetDescription(): String?
    fun shareableGetUri(): String
    fun shareableGetMeasureType(): ShapeType
    fun shareableMeasure(): ShareableMeasureInterface
}

package lt.aldeto.libraries.shape_import_android.serialize.models

import lt.aldeto.libraries.shape_import_android.geometries.BaseGeometryInterface

/**
 * A photo attached to a measure, as it is shared: its id, description, uri and the measure.
 */
interface ShareablePictureInterface<LatLngType> {
    fun shareableGetId(): Long
    fun shareableGetDescription(): String?
    fun shareableGetUri(): String
    fun shareableMeasure(): BaseGeometryInterface<LatLngType>
}

package lt.aldeto.libraries.shape_import_android.serialize.models

import lt.aldeto.libraries.shape_import_android.geometries.BaseGeometryInterface
import lt.aldeto.libraries.shape_import_android.geometries.CircleGeometry
import lt.aldeto.libraries.shape_import_android.geometries.LineGeometry
import lt.aldeto.libraries.shape_import_android.geometries.PointGeometry
import lt.aldeto.libraries.shape_import_android.geometries.PolygonGeometry
import unnamed.ErrorReporter
import unnamed.c69
import unnamed.kb4
import unnamed.za4

/**
 * Write-only base: keys go out in a fixed order (id, type, name, description, group, coordinates),
 * and subclasses fill in only the coordinates.
 */
abstract class BaseGeometryTypeAdapter<LatLngType, T : BaseGeometryInterface<LatLngType>> : c69<T>() {

    override fun write(out: kb4, value: T) {

        out.apply {
            n()
            G("id")
            j0(value.geometryId)
            G("type")
            t0(getStringType(value))
            G("name")
            t0(value.geometryName)
            G("description")
            t0(value.geometryDescription)
            G("group")
            // apply returns the non-null group, so run executes only when geometryGroup is null
            // and puts L() in place of an id.
            value.geometryGroup?.apply {
                j0(geometryGroupId)
            } ?: run {
                L()
            }

            G("coordinates")
            writeCoordinates(this, value)

            D()
        }
    }

    /**
     * Reading is not supported; this always returns null.
     */
    override fun read(inJson: za4): T? {
        return null
    }

    /**
     * Polygons and circles share "fields". An unknown type is reported and null is written as the
     * type.
     */
    fun getStringType(type: BaseGeometryInterface<LatLngType>): String? {
        return when (type) {
            is LineGeometry<*> -> "distance"
            is PolygonGeometry<*> -> "fields"
            is CircleGeometry<*> -> "fields"
            is PointGeometry<*> -> "poi"
            else -> {
                ErrorReporter.reportUnsupportedType()
                null
            }
        }
    }

    /**
     * Must write exactly one value, because the "coordinates" key has already been written.
     */
    abstract fun writeCoordinates(out: kb4, value: T)
}

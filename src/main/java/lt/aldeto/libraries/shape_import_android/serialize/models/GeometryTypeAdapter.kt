/*
 * Gson adapter that turns any supported geometry into a JSON object: id, type label, name,
 * description, group id and coordinates. write emits the common fields and then dispatches on the
 * concrete geometry class to a per-type coordinate writer. Each writer converts native coordinates
 * through coordinateObjectAdapter and writes pairs as [longitude, latitude]. For polygons, each
 * ring first passes through coordinateManipulationUtil's orientation checks. Reading is not
 * implemented.
 */
package lt.aldeto.libraries.shape_import_android.serialize.models

import lt.aldeto.libraries.shape_import_android.adapters.CoordinatesAdapter
import lt.aldeto.libraries.shape_import_android.geometries.BaseGeometryInterface
import lt.aldeto.libraries.shape_import_android.geometries.CircleGeometry
import lt.aldeto.libraries.shape_import_android.geometries.LineGeometry
import lt.aldeto.libraries.shape_import_android.geometries.PointGeometry
import lt.aldeto.libraries.shape_import_android.geometries.PolygonGeometry
import lt.aldeto.libraries.shape_import_android.utils.CoordinateManipulationUtil
import android.util.Log
import com.google.gson.TypeAdapter
import com.google.gson.stream.JsonReader
import com.google.gson.stream.JsonWriter

class GeometryTypeAdapter<LatLngType>(
    coordinateObjectAdapter: CoordinatesAdapter<LatLngType>
) : TypeAdapter<BaseGeometryInterface<LatLngType>>() {

    val coordinateObjectAdapter: CoordinatesAdapter<LatLngType> = coordinateObjectAdapter
    /**
     * Built from the same coordinate adapter, so the orientation checks and the output conversion
     * use one coordinate type.
     */
    var coordinateManipulationUtil =
            CoordinateManipulationUtil<LatLngType>(coordinateObjectAdapter)

    /**
     * A geometry whose class matches no branch still yields an object, with null for both "type"
     * and "coordinates".
     */
    override fun write(out: JsonWriter, value: BaseGeometryInterface<LatLngType>) {
        out.apply {
            beginObject()
            name("id")
            out.value(value.geometryId)
            name("type")
            out.value(getStringType(value))
            name("name")
            out.value(value.geometryName)
            name("description")
            out.value(value.geometryDescription)
            name("group")
            value.geometryGroup?.apply {
                out.value(geometryGroupId)
            } ?: run {
                nullValue()
            }

            name("coordinates")
            writeCoordinates(this, value)

            endObject()
        }
    }

    /**
     * Always returns null, so this adapter only serializes.
     */
    override fun read(inJson: JsonReader): BaseGeometryInterface<LatLngType>? {
        return null
    }

    /**
     * PolygonGeometry and CircleGeometry both map to "fields", so a reader cannot tell them apart
     * by type alone.
     */
    fun getStringType(type: BaseGeometryInterface<LatLngType>): String? {
        return when (type) {
            is LineGeometry<*> -> "distance"
            is PolygonGeometry<*> -> "fields"
            is CircleGeometry<*> -> "fields"
            is PointGeometry<*> -> "poi"
            else -> {
                Log.w("GeometryTypeAdapter", "Unsupported geometry type: ${type.javaClass.name}")
                null
            }
        }
    }

    /**
     * The casts are unchecked because of generic erasure. For an unknown type the "coordinates"
     * key is given a null value.
     */
    fun writeCoordinates(out: JsonWriter, value: BaseGeometryInterface<LatLngType>) {
        when (value) {
            is LineGeometry<*> -> writeCoordinatesLineGeometry(
                out,
                value as LineGeometry<LatLngType>
            )
            is PolygonGeometry<*> -> writeCoordinatesPolygonGeometry(
                out,
                value as PolygonGeometry<LatLngType>
            )
            is CircleGeometry<*> -> writeCoordinatesCircleGeometry(
                out,
                value as CircleGeometry<LatLngType>
            )
            is PointGeometry<*> -> writeCoordinatesPointGeometry(
                out,
                value as PointGeometry<LatLngType>
            )
            else -> {
                Log.w("GeometryTypeAdapter", "Unsupported geometry type: ${value.javaClass.name}")
                out.nullValue()
            }
        }
    }

    /**
     * Longitude is written before latitude, giving for example [25.28, 54.69] for a point at
     * latitude 54.69, longitude 25.28.
     */
    fun writeCoordinatesPointGeometry(
        out: JsonWriter,
        value: PointGeometry<LatLngType>
    ) {
        val latLngMatrixObj =
            coordinateObjectAdapter.convertCoordinate(value.pointGeometryCoordinates)

        out.apply {
            beginArray()
            out.value(latLngMatrixObj.longitude)
            out.value(latLngMatrixObj.latitude)
            endArray()
        }
    }

    /**
     * The radius is written as a sibling key after the coordinates array, producing
     * "coordinates":[lon,lat],"radius":r inside the same object. A null center throws
     * NullPointerException through the !! operator.
     */
    fun writeCoordinatesCircleGeometry(
        out: JsonWriter,
        value: CircleGeometry<LatLngType>
    ) {
        val latLngMatrixObj =
            coordinateObjectAdapter.convertCoordinate(value.circleGeometryCenter!!)

        out.apply {
            beginArray()
            out.value(latLngMatrixObj.longitude)
            out.value(latLngMatrixObj.latitude)
            endArray()

            name("radius")
            out.value(value.circleGeometryRadius)
        }
    }

    /**
     * Writes an array of [lon, lat] pairs, one for each vertex in list order; an empty line yields
     * [].
     */
    fun writeCoordinatesLineGeometry(
        out: JsonWriter,
        value: LineGeometry<LatLngType>
    ) {
        val coordinates = value.lineGeometryCoordinates

        out.apply {
            beginArray()
            for (coordinate in coordinates) {

                val latLngMatrixObj = coordinateObjectAdapter.convertCoordinate(coordinate)
                beginArray()
                out.value(latLngMatrixObj.longitude)
                out.value(latLngMatrixObj.latitude)
                endArray()
            }

            endArray()
        }
    }

    /**
     * Writes an array of rings, each an array of [lon, lat] pairs; index 0 goes through the
     * boundary check and every later ring through the hole check.
     */
    fun writeCoordinatesPolygonGeometry(
        out: JsonWriter,
        value: PolygonGeometry<LatLngType>
    ) {
        val coordinates = value.polygonGeometryCoordinates

        out.apply {
            beginArray()
            for ((i, coordinatePart) in coordinates.withIndex()) {

                // the first part is the outer boundary, the rest are holes
                val polygonCoordinates = when (i) {
                    // Each ring is copied with toMutableList, so the checks receive a new list
                    // rather than the geometry's own.
                    0 -> coordinateManipulationUtil.validatePolygonBoundaryOrientation(coordinatePart.toMutableList())
                    else -> coordinateManipulationUtil.validatePolygonHoleOrientation(coordinatePart.toMutableList())
                }

                beginArray()
                for (coordinate in polygonCoordinates) {
                    val latLngMatrixObj = coordinateObjectAdapter.convertCoordinate(coordinate)
                    beginArray()
                    out.value(latLngMatrixObj.longitude)
                    out.value(latLngMatrixObj.latitude)
                    endArray()
                }
                endArray()
            }

            endArray()
        }
    }
}

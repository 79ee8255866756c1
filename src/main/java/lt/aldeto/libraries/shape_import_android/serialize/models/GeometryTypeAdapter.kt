package lt.aldeto.libraries.shape_import_android.serialize.models

import lt.aldeto.libraries.shape_import_android.adapters.CoordinatesAdapter
import lt.aldeto.libraries.shape_import_android.geometries.BaseGeometryInterface
import lt.aldeto.libraries.shape_import_android.geometries.CircleGeometry
import lt.aldeto.libraries.shape_import_android.geometries.LineGeometry
import lt.aldeto.libraries.shape_import_android.geometries.PointGeometry
import lt.aldeto.libraries.shape_import_android.geometries.PolygonGeometry
import lt.aldeto.libraries.shape_import_android.utils.CoordinateManipulationUtil
import unnamed.ErrorReporter
import unnamed.ListUtils
import unnamed.c69
import unnamed.kb4
import unnamed.za4

/**
 * Single adapter for every geometry kind; the coordinate layout is chosen from the runtime type.
 */
class GeometryTypeAdapter<LatLngType>(
    coordinateObjectAdapter: CoordinatesAdapter<LatLngType>
) : c69<BaseGeometryInterface<LatLngType>>() {

    val coordinateObjectAdapter: CoordinatesAdapter<LatLngType> = coordinateObjectAdapter
    var coordinateManipulationUtil =
            CoordinateManipulationUtil<LatLngType>(coordinateObjectAdapter)

    override fun write(out: kb4, value: BaseGeometryInterface<LatLngType>) {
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

    override fun read(inJson: za4): BaseGeometryInterface<LatLngType>? {
        return null
    }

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
     * The casts are unchecked because of generic erasure. For an unknown type nothing follows the
     * "coordinates" key.
     */
    fun writeCoordinates(out: kb4, value: BaseGeometryInterface<LatLngType>) {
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
            else -> ErrorReporter.reportUnsupportedType()
        }
    }

    fun writeCoordinatesPointGeometry(
        out: kb4,
        value: PointGeometry<LatLngType>
    ) {
        // Longitude is written before latitude; anything reading this output must expect that
        // order.
        val latLngMatrixObj =
            coordinateObjectAdapter.convertCoordinate(value.pointGeometryCoordinates)

        out.apply {
            l()
            f0(latLngMatrixObj.longitude)
            f0(latLngMatrixObj.latitude)
            A()
        }
    }

    fun writeCoordinatesCircleGeometry(
        out: kb4,
        value: CircleGeometry<LatLngType>
    ) {
        // A circle without a center throws NullPointerException here.
        val latLngMatrixObj =
            coordinateObjectAdapter.convertCoordinate(value.circleGeometryCenter!!)

        out.apply {
            l()
            f0(latLngMatrixObj.longitude)
            f0(latLngMatrixObj.latitude)
            A()

            // The radius is written as its own "radius" key right after the center pair, not
            // inside it.
            G("radius")
            f0(value.circleGeometryRadius)
        }
    }

    /**
     * Two levels: an outer array holding one [longitude, latitude] pair per point. An empty line
     * gives an empty outer array.
     */
    fun writeCoordinatesLineGeometry(
        out: kb4,
        value: LineGeometry<LatLngType>
    ) {
        val coordinates = value.lineGeometryCoordinates

        out.apply {
            l()
            for (coordinate in coordinates) {

                val latLngMatrixObj = coordinateObjectAdapter.convertCoordinate(coordinate)
                l()
                f0(latLngMatrixObj.longitude)
                f0(latLngMatrixObj.latitude)
                A()
            }

            A()
        }
    }

    /**
     * Three levels: rings, then points, then [longitude, latitude]. The orientation of each ring
     * is normalized before it is written.
     */
    fun writeCoordinatesPolygonGeometry(
        out: kb4,
        value: PolygonGeometry<LatLngType>
    ) {
        val coordinates = value.polygonGeometryCoordinates

        out.apply {
            l()
            for ((i, coordinatePart) in coordinates.withIndex()) {

                // the first part is the outer boundary, the rest are holes
                val polygonCoordinates = when (i) {
                    // The point order written is the one returned by the orientation check, which
                    // may differ from the input.
                    0 -> coordinateManipulationUtil.validatePolygonBoundaryOrientation(ListUtils.toMutableList(coordinatePart))
                    else -> coordinateManipulationUtil.validatePolygonHoleOrientation(ListUtils.toMutableList(coordinatePart))
                }

                l()
                for (coordinate in polygonCoordinates) {
                    val latLngMatrixObj = coordinateObjectAdapter.convertCoordinate(coordinate)
                    l()
                    f0(latLngMatrixObj.longitude)
                    f0(latLngMatrixObj.latitude)
                    A()
                }
                A()
            }

            A()
        }
    }
}

package lt.aldeto.libraries.shape_import_android.utils

import lt.aldeto.libraries.shape_import_android.intefaces.LatLngInterface
import lt.aldeto.libraries.shape_import_android.models.ShapeLatLng
import org.locationtech.jts.geom.Coordinate
import org.locationtech.jts.geom.GeometryFactory
import org.locationtech.jts.io.ParseException
import org.locationtech.jts.io.WKTReader
import org.locationtech.jts.io.WKTWriter

/**
 * Shapes as WKT text, longitude first: "POLYGON((25.1 54.2,25.3 54.2,25.2 54.4,25.1 54.2))",
 * "LINESTRING(25.1 54.2, 25.3 54.2)", "POINT(25.1 54.2)".
 */
object WktUtils {

    /**
     * The points of a polygon as WKT; the ring is closed by repeating the first point. An empty list
     * gives an empty polygon.
     */
    fun polygonPoints2WKT(points: List<LatLngInterface>): String {
        val factory = GeometryFactory()
        val coordinates = points.map { Coordinate(it.longitude, it.latitude) }.toMutableList()
        if (coordinates.isNotEmpty()) coordinates.add(coordinates[0])
        val polygon = factory.createPolygon(factory.createLinearRing(coordinates.toTypedArray()))
        return WKTWriter().write(polygon).replace(" ((", "((").replace(", ", ",")
    }

    /**
     * The points of an open line as WKT.
     */
    fun linePoints2WKT(points: List<LatLngInterface>): String =
        WKTWriter().write(GeometryFactory().createLineString(points.map { Coordinate(it.longitude, it.latitude) }.toTypedArray()))

    /**
     * A point as WKT, or "" for none.
     */
    fun poiPoints2WKT(point: LatLngInterface?): String =
        if (point == null) "" else "POINT(" + point.longitude + " " + point.latitude + ")"

    /**
     * All points of a WKT shape, in order. A polygon's closing point (a repeat of the first) is
     * dropped. Null or empty text gives an empty list, text that is not WKT gives null.
     */
    fun getWKT2Points(wkt: String?): List<LatLngInterface>? {
        if (wkt.isNullOrEmpty()) return emptyList()
        val geometry = try {
            WKTReader().read(wkt)
        } catch (e: ParseException) {
            return null
        }
        val points: MutableList<LatLngInterface> = geometry.coordinates.map { ShapeLatLng(it.y, it.x) }.toMutableList()
        if (points.size > 2 && points.first().latitude == points.last().latitude && points.first().longitude == points.last().longitude) {
            points.removeAt(points.size - 1)
        }
        return points
    }
}

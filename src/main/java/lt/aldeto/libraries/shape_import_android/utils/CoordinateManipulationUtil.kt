package lt.aldeto.libraries.shape_import_android.utils

import com.aldeto.geocommons.LatLong

import lt.aldeto.libraries.shape_import_android.adapters.CoordinatesAdapter

import kotlin.math.PI
import kotlin.math.atan2
import kotlin.math.cos
import kotlin.math.sin
import kotlin.math.tan

/**
 * Utility functions for manipulating coordinate lists
 *
 * @constructor
 *
 * @param latlngAdapter adapter for translating between coordinates
 */
class CoordinateManipulationUtil<T>(var latlngAdapter: CoordinatesAdapter<T>) {
    /**
     * Returns the Area of the triangle computed using Spherical Excess.
     */
    private fun polarTriangleArea(tan1: Double, lng1: Double, tan2: Double, lng2: Double): Double {
        // Result is the signed spherical excess of the triangle from this edge to the pole; the
        // sign follows the direction of travel in longitude.
        val deltaLongitude = lng1 - lng2
        val t = tan1 * tan2
        return 2 * atan2(t * sin(deltaLongitude), 1 + t * cos(deltaLongitude))
    }

    /**
     * Returns the approximate area of a polygon.
     *
     * Computes the area of a polygon defined by a list of on the earth's
     * surface using the radius of 6371009.
     *
     * This routine can be used for lists of linear rings.
     *
     * @param path the vertices of the polygon
     * @return the approximate area in square meters
     */
    fun computeSignedArea(path: List<T>) = computeSignedArea(path, 6371009.0)

    /**
     * Returns the approximate area of a polygon.
     *
     * Computes the area of a polygon defined by a list of latlngs in degrees
     * on the earth's surface using the supplied radius.
     * The area will be in the same units as radius.
     *
     * This routine can be used for lists of linear rings.
     *
     * @param path the vertices of the polygon
     * @param radius  sphere radius
     * @return the approximate signed area
     */
    internal fun computeSignedArea(path: List<T>, radius: Double): Double {
        val size = path.size
        // Fewer than three vertices enclose no area; returning 0 leaves such rings unreversed by
        // both orientation checks.
        if (size < 3) {
            return 0.0
        }
        var total = 0.0
        // Starting from the last vertex makes the loop also cover the closing edge back to the
        // first; a ring that repeats its first point adds a zero-length edge worth 0.
        val prev = latlngAdapter.convertCoordinate(path[size - 1])
        // Tangent of half the colatitude: latitude 0 gives tan(PI/4) = 1, the north pole gives 0.
        var prevTanLat = tan((PI / 2 - Math.toRadians(prev.latitude)) / 2)
        var prevLng = Math.toRadians(prev.longitude)
        // For each edge, accumulate the signed area of the (ortho) triangle from that edge to
        // the pole, i.e. use Girard's theorem (triangle area = sum of corner angles minus PI).
        for (curentCoordinate in path) {
            val latLong = latlngAdapter.convertCoordinate(curentCoordinate)
            val tanLat = tan((PI / 2 - Math.toRadians(latLong.latitude)) / 2)
            val lng = Math.toRadians(latLong.longitude)
            total += polarTriangleArea(tanLat, lng, prevTanLat, prevLng)
            prevTanLat = tanLat
            prevLng = lng
        }
        // The sum is in steradians; scaling by radius squared gives area, e.g. 1 sr at 6371009 is
        // about 4.06e13 m².
        return total * (radius * radius)
    }

    /**
     * Converts list of coordinates into coordinate implementation free version
     */
    fun convertCoordinatesList(coordinates: List<T>): List<LatLong> {
        // Capacity is preset to the input size; output keeps input order.
        val list = ArrayList<LatLong>(coordinates.size)
        for (latLong in coordinates) {
            list.add(latlngAdapter.convertCoordinate(latLong))
        }
        return list
    }

    /**
     * Converts list of list of coordinates into coordinate implementation free version
     */
    fun convertListOfCoordinatesList(coordinates: List<List<T>>): List<List<LatLong>> {
        val list = ArrayList<List<LatLong>>(coordinates.size)
        for (coordinatesList in coordinates) {
            list.add(convertCoordinatesList(coordinatesList))
        }
        return list
    }

    /**
     * Converts list of coordinates into implementation specific version
     */
    fun parseCoordinatesList(coordinates: List<LatLong>): List<T> {
        val list = ArrayList<T>(coordinates.size)
        for (latLong in coordinates) {
            list.add(latlngAdapter.parseCoordinate(latLong))
        }
        return list
    }

    /**
     * Converts list of list of coordinates into implementation specific version
     */
    fun parseListOfCoordinatesList(coordinates: List<List<LatLong>>): List<List<T>> {
        val list = ArrayList<List<T>>(coordinates.size)
        for (coordinatesList in coordinates) {
            list.add(parseCoordinatesList(coordinatesList))
        }
        return list
    }

    /**
     * Enforces the left hand rule: outer polygon boundaries (shells) must be defined in a
     * counter-clockwise manner (area of polygon path from computeSignedArea() should not be negative).
     * This function will reverse the points in the coordinates list if they were in the wrong direction.
     */
    fun validatePolygonBoundaryOrientation(booundary: List<T>): List<T> =
        when {
            // A zero-area ring counts as correctly oriented and is returned as is.
            computeSignedArea(booundary) < 0 -> booundary.reversed()
            else -> booundary
        }

    /**
     * Enforces the right hand rule: hole polygon ring (inner holes) must be defined in the clockwise
     * direction  (area of polygon path from computeSignedArea() should not be positive).
     * This function will reverse the points in the coordinates list if they were in the wrong direction.
     */
    fun validatePolygonHoleOrientation(hole: List<T>): List<T> =
        when {
            // A zero-area ring counts as correctly oriented and is returned as is.
            computeSignedArea(hole) > 0 -> hole.reversed()
            else -> hole
        }
}

/*
 * Geometry helpers for the map: sizing bounds in pixels through Web Mercator math or the map
 * Projection, testing overlap of bounds as circles, measuring paths and perimeters with
 * SphericalUtil, and detecting near-circular shapes. The circularity checks use 4πA/P², which is 1
 * for a perfect circle and smaller for any other shape. getCircle builds on getBounds and
 * getPerimeter, and getBoundsByTilePixels builds on the two ac* projection helpers.
 */
package lt.aldeto.libraries.map.utils

import android.content.res.Resources
import android.graphics.Point
import android.util.TypedValue

import com.google.android.gms.maps.model.LatLng
import com.google.android.gms.maps.model.LatLngBounds

import kotlin.math.PI
import kotlin.math.max
import kotlin.math.min
import kotlin.math.pow
import kotlin.math.roundToInt
import kotlin.math.sqrt

import android.util.Log
import com.google.maps.android.SphericalUtil
import com.google.android.gms.maps.Projection
import com.google.android.gms.maps.model.VisibleRegion

class CalculationsHelper {

    /**
     * Returns bounds diagonal size in pixels by zoom
     */
    fun getBoundsByTilePixels(bounds: LatLngBounds, zoom: Float, tileSize: Int = 512): Double {
        // The world spans tileSize·2^zoom pixels per side; zoom 2 with 512-pixel tiles gives 2048.
        val mapSize = tileSize * 2.0.pow(zoom.toDouble())
        // The *X-named values hold latitude-based Y pixels and the *Y-named ones longitude-based X
        // pixels; squaring both differences makes the diagonal unaffected.
        val northeastPixelsX = acLatitudeToPixelY(bounds.northeast.latitude, mapSize)
        val northeastPixelsY = acLongitudeToPixelX(bounds.northeast.longitude, mapSize)
        val southeastPixelX = acLatitudeToPixelY(bounds.southwest.latitude, mapSize)

        val southeastPixelY = acLongitudeToPixelX(bounds.southwest.longitude, mapSize)

        return sqrt((northeastPixelsY - southeastPixelY).pow(2) + (northeastPixelsX - southeastPixelX).pow(2))
    }

    /**
     * Treats each bounds as a circle around its center, with the center-to-northeast distance in
     * meters as radius, and reports overlap when the centers are closer than the two radii
     * combined.
     */
    fun boundsIntersectsVisibleRegion(visibleRegion: VisibleRegion, bounds: LatLngBounds): Boolean {
        val markerRadius = SphericalUtil.computeDistanceBetween(bounds.center, bounds.northeast)
        val screenRadius = SphericalUtil.computeDistanceBetween(visibleRegion.bounds.center, visibleRegion.bounds.northeast)
        val centersDistance = SphericalUtil.computeDistanceBetween(visibleRegion.bounds.center, bounds.center)
        return screenRadius + markerRadius > centersDistance
    }

    fun boundsIntersectsVisibleRegion(visibleRegion: LatLngBounds, bounds: LatLngBounds): Boolean {
        val markerRadius = SphericalUtil.computeDistanceBetween(bounds.center, bounds.northeast)
        val screenRadius = SphericalUtil.computeDistanceBetween(visibleRegion.center, visibleRegion.northeast)
        val centersDistance = SphericalUtil.computeDistanceBetween(visibleRegion.center, bounds.center)
        return screenRadius + markerRadius > centersDistance
    }


    fun boundsPixelSize(projection: Projection, bounds: LatLngBounds): Double {
        val southwestPoint = projection.toScreenLocation(bounds.southwest)

        projection.prepare()

        val northeastPoint = projection.toScreenLocation(bounds.northeast)
        return sqrt((southwestPoint.x - northeastPoint.x).toDouble().pow(2) + (southwestPoint.y - northeastPoint.y).toDouble().pow(2))
    }

    /**
     * The ring is closed via getPerimeter; a square gives π/4 ≈ 0.785. Fewer than three points
     * enclose no area, so 0.0.
     */
    fun calculateCircleMatchRatio(points: List<LatLng>): Double {
        if (points.size < 3) return 0.0

        return SphericalUtil.computeArea(points) / getPerimeter(points).pow(2) * (PI * 4)
    }

    /**
     * Walks half the geodesic distance along the initial heading, giving the great-circle midpoint
     * rather than averaged coordinates.
     */
    fun calculateMidPoint(startPoint: LatLng, endPoint: LatLng): LatLng {
        val distance = SphericalUtil.computeDistanceBetween(startPoint, endPoint) / 2

        return SphericalUtil.computeOffset(startPoint, distance, SphericalUtil.computeHeading(startPoint, endPoint))
    }

    fun compareCoordinates(first: LatLng, second: LatLng): Boolean {
        return first.latitude == second.latitude &&
                first.longitude == second.longitude
    }


    /**
     * The equator maps to mapSize/2; the result is clamped to 0..mapSize because the log diverges
     * toward the poles.
     */
    fun acLatitudeToPixelY(latitude: Double, mapSize: Double): Double {
        val sin = Math.sin(latitude * (Math.PI / 180))
        val y = .5 - Math.log((1 + sin) / (1 - sin)) / (4 * Math.PI)
        return min(max(0.0, y * mapSize), mapSize)
    }

    /**
     * Linear: 0° longitude lands at mapSize/2.
     */
    fun acLongitudeToPixelX(longitude: Double, mapSize: Double): Double =
            (longitude + 180) / 360 * mapSize

    /**
     * Uses the system display metrics, rounded to the nearest pixel.
     */
    fun convertDpToPixel(dp: Float): Int {
        return TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, dp, Resources.getSystem().displayMetrics).roundToInt()
    }


    fun distanceToPoint(hit: Point, hitable: Point): Double {
        return sqrt(
                (hit.x.toDouble() - hitable.x).pow(2.0) +
                        (hit.y.toDouble() - hitable.y).pow(2.0)
        )
    }

    /**
     * Returns null and logs for an empty list instead of building bounds.
     */
    fun getBounds(list: List<LatLng>): LatLngBounds? {
        if (list.isEmpty()) {
            Log.e("CalculationsHelper", "list can't be empty")
            return null
        }
        return LatLngBounds.Builder().apply {
            for (latlng in list) {
                include(latlng)
            }
        }.build()
    }

    /**
     * Returns the bounds center and the farthest point's distance as radius only when 4πA/P²
     * exceeds passRatio, else null. The size check runs first, so getBounds never sees an empty
     * list here.
     */
    fun getCircle(points: List<LatLng>, passRatio: Double): Pair<LatLng, Double>? {
        if (points.size < 3) return null

        val bounds = getBounds(points)!!
        val ratio = SphericalUtil.computeArea(points) / getPerimeter(points).pow(2) * (PI * 4)

        var maxDistance = -1.0
        val center = bounds.center

        points.forEach {
            val distance = SphericalUtil.computeDistanceBetween(center, it)

            if (maxDistance < distance) {
                maxDistance = distance
            }
        }
        return if (ratio > passRatio) {
            Pair(center, maxDistance)
        } else null

    }

    fun getDistance(points: List<LatLng>): Double {
        if (points.size < 2) return 0.0

        var dist = 0.0
        for (i in 0 until points.size - 1) {
            dist += SphericalUtil.computeDistanceBetween(points[i], points[i + 1])
        }
        return dist
    }

    /**
     * Like getDistance, but adds the last-to-first segment unless the list already ends on its
     * first point; a three-point triangle gains its third side.
     */
    fun getPerimeter(points: List<LatLng>): Double {
        if (points.size < 2) return 0.0

        var dist = 0.0
        for (i in 0 until points.size - 1) {
            dist += SphericalUtil.computeDistanceBetween(points[i], points[i + 1])
        }
        return if (points.size > 1 && points.first() != points.last()) {
            dist + SphericalUtil.computeDistanceBetween(points.first(), points.last())
        } else {
            dist
        }

    }

    /**
     * Checks if two points are within provided range in pixels. Useful when
     * clicking on the map.
     *
     * @param hit the point with hit
     * @param hittable the point to be checked
     * @param paddingX hit range width in pixels
     * @param paddingY hit range height in pixels
     * @param dy which desity do bottom hit range add for height
     * @return true if points collides
     */
    fun isPointsCollide(hit: Point, hittable: Point, paddingX: Int, paddingY: Int,
                        dy: Float): Boolean {
        // The vertical window is shifted by paddingY·dy: with paddingY 10 and dy 1, hit.y must lie
        // strictly between hittable.y and hittable.y + 20.
        val additionalHeight = paddingY * dy + paddingY
        return (hit.x < hittable.x + paddingX && hit.x > hittable.x - paddingX
                && hit.y < hittable.y + additionalHeight && hit.y > hittable.y
                + (paddingY * dy - paddingY))
    }
}

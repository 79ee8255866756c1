/*
 * Collects points one call at a time and turns them into a Boundaries value. Latitude is kept as a
 * min/max pair; longitude is kept as a west/east pair that may wrap across the antimeridian and
 * stays NaN until the first point. Calls to include can be chained, and build can be called at any
 * time.
 */
package lt.aldeto.libraries.basemap.model

import com.aldeto.geocommons.LatLong

import kotlin.math.max
import kotlin.math.min

class Builder() {

    private var minLatitude = Double.POSITIVE_INFINITY
    private var maxLatitude = Double.NEGATIVE_INFINITY
    private var westLongitude = Double.NaN
    private var eastLongitude = Double.NaN

    /**
     * Returns Empty until a point is included, Point when all included points shared both latitude
     * and longitude, and LatLongBounds otherwise, even when only the longitude is shared.
     */
    fun build(): Boundaries {
        if (westLongitude.isNaN()) {
            return Boundaries.Empty
        }
        // Both latitude and longitude extents must be empty for a single point.
        if (minLatitude == maxLatitude && westLongitude == eastLongitude) {
            return Boundaries.Point(LatLong(minLatitude, westLongitude))
        }
        val northEast = LatLong(maxLatitude, eastLongitude)
        val southWest = LatLong(minLatitude, westLongitude)
        return Boundaries.LatLongBounds(northEast, southWest)
    }

    /**
     * Includes the provided [point] in the current boundaries.
     */
    fun include(point: LatLong): Builder {
        minLatitude = min(minLatitude, point.latitude)
        maxLatitude = max(maxLatitude, point.latitude)
        val lng = point.longitude
        // A NaN west longitude means nothing was included yet; the latitude has already been
        // updated above.
        if (westLongitude.isNaN()) {
            // This is our first point.
            westLongitude = lng
            eastLongitude = lng
            return this
        }
        // Determines if the current bound contains [longitude].
        fun isLongitudeWithinBounds(longitude: Double): Boolean {
            // West greater than east means the range wraps across the antimeridian, e.g. west 170
            // and east -170 covers both 175 and -175.
            return if (westLongitude <= eastLongitude) {
                westLongitude <= longitude && longitude <= eastLongitude
            } else {
                westLongitude <= longitude || longitude <= eastLongitude
            }
        }
        if (!isLongitudeWithinBounds(lng)) {
            // Turn longitude into our plane projection.
            fun positifLon(longitude: Double) = (longitude + 360) % 360
            // The range grows toward the side with the smaller wrapped gap, e.g. west 10, east 20,
            // lng 30 gives 340 to the west and 10 to the east, so east becomes 30; a tie also
            // moves east.
            val extendToWest = westLongitude - lng
            val extendToEast = lng - eastLongitude
            if (positifLon(extendToWest) < positifLon(extendToEast)) {
                westLongitude = lng
            } else {
                eastLongitude = lng
            }
        }
        return this
    }
}

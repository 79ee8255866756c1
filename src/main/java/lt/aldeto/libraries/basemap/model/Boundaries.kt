package lt.aldeto.libraries.basemap.model

import com.aldeto.geocommons.LatLong

import kotlin.math.max
import kotlin.math.min

/**
 * Class representing lat-long boundaries in the map.
 * Consists of either a point or a rectangle of lat-long bounds.
 */
sealed class Boundaries {

    /**
     * An invalid, empty boundary (used, e.g. as a placeholder)
     */
    object Empty : Boundaries()

    /**
     * A point location.
     */
    data class Point(val point: LatLong) : Boundaries()

    /**
     * A rectangular area.
     */
    data class LatLongBounds(val northEast: LatLong, val southWest: LatLong) : Boundaries() {

        /**
         * Determines there's overlap between a longitude range and a point.
         *
         * @return whether the longitude overlaps with the current longitude range
         */
        private fun isLongitudeWithinBounds(lng: Double): Boolean {
            val minLng = southWest.longitude
            val maxLng = northEast.longitude
            // When the west edge is greater than the east edge, the range crosses the 180°
            // meridian. For example, 170..-170 covers 170..180 and -180..-170, so matching either
            // side is enough.
            return if (minLng <= maxLng) {
                minLng <= lng && lng <= maxLng
            } else {
                minLng <= lng || lng <= maxLng
            }
        }

        /**
         * Determines if the bound contains a point.
         */
        fun contains(point: LatLong): Boolean {
            val lat = point.latitude
            // Check the latitude coordinate.
            if (!(southWest.latitude <= lat && lat <= northEast.latitude)) {
                return false
            }
            // Check the longitude coordinate.
            return isLongitudeWithinBounds(point.longitude)
        }

        /**
         * Returns a new bounds and leaves this one unchanged. Latitude only widens through
         * min/max, because it never wraps.
         */
        fun including(point: LatLong): LatLongBounds {
            val newMinLat = min(southWest.latitude, point.latitude)
            val newMaxLat = max(northEast.latitude, point.latitude)

            var newMinLng = southWest.longitude
            var newMaxLng = northEast.longitude
            val lng = point.longitude
            if (!isLongitudeWithinBounds(lng)) {
                // Turn longitude into our plane projection.
                fun positifLon(longitude: Double) = (longitude + 360) % 360
                val extendToWest = newMinLng - lng
                val extendToEast = lng - newMaxLng
                // Both gaps are taken modulo 360, so the edge with the shorter wrap-aware distance
                // moves. For bounds 10..20 and point -170, west gives 180 and east gives
                // (-190+360)%360 = 170, so the east edge becomes -170. Ties extend east.
                if (positifLon(extendToWest) < positifLon(extendToEast)) {
                    newMinLng = lng
                } else {
                    newMaxLng = lng
                }
            }
            val newNE = LatLong(newMaxLat, newMaxLng)
            val newSW = LatLong(newMinLat, newMinLng)
            return LatLongBounds(newNE, newSW)
        }
    }
}

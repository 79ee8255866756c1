/*
 * Holds an inclusive latitude/longitude rectangle; its longitude test doesn't wrap, so a box with
 * minLon greater than maxLon contains no point.
 */
package lt.aldeto.libraries.basemap.painter

import com.aldeto.geocommons.LatLong

internal class LatLongBox(
    val minLat: Double,
    val maxLat: Double,
    val minLon: Double,
    val maxLon: Double,
) {
    fun contains(point: LatLong): Boolean {
        return minLat <= point.latitude &&
            point.latitude <= maxLat &&
            minLon <= point.longitude &&
            point.longitude <= maxLon
    }
}

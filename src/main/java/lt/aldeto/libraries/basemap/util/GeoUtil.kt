package lt.aldeto.libraries.basemap.util

import com.aldeto.geocommons.LatLong
import com.google.android.gms.maps.model.LatLng
import com.google.maps.android.SphericalUtil

/**
 * Spherical geometry on LatLong points (distances in metres, headings in degrees clockwise from
 * north), worked out by the maps utility library's SphericalUtil.
 */
object GeoUtil {

    private fun LatLong.latLng() = LatLng(latitude, longitude)

    private fun LatLng.latLong() = LatLong(latitude, longitude)

    @JvmStatic
    fun computeDistanceBetween(from: LatLong, to: LatLong): Double =
        SphericalUtil.computeDistanceBetween(from.latLng(), to.latLng())

    @JvmStatic
    fun computeHeading(from: LatLong, to: LatLong): Double =
        SphericalUtil.computeHeading(from.latLng(), to.latLng())

    @JvmStatic
    fun computeOffset(from: LatLong, distance: Double, heading: Double): LatLong =
        SphericalUtil.computeOffset(from.latLng(), distance, heading).latLong()

    @JvmStatic
    fun interpolate(from: LatLong, to: LatLong, fraction: Double): LatLong =
        SphericalUtil.interpolate(from.latLng(), to.latLng(), fraction).latLong()

    /** Area of a closed ring in square metres. */
    @JvmStatic
    fun computeArea(path: List<LatLong>): Double =
        SphericalUtil.computeArea(path.map { it.latLng() })

    /** Length of a path in metres. */
    @JvmStatic
    fun computeLength(path: List<LatLong>): Double =
        SphericalUtil.computeLength(path.map { it.latLng() })
}

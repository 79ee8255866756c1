/*
 * Clamps latitude to between -85 and 85 degrees, for points with or without altitude, and leaves
 * longitude unchanged.
 */
package lt.aldeto.libraries.shape_import_android.utils

import com.aldeto.geocommons.LatLong
import lt.aldeto.libraries.shape_import_android.models.LatLngAlt

class CoordinatesClipper {
    fun clipCoordinatesTo85(coordinates: LatLong): LatLong {

        var latitude = coordinates.latitude

        // A value outside the range is set to the nearest bound, so 89.5 becomes 85.0 and -90.0
        // becomes -85.0.
        if (latitude > 85.0) {
            latitude = 85.0
        }

        if (latitude < -85.0) {
            latitude = -85.0
        }

        return LatLong(latitude, coordinates.longitude)
    }

    /**
     * The same clamp for a point with altitude; the altitude is kept.
     */
    fun clipCoordinatesTo85(coordinates: LatLngAlt): LatLngAlt =
        LatLngAlt(coordinates.latitude.coerceIn(-85.0, 85.0), coordinates.longitude, coordinates.altitude)
}

package lt.aldeto.libraries.shape_import_android.utils

import com.aldeto.geocommons.LatLong

class CoordinatesClipper {
    fun clipCoordinatesTo85(coordinates: LatLong): LatLong {

        var latitude = coordinates.latitude

        // Latitude is clamped to ±85, e.g. 89.5 becomes 85.0; longitude is kept, and NaN passes
        // through since both comparisons fail.
        if (latitude > 85.0) {
            latitude = 85.0
        }

        if (latitude < -85.0) {
            latitude = -85.0
        }

        return LatLong(latitude, coordinates.longitude)
    }
}

/*
 * Formats coordinates as degrees, minutes and seconds, with the sign carried only by a hemisphere
 * letter.
 */
package lt.bratero.fieldsareameasure.utils.coordinates

import com.google.android.gms.maps.model.LatLng

class DMSConverter {
    fun toDMS(lng: LatLng): String {
        val strLat = toDMS(lng.latitude, true)
        val strLng = toDMS(lng.longitude, false)
        return "$strLat, $strLng"
    }

    fun toDMS(coordinate: Double, isLatitude: Boolean): String {
        val absolute: Double = Math.abs(coordinate)
        // toInt truncates, so each part is cut off, not rounded: 54.5 gives 54°30'0", and -54.5 as
        // latitude gives the same with S.
        val degrees = absolute.toInt()
        val minutesExact = (absolute - degrees) * 60.0
        val minutes = minutesExact.toInt()
        val seconds = ((minutesExact - minutes) * 60.0).toInt()

        val zone = when {
            isLatitude && coordinate >= 0 -> "N"
            isLatitude && coordinate < 0 -> "S"
            !isLatitude && coordinate >= 0 -> "E"
            else -> "W"
        }

        return String.format("%d°%d'%d\"%s", degrees, minutes, seconds, zone)
    }
}

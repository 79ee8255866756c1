/*
 * Gson model for a scanner reply carrying a projection name and two coordinate lists, raw and
 * converted; toLatLngs turns one of them into map points.
 */
package lt.bratero.fieldsareameasure.api.api.models.scanner

import com.google.android.gms.maps.model.LatLng
import com.google.gson.annotations.SerializedName

class ScannerResponseModel(
    @SerializedName(value = "projection") val projection: String?,
    @SerializedName(value = "coordinates") val coordinates: List<ScannerCoordinate>?,
    @SerializedName(value = "converted_coordinates") val convertedCoordinates: List<ScannerCoordinate>?,
) {
    // Prefers the converted coordinates; entries with a missing or non-finite value are skipped.
    fun toLatLngs(): List<LatLng> {
        // The Elvis chain takes the first non-null list, so an empty converted list still wins and
        // yields no points even when raw coordinates exist.
        return (convertedCoordinates ?: coordinates ?: emptyList())
                .mapNotNull { coordinate ->
                    val lat: Double? = coordinate?.lat
                    val lng: Double? = coordinate?.lon
                    // Example: lat 54.9 with lon NaN fails isFinite, so the point is dropped
                    // instead of being passed to LatLng.
                    if (lat != null
                        && lng != null
                        && lat.isFinite()
                        && lng.isFinite()
                    ) {
                        LatLng(lat, lng)
                    } else {
                        null
                    }
                }
    }
}

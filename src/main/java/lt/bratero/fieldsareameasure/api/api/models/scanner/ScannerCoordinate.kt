package lt.bratero.fieldsareameasure.api.api.models.scanner

import com.google.gson.annotations.SerializedName

/**
 * One coordinate pair of the scanner's reply; either value may be missing.
 */
class ScannerCoordinate(
    @SerializedName(value = "lat") val lat: Double?,
    @SerializedName(value = "lon") val lon: Double?,
)

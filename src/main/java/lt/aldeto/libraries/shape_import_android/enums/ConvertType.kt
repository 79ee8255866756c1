package lt.aldeto.libraries.shape_import_android.enums

/**
 * Enum for API converting file types
 */
enum class ConvertType(val requestParameter: String) {
    /**
     * requestParameter differs from the constant name, e.g. OUTPUT_SHAPE maps to "esri shapefile".
     */
    OUTPUT_KML("kml"),
    OUTPUT_GEOJSON("geojson"),
    OUTPUT_SHAPE("esri shapefile")
}

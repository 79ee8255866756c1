/*
 * Enumerates five export formats: KML, KMZ, GeoJSON, ESRI shapefile and PDF.
 */
package lt.bratero.fieldsareameasure.measurement_import.share

enum class ExportFormat {
    EXPORT_TYPE_KML,
    EXPORT_TYPE_KMZ,
    EXPORT_TYPE_GEO_JSON,
    EXPORT_TYPE_ESRI_SHAPE_FILE,
    EXPORT_TYPE_PDF
}

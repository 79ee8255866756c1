/*
 * Enumerates ten export kinds; entries carry no data beyond their name and ordinal.
 */
package lt.aldeto.libraries.shape_import_android.enums

enum class ExportType {
    ESRI_SHAPE,
    KML,
    KMZ,
    GPX,
    GEO_JSON,
    WEB_SHARE,
    JOB,
    CSV,
    XLS,
    DXF
}

/*
 * Pairs each of five file kinds with a MIME type string and an extension without a leading dot,
 * held in extention.
 */
package lt.aldeto.libraries.shape_import_android.enums

/**
 * Enum for mime types
 */
enum class FileType (val mimeType: String, val extention: String) {
    KML("application/vnd.google-earth.kml+xml", "kml"),
    KMZ("application/vnd.google-earth.kmz", "kmz"),
    ZIP("application/zip", "zip"),
    GEO_JSON("application/vnd.geo+json", "geojson"),
    GPX("application/gpx+xml", "gpx")
}

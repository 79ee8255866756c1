/*
 * Holds one geographic position; altitude is nullable, so points without height data can still be
 * stored.
 */
package lt.aldeto.libraries.shape_import_android.models

class LatLngAlt (
        val latitude: Double,
        val longitude: Double,
        val altitude: Double?
) {
    override fun toString(): String =
            "LatLngAlt(latitude=$latitude, longitude=$longitude, altitude=$altitude)"
}

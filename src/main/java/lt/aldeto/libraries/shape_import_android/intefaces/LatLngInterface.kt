/*
 * Mutable latitude and longitude pair used for all shape coordinates.
 */
package lt.aldeto.libraries.shape_import_android.intefaces

interface LatLngInterface {
    var latitude: Double
    var longitude: Double
}

package lt.aldeto.libraries.shape_import_android.models

import lt.aldeto.libraries.shape_import_android.intefaces.LatLngInterface

/**
 * LatLng model made especially for this library,
 * instead of using platform latlng classes
 * */

class ShapeLatLng(var lat: Double, var lng: Double) : LatLngInterface {
    /**
     * Both properties read and write the lat/lng fields, so changes through either name stay in
     * sync.
     */
    override var latitude: Double
        get() = lat
        set(value) {
            lat = value
        }
    override var longitude: Double
        get() = lng
        set(value) {
            lng = value
        }

}

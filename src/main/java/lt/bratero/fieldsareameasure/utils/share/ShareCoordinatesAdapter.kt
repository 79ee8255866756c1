package lt.bratero.fieldsareameasure.utils.share

import com.google.android.gms.maps.model.LatLng
import lt.aldeto.libraries.shape_import_android.adapters.CoordinatesAdapter
import lt.aldeto.libraries.shape_import_android.models.LatLngAlt

class ShareCoordinatesAdapter : CoordinatesAdapter<LatLng> {

    override fun convertCoordinate(coordinate: LatLng): LatLngAlt {
        // Altitude is always written as 0.0 because LatLng has none.
        return LatLngAlt(coordinate.latitude, coordinate.longitude, 0.0)
    }

    override fun parseCoordinate(coordinate: LatLngAlt): LatLng {
        // Any altitude in the input is dropped.
        return LatLng(coordinate.latitude, coordinate.longitude)
    }

}

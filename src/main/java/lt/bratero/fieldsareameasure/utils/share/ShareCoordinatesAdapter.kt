/*
 * Converts between map LatLng points and LatLong coordinates in both directions; altitude is set
 * to 0.0 going out and dropped coming back.
 */
package lt.bratero.fieldsareameasure.utils.share

import com.google.android.gms.maps.model.LatLng
import lt.aldeto.libraries.shape_import_android.adapters.CoordinatesAdapter
import com.aldeto.geocommons.LatLong

class ShareCoordinatesAdapter : CoordinatesAdapter<LatLng> {

    override fun convertCoordinate(coordinate: LatLng): LatLong {
        return LatLong(coordinate.latitude, coordinate.longitude, 0.0)
    }

    override fun parseCoordinate(coordinate: LatLong): LatLng {
        return LatLng(coordinate.latitude, coordinate.longitude)
    }

}

/*
 * Wraps a LatLng function that passes the captured GoogleMap and each LatLng to onLatLngSelected.
 */
package lt.bratero.fieldsareameasure.map.states

import com.google.android.gms.maps.GoogleMap
import com.google.android.gms.maps.model.LatLng

class POIEditStateLambda0(@JvmField val state:POIEditState, @JvmField val map:GoogleMap):Function1<LatLng,Any> {
   override fun invoke(latLng:LatLng):Any = state.onLatLngSelected(map, latLng)

}

/*
 * Location function that passes the captured GoogleMap and each Location to
 * POIEditState.onLocationMapped and returns its result.
 */
package lt.bratero.fieldsareameasure.map.states

import android.location.Location
import com.google.android.gms.maps.GoogleMap

class POIEditStateLambda6(@JvmField val state:POIEditState, @JvmField val map:GoogleMap):Function1<Location,Any> {
   override fun invoke(location:Location):Any = state.onLocationMapped(map, location)

}

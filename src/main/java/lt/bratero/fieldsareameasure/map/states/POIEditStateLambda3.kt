/*
 * Map location-source listener that passes each reported Location directly to
 * POIEditState.onLocationChanged, without filtering it.
 */
package lt.bratero.fieldsareameasure.map.states

import android.location.Location
import com.google.android.gms.maps.LocationSource

class POIEditStateLambda3(@JvmField val state:POIEditState): LocationSource.OnLocationChangedListener {
   override fun onLocationChanged(location:Location):Unit = state.onLocationChanged(location)
}

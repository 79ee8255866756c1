/*
 * Location listener for the Maps LocationSource that forwards every new Location, unchanged, to
 * state.onLocationChanged.
 */
package lt.bratero.fieldsareameasure.map.states

import android.location.Location
import com.google.android.gms.maps.LocationSource

class FieldRecordStateLambda17(val state: FieldRecordState) : LocationSource.OnLocationChangedListener {
  override fun onLocationChanged(location: Location) {
    state.onLocationChanged(location)
  }
}

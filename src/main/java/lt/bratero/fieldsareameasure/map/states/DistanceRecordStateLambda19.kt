/*
 * Acts as a Google Maps LocationSource listener and passes each new Location fix straight to the
 * state's onLocationChanged without filtering it.
 */
package lt.bratero.fieldsareameasure.map.states

import android.location.Location
import com.google.android.gms.maps.LocationSource

internal class DistanceRecordStateLambda19(private val state: DistanceRecordState): LocationSource.OnLocationChangedListener {
    override fun onLocationChanged(location: Location) {
        state.onLocationChanged(location)
    }
}

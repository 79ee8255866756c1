package lt.bratero.fieldsareameasure.map.states

import android.location.Location
import com.google.android.gms.maps.LocationSource

/**
 * Synthesized lambda wrapper for the held [FieldHoleRecordState] receiver.
 */
class FieldHoleRecordStateLambda19(private val state: FieldHoleRecordState) : LocationSource.OnLocationChangedListener {
    override fun onLocationChanged(p1: Location) {
        // Each location the LocationSource reports is passed straight to onLocationUpdate.
        state.onLocationUpdate(p1)
    }
}

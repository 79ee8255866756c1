/*
 * Acts as a map LocationSource listener: every location update it receives is forwarded, with the
 * captured state, to FieldCircularEditState.onLocationUpdated.
 */
package lt.bratero.fieldsareameasure.map.states

import android.location.Location
import com.google.android.gms.maps.LocationSource

internal class FieldCircularEditStateLambda9(
    private val state: FieldCircularEditState,
) : LocationSource.OnLocationChangedListener {
    override fun onLocationChanged(location: Location) {
        FieldCircularEditState.onLocationUpdated(state, location)
    }
}

/*
 * Passes each LatLng it receives to FieldCircularEditState.onLatLngSelected, along with the state
 * and GoogleMap, both of which are captured when the object is built.
 */
package lt.bratero.fieldsareameasure.map.states

import com.google.android.gms.maps.GoogleMap
import com.google.android.gms.maps.model.LatLng

internal class FieldCircularEditStateLambda28(
    private val state: FieldCircularEditState,
    private val map: GoogleMap,
) : Function1<LatLng, Unit> {
    override fun invoke(p1: LatLng): Unit {
        return FieldCircularEditState.onLatLngSelected(state, map, p1)
    }
}

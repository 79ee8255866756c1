/*
 * Takes a map coordinate when invoked and passes it unchanged to onMapClick on the held state,
 * returning that result.
 */
package lt.bratero.fieldsareameasure.map.states

import com.google.android.gms.maps.model.LatLng

class MeasureSelectedStateLambda19(
    val state: MeasureSelectedState
) : (LatLng) -> Any? {
    override fun invoke(latLng: LatLng): Any? = state.onMapClick(latLng)
}

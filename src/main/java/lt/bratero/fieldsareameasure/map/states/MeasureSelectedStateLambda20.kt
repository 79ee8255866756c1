/*
 * Takes a map coordinate when invoked and passes it unchanged to onMapLongClick on the held state,
 * returning that result.
 */
package lt.bratero.fieldsareameasure.map.states

import com.google.android.gms.maps.model.LatLng

class MeasureSelectedStateLambda20(
    val state: MeasureSelectedState
) : (LatLng) -> Any? {
    override fun invoke(latLng: LatLng): Any? = state.onMapLongClick(latLng)
}

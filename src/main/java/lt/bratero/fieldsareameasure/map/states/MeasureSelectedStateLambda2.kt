/*
 * Invoking it calls moveCameraTo on the held state with the coordinate fixed at construction,
 * returning that result.
 */
package lt.bratero.fieldsareameasure.map.states

import com.google.android.gms.maps.model.LatLng

class MeasureSelectedStateLambda2(
    val state: MeasureSelectedState,
    val latLng: LatLng
) : () -> Any? {
    override fun invoke(): Any? = state.moveCameraTo(latLng)
}

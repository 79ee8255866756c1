/*
 * Supplies a nullable LatLng on demand by asking FieldCircularEditState.getCenterLatLng for the
 * captured state, so a null result passes straight through.
 */
package lt.bratero.fieldsareameasure.map.states

import com.google.android.gms.maps.model.LatLng

internal class FieldCircularEditStateLambda15(
    private val state: FieldCircularEditState,
) : Function0<LatLng?> {
    override fun invoke(): LatLng? {
        return FieldCircularEditState.getCenterLatLng(state)
    }
}

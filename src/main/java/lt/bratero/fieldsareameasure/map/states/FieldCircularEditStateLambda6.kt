/*
 * Supplies a nullable LatLng on request by returning FieldCircularEditState.getCurrentCenter for
 * the captured state, including any null result.
 */
package lt.bratero.fieldsareameasure.map.states

import com.google.android.gms.maps.model.LatLng

internal class FieldCircularEditStateLambda6(
    private val state: FieldCircularEditState,
) : Function0<LatLng?> {
    override fun invoke(): LatLng? {
        return FieldCircularEditState.getCurrentCenter(state)
    }
}

/*
 * Supplies a list of LatLng points on demand by returning whatever
 * FieldCircularEditState.getPolygonPoints yields for the captured state.
 */
package lt.bratero.fieldsareameasure.map.states

import com.google.android.gms.maps.model.LatLng

internal class FieldCircularEditStateLambda16(
    private val state: FieldCircularEditState,
) : Function0<List<LatLng>> {
    override fun invoke(): List<LatLng> {
        return FieldCircularEditState.getPolygonPoints(state)
    }
}

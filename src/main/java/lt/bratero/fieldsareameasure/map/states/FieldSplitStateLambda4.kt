/*
 * Callback bound to one marker: for each new LatLng it reports that marker's drag to the state,
 * and the coordinate itself goes unused.
 */
package lt.bratero.fieldsareameasure.map.states

import com.google.android.gms.maps.model.LatLng
import com.google.android.gms.maps.model.Marker

internal class FieldSplitStateLambda4(private val marker: Marker, private val state: FieldSplitState) : Function1<LatLng, Unit> {
    override fun invoke(p1: LatLng): Unit = state.onMapDragMoved(marker)
}

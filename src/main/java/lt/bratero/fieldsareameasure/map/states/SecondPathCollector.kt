/*
 * Copies each emitted coordinate list into the second measurement polyline's model and redraws it
 * on the map, on the main dispatcher; unlike PathCollector, no metrics are updated.
 */
package lt.bratero.fieldsareameasure.map.states

import com.google.android.gms.maps.model.LatLng
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.flow.FlowCollector
import kotlinx.coroutines.launch

class SecondPathCollector(
    private val scope: CoroutineScope,
    private val state: DistanceRecordState
) : FlowCollector<List<LatLng>> {
    override suspend fun emit(value: List<LatLng>) {
        scope.launch(Dispatchers.Main) {
            val poly = state.polylineMeasure2
            if (poly != null) {
                val model = poly.mMapModel
                model.polylineCoordinates.clear()
                model.polylineCoordinates.addAll(value)
                // An unrendered polyline is drawn with render; a rendered one only has its points
                // replaced.
                if (poly.isRendered()) {
                    poly.mPolyline?.points = model.polylineCoordinates
                } else {
                    poly.render(state.mMapStatesManager.map, 1)
                }
            }
        }
    }
}

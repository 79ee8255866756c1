/*
 * Copies each emitted coordinate list into the first measurement polyline's model, redraws it on
 * the map, and feeds the same list to the metrics updater, all on the main dispatcher.
 */
package lt.bratero.fieldsareameasure.map.states

import com.google.android.gms.maps.model.LatLng
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.flow.FlowCollector
import kotlinx.coroutines.launch

class PathCollector(
    private val scope: CoroutineScope,
    private val state: DistanceRecordState
) : FlowCollector<List<LatLng>> {
    override suspend fun emit(value: List<LatLng>) {
        scope.launch(Dispatchers.Main) {
            val poly = state.polylineMeasure
            // Emissions arriving before the polyline exists are dropped.
            if (poly != null) {
                val model = poly.mMapModel
                // Each emission replaces the whole path rather than appending to it.
                model.polylineCoordinates.clear()
                model.polylineCoordinates.addAll(value)
                if (poly.isRendered()) {
                    poly.mPolyline?.points = model.polylineCoordinates
                } else {
                    poly.render(state.mMapStatesManager.map, 1)
                }
                state.metricsUpdater.pushNewSet(model.polylineCoordinates)
            }
        }
    }
}

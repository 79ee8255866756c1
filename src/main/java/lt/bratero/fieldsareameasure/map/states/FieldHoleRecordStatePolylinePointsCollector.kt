/*
 * Copies each emitted point list into the state's first measuring polyline on the main dispatcher,
 * then passes the same coordinates to the state's metrics updater.
 */
package lt.bratero.fieldsareameasure.map.states

import com.google.android.gms.maps.model.LatLng
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.flow.FlowCollector
import kotlinx.coroutines.launch

internal class FieldHoleRecordStatePolylinePointsCollector(private val scope: CoroutineScope, private val state: FieldHoleRecordState): FlowCollector<List<LatLng>> {
    override suspend fun emit(value: List<LatLng>) {
        // emit only launches the update, so it returns before the map or metrics change.
        scope.launch(Dispatchers.Main) {
            state.polylineMeasure?.also {
                val model = it.mMapModel
                model.polylineCoordinates.clear()
                model.polylineCoordinates.addAll(value)
                // The first emission draws the polyline; later ones only swap the points of the
                // drawn line.
                if (!it.isRendered()) {
                    it.render(state.mMapStatesManager.map, 1)
                } else {
                    it.mPolyline?.points = model.polylineCoordinates
                }

                state.metricsUpdater.pushNewSet(model.polylineCoordinates)
            }
        }
    }
}

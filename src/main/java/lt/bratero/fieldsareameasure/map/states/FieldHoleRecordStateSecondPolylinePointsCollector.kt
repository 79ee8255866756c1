/*
 * Copies each emitted point list into the state's second measuring polyline on the main
 * dispatcher, drawing it on the first emission and later only swapping its points, but, unlike the
 * first-polyline collector, it feeds no metrics.
 */
package lt.bratero.fieldsareameasure.map.states

import com.google.android.gms.maps.model.LatLng
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.flow.FlowCollector
import kotlinx.coroutines.launch

internal class FieldHoleRecordStateSecondPolylinePointsCollector(private val scope: CoroutineScope, private val state: FieldHoleRecordState): FlowCollector<List<LatLng>> {
    override suspend fun emit(value: List<LatLng>) {
        scope.launch(Dispatchers.Main) {
            // While polylineMeasure2 is null, the emitted list is dropped.
            state.polylineMeasure2?.also {
                val model = it.mMapModel
                model.polylineCoordinates.clear()
                model.polylineCoordinates.addAll(value)
                if (!it.isRendered()) {
                    it.render(state.mMapStatesManager.map, 1)
                } else {
                    it.mPolyline?.points = model.polylineCoordinates
                }
            }
        }
    }
}

/*
 * Copies each emitted coordinate list into polylineMeasure2 on the main dispatcher. It then either
 * refreshes the points of the existing polyline or renders it on the state's map. It follows the
 * same steps as the latest-coordinates collector but leaves the metrics alone.
 */
package lt.bratero.fieldsareameasure.map.states

import com.google.android.gms.maps.model.LatLng
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.flow.FlowCollector
import kotlinx.coroutines.launch

internal class FieldRecordStateOnAttach24Collector(
    private val scope: CoroutineScope,
    private val state: FieldRecordState
): FlowCollector<List<LatLng>> {
    override suspend fun emit(value: List<LatLng>) {
        scope.launch(Dispatchers.Main) {
            // A null polylineMeasure2 makes the emission a no-op.
            state.polylineMeasure2?.let {
                // The clear comes first so that old points never mix with the new list.
                it.mMapModel.polylineCoordinates.clear()
                it.mMapModel.polylineCoordinates.addAll(value)

                // When the polyline is not yet rendered, the coordinates just stored are drawn by
                // render instead.
                if (it.isRendered()) {
                    it.mPolyline?.points = it.mMapModel.polylineCoordinates
                } else {
                    it.render(state.mMapStatesManager.map, 1)
                }
            }
        }
    }
}

internal fun sourceCoordinatesCollector(scope: CoroutineScope, state: FieldRecordState) =
    FieldRecordStateOnAttach24Collector(scope, state)

/*
 * Mirrors each emitted coordinate list into the polylineMeasure model on the main dispatcher. It
 * then either updates the drawn polyline or renders it for the first time. After that it hands the
 * same list to metricsUpdater, so the drawing and the metrics stay in step.
 */
package lt.bratero.fieldsareameasure.map.states

import com.google.android.gms.maps.model.LatLng
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.flow.FlowCollector
import kotlinx.coroutines.launch

internal class FieldRecordStateOnAttach23Collector(
    private val scope: CoroutineScope,
    private val state: FieldRecordState
): FlowCollector<List<LatLng>> {
    override suspend fun emit(value: List<LatLng>) {
        scope.launch(Dispatchers.Main) {
            // While polylineMeasure is null, the emission is dropped and nothing is stored or
            // pushed.
            state.polylineMeasure?.let {
                // The list is cleared before adding, so it holds exactly the latest emission; an
                // empty emission empties it.
                it.mMapModel.polylineCoordinates.clear()
                it.mMapModel.polylineCoordinates.addAll(value)

                // Once the polyline is rendered, only its points are swapped; before that, render
                // draws it on the map.
                if (it.isRendered()) {
                    it.mPolyline?.points = it.mMapModel.polylineCoordinates
                } else {
                    it.render(state.mMapStatesManager.map, 1)
                }
                // Metrics are pushed on both paths, including the first render.
                state.metricsUpdater.pushNewSet(it.mMapModel.polylineCoordinates)
            }
        }
    }
}

internal fun latestCoordinatesCollector(scope: CoroutineScope, state: FieldRecordState) =
    FieldRecordStateOnAttach23Collector(scope, state)

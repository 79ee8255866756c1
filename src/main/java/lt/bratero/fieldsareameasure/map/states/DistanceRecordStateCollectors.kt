/*
 * Factories for the functions that feed DistanceRecordState from its flows. Each collector takes a
 * value and launches the view work on Dispatchers.Main in the scope it was given, so the
 * collecting itself may run on another thread. The two coordinate collectors copy a point list
 * into one of the state's polyline measures through showPoints.
 */
package lt.bratero.fieldsareameasure.map.states

import com.google.android.gms.maps.model.LatLng
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.flow.FlowCollector
import kotlinx.coroutines.launch
import lt.aldeto.libraries.map.measure.measures.PolylineMeasure
import lt.bratero.fieldsareameasure.analytics.UIAnalytics
import lt.bratero.fieldsareameasure.map.service.StartedTaskInfo
import lt.bratero.fieldsareameasure.map.views.FieldGPSBottomBarView

/**
 * The collectors DistanceRecordState starts in onAttach, made the way FieldRecordState's are.
 */
internal fun onZoomHoldStateChanged(state: DistanceRecordState): suspend (Boolean) -> Unit = { zoomHold ->
    if (zoomHold) {
        // Only the start of a hold is logged; false does nothing.
        state.mUIAnalytics.logUiEvent(UIAnalytics.MapDistanceRecordState.ZOOM_MAP_GESTURE, null)
    }
}

internal fun measurementSystemCollector(scope: CoroutineScope, state: DistanceRecordState) =
    FlowCollector<Int> { system -> scope.launch(Dispatchers.Main) { state.updateScale(system) } }

/**
 * Shows the recorded (shifted) line and feeds it to the length calculation.
 */
internal fun latestCoordinatesCollector(scope: CoroutineScope, state: DistanceRecordState) =
    FlowCollector<List<LatLng>> { points ->
        scope.launch(Dispatchers.Main) {
            // No line is drawn while the measure is null.
            state.polylineMeasure?.let {
                showPoints(state, it, points)
                // Pushes the model's list after showPoints has refilled it, so the length matches
                // the points shown.
                state.metricsUpdater.pushNewSet(it.mMapModel.polylineCoordinates)
            }
        }
    }

/**
 * Shows the line of the unshifted fixes.
 */
internal fun sourceCoordinatesCollector(scope: CoroutineScope, state: DistanceRecordState) =
    FlowCollector<List<LatLng>> { points ->
        scope.launch(Dispatchers.Main) { state.polylineMeasure2?.let { showPoints(state, it, points) } }
    }

internal fun stateFlowCollector(scope: CoroutineScope, state: DistanceRecordState) =
    FlowCollector<StartedTaskInfo.State> { value ->
        scope.launch(Dispatchers.Main) {
            // The when is exhaustive over the three task states, and each maps to its bottom bar
            // state.
            state.bottomBar.setNewState(
                when (value) {
                    StartedTaskInfo.State.NOT_STARTED -> FieldGPSBottomBarView.FieldGPSBottomState.STATE_NOT_STARTED
                    StartedTaskInfo.State.PAUSED -> FieldGPSBottomBarView.FieldGPSBottomState.STATE_PAUSED
                    StartedTaskInfo.State.RUNNING -> FieldGPSBottomBarView.FieldGPSBottomState.STATE_RUNNING
                }
            )
        }
    }

private fun showPoints(state: DistanceRecordState, measure: PolylineMeasure, points: List<LatLng>) {
    // The model's list is emptied and refilled in place. An empty points list leaves an empty
    // line.
    measure.mMapModel.polylineCoordinates.clear()
    measure.mMapModel.polylineCoordinates.addAll(points)
    // A line already on the map only gets its new points; otherwise it is rendered once.
    if (measure.isRendered()) {
        measure.mPolyline?.points = measure.mMapModel.polylineCoordinates
    } else {
        measure.render(state.mMapStatesManager.map, 1)
    }
}

/*
 * Swaps each keyed measure for a new model, then resets manager items and reruns the camera-idle
 * pass.
 */
package lt.aldeto.libraries.map.measure.adapter

import com.google.android.gms.maps.Projection
import com.google.android.gms.maps.model.VisibleRegion
import lt.aldeto.libraries.map.measure.models.MapModelInterface

internal fun MapMeasuresAdapter.replaceMeasures(
    list: List<Map.Entry<String, MapModelInterface>>,
    projection: Projection,
    visibleRegion: VisibleRegion,
    cameraZoom: Float,
    selected: MutableMap<String, MapModelInterface>
) {
    for ((key, model) in list) {
        // The old drawing is removed and its entry dropped before rendering, so the old drawing
        // does not stay on the map beside the new one.
        mMapMeasures[key]?.removeFromMap()
        mMapMeasures.remove(key)
        renderMeasure(projection, visibleRegion, cameraZoom, model, selected[key] != null)
    }
    manager?.clearItems()
    onCameraIdle()
}

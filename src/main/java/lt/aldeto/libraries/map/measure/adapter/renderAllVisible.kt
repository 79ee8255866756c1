/*
 * Renders a batch of models against one camera snapshot, then resets manager items and reruns the
 * camera-idle pass.
 */
package lt.aldeto.libraries.map.measure.adapter

import com.google.android.gms.maps.Projection
import com.google.android.gms.maps.model.VisibleRegion
import lt.aldeto.libraries.map.measure.models.MapModelInterface

internal fun MapMeasuresAdapter.renderAllVisible(
    list: List<Map.Entry<String, MapModelInterface>>,
    projection: Projection,
    visibleRegion: VisibleRegion,
    cameraZoom: Float,
    selected: MutableMap<String, MapModelInterface>
) {
    for ((key, model) in list) {
        // A model counts as selected when its key has a non-null entry in selected.
        renderMeasure(projection, visibleRegion, cameraZoom, model, selected[key] != null)
    }
    manager?.clearItems()
    onCameraIdle()
}

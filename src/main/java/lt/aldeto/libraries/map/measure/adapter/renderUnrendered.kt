/*
 * Renders only those measures in a batch that are not yet rendered, marking selection by key, then
 * resets manager items and reruns the camera-idle pass so visibility follows the new drawings.
 */
package lt.aldeto.libraries.map.measure.adapter

import com.google.android.gms.maps.Projection
import com.google.android.gms.maps.model.VisibleRegion
import lt.aldeto.libraries.map.measure.measures.MapMeasure
import lt.aldeto.libraries.map.measure.models.MapModelInterface

internal fun MapMeasuresAdapter.renderUnrendered(
    list: List<Map.Entry<String, MapMeasure<*>>>,
    projection: Projection,
    visibleRegion: VisibleRegion,
    cameraZoom: Float,
    selected: MutableMap<String, MapModelInterface>
) {
    for ((key, measure) in list) {
        // Measures that are already rendered are skipped, so calling this again does not draw them
        // a second time.
        if (!measure.isRendered())
            renderMeasure(
                projection,
                visibleRegion,
                cameraZoom,
                measure.mMapModel,
                selected[key] != null
            )
    }
    manager?.clearItems()
    onCameraIdle()
}

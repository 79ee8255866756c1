/*
 * Keeps one map overlay per selected feature in overlayCache, keyed by feature id, and brings it
 * in line with selectedFeature on each paint. Overlays whose ids left the selection are removed
 * from the map. New ids get an overlay created with featureStyle and drawn through the adapter.
 * Existing overlays are updated in place with the current feature and style, then redrawn. Until
 * adapter is set, paint does nothing.
 */
package lt.aldeto.libraries.basemap.painter

import android.graphics.Color
import lt.aldeto.libraries.basemap.MapAdapter
import lt.aldeto.libraries.basemap.Overlay
import lt.aldeto.libraries.basemap.feature.Feature
import lt.aldeto.libraries.basemap.style.OverlayStyle

open class MultiSelectFeaturePainter<O : Overlay>(

) : FeaturePainter<O> {
    open var featureStyle = arrayOf<OverlayStyle>(

        OverlayStyle.Anchor(.5f, 1f),
        OverlayStyle.ZIndex(1f),
        OverlayStyle.FillColor(Color.argb(150, 255, 100, 100)),
        OverlayStyle.StrokeColor(Color.argb(255, 0, 255, 0)),
        OverlayStyle.StrokeWidth(8f),
        OverlayStyle.Visibility((true))
    )
    var selectedFeature: List<Feature>? = null
    override lateinit var adapter: MapAdapter<O>

    /**
     * Overlays in this map stay on the map until clear or paint removes them and drops their
     * entries.
     */
    val overlayCache = mutableMapOf<String, O>()

    override fun clear() {
        overlayCache.forEach { (_, overlay) -> overlay.remove() }
        overlayCache.clear()
        selectedFeature = null
    }

    override fun paint(): List<Feature> {
        if (this::adapter.isInitialized) {

            val currentFeatureIds = selectedFeature?.map { it.id }?.toSet() ?: setOf()

            // Remove features that no longer exist
            val featuresToRemove = overlayCache.keys - currentFeatureIds
            featuresToRemove.forEach { featureId ->
                overlayCache[featureId]?.remove()
                overlayCache.remove(featureId)
            }

            selectedFeature?.forEach { feature ->
                val existingOverlay = overlayCache[feature.id]
                // If two selected features share an id, the second one updates the overlay just
                // created for the first.
                if (existingOverlay == null) {

                    // create new overlay and draw
                    val newOverlay = adapter.createMapObject(feature, featureStyle)

                    adapter.draw(listOf(newOverlay))
                    overlayCache[feature.id] = newOverlay
                } else {
                    // update location and redraw
                    adapter.updateMapObject(existingOverlay,feature, featureStyle)
                    adapter.draw(listOf(existingOverlay))
                }

            }

            // Returns a copy, so later changes to selectedFeature don't alter what the caller got.
            return selectedFeature?.toList() ?: emptyList()
        }

        return listOf()
    }

}

package lt.aldeto.libraries.basemap.painter

import android.graphics.Color
import lt.aldeto.libraries.basemap.MapAdapter
import lt.aldeto.libraries.basemap.Overlay
import lt.aldeto.libraries.basemap.feature.Feature
import lt.aldeto.libraries.basemap.style.OverlayStyle

/**
 * Renders the ONE selected feature using [featureStyle]. Change the selection and/or style between
 * [paint] calls — [paint] returns
 * the current selection as the only returned feature so callers can register a click callback.
 */
internal open class SelectedFeaturePainter<O : Overlay> : FeaturePainter<O> {
    override lateinit var adapter: MapAdapter<O>

    /** Set this to render a selection; null = render nothing. */
    var selectedFeature: Feature? = null

    /** Selected-feature style; defaults to red fill + green stroke. */
    open var featureStyle: Array<OverlayStyle> = arrayOf(
        OverlayStyle.Anchor(0.5f, 1.0f),
        OverlayStyle.ZIndex(1.0f),
        OverlayStyle.FillColor(Color.argb(150, 255, 100, 100)),
        OverlayStyle.StrokeColor(Color.argb(255, 0, 255, 0)),
        OverlayStyle.StrokeWidth(8.0f),
        OverlayStyle.Visibility(true),
    )

    var overlayCache: O? = null

    override fun clear() {
        overlayCache?.remove()
        overlayCache = null
    }

    override fun paint(): List<Feature> {
        // Before adapter is assigned, nothing is drawn and nothing returned.
        if (!(::adapter.isInitialized)) return emptyList()
        selectedFeature?.let {
            // Each paint redraws from scratch, so a changed selection or featureStyle takes
            // effect. With no selection the previous overlay stays until clear.
            overlayCache?.remove()
            overlayCache = null
            val overlay = adapter.createMapObject(it, featureStyle)
            adapter.draw(listOf(overlay))
            overlayCache = overlay
        }
        return selectedFeature?.let { listOf(it) } ?: emptyList()
    }
}

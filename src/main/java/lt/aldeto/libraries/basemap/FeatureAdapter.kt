package lt.aldeto.libraries.basemap

import lt.aldeto.libraries.basemap.feature.Feature
import lt.aldeto.libraries.basemap.style.OverlayStyle

/**
 * Feature-level rendering bridge.
 *
 * Translates [Feature] objects into a platform-specific overlay type.
 */
interface FeatureAdapter<T : Overlay> {
    /**
     * Lets callers skip features this adapter cannot render before creating overlays.
     */
    fun isSupported(feature: Feature): Boolean
    /**
     * Styles come as an array, so one feature can carry several overlay styles.
     */
    fun createOverlay(feature: Feature, styles: Array<out OverlayStyle>): T
    fun updateOverlay(feature: Feature, overlay: T, styles: Array<out OverlayStyle>)
}

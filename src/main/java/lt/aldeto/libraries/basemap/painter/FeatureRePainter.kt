package lt.aldeto.libraries.basemap.painter

import lt.aldeto.libraries.basemap.Overlay
import lt.aldeto.libraries.basemap.feature.Feature

/**
 * A painter that can also update or remove features after they are painted.
 */
interface FeatureRePainter<O : Overlay> : FeaturePainter<O> {
    /**
     * Updates the given features.
     */
    fun update(feature: List<Feature>)

    /**
     * Removes the given features.
     */
    fun remove(feature: List<Feature>)
}

/*
 * Contract for painters that draw features through a MapAdapter; paint returns a list of features.
 */
package lt.aldeto.libraries.basemap.painter

import lt.aldeto.libraries.basemap.MapAdapter
import lt.aldeto.libraries.basemap.Overlay
import lt.aldeto.libraries.basemap.feature.Feature

interface FeaturePainter<O : Overlay> {
    var adapter: MapAdapter<O>

    /**
     * Clears the painted overlays.
     */
    fun clear()

    fun paint(): List<Feature>
}

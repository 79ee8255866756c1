/*
 * Common contract for map features, keyed by a string idKey for BiDirectionMapKeyed, with bounds
 * recomputed through updateBounds.
 */
package lt.aldeto.libraries.map.measure.models

import com.google.android.gms.maps.model.LatLngBounds

import lt.aldeto.libraries.basemap.feature.Feature
import lt.aldeto.libraries.map.utils.BiDirectionMapKeyed

interface MapModelInterface : BiDirectionMapKeyed.KeyedEntry, Feature {
    val bounds: LatLngBounds?
    val labelName: String
    val summaryKey: String
    val zIndex: Float
    val isClickable: Boolean

    fun updateBounds()
}

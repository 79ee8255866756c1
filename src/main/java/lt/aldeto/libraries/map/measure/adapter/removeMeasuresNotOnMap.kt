/*
 * Takes measures off the map by key, and only logs keys missing from the adapter's tracked
 * measures.
 */
package lt.aldeto.libraries.map.measure.adapter

import android.util.Log
import lt.aldeto.libraries.map.measure.models.MapModelInterface

internal fun MapMeasuresAdapter.removeMeasuresNotOnMap(toBeRemoved: Map<String, MapModelInterface>) {
    for ((key, measure) in toBeRemoved) {
        // The drawing removed is the adapter's own entry for the key, not the passed model.
        mMapMeasures[key]?.let {
            removeFromMap(it.mMapModel)
        } ?: Log.e(
            "MapMeasuresAdapter",
            "measure ${measure.idKey}  ${measure.labelName} not found for removal from map"
        )
    }
}

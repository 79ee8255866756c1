package lt.aldeto.libraries.map.measure.adapter

import lt.aldeto.libraries.map.measure.models.MapModelInterface

/**
 * Passes the added, updated and removed models to the adapter's update callback.
 */
internal suspend fun MapMeasuresAdapter.dispatchAdapterUpdates(
    toAdd: MutableMap<String, MapModelInterface>,
    toBeUpdated: MutableMap<String, MapModelInterface>,
    toBeRemoved: MutableMap<String, MapModelInterface>,
) {
    // The same mutable maps are passed on, not copies, so the callback sees the caller's entries
    // and any changes it makes.
    dispatchOnAdapterUpdated(
        toAdd,
        toBeUpdated,
        toBeRemoved,
    )
}

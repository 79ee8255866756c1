package lt.aldeto.libraries.map.measure.adapter

import lt.aldeto.libraries.map.measure.models.MapModelInterface

/**
 * Applies the provided measures to the adapter state.
 */
internal suspend fun MapMeasuresAdapter.applyMeasures(
    measures: List<MapModelInterface>,
) {
    // Suspends until setMeasures returns; this wrapper adds no filtering of its own.
    setMeasures(measures.toMutableList())
}

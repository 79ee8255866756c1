package lt.aldeto.libraries.map.measure.adapter.selection

import lt.aldeto.libraries.map.measure.measures.MapMeasure

/**
 * Decides which measures are selected when the user taps them on the map.
 */
interface SelectionRule {
    /** Handles a tap on a measure; true when the selection changed. */
    fun mapEntityClicked(mapMeasure: MapMeasure<*>): Boolean

    val selectedMeasures: List<MapMeasure<*>>

    /** True when the measure was selected and no longer is. */
    fun deselectMeasure(mapMeasure: MapMeasure<*>): Boolean

    fun deselectAll()
}

/*
 * Keeps at most one measure selected. Clicking another measure moves the selection and unmarks the
 * previous one.
 */
package lt.aldeto.libraries.map.measure.adapter.selection

import lt.aldeto.libraries.map.measure.measures.MapMeasure

class SingleSelectionRule : SelectionRule {

    var selectedMeasure: MapMeasure<*>? = null

    override fun mapEntityClicked(mapMeasure: MapMeasure<*>): Boolean {
        // Clicking the current selection leaves it selected and reports the click as unhandled.
        if (mapMeasure == selectedMeasure) return false
        selectedMeasure?.setSelected(false)
        selectedMeasure = mapMeasure
        mapMeasure.setSelected(true)
        return true
    }

    /**
     * Yields an empty list when nothing is selected, otherwise a one-element list.
     */
    override val selectedMeasures: List<MapMeasure<*>> get() =  selectedMeasure?.let { listOf(it) } ?: listOf()

    override fun deselectMeasure(mapMeasure: MapMeasure<*>): Boolean {
        if(selectedMeasure == mapMeasure){
            selectedMeasure?.setSelected(false)
            selectedMeasure = null
            return true
        }
        return false
    }

    override fun deselectAll() {
        selectedMeasure?.setSelected(false)
        selectedMeasure = null
    }



}

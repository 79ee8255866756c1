/*
 * Keeps any number of measures selected and toggles each one on click. An unselected measure is
 * marked and appended, and an already selected one is unmarked and removed.
 */
package lt.aldeto.libraries.map.measure.adapter.selection

import lt.aldeto.libraries.map.measure.measures.MapMeasure

class MultiSelectionRule : SelectionRule {

    val mSelectedMeasures = mutableListOf<MapMeasure<*>>()

    override fun mapEntityClicked(mapMeasure: MapMeasure<*>): Boolean {

        // The lookup uses MapMeasure equality, and -1 means the measure is not yet selected.
        val index = mSelectedMeasures.indexOf(mapMeasure)
        if (index <= -1) {
            mapMeasure.setSelected(true)
            mSelectedMeasures.add(mapMeasure)
        } else {
            mSelectedMeasures[index].setSelected(false)
            mSelectedMeasures.removeAt(index)
        }

        // Always reports the click as handled, whether it selected or deselected.
        return true
    }

    override val selectedMeasures: List<MapMeasure<*>>
        get() = mSelectedMeasures

    override fun deselectMeasure(mapMeasure: MapMeasure<*>): Boolean {
        val index = mSelectedMeasures.indexOf(mapMeasure)
        if (index > -1) {
            mSelectedMeasures[index].setSelected(false)
            mSelectedMeasures.removeAt(index)
            return true
        }
        return false
    }

    override fun deselectAll() {
        // Each measure is unmarked before the list is emptied, so none stays visibly selected.
        mSelectedMeasures.forEach {
            it.setSelected(false)
        }
        mSelectedMeasures.clear()
    }

}

/*
 * Selects a clicked measure only briefly. Each click unmarks the previous measure, marks the new
 * one and schedules a main-thread reset that clears the selection 150 ms later, so selection acts
 * as a short click highlight.
 */
package lt.aldeto.libraries.map.measure.adapter.selection

import android.os.Handler
import android.os.Looper
import lt.aldeto.libraries.map.measure.measures.MapMeasure

class ClickSelectionRule : SelectionRule {

    var selectedMeasure: MapMeasure<*>? = null
    val handler = Handler(Looper.getMainLooper())

    override fun mapEntityClicked(mapMeasure: MapMeasure<*>): Boolean {
        // Cancelling the pending reset first stops an earlier click's timer from clearing the new
        // selection early.
        handler.removeCallbacks(resetRunnable)
        selectedMeasure?.setSelected(false)
        selectedMeasure = mapMeasure
        mapMeasure.setSelected(true)

        handler.postDelayed(resetRunnable, 150)
        return true
    }

    override val selectedMeasures: List<MapMeasure<*>>
        get() = selectedMeasure?.let { listOf(it) } ?: listOf()

    /**
     * Runs on the main looper, and finds nothing to clear if a deselect call already ran.
     */
    val resetRunnable = Runnable {
        selectedMeasure?.setSelected(false)
        selectedMeasure = null
    }

    override fun deselectMeasure(mapMeasure: MapMeasure<*>): Boolean {
        if (selectedMeasure == mapMeasure) {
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

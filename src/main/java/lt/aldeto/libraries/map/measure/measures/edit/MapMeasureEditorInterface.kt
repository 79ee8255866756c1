package lt.aldeto.libraries.map.measure.measures.edit

import com.google.android.gms.maps.model.LatLng
import lt.aldeto.libraries.map.measure.measures.MapMeasure
import lt.aldeto.libraries.map.measure.measures.edit.gesture.MapTouchInterface

/**
 * Edits the points of one measure on the map: touches and marker taps come in through
 * MapTouchInterface, and the edit commands below change the measure.
 */
interface MapMeasureEditorInterface<T : MapMeasure<*>> : MapTouchInterface {
    fun startEditing()

    fun endEditing()

    fun cancelEditing()

    fun addPoint(coordinates: LatLng)

    fun removePointAtIndex(index: Int)

    fun movePoint(index: Int, newCoordinates: LatLng)

    fun undo()

    fun redo()
}

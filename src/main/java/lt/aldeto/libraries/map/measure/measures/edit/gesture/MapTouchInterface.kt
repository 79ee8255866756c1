/*
 * Receives map touch events as down, move and up steps, plus marker clicks.
 */
package lt.aldeto.libraries.map.measure.measures.edit.gesture

import android.view.MotionEvent
import com.google.android.gms.maps.model.Marker

interface MapTouchInterface {
    fun down(event: MotionEvent)
    fun move(event: MotionEvent)
    fun up(event: MotionEvent)

    fun onMarkerClick(marker: Marker): Boolean
}

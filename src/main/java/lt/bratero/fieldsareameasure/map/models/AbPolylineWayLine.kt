/*
 * Adapts a LineModel's way line to the polyline interface used by the map measure library, with
 * fixed red styling, width 10, z-index 1, no clicks, and an empty label and id. Every coordinate
 * view reads wayLineEntity.wayLine.points, and every write goes through the polylineCoordinates
 * setter, which replaces wayLine with a new LineWktModel built from the list. No bounds are kept:
 * updateBounds does nothing and bounds is null.
 */
package lt.bratero.fieldsareameasure.map.models

import android.graphics.Color

import com.google.android.gms.maps.model.LatLng
import com.google.android.gms.maps.model.LatLngBounds

import lt.aldeto.libraries.map.measure.models.PolylineModelInterface
import com.aldeto.geocommons.LatLong
import lt.aldeto.libraries.map.utils.toLatLng
import lt.aldeto.libraries.map.utils.toLatLong
import lt.bratero.fieldsareameasure.core.models.LineWktModel

class AbPolylineWayLine(val wayLineEntity: LineModel) : PolylineModelInterface {
    override val labelName: String get() {
        return ""
    }

    override val lineDistance: Double get() {
        return 0.0
    }

    override val selectedStrokeWidth: Float get() {
        return 10f
    }

    override val zIndex: Float get() {
        return 1f
    }

    override val isClickable: Boolean get() {
        return false
    }

    override val inactiveStrokeColor: Int get() {
        return Color.RED
    }

    override val selectedStrokeColor: Int get() {
        return Color.RED
    }

    override val strokeColor: Int get() {
        return Color.RED
    }

    override val strokeWidth: Float get() {
        return 10f
    }

    override val idKey: String get() {
        return ""
    }

    override val summaryKey: String get() {
        return ""
    }

    override var polylineCoordinates: MutableList<LatLng> get() {
        // The editors add points to the list they get, so it is the line's own list.
        return wayLineEntity.wayLine.points as? ArrayList<LatLng>
            ?: ArrayList(wayLineEntity.wayLine.points).also { polylineCoordinates = it }
    }

        set(coordinates) {
        // Each write builds a fresh LineWktModel, and this setter leaves the previous wayLine
        // object unchanged.
        wayLineEntity.wayLine = LineWktModel(coordinates)
    }

    override val id: String
        get() = idKey

    override val summary: String
        get() = summaryKey

    override var position: LatLong
        get() = polylineCoordinates.firstOrNull()?.toLatLong() ?: LatLong(0.0, 0.0)
        set(value) {
            val points = polylineCoordinates
            // Setting the position moves the first point, or starts the line with it: [A, B]
            // becomes [P, B], and an empty line becomes [P].
            if (points.isEmpty()) points.add(value.toLatLng()) else points[0] = value.toLatLng()
            // Written back so that wayLine is rebuilt from the edited list.
            polylineCoordinates = points
        }

    override var lineString: MutableList<LatLong>
        get() = polylineCoordinates.map { it.toLatLong() }.toMutableList()
        set(value) {
            polylineCoordinates = value.map { it.toLatLng() }.toMutableList()
            updateBounds()
        }

    override fun updateBounds() {
    }

    override val bounds: LatLngBounds? get() {
        return null
    }

}

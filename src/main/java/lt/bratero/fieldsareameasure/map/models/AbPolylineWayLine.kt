package lt.bratero.fieldsareameasure.map.models

import android.graphics.Color

import com.google.android.gms.maps.model.LatLng
import com.google.android.gms.maps.model.LatLngBounds

import lt.aldeto.libraries.map.measure.models.PolylineModelInterface
import lt.bratero.fieldsareameasure.core.models.LineWktModel

/**
 * Fixed red, non-clickable overlay for a way line. It has no label, distance, id key, summary key
 * or bounds.
 */
class AbPolylineWayLine(val wayLineEntity: LineModel) : PolylineModelInterface {
    override fun getLabelName(): String {
        return ""
    }

    override fun getDistance(): Double {
        return 0.0
    }

    override fun getSelectedStrokeWidth(): Float {
        return 10f
    }

    override fun getZIndex(): Float {
        return 1f
    }

    override fun isClickable(): Boolean {
        return false
    }

    override fun getInactiveStrokeColor(): Int {
        return Color.RED
    }

    override fun getSelectedStrokeColor(): Int {
        return Color.RED
    }

    override fun getStrokeColor(): Int {
        return Color.RED
    }

    override fun getStrokeWidth(): Float {
        return 10f
    }

    override fun getIdKey(): String {
        return ""
    }

    override fun getSummaryKey(): String {
        return ""
    }

    override fun getPolylineCoordinates(): MutableList<LatLng> {
        return wayLineEntity.wayLine.getPoints()
    }

    override fun setPolylineCoordinates(coordinates: MutableList<LatLng>) {
        // Replaces the wayLine model instead of editing its points, so a list returned earlier by
        // getPolylineCoordinates belongs to the old model.
        wayLineEntity.wayLine = LineWktModel(coordinates)
    }

    override fun updateBounds() {
    }

    /**
     * Bounds are never computed, so this always returns null.
     */
    override fun getBounds(): LatLngBounds? {
        return null
    }

}

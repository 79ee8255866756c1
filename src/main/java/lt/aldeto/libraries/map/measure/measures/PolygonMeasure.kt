/*
 * Draws a polygon measure from a PolygonModelInterface on a GoogleMap and keeps its style in step
 * with the measure's active and selected state. render is the entry point. It discards any
 * previous Polygon and builds a new one from the model's boundary, holes and colors. It then calls
 * invalidateVisibility and invalidateActiveStateRender. mPolygon is the only handle on the drawn
 * shape, and every styling method does nothing while it is null.
 */
package lt.aldeto.libraries.map.measure.measures

import android.graphics.Color
import android.util.Log
import com.google.android.gms.maps.model.LatLng
import lt.aldeto.libraries.map.google.hideAndRemove
import lt.aldeto.libraries.map.measure.models.PolygonModelInterface
import com.google.android.gms.maps.model.Polygon
import com.google.android.gms.maps.GoogleMap
import com.google.android.gms.maps.model.PolygonOptions

class PolygonMeasure(model: PolygonModelInterface) : MapMeasure<PolygonModelInterface>(model) {

    /**
     * Null until render draws a shape and again after removeFromMap; isRendered reports exactly
     * this.
     */
    var mPolygon: Polygon? = null

    /**
     * The model's bounds must be non-null here or the !! throws.
     */
    override fun getPosition(): LatLng = mMapModel.bounds!!.center

    fun hideFill() {
        if (isRendered()) {
            // Alpha 00 makes the fill fully transparent while the outline stays; showFill puts a
            // fill color back.
            mPolygon?.setFillColor(Color.parseColor("#00FFFFFF"))
        }
    }

    /**
     * When active == 1 the normal or selected palette is used; any other value gives the inactive
     * fill and stroke whether selected or not, though the width still follows selection. For
     * example, selected with active 0 gives selectedStrokeWidth with inactiveStrokeColor.
     */
    override fun invalidateActiveStateRender() {
        if (isMeasureSelected) {
            mPolygon?.setStrokeWidth(mMapModel.selectedStrokeWidth)
            mPolygon?.setFillColor(if (active == 1) mMapModel.selectedFillColor else mMapModel.inactiveFillColor)
            mPolygon?.setStrokeColor(if (active == 1) mMapModel.selectedStrokeColor else mMapModel.inactiveStrokeColor)
        } else {
            mPolygon?.setStrokeWidth(mMapModel.strokeWidth)
            mPolygon?.setFillColor(if (active == 1) mMapModel.fillColor else mMapModel.inactiveFillColor)
            mPolygon?.setStrokeColor(if (active == 1) mMapModel.strokeColor else mMapModel.inactiveStrokeColor)
        }
    }

    override fun isRendered() = mPolygon != null

    override fun removeFromMap() {
        mPolygon?.hideAndRemove()
        mPolygon = null
    }

    override fun render(googleMap: GoogleMap, active: Int) {
        // Stored before the empty check, so later setSelected calls use this value even when
        // nothing is drawn.
        this.active = active
        // The previous shape is removed first so repeated render calls don't leave an extra copy
        // on the map.
        mPolygon?.hideAndRemove()
        mPolygon = null

        // With no boundary mPolygon stays null, so isRendered stays false.
        if (mMapModel.boundryCoordinates.isEmpty()) {
            Log.e("PolygonMeasure", "boundries are empty for polygon")
            return
        }

        val polygonOptions = googleMap.addPolygon(
            PolygonOptions().apply {
                addAll(mMapModel.boundryCoordinates)
                fillColor = if (active == 1) mMapModel.fillColor else mMapModel.inactiveFillColor
                strokeColor = if (active == 1) mMapModel.strokeColor else mMapModel.inactiveStrokeColor
                // Always the unselected width; the closing invalidateActiveStateRender switches to
                // the selected width when needed.
                strokeWidth = mMapModel.strokeWidth
                zIndex = mMapModel.zIndex
                clickable = true
                val holes = mMapModel.holes
                if (holes.isNotEmpty()) {
                    for (hole in holes) {
                        addHole(hole)
                    }
                }
            }
        )
        mPolygon = polygonOptions.apply {
            // The tag lets a map click listener that receives this Polygon get back to its model.
            setTag(mMapModel)
            setClickable(true)
        }

        // The new Polygon is styled from scratch, so visibility and selection styling are applied
        // to it again here.
        invalidateVisibility()
        invalidateActiveStateRender()
    }

    override fun setMeasureVisibility(visible: Boolean) {
        mPolygon?.let {
            // Compares first, so setVisible is only called on an actual change.
            if (it.isVisible() != visible) {
                it.setVisible(visible)
            }
        }
    }

    override fun setSelected(isSelected: Boolean) {
        // The flag is stored even with no polygon, so the next render applies it through
        // invalidateActiveStateRender.
        isMeasureSelected = isSelected
        if (isSelected) {
            mPolygon?.setStrokeWidth(mMapModel.selectedStrokeWidth)
            mPolygon?.setFillColor(if (active == 1) mMapModel.selectedFillColor else mMapModel.inactiveFillColor)
            mPolygon?.setStrokeColor(if (active == 1) mMapModel.selectedStrokeColor else mMapModel.inactiveStrokeColor)
        } else {
            mPolygon?.setStrokeWidth(mMapModel.strokeWidth)
            mPolygon?.setFillColor(if (active == 1) mMapModel.fillColor else mMapModel.inactiveFillColor)
            mPolygon?.setStrokeColor(if (active == 1) mMapModel.strokeColor else mMapModel.inactiveStrokeColor)
        }
    }

    fun showFill() {

        if (isRendered()) {
            // Sets the model's fillColor without checking the active or selected state.
            mPolygon?.setFillColor(mMapModel.fillColor)
        }

    }

}

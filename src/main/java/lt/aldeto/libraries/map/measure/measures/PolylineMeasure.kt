/*
 * Draws a polyline measure from a PolylineModelInterface on a GoogleMap, restyles it for active
 * and selected state, and lets points be appended one at a time. addPoint grows the model's
 * coordinate list and then either pushes the whole list to the existing Polyline or starts a first
 * render. render rebuilds the shape from scratch, then applies visibility and active-state
 * styling. mPolyline is the only handle on the drawn line, and methods that touch it do nothing
 * while it is null.
 */
package lt.aldeto.libraries.map.measure.measures

import android.util.Log
import com.google.android.gms.maps.model.LatLng
import lt.aldeto.libraries.map.google.hideAndRemove
import lt.aldeto.libraries.map.measure.models.PolylineModelInterface
import com.google.android.gms.maps.GoogleMap
import com.google.android.gms.maps.model.Polyline
import com.google.android.gms.maps.model.PolylineOptions

class PolylineMeasure(model: PolylineModelInterface) : MapMeasure<PolylineModelInterface>(model) {

    var mPolyline: Polyline? = null

    fun addPoint(point: LatLng, googleMap: GoogleMap) {
        // This changes the model's own list, so the point stays in the model even if nothing gets
        // drawn.
        mMapModel.polylineCoordinates.add(point)

        // An existing line gets the full list through setPoints instead of being recreated;
        // otherwise render draws it with the current active value.
        if (isRendered()) {
            mPolyline?.setPoints(mMapModel.polylineCoordinates)
        } else {
            render(googleMap, active)
        }
    }


    /**
     * The model's bounds must be non-null here or the !! throws.
     */
    override fun getPosition(): LatLng = mMapModel.bounds!!.center

    /**
     * When active == 1 the normal or selected color is used; any other value gives
     * inactiveStrokeColor, while the width still follows selection.
     */
    override fun invalidateActiveStateRender() {
        if (isMeasureSelected) {
            mPolyline?.setColor(if (active == 1) mMapModel.selectedStrokeColor else mMapModel.inactiveStrokeColor)
            mPolyline?.setWidth(mMapModel.selectedStrokeWidth)
        } else {
            mPolyline?.setColor(if (active == 1) mMapModel.strokeColor else mMapModel.inactiveStrokeColor)
            mPolyline?.setWidth(mMapModel.strokeWidth)
        }
    }

    override fun isRendered() = mPolyline != null

    override fun removeFromMap() {
        mPolyline?.hideAndRemove()
        mPolyline = null
    }

    override fun render(googleMap: GoogleMap, active: Int) {
        mPolyline?.hideAndRemove()
        mPolyline = null
        this.active = active
        val polylineCoordinates = mMapModel.polylineCoordinates
        // Nothing is drawn for an empty list; mPolyline stays null, so the next addPoint calls
        // render again.
        if (polylineCoordinates.isEmpty()) {
            Log.e("PolygonMeasure", "boundries are empty for polygon")
            return
        }

        val polylineOptions =
            googleMap.addPolyline(
                PolylineOptions().apply {
                    addAll(polylineCoordinates)
                    // Starts with the unselected width; invalidateActiveStateRender at the end
                    // swaps it in when selected.
                    width = mMapModel.strokeWidth
                    color = if (active == 1) mMapModel.strokeColor else mMapModel.inactiveStrokeColor
                    clickable = true
                    zIndex = mMapModel.zIndex
                }
            )!!
        mPolyline = polylineOptions
            .apply {
                // With the model as its tag, a click listener can map the Polyline back to it.
                setTag(mMapModel)
                setClickable(true)
            }
        invalidateVisibility()
        invalidateActiveStateRender()
    }

    override fun setMeasureVisibility(visible: Boolean) {
        mPolyline?.let {
            // setVisible is only called on a change, and nothing happens while not rendered.
            if (it.isVisible() != visible) {
                it.setVisible(visible)
            }
        }
    }

    override fun setSelected(isSelected: Boolean) {
        // Stored even while nothing is drawn, so a later render applies it.
        isMeasureSelected = isSelected
        if (isSelected) {
            mPolyline?.setColor(if (active == 1) mMapModel.selectedStrokeColor else mMapModel.inactiveStrokeColor)
            mPolyline?.setWidth(mMapModel.selectedStrokeWidth)
        } else {
            mPolyline?.setColor(if (active == 1) mMapModel.strokeColor else mMapModel.inactiveStrokeColor)
            mPolyline?.setWidth(mMapModel.strokeWidth)
        }

    }

}

/*
 * Draws a point of interest as a standard map marker and swaps its icon and anchor as selection
 * and activation change. Render removes any previous marker and adds a new one at the model's
 * location, tagged with the model; the selection, activation and anchor setters then restyle that
 * marker in place. Non-active states show the model's inactive icon instead of the normal or
 * selected one.
 */
package lt.aldeto.libraries.map.measure.measures

import android.graphics.PointF

import com.google.android.gms.maps.model.LatLng

import lt.aldeto.libraries.map.google.hideAndRemove
import lt.aldeto.libraries.map.measure.models.POIModelInterface

import com.google.android.gms.maps.model.Marker
import com.google.android.gms.maps.GoogleMap
import com.google.android.gms.maps.model.MarkerOptions

class POIMeasure : MapMeasure<POIModelInterface> {
    var poi: Marker? = null
    /**
     * Anchor used while not selected, centred by default; the setter moves a live marker only when
     * that state is current.
     */
    var anchor: PointF = PointF(0.5F, 0.5F)
        set(value) {
            field = value
            if (!isMeasureSelected) {
                poi?.setAnchor(value)
            }
        }
    /**
     * Anchor used while selected, bottom centre by default, applied at once only when the measure
     * is selected.
     */
    var anchorSelected: PointF = PointF(0.5F, 1F)
        set(value) {
            field = value
            if (isMeasureSelected) {
                poi?.setAnchor(value)
            }
        }

    constructor(model: POIModelInterface) : super(model)

    override fun invalidateActiveStateRender() {
        if (isMeasureSelected) {
            mMapModel.iconSelected?.let {
                // The anchor changes only when the matching icon exists, since both calls sit
                // inside the let.
                poi?.setIcon(if (active == ACTIVATION_STATE_ACTIVE) it else mMapModel.iconInactive)
                poi?.setAnchor(anchorSelected)
            }
        } else {
            mMapModel.icon?.let {
                poi?.setIcon(if (active == ACTIVATION_STATE_ACTIVE) it else mMapModel.iconInactive)
                poi?.setAnchor(anchor)
            }
        }
    }

    override fun isRendered(): Boolean {
        return poi != null
    }

    override fun removeFromMap() {
        poi?.hideAndRemove()
        poi = null
    }

    override fun render(googleMap: GoogleMap, active: Int) {
        // The setter's restyling and visibility work hits the marker from any previous render,
        // which is removed right after.
        this.active = active
        poi?.hideAndRemove()
        poi = null
        val position = mMapModel.location ?: return
        val optionsPOI =  getMarkerOptions()
        optionsPOI.position(position)

        optionsPOI.anchor(anchor.x, anchor.y)
        mMapModel.icon?.let {
            optionsPOI.icon(if (active == ACTIVATION_STATE_ACTIVE) it else mMapModel.iconInactive)
        }

        val iconZIndex = mMapModel.zIndex
        optionsPOI.zIndex(iconZIndex)

        poi = googleMap.addMarker(optionsPOI)
        poi?.setTag(mMapModel)
        // The active setter ran before this marker existed, so visibility is applied again here.
        invalidateVisibility()
    }

    override fun setMeasureVisibility(visible: Boolean) {
        // A request for the state the marker already has is skipped; with no marker nothing
        // happens.
        if (poi != null && poi?.isVisible == visible) return
        poi?.isVisible = visible
    }

    override fun setSelected(isSelected: Boolean) {
        isMeasureSelected = isSelected
        if (isSelected) {
            mMapModel.iconSelected?.let {
                poi?.setIcon(if (active == ACTIVATION_STATE_ACTIVE) it else mMapModel.iconInactive)
            }
            // Unlike invalidateActiveStateRender, the anchor is applied even when the model has no
            // icon for this state.
            poi?.setAnchor(anchorSelected)
        } else {
            mMapModel.icon?.let {
                poi?.setIcon(if (active == ACTIVATION_STATE_ACTIVE) it else mMapModel.iconInactive)
            }
            poi?.setAnchor(anchor)
        }
    }

    fun getMarkerOptions(): MarkerOptions {
        return MarkerOptions()
    }

    override fun getPosition(): LatLng {
        return mMapModel.location!!
    }
}

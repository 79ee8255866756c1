/*
 * Draws a point of interest as an advanced marker, anchored at its centre, and swaps only its icon
 * as selection and activation change. Render replaces any earlier marker, tags the new one with
 * the model, and then re-applies visibility and the active-state icon. Non-active states use the
 * model's inactive icon.
 */
package lt.aldeto.libraries.map.measure.measures

import com.google.android.gms.maps.model.LatLng

import lt.aldeto.libraries.map.google.hideAndRemove
import lt.aldeto.libraries.map.measure.models.POIModelInterface

import com.google.android.gms.maps.model.AdvancedMarkerOptions
import com.google.android.gms.maps.model.AdvancedMarker
import com.google.android.gms.maps.GoogleMap

class POIMeasureAdvanced : MapMeasure<POIModelInterface> {
    var poi: AdvancedMarker? = null

    constructor(model: POIModelInterface) : super(model)

    override fun invalidateActiveStateRender() {
        if (isMeasureSelected) {
            mMapModel.iconSelected?.let {
                poi?.icon = if (active == ACTIVATION_STATE_ACTIVE) it else mMapModel.iconInactive
            }
        } else {
            mMapModel.icon?.let {
                poi?.icon = if (active == ACTIVATION_STATE_ACTIVE) it else mMapModel.iconInactive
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
        // As with the standard marker measure, the setter's work hits the previous marker, which
        // is then removed.
        this.active = active
        poi?.hideAndRemove()
        poi = null
        val position = mMapModel.location ?: return
        val optionsPOI =  getMarkerOptions()
        optionsPOI.position = position

        optionsPOI.anchorU = 0.5F
        optionsPOI.anchorV = 0.5F

        val iconZIndex = mMapModel.zIndex
        optionsPOI.zIndex = iconZIndex

        mMapModel.icon?.let {
            optionsPOI.icon = if (active == ACTIVATION_STATE_ACTIVE) it else mMapModel.iconInactive
        }

        // The cast throws if addMarker returns anything other than an AdvancedMarker.
        poi = googleMap.addMarker(optionsPOI) as AdvancedMarker
        poi?.tag = mMapModel

        invalidateVisibility()
        // Runs after the marker exists, so a selected measure replaces the normal icon set in the
        // options with its selected icon.
        invalidateActiveStateRender()
    }

    override fun setMeasureVisibility(visible: Boolean) {
        // Skips a change that matches the current state; a null marker makes the call do nothing.
        if (poi != null && poi?.isVisible == visible) return
        poi?.isVisible = visible
    }

    /**
     * Only the icon changes here; the anchor stays at the centre set during render.
     */
    override fun setSelected(isSelected: Boolean) {
        isMeasureSelected = isSelected
        if (isSelected) {
            mMapModel.iconSelected?.let {
                poi?.icon = if (active == ACTIVATION_STATE_ACTIVE) it else mMapModel.iconInactive
            }
        } else {
            mMapModel.icon?.let {
                poi?.icon = if (active == ACTIVATION_STATE_ACTIVE) it else mMapModel.iconInactive
            }
        }
    }

    fun getMarkerOptions(): AdvancedMarkerOptions {
        return AdvancedMarkerOptions()
    }

    override fun getPosition(): LatLng {
        return mMapModel.location!!
    }
}

/*
 * Draws a circle measure on a Google map from a circle model and keeps the drawn Circle in
 * mCircle, which render sets and removeFromMap clears. Render builds options from the model, adds
 * the circle, tags it with the model and then runs the shared visibility logic from MapMeasure.
 * Selection and fill calls restyle the existing circle in place and do nothing when none is drawn.
 */
package lt.aldeto.libraries.map.measure.measures

import android.graphics.Color

import com.google.android.gms.maps.model.LatLng

import lt.aldeto.libraries.map.google.hideAndRemove
import lt.aldeto.libraries.map.measure.models.CircleModelInterface

import com.google.android.gms.maps.model.Circle
import com.google.android.gms.maps.GoogleMap
import com.google.android.gms.maps.model.CircleOptions

class CircleMeasure : MapMeasure<CircleModelInterface> {
    var mCircle: Circle? = null

    constructor(mapModel: CircleModelInterface) : super(mapModel)

    override fun isRendered(): Boolean {
        return mCircle != null
    }

    override fun removeFromMap() {
        mCircle?.hideAndRemove()
        mCircle = null
    }

    override fun invalidateActiveStateRender() {
    }

    override fun render(googleMap: GoogleMap, active: Int) {
        val center = mMapModel.centerCoordinates
        // Without a centre or a radius nothing is drawn and mCircle keeps whatever it held before,
        // so isRendered does not change.
        if (center == null || mMapModel.radius == null) return

        val circleOptions = CircleOptions()

        // start from the default circle options
        circleOptions.radius(0.0)
        circleOptions.strokeWidth(10.0F)
        circleOptions.strokeColor(Color.BLACK)
        circleOptions.fillColor(0)
        circleOptions.zIndex(0.0F)
        circleOptions.visible(true)
        circleOptions.clickable(false)
        circleOptions.strokePattern(null)

        // Model values now overwrite the defaults for centre, colours, stroke width, radius and
        // z-index; visibility, clickability and stroke pattern keep the defaults above until later
        // steps.
        circleOptions.center(center)
        circleOptions.fillColor(mMapModel.fillColor)
        circleOptions.strokeColor(mMapModel.strokeColor)
        circleOptions.strokeWidth(mMapModel.strokeWidth)
        circleOptions.radius(mMapModel.radius!!)
        circleOptions.zIndex(mMapModel.zIndex)

        // add the circle to the map
        val circle = googleMap.addCircle(circleOptions)
        mCircle = circle

        // tag the circle with its model
        circle.tag = mMapModel

        // make the circle clickable
        mCircle?.isClickable = true
        // Visibility is applied only once the circle exists, so a hidden activation state or a
        // false visibility flag hides the freshly added circle; the active-state hook is empty
        // here.
        invalidateVisibility()
        invalidateActiveStateRender()
    }

    override fun setMeasureVisibility(visible: Boolean) {
        val circle = mCircle
        if (circle != null) {
            // read the current visibility from the circle
            val currentlyVisible = circle.isVisible
            // Skips the call when the circle already shows the requested state; with no circle the
            // following safe call does nothing.
            if (currentlyVisible == visible) return
        }
        mCircle?.setVisible(visible)
    }

    fun hideFill() {
        mCircle?.setFillColor(Color.parseColor("#00FF00FF"))
    }

    fun showFill() {
        mCircle?.setFillColor(mMapModel.fillColor)
    }

    /**
     * Switches stroke width, fill and stroke colour between the model's selected and normal
     * values; with no circle only isMeasureSelected changes.
     */
    override fun setSelected(isSelected: Boolean) {
        isMeasureSelected = isSelected
        if (isSelected) {
            mCircle?.setStrokeWidth(mMapModel.selectedStrokeWidth)
            mCircle?.setFillColor(mMapModel.selectedFillColor)
            mCircle?.setStrokeColor(mMapModel.selectedStrokeColor)
        } else {
            mCircle?.setStrokeWidth(mMapModel.strokeWidth)
            mCircle?.setFillColor(mMapModel.fillColor)
            mCircle?.setStrokeColor(mMapModel.strokeColor)
        }
    }

    override fun getPosition(): LatLng {
        return mMapModel.centerCoordinates!!
    }


}

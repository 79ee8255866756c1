package lt.bratero.fieldsareameasure.map.models

import com.google.android.gms.maps.model.LatLng
import com.google.android.gms.maps.model.LatLngBounds
import com.google.maps.android.SphericalUtil

import lt.aldeto.libraries.map.measure.models.CircleModelInterface
import lt.aldeto.libraries.map.measure.models.PolygonModelInterface
import lt.bratero.fieldsareameasure.db.realm.model.RlFieldModel

/**
 * Only the center and radius are held here. Area, boundary, holes, colors, keys and clickability
 * all come from fieldMapModel.
 */
class CircleModel(var center: LatLng?,
                  var circleRadius: Double?,
                  val fieldMapModel: FieldMapModel) : PolygonModelInterface, CircleModelInterface {

    var currentBounds: LatLngBounds? = null

    /**
     * Bounds are computed only here and in explicit updateBounds calls. setCenterCoordinates and
     * setRadius do not refresh them.
     */
    init {
        this.updateBounds()
    }

    override fun getCenterCoordinates(): LatLng? {
        return this.center
    }

    override fun getRadius(): Double? {
        return this.circleRadius
    }

    override fun setCenterCoordinates(coordinates: LatLng?) {
        this.center = coordinates
    }

    override fun setRadius(radius: Double?) {
        this.circleRadius = radius
    }

    override fun updateBounds() {
        // If either value is missing, there are no bounds.
        if (center == null || circleRadius == null) {
            currentBounds = null
        } else {
            // Box spans points circleRadius metres away at headings 45, 90, 180, 270 and 315
            // degrees. East, south and west reach the full radius. The north edge comes only from
            // the diagonals, which reach about 0.707 of it: for a 100 m radius, about 71 m north
            // of center against 100 m south.
            currentBounds = LatLngBounds.Builder().run {
                include(SphericalUtil.computeOffset(center!!, circleRadius!!, 45.0))
                include(SphericalUtil.computeOffset(center!!, circleRadius!!, 90.0))
                include(SphericalUtil.computeOffset(center!!, circleRadius!!, 180.0))
                include(SphericalUtil.computeOffset(center!!, circleRadius!!, 270.0))
                include(SphericalUtil.computeOffset(center!!, circleRadius!!, 315.0))
                build()
            }
        }
    }

    override fun getBounds(): LatLngBounds? {
        return currentBounds
    }

    fun getField(): RlFieldModel {
        return fieldMapModel.field
    }

    override fun getArea(): Double {
        return fieldMapModel.area
    }

    override fun getBoundryCoordinates(): MutableList<LatLng> {
        return fieldMapModel.boundryCoordinates
    }

    override fun getFillColor(): Int {
        return fieldMapModel.fillColor
    }

    override fun getHoles(): MutableList<MutableList<LatLng>> {
        return fieldMapModel.holes
    }

    override fun getIdKey(): String {
        return fieldMapModel.idKey
    }

    override fun getInactiveFillColor(): Int {
        return fieldMapModel.inactiveFillColor
    }

    override fun getInactiveStrokeColor(): Int {
        return fieldMapModel.inactiveStrokeColor
    }

    override fun getLabelName(): String {
        return fieldMapModel.labelName
    }

    override fun getSelectedFillColor(): Int {
        return fieldMapModel.selectedFillColor
    }

    override fun getSelectedStrokeColor(): Int {
        return fieldMapModel.selectedStrokeColor
    }

    override fun getSelectedStrokeWidth(): Float {
        return fieldMapModel.selectedStrokeWidth
    }

    override fun getStrokeColor(): Int {
        return fieldMapModel.strokeColor
    }

    override fun getStrokeWidth(): Float {
        return fieldMapModel.strokeWidth
    }

    override fun getSummaryKey(): String {
        return fieldMapModel.summaryKey
    }

    /**
     * Fixed at 10 whatever fieldMapModel holds, so circles draw above the z-index-1 lines and
     * holes in this package.
     */
    override fun getZIndex(): Float {
        return 10f
    }

    override fun isClickable(): Boolean {
        return fieldMapModel.isClickable
    }

    override fun setBoundryCoordinates(coordinates: MutableList<LatLng>) {
        fieldMapModel.boundryCoordinates = coordinates
    }

    override fun setHoles(coordinates: MutableList<MutableList<LatLng>>) {
        fieldMapModel.holes = coordinates
    }
}

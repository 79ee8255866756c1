/*
 * Models a circle drawn as a field. It keeps its own centre and radius and a bounding box built
 * from them. Every other polygon property, from the outline and holes to the colours and the
 * stored field record, is read from the wrapped FieldMapModel and, where settable, written to it.
 * The box is computed in init and again only when updateBounds is called, so code that changes the
 * centre or radius must call updateBounds afterwards for bounds to follow. Only the z-index is
 * fixed here, at 10.
 */
package lt.bratero.fieldsareameasure.map.models

import com.google.android.gms.maps.model.LatLng
import com.google.android.gms.maps.model.LatLngBounds
import com.google.maps.android.SphericalUtil

import com.aldeto.geocommons.LatLong
import lt.aldeto.libraries.map.measure.models.CircleModelInterface
import lt.aldeto.libraries.map.measure.models.PolygonModelInterface
import lt.bratero.fieldsareameasure.db.realm.model.RlFieldModel

class CircleModel(var center: LatLng?,
                  var circleRadius: Double?,
                  val fieldMapModel: FieldMapModel) : PolygonModelInterface, CircleModelInterface {

    /**
     * Null whenever the centre or radius was null at the last updateBounds call; bounds returns
     * this value as it is.
     */
    var currentBounds: LatLngBounds? = null

    init {
        this.updateBounds()
    }

    /**
     * Both setters below only store the value and leave currentBounds as it was.
     */
    override var centerCoordinates: LatLng? get() {
        return this.center
    }
    set(coordinates) {
        this.center = coordinates
    }

    override var radius: Double? get() {
        return this.circleRadius
    }
    set(radius) {
        this.circleRadius = radius
    }



    override fun updateBounds() {
        // If either value is missing there is no box at all, never a partial one.
        if (center == null || circleRadius == null) {
            currentBounds = null
        } else {
            // Box spans points circleRadius metres away at headings 0, 45, 90, 180, 270 and 315
            // degrees. North, east, south and west reach the full radius.
            currentBounds = LatLngBounds.Builder().run {
                include(SphericalUtil.computeOffset(center!!, circleRadius!!, 0.0))
                // For a 100 m radius, the 45-degree point lies about 71 m north and 71 m east of
                // the centre. That is inside the box the four main headings already span, so the
                // diagonal points do not widen it.
                include(SphericalUtil.computeOffset(center!!, circleRadius!!, 45.0))
                include(SphericalUtil.computeOffset(center!!, circleRadius!!, 90.0))
                include(SphericalUtil.computeOffset(center!!, circleRadius!!, 180.0))
                include(SphericalUtil.computeOffset(center!!, circleRadius!!, 270.0))
                include(SphericalUtil.computeOffset(center!!, circleRadius!!, 315.0))
                build()
            }
        }
    }

    override val id: String
        get() = fieldMapModel.id

    override val summary: String
        get() = fieldMapModel.summary

    /**
     * Position and both boundary views pass straight through to fieldMapModel, so changing them
     * changes the field model, not center or circleRadius.
     */
    override var position: LatLong
        get() = fieldMapModel.position
        set(value) {
            fieldMapModel.position = value
        }

    override var outerBoundary: MutableList<LatLong>
        get() = fieldMapModel.outerBoundary
        set(value) {
            fieldMapModel.outerBoundary = value
        }

    override var innerBoundaries: MutableList<MutableList<LatLong>>
        get() = fieldMapModel.innerBoundaries
        set(value) {
            fieldMapModel.innerBoundaries = value
        }

    override val bounds: LatLngBounds? get() {
        return currentBounds
    }

    val field: RlFieldModel get() {
        return fieldMapModel.field
    }

    override val area: Double get() {
        return fieldMapModel.area
    }

    override var boundryCoordinates: MutableList<LatLng> get() {
        return fieldMapModel.boundryCoordinates
    }
    set(coordinates) {
        fieldMapModel.boundryCoordinates = coordinates
    }

    override val fillColor: Int get() {
        return fieldMapModel.fillColor
    }

    override var holes: MutableList<MutableList<LatLng>> get() {
        return fieldMapModel.holes
    }
    set(coordinates) {
        fieldMapModel.holes = coordinates
    }

    override val idKey: String get() {
        return fieldMapModel.idKey
    }

    override val inactiveFillColor: Int get() {
        return fieldMapModel.inactiveFillColor
    }

    override val inactiveStrokeColor: Int get() {
        return fieldMapModel.inactiveStrokeColor
    }

    override val labelName: String get() {
        return fieldMapModel.labelName
    }

    override val selectedFillColor: Int get() {
        return fieldMapModel.selectedFillColor
    }

    override val selectedStrokeColor: Int get() {
        return fieldMapModel.selectedStrokeColor
    }

    override val selectedStrokeWidth: Float get() {
        return fieldMapModel.selectedStrokeWidth
    }

    override val strokeColor: Int get() {
        return fieldMapModel.strokeColor
    }

    override val strokeWidth: Float get() {
        return fieldMapModel.strokeWidth
    }

    override val summaryKey: String get() {
        return fieldMapModel.summaryKey
    }

    /**
     * Fixed at 10, above the z-index of 1 used by the line and hole models, instead of taking the
     * field model's value.
     */
    override val zIndex: Float get() {
        return 10f
    }

    override val isClickable: Boolean get() {
        return fieldMapModel.isClickable
    }


}

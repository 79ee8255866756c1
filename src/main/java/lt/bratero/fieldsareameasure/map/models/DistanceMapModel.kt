/*
 * Wraps a stored distance record and its photos as a clickable map polyline that can also be
 * parcelled. The line's points live in wktModel, parsed from distance.coordinates, or from an
 * empty line string when there are none. Position, lineString and polylineCoordinates all edit
 * that point list in place, and flushCoordinates must be called to write the edited WKT back to
 * the record. Bounds are cached in fieldBoundaries, rebuilt by updateBounds and lazily on read
 * when null. Colours come from the record's group and are rebuilt with a fill value by setOpts,
 * while idKey and summaryKey give the identity and the change signature.
 */
package lt.bratero.fieldsareameasure.map.models

import android.graphics.Color
import android.os.Parcel
import android.os.Parcelable

import com.google.android.gms.maps.model.LatLng
import com.google.android.gms.maps.model.LatLngBounds

import java.io.Serializable

import com.aldeto.geocommons.LatLong
import lt.aldeto.libraries.map.measure.models.PolylineModelInterface
import lt.aldeto.libraries.map.utils.toLatLng
import lt.aldeto.libraries.map.utils.toLatLong
import lt.bratero.fieldsareameasure.core.models.ColorModel
import lt.bratero.fieldsareameasure.core.models.LineWktModel
import lt.bratero.fieldsareameasure.db.realm.model.MeasurementModelInterface
import lt.bratero.fieldsareameasure.db.realm.model.RlDistanceModel
import lt.bratero.fieldsareameasure.db.realm.model.RlDistancePhotoModel
import lt.bratero.fieldsareameasure.views.adapters.pictures.PictureItemInterface

class DistanceMapModel(val distance: RlDistanceModel, val photos: List<RlDistancePhotoModel>,
                       var wktModel: LineWktModel =
                               LineWktModel(distance.coordinates ?: "LINESTRING EMPTY")
) : PolylineModelInterface,
    MeasurementModel,
    Serializable,
    Parcelable {
    var fieldBoundaries: LatLngBounds? = null

    var inactiveColor: ColorModel = ColorModel.initializeColorModel(Color.parseColor("#D9D9D6"))
    // Falls back to a default color when the distance has no group
    var fieldColor: ColorModel = ColorModel.initializeColorModel(distance.group?.colorInt ?: -14488030)
    var stroke: Float = 8.0f
    var fill: Float = 1f

    init {
        updateBounds()
    }

    override fun describeContents(): Int {
        return 0
    }

    /**
     * Stroke is always taken, but a negative fill leaves fill and both colours as they were, so
     * setOpts(12f, -1f) only changes the width. Otherwise both colours are rebuilt from their
     * current stroke colour and the new fill.
     */
    fun setOpts(stroke: Float, fill: Float) {
        this.stroke = stroke
        if (fill >= 0) {
            this.fill = fill
            inactiveColor = ColorModel.initializeColorModel(inactiveColor.stroke, fill)
            fieldColor = ColorModel.initializeColorModel(fieldColor.stroke, fill)
        }
    }

    override val model: MeasurementModelInterface get() {
        return distance
    }

    override val pictures: List<PictureItemInterface> get() {
        return photos
    }

    /**
     * Coordinates directly takes out from wktModel.points, so to save changes
     */
    fun flushCoordinates() {
        // Until this runs, distance.coordinates still holds the text the line was parsed from, and
        // a parcelled copy is rebuilt from that text.
        distance.coordinates = wktModel.wkt
    }

    override val bounds: LatLngBounds? get() {
        // A line with no points leaves this null, so such a line recomputes its bounds on every
        // read.
        if (fieldBoundaries == null) {
            updateBounds()
        }
        return fieldBoundaries
    }

    override val idKey: String get() {
        // Prefers the local id when it is positive: rlLocalId 42 gives DISTANCE_42, while 0 falls
        // back to hasKey.
        return "DISTANCE_" + if (distance.rlLocalId > 0) {
            distance.rlLocalId.toString()
        } else {
            distance.hasKey
        }
    }

    // Changes whenever the group color, the photos or the stroke settings change
    override val summaryKey: String get() {
        return "${distance.hasKey}${distance.group?.color ?: "null"}${getPhotosSummary()}|$stroke|$fill"
    }

    override val labelName: String get() {
        return distance.name ?: ""
    }

    fun fieldContentEquals(other: DistanceMapModel) = false

    override fun hashCode(): Int {
        return distance.rlLocalId.hashCode()
    }

    override fun toString(): String {
        return "FieldWithGroup(field=$distance, group=${distance.group?.name ?: "null"})"
    }

    fun clone(): DistanceMapModel {
        // The copy shares the same record, photo list and wktModel, so point edits in either show
        // in both. Its colours are rebuilt from the group colour and then given this model's
        // stroke and fill.
        return DistanceMapModel(this.distance, this.photos, this.wktModel).also {
            it.setOpts(stroke, fill)
        }
    }

    override val inactiveStrokeColor: Int get() {
        return inactiveColor.stroke
    }

    override val selectedStrokeColor: Int get() {
        return fieldColor.whitenedStroke
    }

    override val strokeColor: Int get() {
        return fieldColor.stroke
    }

    override val strokeWidth: Float get() {
        return stroke
    }

    override val id: String
        get() = idKey

    override val summary: String
        get() = summaryKey

    override var position: LatLong
        get() = polylineCoordinates.firstOrNull()?.toLatLong() ?: LatLong(0.0, 0.0)
        set(value) {
            val points = polylineCoordinates
            if (points.isEmpty()) points.add(value.toLatLng()) else points[0] = value.toLatLng()
            // The point list is edited in place, so no setter call is needed; only the cached box
            // has to be refreshed.
            updateBounds()
        }

    override var lineString: MutableList<LatLong>
        get() = polylineCoordinates.map { it.toLatLong() }.toMutableList()
        set(value) {
            polylineCoordinates = value.map { it.toLatLng() }.toMutableList()
            updateBounds()
        }

    override fun updateBounds() {
        val coordinates = wktModel.points
        if (coordinates.isNullOrEmpty()) {
            fieldBoundaries = null
        } else {
            fieldBoundaries = LatLngBounds.builder().apply {
                coordinates.forEach {
                    include(it)
                }
            }.build()
        }
    }

    override val lineDistance: Double get() {
        return distance.distance
    }

    override var polylineCoordinates: MutableList<LatLng> get() {
        // The parsed point list is mutable, so edits through it change the line in place.
        return wktModel.points as MutableList<LatLng>
    }
    set(coordinates) {
        // Copies into the existing list instead of replacing it, so wktModel keeps the same list
        // object and any holder of it sees the new points.
        polylineCoordinates.run {
            clear()
            addAll(coordinates)
        }
    }


    private fun getPhotosSummary(): String? {
        var result = ""
        photos.forEach {
            // Uris are joined in list order, so reordering the photos changes the hash and, with
            // it, summaryKey.
            result += it.uri
        }

        return lt.bratero.fieldsareameasure.utils.system.md5(result)
    }

    override val selectedStrokeWidth: Float get() {
        return 15f
    }

    override val zIndex: Float get() {
        return 1f
    }

    override val isClickable: Boolean get() {
        return true
    }

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        // Only the record and photos are written, in the order createFromParcel reads them:
        // record, photo count, then each photo.
        parcel.writeParcelable(distance, flags)
        parcel.writeInt(photos.size)
        photos.forEach {
            parcel.writeParcelable(it, flags)
        }
    }

    companion object CREATOR : Parcelable.Creator<DistanceMapModel> {
        override fun createFromParcel(parcel: Parcel): DistanceMapModel {
            val field = parcel.readParcelable<RlDistanceModel>(DistanceMapModel::class.java.classLoader)!!
            val photosQnt = parcel.readInt()
            val photos = mutableListOf<RlDistancePhotoModel>()
            for (i in 0 until photosQnt) {
                photos.add(parcel.readParcelable<RlDistancePhotoModel>(DistanceMapModel::class.java.classLoader)!!)
            }
            // Stroke, fill and unflushed point edits are not carried over: the rebuilt model
            // parses distance.coordinates and uses the default styling.
            return DistanceMapModel(field, photos)
        }

        override fun newArray(size: Int): Array<DistanceMapModel?> {
            return arrayOfNulls(size)
        }
    }
}

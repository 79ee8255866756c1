/*
 * Wraps a stored field record and its photos as a polygon map shape. The geometry lives in a
 * PolygonWktModel that is edited in place and reaches the record's coordinates only through
 * flushCoordinates. The outer ring of that model drives the cached fieldBoundaries behind bounds
 * and position. The boundary setters rebuild rings and refresh that cache, but points appended to
 * the boundryCoordinates list do not. Colours come from the field's group and are rebuilt by
 * setOpts. Parcelling carries only the record and photos, so the geometry is rebuilt from the
 * record's WKT text when read back.
 */
package lt.bratero.fieldsareameasure.map.models

import android.graphics.Color
import android.os.Parcel
import android.os.Parcelable
import com.google.android.gms.maps.model.LatLng
import com.google.android.gms.maps.model.LatLngBounds
import java.io.Serializable
import com.aldeto.geocommons.LatLong
import lt.aldeto.libraries.map.measure.models.PolygonModelInterface
import lt.aldeto.libraries.map.utils.toLatLng
import lt.aldeto.libraries.map.utils.toLatLong
import lt.bratero.fieldsareameasure.core.models.ColorModel
import lt.bratero.fieldsareameasure.core.models.PolygonWktModel
import lt.bratero.fieldsareameasure.db.realm.model.MeasurementModelInterface
import lt.bratero.fieldsareameasure.db.realm.model.RlFieldModel
import lt.bratero.fieldsareameasure.db.realm.model.RlFieldPhotoModel
import lt.bratero.fieldsareameasure.utils.system.md5
import lt.bratero.fieldsareameasure.views.adapters.pictures.PictureItemInterface

/**
 * wktModel defaults to the record's coordinates text, or "POLYGON EMPTY" when that is null, so a
 * field without geometry starts with no usable ring and null bounds.
 */
class FieldMapModel(val field: RlFieldModel, val photos: List<RlFieldPhotoModel>, var wktModel: PolygonWktModel = PolygonWktModel(field.coordinates ?: "POLYGON EMPTY"), ) : PolygonModelInterface, MeasurementModel,
    Serializable, Parcelable {


    override val model: MeasurementModelInterface get() {
        return this.field
    }

    override val pictures: List<PictureItemInterface> get() {
        return photos
    }

    var stroke = 8f
    var fill = 1f

    var fieldBoundaries: LatLngBounds? = null


    /**
     * stroke is always replaced. A negative refFill keeps the current fill and colours; otherwise
     * both colour models are rebuilt from their current stroke colour with the new fill.
     */
    fun setOpts(refStroke: Float, refFill: Float) {
        stroke = refStroke
        if (refFill >= 0) {
            fill = refFill
            inactiveColor = ColorModel.initializeColorModel(this.inactiveColor.stroke, fill)
            fieldColor = ColorModel.initializeColorModel(this.fieldColor.stroke, fill)
        }
    }

    /**
     * Runs after fieldBoundaries gets its null initializer, so the computed bounds survive. If
     * that declaration moved below this block, its initializer would wipe them.
     */
    init {
        updateBounds()
    }

    /**
     * Geometry edits change only wktModel; this copies its WKT text onto the record.
     */
    fun flushCoordinates() {
        this.field.coordinates = wktModel.wkt
    }

    /**
     * Recomputed while the cache is null, so a model with no outer ring rebuilds and returns null
     * on every read.
     */
    override val bounds: LatLngBounds? get() {
        if (fieldBoundaries == null) {
            updateBounds()
        }
        return fieldBoundaries
    }
    /**
     * A positive local id wins: rlLocalId 42 gives "FIELD_42". With 0 or below, the key falls back
     * to hasKey.
     */
    override val idKey: String get() {
        val dbKey = if (this.field.rlLocalId > 0) {
            this.field.rlLocalId.toString()
        } else {
            this.field.hasKey
        }
        return "FIELD_$dbKey"
    }
    /**
     * Joins hasKey, the group colour (or the text "null"), the photo hash and "|stroke|fill". With
     * the defaults it ends in "|8.0|1.0", so a change to any part yields a new key.
     */
    override val summaryKey: String get() {
        return this.field.hasKey.plus(
                this.field.group?.color ?: "null"
        ).plus(this.getPhotosSummary()).plus("|" + stroke + "|" + fill)
    }

    override val labelName: String get() {
        return this.field.name ?: ""
    }

    override val area: Double
        get() = this.field.area


    override fun toString(): String {
        return "FieldWithGroup(field=$field, group=${this.field.group?.name ?: "null"})"
    }

    @Suppress("UNCHECKED_CAST")
    fun clone(): FieldMapModel {
        // Shares field, photos and wktModel with this instance, so geometry edits on either copy
        // are seen by both; the two assignments below write onto that shared record.
        val response = FieldMapModel(this.field, this.photos, this.wktModel)
        response.field.coordinates = this.field.coordinates
        response.field.fieldBoundaries = fieldBoundaries
        return response
    }

    @Suppress("UNCHECKED_CAST")
    fun cloneDeep(): FieldMapModel {
        // Gets its own record copy, a new list holding the same photo objects, and a
        // PolygonWktModel built from the WKT text, so geometry edits stay separate.
        val response = FieldMapModel(this.field.clone(), photos.toMutableList(), PolygonWktModel(wktModel.wkt))
        response.field.coordinates = this.field.coordinates
        response.field.fieldBoundaries = fieldBoundaries
        return response
    }

    /**
     * Declared after the init block, so this and fieldColor are set only after updateBounds has
     * run there; setOpts later replaces both.
     */
    var inactiveColor = ColorModel.initializeColorModel(Color.parseColor("#D9D9D6"))
    override val inactiveFillColor: Int get() {
        return this.inactiveColor.fill
    }

    override val inactiveStrokeColor: Int get() {
        return this.inactiveColor.stroke
    }

    // Fields without a group use the default colour
    var fieldColor = ColorModel.initializeColorModel(
        this.field.group?.colorInt
            ?: -14488030
    )
    override val fillColor: Int get() {
        return fieldColor.fill
    }

    override val selectedFillColor: Int get() {
        return this.fieldColor.whitenedFill
    }

    override val selectedStrokeColor: Int get() {
        return this.fieldColor.whitenedStroke
    }

    override val strokeColor: Int get() {
        return fieldColor.stroke
    }

    override val strokeWidth: Float get() {
        return stroke
    }
    override val selectedStrokeWidth: Float get() {
        return 15F
    }

    override val id: String
        get() = idKey

    override val summary: String
        get() = summaryKey

    override var position: LatLong
        // No bounds map to (0, 0); a field is not moved by its position.
        get() = bounds?.center?.toLatLong() ?: LatLong(0.0, 0.0)
        set(value) {}

    /**
     * The getter builds a fresh converted list, so changes to it are kept only when assigned back.
     * The setter goes through boundryCoordinates into wktModel and then refreshes the bounds.
     */
    override var outerBoundary: MutableList<LatLong>
        get() = boundryCoordinates.map { it.toLatLong() }.toMutableList()
        set(value) {
            boundryCoordinates = value.map { it.toLatLng() }.toMutableList()
            updateBounds()
        }

    /**
     * Holes are the rings after the first; reading builds new lists, so only assigning this
     * property changes wktModel.
     */
    override var innerBoundaries: MutableList<MutableList<LatLong>>
        get() = holes.map { ring -> ring.map { it.toLatLong() }.toMutableList() }.toMutableList()
        set(value) {
            holes = value.map { ring -> ring.map { it.toLatLng() }.toMutableList() }.toMutableList()
            updateBounds()
        }

    // COORDINATES //
    override fun updateBounds() {
        // Only the first ring, the outer one, feeds the bounds; holes are not included.
        val firstCompelte = wktModel.points.firstOrNull()
        if (firstCompelte != null && firstCompelte.isNotEmpty()) {
            val boundBuilder = LatLngBounds.builder()
            firstCompelte.forEach {
                boundBuilder.include(it)
            }
            fieldBoundaries = boundBuilder.build()
        } else {
            fieldBoundaries = null
        }
    }


    override var boundryCoordinates: MutableList<LatLng>
        get() {
            // The editors add points to the list they get, so it is the outer ring of wktModel itself.
            val ring = wktModel.points.firstOrNull() as? ArrayList<LatLng> ?: ArrayList(wktModel.points.firstOrNull() ?: emptyList())
            wktModel.outerBoundary = ring
            return ring
        }
        set(coordinates) {
            wktModel.outerBoundary = coordinates
        }

    override var holes: MutableList<MutableList<LatLng>>
        get() {
            // With three rings, subList(1, 3) yields two hole copies, and editing them leaves
            // wktModel unchanged. One ring or none gives an empty list.
            val size = wktModel.points.size
            return if (size > 1) {
                wktModel.points.subList(1, size).map { it.toMutableList() }.toMutableList()
            } else {
                ArrayList()
            }
        }
        set(coordinates) {
            wktModel.innerBoundaries = coordinates
        }

    override val zIndex: Float
        get() = 1f

    override val isClickable: Boolean get() {
        return true
    }

    /**
     * stroke and fill are not compared, so models differing only in setOpts values are equal.
     */
    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (javaClass != other?.javaClass) return false

        other as FieldMapModel

        if (this.field != other.field) return false
        if (photos != other.photos) return false
        if (fieldBoundaries != other.fieldBoundaries) return false
        if (inactiveColor != other.inactiveColor) return false
        if (fieldColor != other.fieldColor) return false
        if (wktModel != other.wktModel) return false

        return true
    }

    /**
     * Leaves out fieldBoundaries, a subset of what equals checks, so equal models still hash
     * alike.
     */
    override fun hashCode(): Int {
        var result = this.field.hashCode()
        result = 31 * result + photos.hashCode()
        result = 31 * result + inactiveColor.hashCode()
        result = 31 * result + fieldColor.hashCode()
        result = 31 * result + wktModel.hashCode()
        return result
    }

    /**
     * URIs are joined in list order before hashing, so reordering photos changes summaryKey just
     * as adding or removing one does.
     */
    private fun getPhotosSummary(): String {
        var inputKey = ""
        photos.forEach {
            inputKey = inputKey.plus(it.uri)
        }
        return md5(inputKey)
    }

    override fun describeContents(): Int {
        return 0
    }

    /**
     * Writes the record, then the photo count, then each photo; createFromParcel must read in this
     * order.
     */
    override fun writeToParcel(dest: Parcel, flags: Int) = dest.run {
        writeParcelable(field, flags)
        writeInt(photos.size)
        photos.forEach {
            writeParcelable(it, flags)
        }
    }

    companion object CREATOR : Parcelable.Creator<FieldMapModel> {
        /**
         * The count read first sizes the list, and a null record or photo throws at !!. stroke and
         * fill return to their defaults.
         */
        override fun createFromParcel(parcel: Parcel): FieldMapModel = parcel.run {
            FieldMapModel(
                readParcelable<RlFieldModel>(FieldMapModel::class.java.classLoader)!!,
                List(readInt()) {
                    readParcelable<RlFieldPhotoModel>(FieldMapModel::class.java.classLoader)!!
                }
            )
        }

        override fun newArray(size: Int): Array<FieldMapModel?> {
            return arrayOfNulls(size)
        }
    }

    fun fieldContentEquals(other: FieldMapModel): Boolean {
        return false
    }
}

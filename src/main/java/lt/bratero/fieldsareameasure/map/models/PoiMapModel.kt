/*
 * Wraps a stored point of interest and its photos for display as a map marker. The constructor
 * parses the stored point text into wktModel, picks the marker color from the POI's group and
 * computes a small box around the point as its bounds. Location edits change only wktModel and
 * reach the stored POI when flushCoordinates runs. Icons come from a BitmapProvider, which must be
 * attached, through the four-argument constructor or attachCachedBitmapProvider, before any icon
 * getter runs, since the lateinit field throws if read unset. Parceling writes the POI, the photo
 * count and then each photo, and Creator reads them back in that order.
 */
package lt.bratero.fieldsareameasure.map.models

import android.graphics.Color
import android.os.Parcel
import android.os.Parcelable
import com.google.android.gms.maps.model.BitmapDescriptor
import com.google.android.gms.maps.model.LatLng
import com.google.android.gms.maps.model.LatLngBounds
import com.google.maps.android.SphericalUtil
import java.io.Serializable
import com.aldeto.geocommons.LatLong
import lt.aldeto.libraries.map.measure.models.POIModelInterface
import lt.aldeto.libraries.map.utils.toLatLng
import lt.aldeto.libraries.map.utils.toLatLong
import lt.bratero.fieldsareameasure.core.models.ColorModel
import lt.bratero.fieldsareameasure.core.models.PointWktModel
import lt.bratero.fieldsareameasure.db.realm.model.MeasurementModelInterface
import lt.bratero.fieldsareameasure.db.realm.model.RlPoiModel
import lt.bratero.fieldsareameasure.db.realm.model.RlPoiPhotoModel
import lt.bratero.fieldsareameasure.utils.system.md5
import lt.bratero.fieldsareameasure.views.adapters.pictures.PictureItemInterface

class PoiMapModel : POIModelInterface, MeasurementModel, Serializable, Parcelable {
    /**
     * Supplies the three marker states, and each call receives the model so the icon can vary per
     * POI.
     */
    interface BitmapProvider {
        fun getIcon(model: PoiMapModel, ): BitmapDescriptor
        fun getIconSelected(model: PoiMapModel, ): BitmapDescriptor
        fun getIconInactive(model: PoiMapModel, ): BitmapDescriptor
    }

    companion object {
        /**
         * Lets clone hand the same provider instance to the copy.
         */
        fun attachCachedBitmapProvider(cachedBitmapProvider: BitmapProvider, model: PoiMapModel) {
            model.mBitmapProvider = cachedBitmapProvider
        }

        @JvmField
        val CREATOR: Parcelable.Creator<PoiMapModel> = Creator()
    }

    class Creator : Parcelable.Creator<PoiMapModel> {
        override fun createFromParcel(parcel: Parcel): PoiMapModel {
            // The read order must match writeToParcel exactly, and the cast throws if the parcel
            // holds a null POI.
            val poi = parcel.readParcelable<RlPoiModel>(PoiMapModel::class.java.classLoader) as RlPoiModel
            val photosSize = parcel.readInt()
            val photos = ArrayList<RlPoiPhotoModel?>(photosSize)
            repeat(photosSize) {
                photos.add(parcel.readParcelable(PoiMapModel::class.java.classLoader))
            }
            // readParcelable can return null entries, which this unchecked cast lets into a list
            // typed as non-null.
            @Suppress("UNCHECKED_CAST")
            return PoiMapModel(poi, photos as List<RlPoiPhotoModel>)
        }

        override fun newArray(size: Int): Array<PoiMapModel?> {
            return arrayOfNulls(size)
        }
    }

    val poi: RlPoiModel
    val photos: List<RlPoiPhotoModel>

    /**
     * Cache written by updateBounds, and it stays null while the POI has no point.
     */
    var poiBoundaries: LatLngBounds? = null

    var color: ColorModel
    var inactiveColor: ColorModel = ColorModel.initializeColorModel(Color.parseColor("#D9D9D6"), 1.0f)

    var wktModel: PointWktModel?

    lateinit var mBitmapProvider: BitmapProvider

    constructor(bitmapProvider: BitmapProvider, poi: RlPoiModel, photos: List<RlPoiPhotoModel>) : this(poi, photos) {
        this.mBitmapProvider = bitmapProvider
    }

    constructor(poi: RlPoiModel, photos: List<RlPoiPhotoModel>) {
        this.poi = poi
        this.photos = photos

        // If there is no group or the group has no color int, a fixed default color int is used.
        color = ColorModel.initializeColorModel(poi.group?.colorInt ?: -14488030, 1.0f)
        // A null pointString leaves wktModel null, so location reads (0, 0) and the bounds stay
        // null.
        wktModel = poi.pointString?.let {
            PointWktModel(it)
        }
        updateBounds()
    }

    override val model: MeasurementModelInterface get() {
        return poi
    }

    override val pictures: List<PictureItemInterface>
        get() = photos

    /**
     * Must run before the POI is saved, or location edits are lost; with no wktModel it stores
     * null.
     */
    fun flushCoordinates() {
        poi.pointString = wktModel?.wkt
    }

    /**
     * Recomputes lazily, and with no point it recomputes on every read and still returns null.
     */
    override val bounds: LatLngBounds? get() {
        if (poiBoundaries == null) {
            updateBounds()
        }
        return poiBoundaries
    }

    /**
     * For example, rlLocalId 12 gives "POI_12", while an rlLocalId of 0 or below falls back to
     * hasKey.
     */
    override val idKey: String get() {
        return "POI_" + if (poi.rlLocalId > 0) {
            poi.rlLocalId.toString()
        } else {
            poi.hasKey
        }
    }

    /**
     * Changes whenever the key, the group color or any photo URI changes.
     */
    override val summaryKey: String get() {
        return poi.hasKey + (poi.group?.color?:"null") + photosSummary
    }

    private val photosSummary: String
        get() {
            var photosString = ""
            // URIs are joined in list order, so reordering the photos changes the hash.
            photos.forEach {
                photosString += it.uri
            }

            return photosString.md5()
        }

    override val labelName: String get() {
        return poi.name?:"";
    }

    fun fieldContentEquals(other: PoiMapModel): Boolean {
        return false
    }

    override fun hashCode(): Int {
        return poi.rlLocalId.hashCode()
    }

    override fun toString(): String {
        return "FieldWithGroup(field=$poi, group=${poi.group?.name?:"null"})"
    }

    /**
     * Shares the same poi and photo lists but rebuilds wktModel from poi.pointString, so unflushed
     * location edits and a changed inactiveColor are not carried over.
     */
    fun clone(): PoiMapModel {
        val clone = PoiMapModel(poi, photos)
        attachCachedBitmapProvider(mBitmapProvider, clone)
        return clone
    }

    override val icon: BitmapDescriptor get() {
        return mBitmapProvider.getIcon(this)
    }
    override val iconInactive: BitmapDescriptor get() {
        return mBitmapProvider.getIconInactive(this)
    }
    override val iconSelected: BitmapDescriptor get() {
        return mBitmapProvider.getIconSelected(this)
    }

    override val zIndex: Float get() {
        return 1.0f
    }

    override val isClickable: Boolean get() {
        return true
    }


    override val id: String
        get() = idKey

    override val summary: String
        get() = summaryKey

    override val coordinate: LatLong
        get() = location.toLatLong()

    /**
     * Unlike the location setter, this setter also refreshes the cached bounds.
     */
    override var position: LatLong
        get() = location.toLatLong()
        set(value) {
            location = value.toLatLng()
            updateBounds()
        }

    /**
     * A point with no coordinates reads as (0, 0). Bounds are not refreshed by the setter;
     * poiBoundaries keeps the old box until updateBounds runs.
     */
    override var location: LatLng get() {
        return wktModel?.point ?: LatLng(0.0, 0.0)
    }
    set(coordinates) {
        wktModel = PointWktModel(coordinates)
    }

    /**
     * Offsets the point 50 m north, east, south and west (headings 0, 90, 180, 270), so the box is
     * about 100 m across.
     */
    fun calculateBounds(): LatLngBounds? {
        wktModel?.let {wktModel ->

            val bounds = LatLngBounds.Builder()
            bounds.include(SphericalUtil.computeOffset(wktModel.point, 50.0, 0.0))
            bounds.include(SphericalUtil.computeOffset(wktModel.point, 50.0, 90.0))
            bounds.include(SphericalUtil.computeOffset(wktModel.point, 50.0, 180.0))
            bounds.include(SphericalUtil.computeOffset(wktModel.point, 50.0, 270.0))
            return bounds.build()
        } ?: return null

    }

    override fun updateBounds() {
        poiBoundaries = calculateBounds()
    }

    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (javaClass != other?.javaClass) return false

        other as PoiMapModel

        if (poi != other.poi) return false
        if (photos != other.photos) return false
        // Because the cached bounds are compared, a model whose location changed without
        // updateBounds differs from one that was refreshed.
        if (poiBoundaries != other.poiBoundaries) return false
        if (inactiveColor != other.inactiveColor) return false
        if (color != other.color) return false
        if (wktModel != other.wktModel) return false

        return true
    }

    override fun describeContents(): Int {
        return 0
    }

    /**
     * Only the POI and its photos are written; colors, the point and the bounds are rebuilt from
     * the POI on read, and the bitmap provider must be attached again.
     */
    override fun writeToParcel(dest: Parcel, flags: Int) {
        dest.writeParcelable(poi, flags)
        dest.writeInt(photos.size)
        photos.forEach {
            dest.writeParcelable(it, flags)
        }
    }
}

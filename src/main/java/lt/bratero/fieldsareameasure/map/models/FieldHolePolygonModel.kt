/*
 * Represents one hole of a field as its own clickable, parcellable polygon, coloured from a
 * ColorModel. The fill and stroke colours are copied once in init and used for both the normal and
 * selected states, with fixed widths of 4 and 8. The ring is stored in mBoundryCoordinates and its
 * box in currentBounds. The box is rebuilt in init and by the outerBoundary setter, but not by the
 * boundryCoordinates setter. A hole has no holes of its own, and two models are equal when their
 * identifiers match.
 */
package lt.bratero.fieldsareameasure.map.models

import android.os.Parcel
import android.os.Parcelable
import android.text.TextUtils

import com.google.android.gms.maps.model.LatLng
import com.google.android.gms.maps.model.LatLngBounds

import com.aldeto.geocommons.LatLong
import kotlinx.parcelize.parcelableCreator
import lt.aldeto.libraries.map.measure.models.PolygonModelInterface
import lt.aldeto.libraries.map.utils.toLatLng
import lt.aldeto.libraries.map.utils.toLatLong
import lt.bratero.fieldsareameasure.core.models.ColorModel

class FieldHolePolygonModel(val identifier: String?,
                            var mBoundryCoordinates: MutableList<LatLng>,
                            val color: ColorModel) : PolygonModelInterface,
    Parcelable {
    var mFillColor: Int
    var mStrokeColor: Int
    var mSelectedFillColor: Int
    var mSelectedStrokeColor: Int

    var currentBounds: LatLngBounds? = null

    /**
     * The selected colours start equal to the normal ones, so selection alone does not change the
     * look.
     */
    init {
        mFillColor = color.fill
        mStrokeColor = color.stroke
        mSelectedFillColor = color.fill
        mSelectedStrokeColor = color.stroke

        updateBounds()
    }

    override val labelName: String get() {
        return ""
    }

    override val id: String
        get() = idKey

    override val summary: String
        get() = summaryKey

    override var position: LatLong
        // Empty bounds map to (0, 0); moving a hole by its position is not supported.
        get() = currentBounds?.center?.toLatLong() ?: LatLong(0.0, 0.0)
        set(value) {}

    override var outerBoundary: MutableList<LatLong>
        get() = boundryCoordinates.map { it.toLatLong() }.toMutableList()
        set(value) {
            boundryCoordinates = value.map { it.toLatLng() }.toMutableList()
            updateBounds()
        }

    override var innerBoundaries: MutableList<MutableList<LatLong>>
        get() = holes.map { ring -> ring.map { it.toLatLong() }.toMutableList() }.toMutableList()
        set(value) {
            holes = value.map { ring -> ring.map { it.toLatLng() }.toMutableList() }.toMutableList()
        }

    override fun updateBounds() {
        // An empty ring gets null bounds, since the builder needs at least one point to build.
        currentBounds = if (mBoundryCoordinates.size > 0) {
            LatLngBounds.Builder().run {
                mBoundryCoordinates.forEach {
                    include(it)
                }
                build()
            }
        } else {
            null
        }
    }

    override val area: Double get() {
        return 0.0
    }

    override var boundryCoordinates: MutableList<LatLng> get() {
        return mBoundryCoordinates
    }
    set(coordinates) {
        // Stores a copy, so later changes to the caller's list do not reach the hole; the bounds
        // are left as they were.
        mBoundryCoordinates = coordinates.map { latLng -> latLng }.toMutableList()
    }

    override val fillColor: Int get() {
        return mFillColor
    }

    override val inactiveFillColor: Int get() {
        return mFillColor
    }

    override val inactiveStrokeColor: Int get() {
        return mStrokeColor
    }

    override val selectedStrokeWidth: Float get() {
        return 8f
    }

    override val strokeWidth: Float get() {
        return 4f
    }

    override val summaryKey: String get() {
        return ""
    }

    override val selectedFillColor: Int get() {
        return mSelectedFillColor
    }

    override val selectedStrokeColor: Int get() {
        return mSelectedStrokeColor
    }

    override val strokeColor: Int get() {
        return mStrokeColor
    }

    override var holes: MutableList<MutableList<LatLng>> get() {
        return mutableListOf()
    }
    set(coordinates) {
        // Clearing is accepted and ignored, while any non-empty list is refused.
        if (coordinates.isNotEmpty()) {
            throw IllegalArgumentException("Hole can't have inner holes")
        }
    }

    override val zIndex: Float get() {
        return 1f
    }

    override val isClickable: Boolean get() {
        return true
    }

    /**
     * Every hole reports an empty id and summary, so id cannot tell holes apart; equality and
     * hashing use identifier instead.
     */
    override val idKey: String get() {
        return ""
    }

    override val bounds: LatLngBounds? get() {
        return currentBounds
    }

    override fun describeContents(): Int {
        return 0
    }

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeString(identifier)
        parcel.writeInt(mBoundryCoordinates.size)
        mBoundryCoordinates.forEach {
            parcel.writeParcelable(it, flags)
        }
        // The colour goes last, after the point count and the points, matching the read order
        // below.
        color.writeToParcel(parcel, flags)
    }

    override fun equals(other: Any?): Boolean {
        if (other != null && other is FieldHolePolygonModel) {
            // TextUtils.equals treats two null identifiers as equal, so all holes without an
            // identifier equal each other.
            return TextUtils.equals(identifier, other.identifier)
        }
        return super.equals(other)
    }

    override fun hashCode(): Int {
        // A null identifier hashes to 0, in line with equals.
        identifier?.let {
            return it.hashCode()
        }
        return 0
    }

    companion object CREATOR : Parcelable.Creator<FieldHolePolygonModel> {
        override fun createFromParcel(parcel: Parcel): FieldHolePolygonModel {
            return FieldHolePolygonModel(
                parcel.readString(),
                (0 until parcel.readInt()).map {
                    // The colour that follows is read by the parcelize-generated creator, so
                    // ColorModel's writeToParcel must write the same layout.
                    parcel.readParcelable<LatLng>(FieldHolePolygonModel::class.java.classLoader)!!
                }.toMutableList(),
                parcelableCreator<ColorModel>().createFromParcel(parcel)
            )
        }

        override fun newArray(size: Int): Array<FieldHolePolygonModel?> {
            return arrayOfNulls(size)
        }
    }
}

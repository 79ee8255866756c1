package lt.bratero.fieldsareameasure.map.models

import android.os.Parcel
import android.os.Parcelable
import android.text.TextUtils

import com.google.android.gms.maps.model.LatLng
import com.google.android.gms.maps.model.LatLngBounds

import lt.aldeto.libraries.map.measure.models.PolygonModelInterface
import lt.bratero.fieldsareameasure.core.models.ColorModel

/**
 * Hole ring drawn as its own polygon. It reports zero area, has no holes of its own, and compares
 * by identifier.
 */
class FieldHolePolygonModel(val identifier: String?,
                            var mBoundryCoordinates: MutableList<LatLng>,
                            val color: ColorModel) : PolygonModelInterface,
    Parcelable {
    var mFillColor: Int
    var mStrokeColor: Int
    var mSelectedFillColor: Int
    var mSelectedStrokeColor: Int

    var currentBounds: LatLngBounds? = null

    init {
        mFillColor = color.fill
        mStrokeColor = color.stroke
        mSelectedFillColor = color.fill
        mSelectedStrokeColor = color.stroke

        updateBounds()
    }

    override fun getLabelName(): String {
        return ""
    }

    override fun updateBounds() {
        // Builder.build throws on zero points, so an empty ring gets null bounds.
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

    override fun getArea(): Double {
        return 0.0
    }

    override fun getBoundryCoordinates(): MutableList<LatLng> {
        return mBoundryCoordinates
    }

    override fun getFillColor(): Int {
        return mFillColor
    }

    override fun getInactiveFillColor(): Int {
        return mFillColor
    }

    override fun getInactiveStrokeColor(): Int {
        return mStrokeColor
    }

    override fun getSelectedStrokeWidth(): Float {
        return 8f
    }

    override fun getStrokeWidth(): Float {
        return 4f
    }

    override fun getSummaryKey(): String {
        return ""
    }

    override fun getSelectedFillColor(): Int {
        return mSelectedFillColor
    }

    override fun getSelectedStrokeColor(): Int {
        return mSelectedStrokeColor
    }

    override fun getStrokeColor(): Int {
        return mStrokeColor
    }

    override fun getHoles(): MutableList<MutableList<LatLng>> {
        return mutableListOf()
    }

    override fun setBoundryCoordinates(coordinates: MutableList<LatLng>) {
        // Copies the caller's list so later changes to it don't reach this model. Bounds are not
        // refreshed here.
        mBoundryCoordinates = coordinates.map { latLng -> latLng }.toMutableList()
    }

    override fun setHoles(coordinates: MutableList<MutableList<LatLng>>) {
        // An empty list is accepted and ignored. Any inner ring is rejected.
        if (coordinates.isNotEmpty()) {
            throw IllegalArgumentException("Hole can't have inner holes")
        }
    }

    override fun getZIndex(): Float {
        return 1f
    }

    override fun isClickable(): Boolean {
        return true
    }

    override fun getIdKey(): String {
        return ""
    }

    override fun getBounds(): LatLngBounds? {
        return currentBounds
    }

    override fun describeContents(): Int {
        return 0
    }

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        // Field order here must match createFromParcel: identifier, point count, points, then
        // color.
        parcel.writeString(identifier)
        parcel.writeInt(mBoundryCoordinates.size)
        mBoundryCoordinates.forEach {
            parcel.writeParcelable(it, flags)
        }
        color.writeToParcel(parcel, flags)
    }

    override fun equals(other: Any?): Boolean {
        if (other != null && other is FieldHolePolygonModel) {
            // Holes with equal identifiers are equal even when their coordinates differ.
            return TextUtils.equals(identifier, other.identifier)
        }
        return super.equals(other)
    }

    override fun hashCode(): Int {
        identifier?.let {
            return it.hashCode()
        }
        return super.hashCode()
    }

    companion object CREATOR : Parcelable.Creator<FieldHolePolygonModel> {
        override fun createFromParcel(parcel: Parcel): FieldHolePolygonModel {
            return FieldHolePolygonModel(
                parcel.readString(),
                (0 until parcel.readInt()).map {
                    parcel.readParcelable<LatLng>(FieldHolePolygonModel::class.java.classLoader)!!
                }.toMutableList(),
                ColorModel.CREATOR.createFromParcel(parcel)
            )
        }

        override fun newArray(size: Int): Array<FieldHolePolygonModel?> {
            return arrayOfNulls(size)
        }
    }
}

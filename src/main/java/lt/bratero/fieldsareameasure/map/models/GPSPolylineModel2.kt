package lt.bratero.fieldsareameasure.map.models

import android.graphics.Color
import android.os.Parcel
import android.os.Parcelable
import com.google.android.gms.maps.model.LatLng
import com.google.android.gms.maps.model.LatLngBounds
import lt.aldeto.libraries.map.measure.models.PolylineModelInterface

/**
 * Track line drawn in a red colour and thinner stroke; otherwise it behaves like GPSPolylineModel.
 */
class GPSPolylineModel2(
    var coordinates: MutableList<LatLng>,
    var zeIndex: Float
) : PolylineModelInterface, Parcelable {


    var currentBounds : LatLngBounds? = null
    init {
        // Bounds follow only this call; setPolylineCoordinates or in-place edits need another
        // updateBounds call.
        updateBounds()
    }
    override fun updateBounds() {
        // No points means no bounds, so null is stored.
        currentBounds = if (coordinates.size > 0) {
            val boundBuilder = LatLngBounds.builder()
            coordinates.forEach {
                boundBuilder.include(it)
            }
            boundBuilder.build()

        } else {
            null
        }
    }

    override fun getInactiveStrokeColor(): Int {
        return Color.parseColor("#88FFFFFF")
    }

    /**
     * The list is shared with the caller, not copied.
     */
    override fun getPolylineCoordinates(): MutableList<LatLng> {
        return coordinates
    }
    override fun setPolylineCoordinates(coordinates: MutableList<LatLng>) {
        this.coordinates = coordinates
    }
    override fun getStrokeColor(): Int {
        return Color.parseColor("#ff7474")
    }

    override fun getSelectedStrokeColor(): Int {
        return Color.parseColor("#ff7474")
    }

    override fun isClickable(): Boolean {
        return false
    }

    override val distance: Double
        get() = 0.0
    /**
     * All instances share this same empty key.
     */
    override fun getIdKey(): String {
        return ""
    }

    override fun getSummaryKey(): String {
        return ""
    }

    override fun getBounds(): LatLngBounds? {
        return currentBounds
    }

    override fun getLabelName(): String {
        return ""
    }

    override val zIndex: Float
        get() = zeIndex

    override fun describeContents(): Int {
        return 0
    }

    override fun getSelectedStrokeWidth(): Float {
        return 8F
    }
    override fun getStrokeWidth(): Float {
        return 4F
    }

    /**
     * Order is point count, points, z-index, matching createFromParcel.
     */
    override fun writeToParcel(dest: Parcel, flags: Int) = dest.run {
        writeInt(coordinates.size)
        coordinates.forEach {
            writeParcelable(it, flags)
        }
        writeFloat(zIndex)
    }

    companion object CREATOR : Parcelable.Creator<GPSPolylineModel2> {
        override fun createFromParcel(parcel: Parcel): GPSPolylineModel2 = parcel.run {
            GPSPolylineModel2(
                MutableList(readInt()) { parcel.readParcelable<LatLng>(GPSPolylineModel2::class.java.classLoader)!! },
                readFloat()
            )
        }

        override fun newArray(size: Int): Array<GPSPolylineModel2?> {
            return arrayOfNulls(size)
        }
    }
}

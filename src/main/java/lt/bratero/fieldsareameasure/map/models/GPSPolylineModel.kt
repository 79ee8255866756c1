package lt.bratero.fieldsareameasure.map.models

import android.graphics.Color
import android.os.Parcel
import android.os.Parcelable
import com.google.android.gms.maps.model.LatLng
import com.google.android.gms.maps.model.LatLngBounds
import lt.aldeto.libraries.map.measure.models.PolylineModelInterface

/**
 * GPS track line drawn on the map; it cannot be clicked and has no id, summary key or label.
 */
class GPSPolylineModel(
    var coordinates: MutableList<LatLng>,
    var zeIndex: Float
) : PolylineModelInterface, Parcelable {



    var currentBounds : LatLngBounds? = null

    init {
        // Bounds are computed once here; replacing or editing the coordinates leaves them stale
        // until updateBounds is called.
        updateBounds()
    }
    override fun updateBounds() {
        // An empty track has no bounds, so null is stored.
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
     * Returns the live list, so changes made by the caller change this track.
     */
    override fun getPolylineCoordinates(): MutableList<LatLng> {
        return coordinates
    }
    override fun setPolylineCoordinates(coordinates: MutableList<LatLng>) {
        this.coordinates = coordinates
    }
    override fun getStrokeColor(): Int {
        return Color.parseColor("#FF38C953")
    }

    override fun getSelectedStrokeColor(): Int {
        return Color.parseColor("#FF38C9FF")
    }

    override val distance: Double
        get() = 0.0
    /**
     * Every instance returns the same empty key.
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
        return 6F
    }

    override fun isClickable(): Boolean {
        return false
    }


    /**
     * Written as point count, points, then z-index; createFromParcel reads in this same order.
     */
    override fun writeToParcel(dest: Parcel, flags: Int) = dest.run {
        writeInt(coordinates.size)
        coordinates.forEach {
            writeParcelable(it, flags)
        }
        writeFloat(zIndex)
    }

    companion object CREATOR : Parcelable.Creator<GPSPolylineModel> {
        override fun createFromParcel(parcel: Parcel): GPSPolylineModel = parcel.run {
            GPSPolylineModel(
                MutableList(readInt()) { parcel.readParcelable<LatLng>(GPSPolylineModel::class.java.classLoader)!! },
                readFloat()
            )
        }

        override fun newArray(size: Int): Array<GPSPolylineModel?> {
            return arrayOfNulls(size)
        }
    }
}

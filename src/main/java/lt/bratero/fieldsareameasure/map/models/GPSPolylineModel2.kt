/*
 * Same point-list polyline as GPSPolylineModel, differing only in drawing: one stroke colour
 * serves both normal and selected states, and the normal width is 4. The coordinates list is live
 * and shared. currentBounds covers all of its points and is refreshed by updateBounds, which init
 * and the position and lineString setters call but direct list edits do not. Clicks are disabled,
 * and id, summary, label and distance are empty or zero.
 */
package lt.bratero.fieldsareameasure.map.models

import android.graphics.Color
import android.os.Parcel
import android.os.Parcelable
import com.google.android.gms.maps.model.LatLng
import com.google.android.gms.maps.model.LatLngBounds
import lt.aldeto.libraries.map.measure.models.PolylineModelInterface
import com.aldeto.geocommons.LatLong
import lt.aldeto.libraries.map.utils.toLatLng
import lt.aldeto.libraries.map.utils.toLatLong

class GPSPolylineModel2(
    var coordinates: MutableList<LatLng>,
    var zeIndex: Float
) : PolylineModelInterface, Parcelable {


    var currentBounds : LatLngBounds? = null
    init {
        updateBounds()
    }
    override val id: String
        get() = idKey

    override val summary: String
        get() = summaryKey

    override var position: LatLong
        get() = polylineCoordinates.firstOrNull()?.toLatLong() ?: LatLong(0.0, 0.0)
        set(value) {
            val points = polylineCoordinates
            // Replaces index 0 when points exist; an empty list instead receives the value as its
            // only point.
            if (points.isEmpty()) points.add(value.toLatLng()) else points[0] = value.toLatLng()
            polylineCoordinates = points
            updateBounds()
        }

    override var lineString: MutableList<LatLong>
        get() = polylineCoordinates.map { it.toLatLong() }.toMutableList()
        set(value) {
            polylineCoordinates = value.map { it.toLatLng() }.toMutableList()
            updateBounds()
        }

    override fun updateBounds() {
        // A non-empty check is needed since building LatLngBounds with no included points throws.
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

    override val inactiveStrokeColor: Int get() {
        return Color.parseColor("#88FFFFFF")
    }

    override var polylineCoordinates: MutableList<LatLng> get() {
        return coordinates
    }
        set(coordinates) {
        this.coordinates = coordinates
    }
    override val strokeColor: Int get() {
        return Color.parseColor("#ff7474")
    }

    override val selectedStrokeColor: Int get() {
        return Color.parseColor("#ff7474")
    }

    override val isClickable: Boolean get() {
        return false
    }

    override val lineDistance: Double
        get() = 0.0
    override val idKey: String get() {
        return ""
    }

    override val summaryKey: String get() {
        return ""
    }

    override val bounds: LatLngBounds? get() {
        return currentBounds
    }

    override val labelName: String get() {
        return ""
    }

    override val zIndex: Float
        get() = zeIndex

    override fun describeContents(): Int {
        return 0
    }

    override val selectedStrokeWidth: Float get() {
        return 8F
    }
    override val strokeWidth: Float get() {
        return 4F
    }

    override fun writeToParcel(dest: Parcel, flags: Int) = dest.run {
        writeInt(coordinates.size)
        coordinates.forEach {
            writeParcelable(it, flags)
        }
        writeFloat(zIndex)
    }

    companion object CREATOR : Parcelable.Creator<GPSPolylineModel2> {
        override fun createFromParcel(parcel: Parcel): GPSPolylineModel2 = parcel.run {
            // Reads the count, then that many points, then the z-index, mirroring writeToParcel; a
            // null point throws at !!.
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

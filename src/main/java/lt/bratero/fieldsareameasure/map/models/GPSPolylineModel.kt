/*
 * Holds a GPS track as a mutable list of LatLng points, drawn as a non-clickable polyline with
 * fixed colours and widths. The list is shared with callers through polylineCoordinates, and
 * currentBounds caches the extent of every point. updateBounds must run after direct list edits;
 * the position and lineString setters call it themselves. Id, summary, label and line distance are
 * empty or zero. The parcel holds the point count, each point and the z-index, read back in that
 * order.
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

class GPSPolylineModel(
    var coordinates: MutableList<LatLng>,
    var zeIndex: Float
) : PolylineModelInterface, Parcelable {



    /**
     * Null while there are no points; otherwise the box around all points, refreshed only by
     * updateBounds.
     */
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
            // Moves only the first point: an empty track gains one point, otherwise index 0 is
            // replaced and the rest stay.
            val points = polylineCoordinates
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
        // Empty tracks give null because LatLngBounds.builder().build() throws when no point was
        // included.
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
        return Color.parseColor("#FF38C953")
    }

    override val selectedStrokeColor: Int get() {
        return Color.parseColor("#FF38C9FF")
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
        return 6F
    }

    override val isClickable: Boolean get() {
        return false
    }


    override fun writeToParcel(dest: Parcel, flags: Int) = dest.run {
        writeInt(coordinates.size)
        coordinates.forEach {
            writeParcelable(it, flags)
        }
        writeFloat(zIndex)
    }

    companion object CREATOR : Parcelable.Creator<GPSPolylineModel> {
        override fun createFromParcel(parcel: Parcel): GPSPolylineModel = parcel.run {
            // zIndex is read from zeIndex on writing, so the z order survives the round trip; a
            // null point throws at !!, and init recomputes the bounds.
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

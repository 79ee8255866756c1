/*
 * Holds a polyline as an ordered list of coordinates and converts it to and from WKT text and
 * Android parcels.
 */
package lt.aldeto.libraries.basemap.model

import android.os.Parcel
import android.os.Parcelable

import com.aldeto.geocommons.LatLong

import java.io.Serializable

import lt.aldeto.libraries.basemap.util.wkt.WKTReaderDefault
import lt.aldeto.libraries.basemap.util.wkt.WKTWriterDefault

/**
 * класс полилинии
 */
class LineWktModel constructor(
        val points: List<LatLong>
) : Parcelable, Serializable {

    /**
     * Parses the WKT text with the reader, and the !! makes construction throw if the reader
     * yields null.
     */
    constructor(string: String) : this(WKTReaderDefault().readLineString(string)!!)

    /**
     * A new writer renders the text on each read, so it always follows the current points.
     */
    val wkt: String
        get() = WKTWriterDefault().writeLineString(points)

    override fun describeContents() = 0

    /**
     * Writes the point count first and then each point, which is the order createFromParcel reads
     * them back in.
     */
    override fun writeToParcel(dest: Parcel, flags: Int) {
        dest.writeInt(points.size)
        points.forEach { dest.writeParcelable(it, flags) }
    }

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<LineWktModel> = object : Parcelable.Creator<LineWktModel> {
            override fun createFromParcel(source: Parcel): LineWktModel {
                val pointsCount = source.readInt()
                val points = ArrayList<LatLong>(pointsCount)
                (0 until pointsCount).forEach {
                    points.add(source.readParcelable<LatLong>(LineWktModel::class.java.classLoader))
                }

                return LineWktModel(points)
            }

            override fun newArray(size: Int) = arrayOfNulls<LineWktModel>(size)
        }
    }
}

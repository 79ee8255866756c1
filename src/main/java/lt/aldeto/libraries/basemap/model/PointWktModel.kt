/*
 * Wraps a single coordinate so it can be built from WKT text, rendered back to WKT, and passed
 * through Android parcels as one nested parcelable.
 */
package lt.aldeto.libraries.basemap.model

import android.os.Parcel
import android.os.Parcelable

import com.aldeto.geocommons.LatLong

import java.io.Serializable

import lt.aldeto.libraries.basemap.util.wkt.WKTReaderDefault
import lt.aldeto.libraries.basemap.util.wkt.WKTWriterDefault

class PointWktModel constructor(
        val point: LatLong
) : Parcelable, Serializable {

    /**
     * Throws if the WKT reader returns null for the given text.
     */
    constructor(string: String) : this(WKTReaderDefault().readPoint(string)!!)

    val wkt: String
        get() = WKTWriterDefault().writePoint(point)

    override fun describeContents() = 0

    /**
     * The parcel holds only the nested point, which createFromParcel reads back with this class's
     * loader.
     */
    override fun writeToParcel(dest: Parcel, flags: Int) {
        dest.writeParcelable(point, flags)
    }

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<PointWktModel> = object : Parcelable.Creator<PointWktModel> {
            override fun createFromParcel(source: Parcel) =
                    PointWktModel(source.readParcelable<LatLong>(PointWktModel::class.java.classLoader))

            override fun newArray(size: Int) = arrayOfNulls<PointWktModel>(size)
        }
    }
}

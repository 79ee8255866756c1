/*
 * Stores a polygon as a mutable list of rings: ring 0 is the outer boundary and later rings are
 * holes. The rings are read through the outer and inner views, replaced through the two setters,
 * and converted to WKT or parcels. Equality and hash come from the ring list, so both change when
 * rings are edited.
 */
package lt.aldeto.libraries.basemap.model

import android.os.Parcel
import android.os.Parcelable

import com.aldeto.geocommons.LatLong

import java.io.Serializable

import lt.aldeto.libraries.basemap.util.wkt.WKTReaderDefault
import lt.aldeto.libraries.basemap.util.wkt.WKTWriterDefault

class PolygonWktModel constructor(
        /**
         * points[0] -- outer boundary
         * points[1...n] -- inner boundaries
         */
        @JvmField
        val points: MutableList<MutableList<LatLong>>
) : Parcelable, Serializable {

    /**
     * Each parsed ring is copied into a mutable list so the setters can edit it later.
     */
    constructor(string: String) : this(WKTReaderDefault().readPolygon(string)!!.map { it.toMutableList() }.toMutableList())

    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (javaClass != other?.javaClass) return false

        other as PolygonWktModel

        if (points != other.points) return false

        return true
    }

    override fun hashCode(): Int {
        return points.hashCode()
    }

    /**
     * Builds a new list holding the rings from index 1 on, so it is empty when there are fewer
     * than two rings.
     */
    val innerBoundaries: List<List<LatLong>>
        get() {
            val list = ArrayList<List<LatLong>>()

            points.forEachIndexed { index, outerPoints ->
                if (index > 0) list.add(outerPoints)
            }

            return list
        }

    /**
     * With no rings, a new empty list is returned, and it is not stored in points.
     */
    val outerBoundary: List<LatLong>
        get() = points.getOrNull(0) ?: ArrayList<LatLong>()

    val wkt: String
        get() = WKTWriterDefault().writePolygon(points)

    /**
     * Keeps only ring 0 and appends the given rings by reference, e.g. [outer, a, b] with [c]
     * becomes [outer, c], and an empty list becomes [[], c].
     */
    fun setInnerBoundaries( linearRings: List<MutableList<LatLong>>) {
        synchronized(this) {
            // before
            // outerBoundary, inner, inner
            //
            // after
            // outerBoundary, inner
            if (points.isEmpty()) {
                // EMPTY
                points.add(ArrayList())
            }

            while (points.size > 1) {
                points.removeAt(points.lastIndex)
            }

            points.addAll(linearRings)
        }
    }

    /**
     * Leaves any holes untouched.
     */
    fun setOuterBoundary(linearRing: MutableList<LatLong>) {
        if (points.isEmpty()) {
            points.add(linearRing)
        } else {
            points[0] = linearRing
        }
    }

    override fun describeContents() = 0

    /**
     * Writes the ring count, then for each ring its point count and its points; createFromParcel
     * reads in this same order.
     */
    override fun writeToParcel(dest: Parcel, flags: Int) {
        dest.writeInt(points.size)
        points.forEach {
            dest.writeInt(it.size)
            it.forEach { dest.writeParcelable(it, flags) }
        }
    }

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<PolygonWktModel> = object : Parcelable.Creator<PolygonWktModel> {
            override fun createFromParcel(source: Parcel): PolygonWktModel {
                val pointsCount = source.readInt()
                val points = ArrayList<MutableList<LatLong>>(pointsCount)
                (0 until pointsCount).forEach {
                    val innerPointsCount = source.readInt()
                    val innerPoints = ArrayList<LatLong>(innerPointsCount)

                    (0 until innerPointsCount).forEach {
                        innerPoints.add(source.readParcelable(PolygonWktModel::class.java.classLoader))
                    }

                    points.add(innerPoints)
                }

                return PolygonWktModel(points)
            }

            override fun newArray(size: Int) = arrayOfNulls<PolygonWktModel>(size)
        }

        /**
         * Starts with one empty ring, so points[0] already exists as the outer boundary.
         */
        fun newInstanceWithEmptyBounds(): PolygonWktModel {
            val points = ArrayList<MutableList<LatLong>>()
            points.add(ArrayList<LatLong>())
            return PolygonWktModel(points)
        }
    }
}

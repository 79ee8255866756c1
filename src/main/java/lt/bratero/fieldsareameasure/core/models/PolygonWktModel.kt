/*
 * Wraps polygon rings as a list of LatLng lists, with ring 0 as the outer boundary and later rings
 * as holes, and converts them to and from WKT. Both setters edit the points list in place, so
 * anything else holding that list sees the change. Equality and hashing depend only on the ring
 * contents.
 */
package lt.bratero.fieldsareameasure.core.models

import android.os.Parcelable
import com.google.android.gms.maps.model.LatLng
import java.io.Serializable
import kotlinx.parcelize.Parcelize
import lt.bratero.fieldsareameasure.utils.wkt.WKTReader
import lt.bratero.fieldsareameasure.utils.wkt.WKTWriter

/**
 * Model
 * @param points List<[List<[LatLng]>>]. Its holder for string representation in Well-Known Text format (double String,
 * Well-known text representation of geometry, [https://en.wikipedia.org/wiki/Well-known_text_representation_of_geometry] )
 * and converter to [LatLng] data
 * @property wkt Well-Known Text format (double String,
 * Well-known text representation of geometry, [https://en.wikipedia.org/wiki/Well-known_text_representation_of_geometry] )
 * string representation for polygon/field.
 * */
@Parcelize
class PolygonWktModel(@JvmField val points: MutableList<List<LatLng>>) : Parcelable, Serializable {

    constructor(wkt:String) : this(WKTReader().readPolygon(wkt).toMutableList())

    companion object {
        // Yields one empty outer ring rather than no rings, so ring index 0 can be read without a
        // bounds check.
        fun newInstanceWithEmptyBounds(): PolygonWktModel {
            val emptyPoints = mutableListOf<List<LatLng>>()
            val emptyLineString = mutableListOf<LatLng>()
            emptyPoints.add(emptyLineString)

            return PolygonWktModel(emptyPoints)
        }
    }

    val wkt: String get() {
        return WKTWriter().writePolygon(points)
    }

    /**
     * Returns an empty list when there are no rings. Setting appends the ring when the list is
     * empty and otherwise replaces ring 0.
     */
    var outerBoundary: List<LatLng> get() {
        return points.getOrNull(0) ?: arrayListOf()
    }
    set(linearRing) {
        if (points.isEmpty()) {
            points.add(linearRing)
        } else {
            points[0] = linearRing
        }
    }
    var innerBoundaries: List<List<LatLng>> get() {
        val linearRings = mutableListOf<List<LatLng>>()
        points.forEachIndexed { index, points ->
            if (index > 0) {
                linearRings.add(points)
            }
        }
        return linearRings
    }
    set(linearRings) {
        // Pads an empty list with an empty outer ring, trims every ring after ring 0, then appends
        // the new holes. For example, a polygon with three rings that is given one hole ends up
        // with two rings.
        synchronized(this) {
            if (points.isEmpty()) {
                points.add(mutableListOf())
            }

            while (points.size > 1) {
                points.removeAt(points.size - 1)
            }

            points.addAll(linearRings)
        }
    }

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

}

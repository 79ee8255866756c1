/*
 * Converts LatLngAlt coordinates to Google Maps LatLng and drops the altitude. It can produce a
 * copied list, a lazy view, or an in-place edit of an existing LatLng list. syncTo keeps a mutable
 * list equal to a source list while replacing as few elements as possible.
 */
package lt.aldeto.libraries.map.google

import com.aldeto.geocommons.LatLngAlt
import com.google.android.gms.maps.model.LatLng
import kotlin.math.min
import kotlin.collections.AbstractList

fun List<LatLngAlt>.asLatLng(): List<LatLng> {
    val coordinates = ArrayList<LatLng>(size)
    for (coord in this) {
        coordinates.add(coord.asLatLng())
    }
    return coordinates
}

/**
 * Exact double comparison of latitude and longitude; altitude is ignored.
 */
private fun LatLng.matches(coordinates: LatLngAlt): Boolean {
    return latitude == coordinates.latitude && longitude == coordinates.longitude
}

/**
 * Returns whether this list changed. With equal sizes, mismatched slots are replaced one by one.
 * Otherwise the shared prefix and suffix are kept and only the middle is swapped. For example,
 * [A,B,C,D] synced to [A,X,D] gives start 1 and end 1, so B and C are removed, X is inserted, and
 * the result is true.
 */
infix fun MutableList<LatLng>.syncTo(points: List<LatLngAlt>): Boolean {
    val sameSize = size == points.size
    var changed = false
    if (sameSize) {
        for (i in 0.until(points.size)) {
            if (!this[i].matches(points[i])) {
                this[i] = points[i].asLatLng()
                changed = true
            }
        }
    } else {
        val min = min(size, points.size)
        //Keep same at start
        var start = 0
        while (start < min && this[start].matches(points[start])) {
            start++
        }

        //Keep same at end
        var end = 0
        // Capping end at min - start stops the kept suffix from overlapping the kept prefix.
        while (end < min - start && this[size - 1 - end].matches(points[points.size - 1 - end])) {
            end++
        }
        subList(start, size - end).clear()
        addAll(
            start,
            points.subList(start, points.size - end).map { it.asLatLng() }
        )
        return true
    }
    return changed
}


fun List<LatLngAlt>.useAsLatLng(): List<LatLng> {
    // A read-only view: each get builds a new LatLng from the backing list, so later changes to
    // that list show through.
    return object : AbstractList<LatLng>() {

        override fun get(index: Int): LatLng {
            return this@useAsLatLng[index].asLatLng()
        }

        override val size: Int
            get() = this@useAsLatLng.size

        val first: LatLng?
            get() = this@useAsLatLng.firstOrNull()?.asLatLng()
        val last: LatLng?
            get() = this@useAsLatLng.lastOrNull()?.asLatLng()

    }
}

fun LatLngAlt.asLatLng(): LatLng {
    return LatLng(latitude, longitude)
}

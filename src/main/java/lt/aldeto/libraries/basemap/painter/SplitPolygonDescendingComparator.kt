package lt.aldeto.libraries.basemap.painter

import unnamed.PolygonGeometry

/** Orders polygons by area, largest first. */
class SplitPolygonDescendingComparator<T> : Comparator<PolygonGeometry> {

    override fun compare(a: PolygonGeometry, b: PolygonGeometry): Int {
        // Comparing b to a reverses the natural order, so the largest area comes first.
        return b.area().compareTo(a.area())
    }
}

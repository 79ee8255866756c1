package lt.aldeto.libraries.basemap.feature

import com.aldeto.geocommons.LatLong

/**
 * Represents a polygon feature.
 */
interface PolygonFeature {
    /**
     * List of inner boundaries.
     */
    var innerBoundaries: MutableList<MutableList<LatLong>>

    /**
     * Outer boundary.
     */
    var outerBoundary: MutableList<LatLong>
}

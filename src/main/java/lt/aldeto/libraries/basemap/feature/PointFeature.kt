package lt.aldeto.libraries.basemap.feature

import com.aldeto.geocommons.LatLong

/**
 * Represents a immutable point feature.
 */
interface PointFeature {
    /**
     * Current coordinate of the point feature.
     */
    val coordinate: LatLong
}

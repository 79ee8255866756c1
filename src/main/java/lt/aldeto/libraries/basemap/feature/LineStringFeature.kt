/*
 * Holds a line feature's path as a mutable, reassignable coordinate list.
 */
package lt.aldeto.libraries.basemap.feature

import com.aldeto.geocommons.LatLong

/**
 * Represents mutable LineString.
 */
interface LineStringFeature {
    var lineString: MutableList<LatLong>
}

package lt.aldeto.libraries.basemap.painter

import com.aldeto.geocommons.LatLong

/**
 * Thins a list of points for drawing at one map scale; isRing says whether the list is a closed
 * ring (first point repeated at the end) or an open path.
 */
typealias Simplifier = (points: List<LatLong>, isRing: Boolean) -> List<LatLong>

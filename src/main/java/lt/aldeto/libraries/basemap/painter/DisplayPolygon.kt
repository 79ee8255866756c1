/*
 * Plain holder for a polygon feature: an id, a summary, one outer ring and any inner rings, all as
 * mutable LatLong lists.
 */
package lt.aldeto.libraries.basemap.painter

import com.aldeto.geocommons.LatLong
import lt.aldeto.libraries.basemap.feature.Feature
import lt.aldeto.libraries.basemap.feature.PolygonFeature

class DisplayPolygon(
    override val id: String,
    override val summary: String,
    override var outerBoundary: MutableList<LatLong>,
    override var innerBoundaries: MutableList<MutableList<LatLong>>,
) : Feature, PolygonFeature

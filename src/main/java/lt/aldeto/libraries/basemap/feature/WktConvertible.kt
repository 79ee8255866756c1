/*
 * Turns point, line and polygon features into WKT text through extension functions an implementer
 * of WktConvertible can call for wktCoordinates; each one writes with a new WKTWriterDefault.
 */
package lt.aldeto.libraries.basemap.feature

import com.aldeto.geocommons.LatLong
import lt.aldeto.libraries.basemap.util.wkt.WKTWriter
import lt.aldeto.libraries.basemap.util.wkt.WKTWriterDefault

interface WktConvertible {
    val wktCoordinates: String
}

fun <T> T.getWktCoordinatesFromPointFeature(): String where T : WktConvertible, T : PointFeature =
    WKTWriterDefault().writePoint(coordinate)

fun <T> T.getWktCoordinatesFromLineStringFeature(): String where T : WktConvertible, T : LineStringFeature =
    WKTWriterDefault().writeLineString(lineString)

fun <T> T.getWktCoordinatesFromPolygonFeature(): String where T : WktConvertible, T : PolygonFeature {
    val wktWriter: WKTWriter<LatLong> = WKTWriterDefault()
    // The outer boundary comes first, then each inner boundary, joined into one ring list for
    // writePolygon.
    val allPolygonCoordinates = mutableListOf(outerBoundary) + innerBoundaries

    return wktWriter.writePolygon(allPolygonCoordinates)
}

/*
 * Supplies plain LatLong points to the WKT reader, so readPolygon returns LatLong rings.
 */
package lt.aldeto.libraries.basemap.util.wkt

import com.aldeto.geocommons.LatLong

class WKTReaderDefault : WKTReader<LatLong>() {
    override fun createCoordinate(latitude: Double, longitude: Double): LatLong {
        return LatLong(latitude, longitude)
    }
}

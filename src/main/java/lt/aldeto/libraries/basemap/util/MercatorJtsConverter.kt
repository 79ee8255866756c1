/*
 * Converts between latitude/longitude in degrees and Web Mercator metres held in JTS Coordinate
 * objects, x being easting and y northing; the two functions are inverses.
 */
package lt.aldeto.libraries.basemap.util

import com.aldeto.geocommons.LatLong
import org.locationtech.jts.geom.Coordinate
import kotlin.math.PI
import kotlin.math.atan
import kotlin.math.exp
import kotlin.math.ln
import kotlin.math.tan

object MercatorJtsConverter {

    // Half of the Web Mercator world width in metres
    private const val originShift = 20037508.34

    fun fromMercator(coordinate: Coordinate): LatLong =
        LatLong(
            (atan(exp(coordinate.y / originShift * 180.0 * PI / 180)) * 2 - PI / 2) * (180 / PI),
            coordinate.x / originShift * 180.0
        )

    /**
     * Longitude 180 gives x = originShift; latitude 0 gives ln(tan(π/4)) = 0, so y = 0.
     */
    fun toMercator(latLong: LatLong): Coordinate =
        Coordinate(
            latLong.longitude * originShift / 180.0,
            ln(tan((90 + latLong.latitude) * PI / 360.0)) / (PI / 180.0) * originShift / 180.0
        )
}

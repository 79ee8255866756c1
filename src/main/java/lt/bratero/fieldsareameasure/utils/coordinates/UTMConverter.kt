/*
 * Converts WGS 84 latitude and longitude in degrees to a UTM zone, hemisphere letter, easting and
 * northing in metres, using the transverse Mercator series expansion. toUTM keeps no state between
 * calls, so one converter can serve any number of conversions.
 */
package lt.bratero.fieldsareameasure.utils.coordinates

import kotlin.math.cos
import kotlin.math.pow
import kotlin.math.sin
import kotlin.math.sqrt
import kotlin.math.tan

class UTMConverter() {

    fun toUTM(lat: Double, lon: Double): UTMCoordinate {
        val a = 6378137.0  // Semi-major axis of WGS 84 ellipsoid
        val e = sqrt((2.0 - 0.0033528106647474805) * 0.0033528106647474805) // Eccentricity
        val k0 = 0.9996 // Scale factor

        // Calculate UTM zone
        val zone = ((lon + 180) / 6).toInt() + 1
        // Central meridian of the zone in degrees, e.g. lon 25 gives zone 205 / 6 → 34, plus 1 =
        // 35, and origin 34 × 6 − 177 = 27.
        val lonOrigin = (zone - 1) * 6 - 177
        val lonOriginRadians = Math.toRadians(lonOrigin.toDouble())

        // Convert degrees to radians
        val latRad = Math.toRadians(lat)
        val lonRad = Math.toRadians(lon)

        // Calculate constants
        val n = a / sqrt(1 - (e * sin(latRad)).pow(2.0))
        val t = tan(latRad).pow(2.0)
        val c = (e * cos(latRad)).pow(2.0) / (1 - e.pow(2.0))
        // Longitude offset from the central meridian in radians, scaled by cos(lat).
        val a2 = cos(latRad) * (lonRad - lonOriginRadians)

        // Calculate Easting
        val m = a * ((1 - e.pow(2.0) / 4 - 3 * e.pow(4.0) / 64 - 5 * e.pow(6.0) / 256) * latRad -
                (3 * e.pow(2.0) / 8 + 3 * e.pow(4.0) / 32 + 45 * e.pow(6.0) / 1024) * sin(2 * latRad) +
                (15 * e.pow(4.0) / 256 + 45 * e.pow(6.0) / 1024) * sin(4 * latRad) -
                (35 * e.pow(6.0) / 3072) * sin(6 * latRad))
        // The 500000 false easting keeps points west of the central meridian positive; m above is
        // the meridian arc length and feeds only the northing.
        val easting = k0 * n * (a2 + (1 - t + c) * a2.pow(3.0) / 6 +
                (5 - 18 * t + t * t + 72 * c - 58 * e * e) * a2.pow(5.0) / 120) + 500000.0

        // Calculate Northing
        val northing = k0 * (m + n * tan(latRad) * (a2.pow(2.0) / 2 + (5 - t + 9 * c + 4 * c * c) * a2.pow(4.0) / 24 +
                (61 - 58 * t + t * t + 600 * c - 330 * e * e) * a2.pow(6.0) / 720))

        // Determine hemisphere
        val hemisphere = if (lat < 0) "S" else "N"
        // Southern latitudes get a 10000000 false northing so the northing stays positive.
        val adjustedNorthing = if (lat < 0) northing + 10000000.0 else northing

        return UTMCoordinate(zone, hemisphere, easting, adjustedNorthing)
    }

    data class UTMCoordinate(
        val zone: Int,
        val hemisphere: String,
        val easting: Double,
        val northing: Double
    )
}

package lt.aldeto.libraries.basemap.util

import com.aldeto.geocommons.LatLong
import com.google.android.gms.maps.model.LatLng
import com.google.maps.android.geometry.Point
import kotlin.math.PI
import kotlin.math.cos
import kotlin.math.ln
import kotlin.math.sin

/**
 * Web Mercator pixel coordinates. The world at a zoom level is a square of mapSize pixels (the
 * tile size times 2^zoom); x grows east from longitude -180 and y grows south from the north edge.
 */
object TileGenerator {

    /** Equator length of the WGS84 ellipsoid, in metres. */
    private const val EARTH_CIRCUMFERENCE = 40075016.686

    private const val MAX_LATITUDE = 85.05112877980659

    @JvmStatic
    fun getMapSize(zoom: Byte, tileSize: Int): Long = tileSize.toLong() shl zoom.toInt()

    @JvmStatic
    fun longitudeToPixelX(longitude: Double, mapSize: Long): Double =
        (longitude + 180.0) / 360.0 * mapSize

    @JvmStatic
    fun latitudeToPixelY(latitude: Double, mapSize: Long): Double {
        val sinLatitude = sin(latitude.coerceIn(-MAX_LATITUDE, MAX_LATITUDE) * PI / 180.0)
        val y = 0.5 - ln((1 + sinLatitude) / (1 - sinLatitude)) / (4 * PI)
        return (y * mapSize).coerceIn(0.0, mapSize.toDouble())
    }

    /** Metres on the ground covered by one pixel at this latitude. */
    @JvmStatic
    fun calculateGroundResolution(latitude: Double, mapSize: Long): Double =
        cos(latitude * PI / 180.0) * EARTH_CIRCUMFERENCE / mapSize

    @JvmStatic
    fun getPixel(latLng: LatLng, mapSize: Long): Point =
        Point(longitudeToPixelX(latLng.longitude, mapSize), latitudeToPixelY(latLng.latitude, mapSize))

    /** The pixel of a point in a world of tileSize times scaleFactor pixels. */
    @JvmStatic
    fun getPixelWithScaleFactor(latLong: LatLong, scaleFactor: Double, tileSize: Int): Point {
        val mapSize = tileSize * scaleFactor
        val sinLatitude = sin(latLong.latitude.coerceIn(-MAX_LATITUDE, MAX_LATITUDE) * PI / 180.0)
        val y = 0.5 - ln((1 + sinLatitude) / (1 - sinLatitude)) / (4 * PI)
        return Point((latLong.longitude + 180.0) / 360.0 * mapSize, (y * mapSize).coerceIn(0.0, mapSize))
    }
}

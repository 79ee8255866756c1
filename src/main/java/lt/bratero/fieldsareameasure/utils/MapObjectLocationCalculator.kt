package lt.bratero.fieldsareameasure.utils

import android.graphics.PointF
import com.google.android.gms.maps.model.LatLng
import com.google.android.gms.maps.model.LatLngBounds
import com.google.maps.android.geometry.Point
import kotlin.Pair
import kotlin.math.atan
import kotlin.math.cos
import kotlin.math.exp
import kotlin.math.ln
import kotlin.math.max
import kotlin.math.min
import kotlin.math.pow
import kotlin.math.sin
import kotlin.math.sqrt

/**
 * Tile-zoom path uses screenDensity directly as the tile size in pixels; tile-number conversions
 * use the fixed 512 instead.
 */
open class MapObjectLocationCalculator(val screenDensity: Int) {

    companion object {
        /**
         * Meters around the equator; the ground-resolution methods divide it by the map width in
         * pixels.
         */
        private const val LATITUDE_MAX = 85.05112877980659
        private const val EARTH_CIRCUMFERENCE = 4.0075016686E7
        /**
         * Fixed tile edge for tile-number and tile-origin conversions, independent of
         * screenDensity.
         */
        private const val DUMMY_TILE_SIZE = 512
        private const val DETAIL_ZOOM: Byte = 22
    }

    /**
     * Tile size for both getTilePixelDifference overloads, so the pixel distances they return
     * scale with screenDensity.
     */
    val tilesize: Int =  screenDensity

    /**
     * Returns (northeast, southwest) with x = longitude and y = latitude, narrowed to Float.
     * LatLngBounds.builder().build() throws IllegalStateException when no point was included, so
     * an empty list fails here.
     */
    open fun getPolygonLocationByOuterBounds(coordinates: List<LatLng>): Pair<PointF, PointF> {
        val bounds = with(LatLngBounds.builder()) {
            coordinates.forEach { include(it) }
            build()
        }

        // Corner order matters: the Pair overload of getTilePixelDifference reads first.x/second.x
        // as longitudes and first.y/second.y as latitudes.
        return Pair(PointF(bounds.northeast.longitude.toFloat(),
            bounds.northeast.latitude.toFloat()), PointF(bounds.southwest.longitude.toFloat(),
            bounds.southwest.latitude.toFloat()))
    }

    open fun getGetPolygonBounds(coordinates: List<LatLng>): LatLngBounds {
        val bounds = with(LatLngBounds.builder()) {
            coordinates.forEach { include(it) }
            build()
        }
        return bounds
    }

    /**
     * Pixel length of the bounds' diagonal at this zoom. Example: tilesize 256, zoom 1 gives a 512
     * px map; bounds from (0, -90) to (0, 90) give x 128 and 384, y 256 for both, so 256.
     */
    open fun getTilePixelDifference(detailTiles: LatLngBounds, zoom: Byte): Float {
        val x1 = longitudeToPixelX(detailTiles.northeast.longitude, zoom, tilesize)
        val y1 = latitudeToPixelY(detailTiles.northeast.latitude, zoom, tilesize)
        val x2 =longitudeToPixelX(detailTiles.southwest.longitude, zoom, tilesize)
        val y2 =latitudeToPixelY(detailTiles.southwest.latitude, zoom, tilesize)

        return sqrt((x2 - x1).pow(2.0) + (y2 - y1).pow(2.0)).toFloat()
    }

    /**
     * Expects the Pair layout from getPolygonLocationByOuterBounds. Floats widen back to Double,
     * so coordinates keep only Float precision.
     */
    open fun getTilePixelDifference(detailTiles: Pair<PointF, PointF>, zoom: Byte): Float {
        val x1 = longitudeToPixelX(detailTiles.first.x.toDouble(), zoom, tilesize)
        val y1 = latitudeToPixelY(detailTiles.first.y.toDouble(), zoom, tilesize)
        val x2 =longitudeToPixelX(detailTiles.second.x.toDouble(), zoom, tilesize)
        val y2 =latitudeToPixelY(detailTiles.second.y.toDouble(), zoom, tilesize)

        return sqrt((x2 - x1).pow(2.0) + (y2 - y1).pow(2.0)).toFloat()
    }




    /**
     * Calculates the distance on the ground for a pixel length at a given latitude and map size.
     *
     * @param latitude
     * the latitude coordinate at which the resolution should be calculated.
     * @param scaleFactor the map mScaleFactor.
     * @return the ground resolution at the given latitude and map mScaleFactor.
     */
    protected open fun calculateGroundResolutionWithScaleFactor(latitude: Double, scaleFactor: Double, tileSize: Int): Double {
        // Meters per pixel at this latitude. Example: latitude 0, scaleFactor 1, tileSize 256
        // gives 40075016.686 / 256 ≈ 156543 m.
        return EARTH_CIRCUMFERENCE * cos(latitude * (Math.PI/180)) / getMapSizeWithScaleFactor(scaleFactor, tileSize)
    }

    /**
     * Calculates the distance on the ground for a pixel length at a given latitude and map size.
     *
     * @param latitude
     * the latitude coordinate at which the resolution should be calculated.
     * @param mapSize  precomputed size of map.
     * @return the ground resolution at the given latitude and map mScaleFactor.
     */
    protected open fun calculateGroundResolution(latitude: Double, mapSize: Long): Double {
        // Same as above with a caller-supplied map width; shrinks toward zero near the poles as
        // cos(latitude) does.
        return EARTH_CIRCUMFERENCE * cos(latitude * (Math.PI/180)) / mapSize
    }

    /**
     * Converts a pixel coordinate at a given mScaleFactor to a LatLong.
     *
     * @param pixelX   the X coordinate of the pixel.
     * @param pixelY   the Y coordinate of the pixel.
     * @param scaleFactor the map mScaleFactor.
     * @return a LatLong with the calculated coordinates.
     */
    protected open fun fromPixelsWithScaleFactor(pixelX: Double, pixelY: Double, scaleFactor: Double, tileSize: Int): LatLng {
        // LatLng takes latitude first, so Y feeds latitude and X feeds longitude.
        return LatLng(
            pixelYToLatitudeWithScaleFactor(pixelY, scaleFactor, tileSize),
            pixelXToLongitudeWithScaleFactor(pixelX, scaleFactor, tileSize)
        )
    }

    /**
     * Converts a pixel coordinate at a given mScaleFactor to a LatLong.
     *
     * @param pixelX   the X coordinate of the pixel.
     * @param pixelY   the Y coordinate of the pixel.
     * @param mapSize  precomputed size of map.
     * @return a LatLong with the calculated coordinates.
     */
    protected open fun fromPixels(pixelX: Double, pixelY: Double, mapSize: Long): LatLng {
        return LatLng(
            pixelYToLatitude(pixelY, mapSize),
            pixelXToLongitude(pixelX, mapSize)
        )
    }

    /**
     * Determines the map size in pixels at a given scale factor.
     *
     * @param scaleFactor the scale factor.
     * @return the map size in pixels at the given scale factor.
     */
    protected open fun getMapSizeWithScaleFactor(scaleFactor: Double, tileSize: Int): Long {
        // Below 1 the log2 zoom level would be negative and the map narrower than one tile.
        require(scaleFactor >= 1) { "scale factor must not < 1 $scaleFactor" }

        // tileSize · 2^log2(scaleFactor) is tileSize · scaleFactor, truncated to whole pixels by
        // toLong.
        return (tileSize * 2.0.pow(scaleFactorToZoomLevel(
            scaleFactor
        ))).toLong()
    }

    /**
     * Determines the map size in pixels at a given zoom level.
     *
     * @param zoomLevel the zoom level.
     * @return the map size in pixels at the given zoom level.
     */
    protected open fun getMapSize(zoomLevel: Byte, tileSize: Int): Long {
        // A negative shift distance would not give a fractional size, so negative zooms are
        // rejected.
        require(zoomLevel >= 0) { "zoom level must not be negative: $zoomLevel" }

        // Widened to Long before shifting: 512 shl 22 is 2,147,483,648, one past Int.MAX_VALUE.
        // The JVM takes a Long shift distance mod 64, so zoom 64 and above wrap.
        return tileSize.toLong() shl zoomLevel.toInt()
    }

    /**
     * Converts a LatLong to a pixel coordinate at a given mScaleFactor.
     *
     * @param latLong  the LatLong to convert.
     * @param scaleFactor the map mScaleFactor.
     * @return the pixel coordinates of the given LatLong at the given mScaleFactor.
     */
    protected open fun getPixelWithScaleFactor(latLong: LatLng, scaleFactor: Double, tileSize: Int): Point {
        val pixelX: Double =
            longitudeToPixelXWithScaleFactor(
                latLong.longitude,
                scaleFactor,
                tileSize
            )
        val pixelY: Double =
            latitudeToPixelYWithScaleFactor(
                latLong.latitude,
                scaleFactor,
                tileSize
            )

        return Point(pixelX, pixelY)
    }

    /**
     * Converts a LatLong to a pixel coordinate at a given mScaleFactor.
     *
     * @param latLong  the LatLong to convert.
     * @param mapSize  precomputed size of map.
     * @return the pixel coordinates of the given LatLong at the given mScaleFactor.
     */
    protected open fun getPixel(latLong: LatLng, mapSize: Long): Point {
        val pixelX: Double = longitudeToPixelX(
            latLong.longitude,
            mapSize
        )
        val pixelY: Double = latitudeToPixelY(
            latLong.latitude,
            mapSize
        )

        return Point(pixelX, pixelY)
    }

    /**
     * Converts a LatLong to an absolute pixel position.
     *
     * @param latLong  the LatLong to convert.
     * @param mapSize  precomputed size of map.
     * @return the pixel coordinates of the given LatLong.
     */
    protected open fun getPixelAbsolute(latLong: LatLng, mapSize: Long): Point {
        // Offset (0, 0) makes the relative position equal the absolute map pixel.
        return getPixelRelative(
            latLong,
            mapSize,
            0.0,
            0.0
        )
    }

    /**
     * Converts a LatLong to a relative pixel position.
     *
     * @param latLong  the LatLong to convert.
     * @param mapSize  precomputed size of map.
     * @param x    map x
     * @param y    map y
     * @return the relative pixel coordinates of the given LatLong.
     */
    protected open fun getPixelRelative(latLong: LatLng, mapSize: Long, x: Double, y: Double): Point {
        // Longitude and latitude are projected separately; only Y is clamped to the map.
        return Point(
            longitudeToPixelX(latLong.longitude, mapSize) - x,
            latitudeToPixelY(latLong.latitude, mapSize) - y
        )
    }

    /**
     * Converts a LatLong to a relative pixel position.
     *
     * @param latLong  the LatLong to convert.
     * @param mapSize  precomputed size of map.
     * @param origin   map position.
     * @return the relative pixel coordinates of the given LatLong.
     */
    protected open fun getPixelRelative(latLong: LatLng, mapSize: Long, origin: Point): Point {
        return getPixelRelative(latLong, mapSize, origin.x, origin.y)
    }

    /**
     * Converts a LatLong to a relative pixel position.
     *
     * @param latLong  the LatLong to convert.
     * @param origin   pixel position.
     * @param zoomlevel current zoomlevel.
     * @return the relative pixel coordinates of the given LatLong.
     */
    protected open fun getPixelRelativeToTile(latLong: LatLng, origin: Point, zoomlevel: Byte): Point {
        // Map width always uses 512, so origin must come from the same tile size, as getOrigin
        // produces.
        return getPixelRelative(latLong, getMapSize(zoomlevel, DUMMY_TILE_SIZE), origin)
    }

    /**
     * Converts a latitude coordinate (in degrees) to a pixel Y coordinate at a given mScaleFactor.
     *
     * @param latitude the latitude coordinate that should be converted.
     * @param scaleFactor  the map scale.
     * @return the pixel Y coordinate of the latitude value.
     */
    protected open fun latitudeToPixelYWithScaleFactor(latitude: Double, scaleFactor: Double, tileSize: Int): Double {
        // Spherical Mercator: latitude 0 gives mapSize / 2, north goes toward 0, south toward
        // mapSize.
        val sinLatitude = sin(latitude * (Math.PI/180))
        val mapSize = getMapSizeWithScaleFactor(scaleFactor, tileSize)

        // FIXME improve this formula so that it works correctly without the clipping
        val pixelY = (0.5 - ln((1 + sinLatitude) / (1 - sinLatitude)) / (4 * Math.PI)) * mapSize

        // At +90° the log term is +∞ and at −90° it is −∞; clamping turns those, and anything past
        // about ±85.05°, into the top or bottom edge.
        return min(max(0.0, pixelY), mapSize.toDouble())
    }

    /**
     * Converts a latitude coordinate (in degrees) to a pixel Y coordinate at a given zoom level.
     *
     * @param latitude the latitude coordinate that should be converted.
     * @param zoomLevel the zoom level at which the coordinate should be converted.
     * @return the pixel Y coordinate of the latitude value.
     */
    @Suppress("MemberVisibilityCanBePrivate")
    protected open fun latitudeToPixelY(latitude: Double, zoomLevel: Byte, tileSize: Int): Double {
        // Same projection as the scale-factor variant but with a power-of-two map width from the
        // zoom level.
        val sinLatitude = sin(latitude * (Math.PI/180))
        val mapSize = getMapSize(zoomLevel, tileSize)

        // FIXME improve this formula so that it works correctly without the clipping
        val pixelY = (0.5 - ln((1 + sinLatitude) / (1 - sinLatitude)) / (4 * Math.PI)) * mapSize

        return min(max(0.0, pixelY), mapSize.toDouble())
    }

    /**
     * Converts a latitude coordinate (in degrees) to a pixel Y coordinate at a given map size.
     *
     * @param latitude the latitude coordinate that should be converted.
     * @param mapSize  precomputed size of map.
     * @return the pixel Y coordinate of the latitude value.
     */
    @Suppress("MemberVisibilityCanBePrivate")
    protected open fun latitudeToPixelY(latitude: Double, mapSize: Long): Double {
        // Takes the map width directly, so callers can reuse one getMapSize result for many
        // points.
        val sinLatitude = sin(latitude * (Math.PI/180))

        // FIXME improve this formula so that it works correctly without the clipping
        val pixelY = (0.5 - ln((1 + sinLatitude) / (1 - sinLatitude)) / (4 * Math.PI)) * mapSize

        return min(max(0.0, pixelY), mapSize.toDouble())
    }

    /**
     * Converts a latitude coordinate (in degrees) to a tile Y number at a given mScaleFactor.
     *
     * @param latitude the latitude coordinate to be converted.
     * @param scaleFactor  the map scale.
     * @return the tile number of the latitude value.
     */
    protected open fun latitudeToTileYWithScaleFactor(latitude: Double, scaleFactor: Double): Int {
        // Uses the 512 tile size for both steps so the tile index matches pixels at that size.
        return pixelYToTileYWithScaleFactor(
            latitudeToPixelYWithScaleFactor(latitude, scaleFactor, DUMMY_TILE_SIZE),
            scaleFactor,
            DUMMY_TILE_SIZE
        )
    }

    /**
     * Converts a latitude coordinate (in degrees) to a tile Y number at a given zoom level.
     *
     * @param latitude the latitude coordinate to be converted.
     * @param zoomLevel the zoom level at which the coordinate should be converted.
     * @return the tile number of the latitude value.
     */
    protected open fun latitudeToTileY(latitude: Double, zoomLevel: Byte): Int {
        return pixelYToTileY(
            latitudeToPixelY(latitude, zoomLevel, DUMMY_TILE_SIZE),
            zoomLevel,
            DUMMY_TILE_SIZE
        )
    }

    /**
     * Converts a longitude coordinate (in degrees) to a pixel X coordinate at a given mScaleFactor.
     *
     * @param longitude the longitude coordinate to be converted.
     * @param scaleFactor   the map scale.
     * @return the pixel X coordinate of the longitude value.
     */
    protected open fun longitudeToPixelXWithScaleFactor(longitude: Double, scaleFactor: Double, tileSize: Int): Double {
        // Linear: −180 gives 0, 0 gives mapSize / 2, 180 gives mapSize. Nothing clamps or wraps
        // longitudes outside ±180.
        return (longitude + 180) / 360 * getMapSizeWithScaleFactor(
            scaleFactor, tileSize)
    }

    /**
     * Converts a longitude coordinate (in degrees) to a pixel X coordinate at a given zoom level.
     *
     * @param longitude the longitude coordinate to be converted.
     * @param zoomLevel the zoom level at which the coordinate should be converted.
     * @return the pixel X coordinate of the longitude value.
     */
    protected open fun longitudeToPixelX(longitude: Double, zoomLevel: Byte, tileSize: Int): Double {
        return (longitude + 180) / 360 * getMapSize(zoomLevel, tileSize)
    }

    /**
     * Converts a longitude coordinate (in degrees) to the tile X number at a given mScaleFactor.
     *
     * @param longitude the longitude coordinate to be converted.
     * @param scaleFactor   the map scale.
     * @return the tile number of the longitude value.
     */
    protected open fun longitudeToTileXWithScaleFactor(longitude: Double, scaleFactor: Double): Int {
        // Pixel and tile steps both use 512, so the tile index does not depend on screenDensity.
        val pixelXWithScaleFnactor = longitudeToPixelXWithScaleFactor(
            longitude,
            scaleFactor,
            DUMMY_TILE_SIZE
        )
        return pixelXToTileXWithScaleFactor(pixelXWithScaleFnactor, scaleFactor, DUMMY_TILE_SIZE)
    }

    /**
     * Converts a longitude coordinate (in degrees) to the tile X number at a given zoom level.
     *
     * @param longitude the longitude coordinate to be converted.
     * @param zoomLevel the zoom level at which the coordinate should be converted.
     * @return the tile number of the longitude value.
     */
    protected open fun longitudeToTileX(longitude: Double, zoomLevel: Byte): Int {
        return pixelXToTileX(
            longitudeToPixelX(longitude, zoomLevel, DUMMY_TILE_SIZE),
            zoomLevel,
            DUMMY_TILE_SIZE
        )
    }

    /**
     * Converts a distance in meters to a distance in pixels.
     *
     * @param meters   the distance in meters that should be converted.
     * @param latitude the latitude coordinate at which the conversion should take place.
     * @param scaleFactor  the map scale at which the conversion should take place.
     * @return the distance in pixels at the given latitude and scale.
     */
    protected open fun metersToPixelsWithScaleFactor(meters: Float, latitude: Double, scaleFactor: Double, tileSize: Int): Double {
        // Resolution drops toward zero near the poles, so the pixel count grows without bound
        // there.
        return meters / calculateGroundResolutionWithScaleFactor(
            latitude,
            scaleFactor,
            tileSize
        )
    }

    /**
     * Converts a distance in meters to a distance in pixels.
     *
     * @param meters   the distance in meters that should be converted.
     * @param latitude the latitude coordinate at which the conversion should take place.
     * @param mapSize  precomputed size of map.
     * @return the distance in pixels at the given latitude and scale.
     */
    protected open fun metersToPixels(meters: Float, latitude: Double, mapSize: Long): Double {
        return meters / calculateGroundResolution(
            latitude,
            mapSize
        )
    }

    /**
     * Converts a pixel X coordinate at a given mScaleFactor to a longitude coordinate.
     *
     * @param pixelX   the pixel X coordinate that should be converted.
     * @param scaleFactor  the scale factor at which the coordinate should be converted.
     * @return the longitude value of the pixel X coordinate.
     */
    protected open fun pixelXToLongitudeWithScaleFactor(pixelX: Double, scaleFactor: Double, tileSize: Int): Double {
        val mapSize =
            getMapSizeWithScaleFactor(
                scaleFactor,
                tileSize
            )
        // Throws IllegalArgumentException for pixels off the map; mapSize itself is allowed and
        // maps to +180.
        require(!(pixelX < 0 || pixelX > mapSize)) { "invalid pixelX coordinate at scale $scaleFactor: $pixelX" }

        // Inverse of the longitude projection: 0 gives −180, mapSize / 2 gives 0.
        return 360 * ((pixelX / mapSize) - 0.5)
    }

    /**
     * Converts a pixel X coordinate to a longitude coordinate.
     *
     * @param pixelX  the pixel X coordinate that should be converted.
     * @param mapSize precomputed size of map.
     * @return the longitude value of the pixel X coordinate.
     */
    protected open fun pixelXToLongitude(pixelX: Double, mapSize: Long): Double {
        // Same bounds rule as the scale-factor variant, against a caller-supplied width.
        require(!(pixelX < 0 || pixelX > mapSize)) { "invalid pixelX coordinate $mapSize: $pixelX" }

        return 360 * ((pixelX / mapSize) - 0.5)
    }

    /**
     * Converts a pixel X coordinate to the tile X number at a given scale.
     *
     * @param pixelX   the pixel X coordinate that should be converted.
     * @param scaleFactor  the map scale at which the coordinate should be converted.
     * @return the tile X number.
     */
    protected open fun pixelXToTileXWithScaleFactor(pixelX: Double, scaleFactor: Double, tileSize: Int): Int {
        // At this scale there are scaleFactor tiles per axis. pixelX == mapSize would give
        // scaleFactor, so the result is clamped to the last tile; toInt truncates toward zero.
        return min(max(pixelX / tileSize, 0.0), scaleFactor - 1).toInt()
    }

    /**
     * Converts a pixel X coordinate to the tile X number at a given zoom level.
     *
     * @param pixelX    the pixel X coordinate that should be converted.
     * @param zoomLevel the zoom level at which the coordinate should be converted.
     * @return the tile X number.
     */
    protected open fun pixelXToTileX(pixelX: Double, zoomLevel: Byte, tileSize: Int): Int {
        // 2^zoom tiles per axis, so valid indices are 0 to 2^zoom − 1. Example: zoom 2, tile 512,
        // pixelX 2048 gives 4, clamped to 3.
        return min(max(pixelX / tileSize, 0.0), 2.0.pow(zoomLevel.toDouble()) - 1).toInt()
    }

    /**
     * Converts a pixel Y coordinate at a given mScaleFactor to a latitude coordinate.
     *
     * @param pixelY   the pixel Y coordinate that should be converted.
     * @param scaleFactor  the scale factor at which the coordinate should be converted.
     * @return the latitude value of the pixel Y coordinate.
     */
    protected open fun pixelYToLatitudeWithScaleFactor(pixelY: Double, scaleFactor: Double, tileSize: Int): Double {
        val mapSize =
            getMapSizeWithScaleFactor(
                scaleFactor,
                tileSize
            )
        // Off-map pixels throw IllegalArgumentException instead of yielding latitudes past the
        // projection's range.
        require(!(pixelY < 0 || pixelY > mapSize)) { "invalid pixelY coordinate at scale $scaleFactor: $pixelY" }

        // Inverse Mercator: pixelY 0 gives about 85.0511°, mapSize / 2 gives 0°, mapSize gives
        // about −85.0511°.
        return 90 - 360 * atan(exp(-(0.5 - pixelY / mapSize) * (2 * Math.PI))) / Math.PI
    }

    /**
     * Converts a pixel Y coordinate to a latitude coordinate.
     *
     * @param pixelY  the pixel Y coordinate that should be converted.
     * @param mapSize precomputed size of map.
     * @return the latitude value of the pixel Y coordinate.
     */
    @Suppress("MemberVisibilityCanBePrivate")
    protected open fun pixelYToLatitude(pixelY: Double, mapSize: Long): Double {
        // Same checks and formula as the scale-factor variant, with the width passed in.
        require(!(pixelY < 0 || pixelY > mapSize)) { "invalid pixelY coordinate $mapSize: $pixelY" }

        return 90 - 360 * atan(exp(-(0.5 - pixelY / mapSize) * (2 * Math.PI))) / Math.PI
    }

    /**
     * Converts a pixel Y coordinate at a given mScaleFactor to a tile Y number.
     *
     * @param pixelY   the pixel Y coordinate that should be converted.
     * @param scaleFactor  the scale factor at which the coordinate should be converted.
     * @return the tile Y number.
     */
    protected open fun pixelYToTileYWithScaleFactor(pixelY: Double, scaleFactor: Double, tileSize: Int): Int {
        return min(max(pixelY / tileSize, 0.0), scaleFactor - 1).toInt()
    }

    /**
     * Converts a pixel Y coordinate to a tile Y number.
     *
     * @param pixelY    the pixel Y coordinate that should be converted.
     * @param zoomLevel the zoom level at which the coordinate should be converted.
     * @return the tile Y number.
     */
    protected open fun pixelYToTileY(pixelY: Double, zoomLevel: Byte, tileSize: Int): Int {
        return min(max(pixelY / tileSize, 0.0), 2.0.pow(zoomLevel.toDouble()) - 1).toInt()
    }

    /**
     * Calculates to which zoom level a given scale factor corresponds
     *
     *
     * zoomLevel = log2(scaleFactor)
     *
     * @param scaleFactor the mScaleFactor
     * @return the zoom factor
     */
    protected open fun scaleFactorToZoomLevel(scaleFactor: Double): Double {
        // log2 via natural logs: 8 gives 3, 1 gives 0, non-powers of two give fractional levels.
        return ln(scaleFactor) / ln(2.0)
    }

    /**
     * Converts a tile X number to a longitude coordinate at a given mScaleFactor.
     *
     * @param tileX    the tile X number that should be converted.
     * @param scaleFactor  the map scale at which the tile number should be converted.
     * @return the longitude value of the tile X number.
     */
    protected open fun tileXToLongitudeWithScaleFactor(tileX: Long, scaleFactor: Double): Double {
        // Longitude of the tile's left edge. tileX may equal the tile count (right map edge);
        // larger values fail the pixel range check.
        return pixelXToLongitudeWithScaleFactor(
            (tileX * DUMMY_TILE_SIZE).toDouble(),
            scaleFactor,
            DUMMY_TILE_SIZE
        )
    }

    /**
     * Converts a tile X number to a longitude coordinate at a given zoom level.
     *
     * @param tileX     the tile X number that should be converted.
     * @param zoomLevel the zoom level at which the tile number should be converted.
     * @return the longitude value of the tile X number.
     */
    protected open fun tileXToLongitude(tileX: Long, zoomLevel: Byte): Double {
        return pixelXToLongitude(
            (tileX * DUMMY_TILE_SIZE).toDouble(),
            getMapSize(zoomLevel, DUMMY_TILE_SIZE)
        )
    }

    /**
     * Converts a tile Y number to a latitude coordinate at a given mScaleFactor.
     *
     * @param tileY    the tile Y number that should be converted.
     * @param scaleFactor  the map mScaleFactor at which the tile number should be converted.
     * @return the latitude value of the tile Y number.
     */
    protected open fun tileYToLatitudeWithScaleFactor(tileY: Long, scaleFactor: Double): Double {
        // Latitude of the tile's top edge, so tileY 0 gives the northern limit near 85.05°.
        return pixelYToLatitudeWithScaleFactor(
            (tileY * DUMMY_TILE_SIZE).toDouble(),
            scaleFactor,
            DUMMY_TILE_SIZE
        )
    }

    /**
     * Converts a tile Y number to a latitude coordinate at a given zoom level.
     *
     * @param tileY     the tile Y number that should be converted.
     * @param zoomLevel the zoom level at which the coordinate should be converted.
     * @return the latitude value of the tile Y number.
     */
    protected open fun tileYToLatitude(tileY: Long, zoomLevel: Byte): Double {
        // Map width uses the same 512 tile size as the pixel offset, keeping both in one scale.
        return pixelYToLatitude((tileY * DUMMY_TILE_SIZE).toDouble(), getMapSize(zoomLevel,
            DUMMY_TILE_SIZE))
    }

    /**
     * Convert zoomLevel to mScaleFactor.
     *
     * @param zoomLevel zoom a level of the map
     * @return scaleFactor
     */
    protected open fun zoomLevelToScaleFactor(zoomLevel: Byte): Double {
        // Inverse of scaleFactorToZoomLevel: zoom 3 gives 8. Negative zooms give factors below 1,
        // which getMapSizeWithScaleFactor rejects.
        return 2.0.pow(zoomLevel.toDouble())
    }

    /**
     * Get tile origin point
     *
     * @param tx the tile x number
     * @param ty the tile y number
     * @return tile origin point
     */
    protected open fun getOrigin(tx: Int, ty: Int): Point {
        // Top-left pixel of a tile at the 512 tile size: tile (2, 3) gives (1024, 1536).
        return Point(
            tileToPixel(tx.toLong(), DUMMY_TILE_SIZE).toDouble(),
            tileToPixel(ty.toLong(), DUMMY_TILE_SIZE).toDouble()
        )
    }

    /**
     * Converts a longitude coordinate (in degrees) to a pixel X coordinate at a given map size.
     */
    protected open fun longitudeToPixelX( longitude: Double, mapSize: Long): Double {
        // Unlike the latitude variants, the result is not clamped to [0, mapSize].
        return (longitude + 180) / 360 * mapSize
    }

    /**
     * Convert tile number to pixel
     *
     * @param tileNumber the tile number
     * @param tileSize   the tile size
     * @return pixel location
     */
    protected open fun tileToPixel(tileNumber: Long, tileSize: Int): Long {
        return tileNumber * tileSize
    }
}

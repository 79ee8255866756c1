package lt.bratero.fieldsareameasure.map.render

import android.util.Log
import com.google.android.gms.maps.model.Tile
import com.google.android.gms.maps.model.TileProvider
import java.net.HttpURLConnection
import java.net.URL
import java.net.URLEncoder
import lt.bratero.fieldsareameasure.db.realm.model.RlWMSLayer

class WMSTileProvider(val config: RlWMSLayer) : TileProvider {

    val tileSize = 256 // Standard tile size in Google Maps SDK

    /**
     * Every failure, including non-200 responses and timeouts, gives NO_TILE, so the map just
     * shows no imagery for that tile.
     */
    override fun getTile(x: Int, y: Int, zoom: Int): Tile {
        var connection: HttpURLConnection? = null
        try {
            val bbox = getBoundingBox(x, y, zoom)
            val urlString = constructWMSUrl(bbox)

            val url = URL(urlString)
            connection = url.openConnection() as HttpURLConnection
            // getTile blocks its calling thread, so each phase is capped at 5 s.
            connection.connectTimeout = 5000
            connection.readTimeout = 5000

            if (connection.responseCode != HttpURLConnection.HTTP_OK) {
                Log.e("WMS", "Failed to fetch tile: ${connection.responseCode}")
                return TileProvider.NO_TILE
            }

            val inputStream = connection.inputStream
            val tileData = inputStream.use { it.readBytes() }

            // The tile size matches the width and height asked of the server in constructWMSUrl.
            return Tile(tileSize, tileSize, tileData)
        } catch (e: Exception) {
            Log.e("WMS", "Exception in tile fetching", e)
            return TileProvider.NO_TILE
        } finally {
            connection?.disconnect()
        }
    }

    private fun constructWMSUrl(bbox: BoundingBox): String {
        val bboxString = if (config.crs == "EPSG:4326") {
            // Latitude-first order for EPSG:4326
            "${bbox.minLat},${bbox.minLon},${bbox.maxLat},${bbox.maxLon}"
        } else {
            // Longitude-first order
            "${bbox.minLon},${bbox.minLat},${bbox.maxLon},${bbox.maxLat}"
        }

        // Trimming trailing '?' keeps the "?service" appended below from producing "??".
        val baseUrl = config.provider?.url?.trimEnd('?') // Ensure only one '?' at the end
        val layers = URLEncoder.encode(config.key, "UTF-8") // Encode layer name
        val srs = URLEncoder.encode(config.crs, "UTF-8") // Encode CRS

        return buildString {
            append("$baseUrl?service=WMS&version=1.3.0&request=GetMap")
            append("&layers=$layers")
            append("&bbox=$bboxString")
            append("&width=$tileSize&height=$tileSize")
            append("&crs=$srs")
            append("&format=${config.imageFormat}")
            append("&transparent=true")
            append("&styles=") // Ensure empty styles param
        }
    }

    /**
     * Computes the Bounding Box for a tile based on its X, Y, and zoom level.
     */
    private fun getBoundingBox(x: Int, y: Int, zoom: Int): BoundingBox {
        // Example: zoom 1 gives n = 2, so x = 0 spans -180 to 0 degrees of longitude.
        val n = 1 shl zoom  // 2^zoom (number of tiles per side at this zoom level)

        // Compute longitude (degrees) bounds
        val lonPerX = 360.0 / n // Each tile spans (360° / 2^zoom)
        val minLon = (x * lonPerX) - 180.0  // Start from -180
        val maxLon = ((x + 1) * lonPerX) - 180.0  // Next tile boundary

        // Compute latitude (degrees) bounds using inverse Mercator projection
        val latRadPerY = Math.PI * 2 / n  // Each tile spans (2π / 2^zoom)
        // Tile y grows southward, so the y + 1 edge is the bottom; at zoom 1, y = 0 spans 0 to
        // about 85.05 degrees.
        val minLat = Math.toDegrees(Math.atan(Math.sinh(Math.PI - (y + 1) * latRadPerY)))  // Bottom edge
        val maxLat = Math.toDegrees(Math.atan(Math.sinh(Math.PI - y * latRadPerY)))  // Top edge

        return BoundingBox(minLat, minLon, maxLat, maxLon)
    }


    /**
     * Stores tile bounds in geographic coordinates
     */
    private data class BoundingBox(val minLat: Double, val minLon: Double, val maxLat: Double, val maxLon: Double)
}

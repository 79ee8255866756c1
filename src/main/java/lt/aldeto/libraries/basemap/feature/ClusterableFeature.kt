package lt.aldeto.libraries.basemap.feature

import android.graphics.Point
import com.aldeto.geocommons.LatLong
import lt.aldeto.libraries.basemap.model.Boundaries
import lt.aldeto.libraries.basemap.util.TileGenerator
import kotlin.math.pow
import kotlin.math.roundToInt
import kotlin.math.sqrt

/**
 * Cluster implementation for features
 */
interface ClusterableFeature {
    /**
     * Get current position of the feature.
     */
    var position: LatLong

    /**
     * Whether the feature should be clustered in the [zoom].
     */
    fun shouldDisplayCluster(zoom: Float): Boolean {
        val point = this
        // A feature that is both PointFeature and FeatureWithBounds takes the point rule, as that
        // branch is tested first; any other feature is never clustered.
        return when (point) {
            is PointFeature -> shouldDisplayPointInCluster(zoom, point)
            is FeatureWithBounds -> shouldDisplayBoundsInCluster(zoom, point)
            else -> false
        }
    }
}

/**
 * Whether to display a clustered point: only below zoom level 12.
 */
fun <T> shouldDisplayPointInCluster(
    zoom: Float,
    point: T
): Boolean where T : ClusterableFeature, T : PointFeature {
    return zoom < 12f
}

/**
 * Whether to display clustered bounds: when their diagonal is shorter than 15 pixels.
 */
fun <T> shouldDisplayBoundsInCluster(
    zoom: Float,
    point: T
): Boolean where T : ClusterableFeature, T : FeatureWithBounds {
    return when (val bounds = point.bounds) {
        // Empty bounds have no size, so they always count as small enough to cluster.
        Boundaries.Empty -> true
        is Boundaries.LatLongBounds -> {
            val northEastPoint = latLongToPixelCoordinate(bounds.northEast, zoom)
            val southWestPoint = latLongToPixelCoordinate(bounds.southWest, zoom)
            // Both differences are squared and summed, so the swapped axes from
            // latLongToPixelCoordinate leave the diagonal length unchanged.
            val distance =
                sqrt(
                    (northEastPoint.x - southWestPoint.x).toDouble().pow(2.0) +
                            (southWestPoint.y - northEastPoint.y).toDouble().pow(2.0)
                )

            distance < 15.0
        }
        is Boundaries.Point -> {
            zoom < 12f
        }
    }
}

/**
 * Converts [coordinate] to map pixels at [zoom]; the returned point holds the pixel y in x and the pixel x in y.
 */
fun latLongToPixelCoordinate(
    coordinate: LatLong,
    zoom: Float,
): Point {
    // Zoom is rounded to the nearest whole level, so 11.6 is measured at level 12.
    val latYMapSize = TileGenerator.getMapSize(zoom.roundToInt().toByte(), 512)
    val pixelY = TileGenerator.latitudeToPixelY(coordinate.latitude, latYMapSize)

    val xMapSize = TileGenerator.getMapSize(zoom.roundToInt().toByte(), 512)
    val pixelX = TileGenerator.longitudeToPixelX(coordinate.longitude, xMapSize)

    return Point(pixelY.roundToInt(), pixelX.roundToInt())
}

/*
 * Defines what a map backend must offer. It exposes its view size, visible corners and zoom, and
 * creates and updates overlays of type T from features. It also removes, hides and draws overlays
 * in batches, and converts between screen pixels and coordinates.
 */
package lt.aldeto.libraries.basemap

import android.util.DisplayMetrics

import com.aldeto.geocommons.LatLong

import lt.aldeto.libraries.basemap.feature.Feature
import lt.aldeto.libraries.basemap.style.OverlayStyle

/**
 * Map-provider bridge for overlay operations.
 *
 * It creates/updates/removes/hides/draws overlays on the map.
 */
interface MapAdapter<T : Overlay> {

    val mapViewDimensions: DisplayMetrics

    /**
     * Derived from mapViewDimensions with width first; for example, metrics of 1080 by 1920 pixels
     * give Pair(1080, 1920).
     */
    val mapViewSizePx: Pair<Int, Int> get() = mapViewDimensions.let {
        Pair(it.widthPixels, it.heightPixels)
    }

    val viewPort: Pair<LatLong, LatLong>

    val zoom: Float

    fun createMapObject(feature: Feature, style: Array<OverlayStyle>): T

    fun updateMapObject(overlay: T, feature: Feature, style: Array<OverlayStyle>): Unit

    fun remove(overlays: List<T>): Unit

    fun hide(overlays: List<T>): Unit

    fun draw(overlays: List<T>): Unit

    /**
     * The nullable result lets an implementation report a screen point that has no map coordinate.
     */
    fun fromScreenLocation(x: Float, y: Float): LatLong?

    fun toScreenLocation(coordinate: LatLong): Pair<Float, Float>?

    fun setGesturesEnabled(enabled: Boolean)

    /**
     * Does nothing by default, so an implementation without scroll support needs no override.
     */
    fun scrollBy(dxPx: Float, dyPx: Float) {}
}

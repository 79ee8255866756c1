package lt.aldeto.libraries.map.google

import android.graphics.Point
import android.util.DisplayMetrics
import com.aldeto.geocommons.LatLong
import lt.aldeto.libraries.basemap.FeatureAdapter
import lt.aldeto.libraries.basemap.MapAdapter
import lt.aldeto.libraries.basemap.feature.Feature
import lt.aldeto.libraries.basemap.style.OverlayStyle
import com.google.android.gms.maps.CameraUpdateFactory
import com.google.android.gms.maps.GoogleMap

/**
 * MapAdapter implementation for the Google Maps SDK for Android.
 *
 * @param featureAdapters Adapters that create and update overlays for the features they support.
 * @param googleMap The initial [GoogleMap] (replaceable through [googleMap]).
 * @param mapViewDimensions Display metrics of the map view.
 */
class GMSMapAdapter(
    featureAdapters: List<FeatureAdapter<GMSOverlay>>,
    googleMap: GoogleMap,
    override val mapViewDimensions: DisplayMetrics,
) : MapAdapter<GMSOverlay> {

    /**
     * Replaceable map handle. Every projection, camera and gesture call reads the current value,
     * so a swap takes effect on the next call.
     */
    lateinit var googleMap: GoogleMap

    /**
     * Copied so later changes to the caller's list do not affect lookups. List order decides which
     * adapter wins in findAdapter.
     */
    val featureAdapters: List<FeatureAdapter<GMSOverlay>> = ArrayList(featureAdapters)

    /**
     * The pair is built from box.northeast first, then box.southwest. That is the reverse of the
     * box's own field order, and callers depend on it.
     */
    override val viewPort: Pair<LatLong, LatLong>
        get() = googleMap.getProjection().getVisibleRegion().bounds.let { box ->
            Pair(LatLong(box.northeast.latitude, box.northeast.longitude), LatLong(box.southwest.latitude, box.southwest.longitude))
        }

    override val zoom: Float
        get() = googleMap.getCameraPosition().zoom

    init {
        this.googleMap = googleMap
    }

    /**
     * Tilt gestures. When false while gestures are enabled, tilt gestures are turned off on the map.
     */
    var tiltGesturesAllowed = true
        set(value) {
            field = value
            applyGestureSettings() // Ensures immediate effect
        }

    /** Master switch — when false, all gestures disable regardless of the sub-flags. */
    private var allGesturesEnabled = true

    /**
     * Applies gesture configuration to the current [GoogleMap]. Called whenever
     * a gesture preference changes at runtime.
     */
    private fun applyGestureSettings() {
        val ui = googleMap.getUiSettings()
        ui.setEnabled(allGesturesEnabled)

        // Tilt is only written while the master switch is on, because setEnabled(false) already
        // covers every gesture. It runs after setEnabled so the master switch cannot undo the
        // tilt-off write.
        val shouldSetTilt = allGesturesEnabled && !tiltGesturesAllowed
        if (shouldSetTilt) {
            // Turns tilt gestures off in the UI settings
            ui.setTiltGesturesEnabled(false)
        }
    }

    override fun scrollBy(dxPx: Float, dyPx: Float) {
        // Any Throwable is swallowed, so callers get no signal that the camera did not move.
        try {
            googleMap.moveCamera(CameraUpdateFactory.scrollBy(dxPx, dyPx))
        } catch (ignored: Throwable) {
            // Failed camera moves are ignored
        }
    }

    /**
     * The first adapter in list order that supports the feature wins. If none does, Errors.error
     * is raised with the feature.
     */
    fun findAdapter(feature: Feature): FeatureAdapter<GMSOverlay> =
        featureAdapters.firstOrNull { it.isSupported(feature) }
            ?: error("No adapter found for feature: $feature")

    override fun createMapObject(feature: Feature, style: Array<OverlayStyle>): GMSOverlay =
        findAdapter(feature).createOverlay(feature, style)

    override fun updateMapObject(overlay: GMSOverlay, feature: Feature, style: Array<OverlayStyle>) {
        findAdapter(feature).updateOverlay(feature, overlay, style)
    }

    /**
     * A non-null handle makes each overlay create its delegate on the first call and sync it from
     * options on later calls.
     */
    override fun draw(overlays: List<GMSOverlay>) {
        overlays.forEach {
            it.setMap(googleMap)
        }
    }

    /**
     * Only hides the delegate and keeps it, so isRendered stays true. A later draw restores
     * visibility from the overlay's options.
     */
    override fun hide(overlays: List<GMSOverlay>) {
        overlays.forEach { it.setVisibility(false) }
    }

    /**
     * Drops each delegate, so a later draw creates it again from options.
     */
    override fun remove(overlays: List<GMSOverlay>) {
        overlays.forEach { it.setMap(null) }
    }

    override fun toScreenLocation(coordinate: LatLong): Pair<Float, Float> =
        googleMap.getProjection().toScreenLocation(coordinate.asLatLng()).let {
            Pair(it.x.toFloat(), it.y.toFloat())
        }

    override fun fromScreenLocation(x: Float, y: Float): LatLong =
        googleMap.getProjection().fromScreenLocation(Point(x.toInt(), y.toInt())).let {
            LatLong(it.latitude, it.longitude)
        }

    /**
     * Falls back to super when the projection or visible region is unavailable, or when the
     * measured size is not positive.
     */
    override val mapViewSizePx: Pair<Int, Int> get() {
        val projection = runCatching { googleMap.getProjection() }.getOrNull()
            ?: return super.mapViewSizePx

        val bounds = runCatching { projection.getVisibleRegion() }.getOrNull()
            ?: return super.mapViewSizePx

        val bottomLeft = projection.toScreenLocation(bounds.bottomLeft)
        val topRight = projection.toScreenLocation(bounds.topRight)

        // Screen y grows downward. For example, bottomLeft (0, 800) and topRight (480, 0) give 480
        // x 800.
        val width = topRight.x - bottomLeft.x
        val height = bottomLeft.y - topRight.y

        return if (width > 0 && height > 0) {
            Pair(width, height)
        } else {
            super.mapViewSizePx
        }
    }


    override fun setGesturesEnabled(enabled: Boolean) {
        // tiltGesturesAllowed is kept as it is and applies again once gestures are re-enabled.
        allGesturesEnabled = enabled
        applyGestureSettings()
    }
}

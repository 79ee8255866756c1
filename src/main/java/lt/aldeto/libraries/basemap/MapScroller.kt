package lt.aldeto.libraries.basemap

import android.graphics.Point
import android.os.Handler
import android.os.Looper

/**
 * Auto-scroll controller for when markers move near viewport edges.
 */
open class MapScroller(
    private val adapterProvider: () -> MapAdapter<*>? = { null },
) {
    /**
     * Returns current map adapter, or null when none is available;
     * callers then do nothing.
     */
    val mapAdapter: MapAdapter<*>?
        get() = this.adapterProvider.invoke()

    // When set, this takes precedence over MapAdapter.scrollBy in scrollTick.
    var cameraScroller: ((Point) -> Unit)? = null

    private var handler: Handler? = null

    /** Width of the top edge strip in which scrolling starts (in dp). */
    var scrollStripTopDp: Float = 120f

    /** Width of the bottom edge strip in which scrolling starts (in dp). */
    var scrollStripBottomDp: Float = 120f

    /** Width of the left edge strip in which scrolling starts (in dp). */
    var scrollStripLeftDp: Float = 64f

    /** Width of the right edge strip in which scrolling starts (in dp). */
    var scrollStripRightDp: Float = 64f

    /** Callback for scroll reference point (marker position during drag). */
    var scrollChangeListener: ((Point) -> Unit)? = null

    private val scrollRunnable: Runnable = object : Runnable {
        override fun run() {
            scrollTick()
            // Re-posts itself every 16 ms until endScroll clears movingMap or the vector drops to
            // zero.
            if (movingMap && (motionVector.x != 0 || motionVector.y != 0)) {
                requireHandler().postDelayed(this, SCROLL_INTERVAL_MS)
            }
        }
    }

    /** Current motion vector applied each scroll tick. */
    var motionVector = Point(0, 0)
        private set

    /** True while the map is actively scrolling. */
    var movingMap = false
        private set

    /** Reference point for scroll change notifications. */
    var referencePoint: Point? = null
        private set

    // Created lazily on the main looper; endScroll uses the nullable field so it never creates
    // one.
    private fun requireHandler(): Handler = handler ?: Handler(Looper.getMainLooper()).also { handler = it }

    /**
     * Calculates scroll motion based on [point] being near map edges.
     *
     * @param point Marker position in view pixels.
     * @return Scroll motion vector; `(0,0)` when out of scroll zones.
     */
    open fun calculateMotion(point: Point): Point {
        val adapter = mapAdapter ?: return Point(0, 0)
        val density = adapter.mapViewDimensions.density
        val sizePx = adapter.mapViewSizePx
        val width = sizePx.first
        val height = sizePx.second
        // A view that has not been measured yet reports zero size, so no scrolling happens.
        if (width <= 0 || height <= 0) return Point(0, 0)

        val motion = Point(0, 0)

        // Zones are edge lines in pixels, for example 64 dp at density 2.0 gives a left zone of
        // 128 and, at width 1080, a right zone of 952.
        val topZone = (scrollStripTopDp * density).toInt()
        val leftZone = (scrollStripLeftDp * density).toInt()
        val bottomZone = height - (scrollStripBottomDp * density).toInt()
        val rightZone = width - (scrollStripRightDp * density).toInt()

        // Calculate horizontal motion
        motion.x = when {
            // Negative values move left or up, and left or top win when zones overlap on small
            // views.
            point.x < leftZone -> point.x - leftZone
            point.x > rightZone -> point.x - rightZone
            else -> 0
        }

        // Calculate vertical motion
        motion.y = when {
            point.y < topZone -> point.y - topZone
            point.y > bottomZone -> point.y - bottomZone
            else -> 0
        }

        if (motion.x == 0 && motion.y == 0) return motion

        // Scale motion based on distance from edge (closer = faster)
        motion.x = (motion.x * SPEED_FACTOR).toInt().coerceIn(-MAX_STEP_PX, MAX_STEP_PX)
        motion.y = (motion.y * SPEED_FACTOR).toInt().coerceIn(-MAX_STEP_PX, MAX_STEP_PX)

        return motion
    }

    open fun onMarkerMoved(point: Point) {
        motionVector = calculateMotion(point)
        referencePoint = point
        if (motionVector.x != 0 || motionVector.y != 0) {
            // Posts only once while moving, so repeated moves update the vector without stacking
            // loops.
            if (!movingMap) {
                movingMap = true
                requireHandler().post(scrollRunnable)
            }
        } else {
            endScroll()
        }
    }

    /**
     * Stops scrolling and cleans up the scroll runnable.
     */
    open fun endScroll() {
        movingMap = false
        handler?.removeCallbacks(scrollRunnable)
        referencePoint = null
        motionVector = Point(0, 0)
    }

    /**
     * Performs a single scroll tick. Called repeatedly while scrolling.
     */
    open fun scrollTick() {
        if (motionVector.x == 0 && motionVector.y == 0) return
        val scroller = cameraScroller
        if (scroller != null) {
            scroller.invoke(motionVector)
        } else {
            // scrollBy returns Unit, so the elvis only returns when there is no adapter, skipping
            // the listener.
            mapAdapter?.scrollBy(motionVector.x.toFloat(), motionVector.y.toFloat()) ?: return
        }
        referencePoint?.let { scrollChangeListener?.invoke(it) }
    }

    companion object {

        /** Scroll interval in milliseconds. */
        const val SCROLL_INTERVAL_MS: Long = 16

        /** Speed factor for scroll motion. Smaller = slower. */
        private const val SPEED_FACTOR = 0.4

        /** Maximum pixels per scroll tick. */
        private const val MAX_STEP_PX = 15
    }
}

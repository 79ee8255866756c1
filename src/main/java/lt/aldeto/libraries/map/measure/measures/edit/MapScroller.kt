/*
 * Pans a GoogleMap while a dragged point sits near the screen edge. onMarkerMoved turns the
 * point's screen position into a per-tick pixel step through calculateMotion. On the first nonzero
 * step it schedules a 10 ms fixed-rate TimerTask that posts mScrollUiRunnable to handler, so the
 * camera moves on the looper thread that built this object. Later calls only replace motionVector
 * and referencePoint, which that runnable reads on each tick. A zero step or endScroll cancels the
 * timer and clears movingMap.
 */
package lt.aldeto.libraries.map.measure.measures.edit

import android.graphics.Point
import android.os.Handler
import android.os.Looper
import java.util.Timer
import java.util.TimerTask
import lt.aldeto.libraries.map.utils.CalculationsHelper
import com.google.android.gms.maps.GoogleMap
import com.google.android.gms.maps.CameraUpdateFactory
import com.google.android.gms.maps.Projection

open class MapScroller(val mMap: GoogleMap, var mCalculationsHelper: CalculationsHelper) {

    var mScrollTask: TimerTask? = null
    // Started on first use and stopped by endScroll, so no idle timer thread outlives a scroll.
    private var scrollTimer: Timer? = null
    val timer: Timer
        get() = scrollTimer ?: Timer().also { scrollTimer = it }
    /**
     * True while a scroll task is scheduled, which keeps onMarkerMoved from scheduling a second
     * one.
     */
    var movingMap: Boolean = false
    var motionVector: Point = Point(0, 0)
    var referencePoint: Point? = null
    var scrollChangeListener: ((Point) -> Unit)? = null

    /**
     * Bound to the constructing thread's looper; the !! throws if that thread has none, so this
     * object must be constructed on a looper thread.
     */
    var handler: Handler = Handler(Looper.myLooper()!!)
    var mScrollUiRunnable = Runnable { // run() the scrolling in the UI thread
        scrollUiRunnableRun()
    }

    //padding for activation of scrolling
    var paddingTop: Int = mCalculationsHelper.convertDpToPixel(60f)
    var paddingLeft: Int = mCalculationsHelper.convertDpToPixel(60f)
    var paddingRight: Int = mCalculationsHelper.convertDpToPixel(60f)
    var paddingBottom: Int = mCalculationsHelper.convertDpToPixel(150f)

    /**
     * Insets the visible region's screen corners by the paddings and measures how far the point
     * lies past each inset edge, negative for left or up and positive for right or down. Each axis
     * is then scaled by 0.4, truncated toward zero and clamped to ±15 px. Example: 100 px past the
     * right edge gives 40, clamped to 15; 20 px gives 8; 2 px gives 0.8, truncated to 0, so an
     * overshoot under 3 px produces no motion.
     */
    fun calculateMotion(projection: Projection, markerXY: Point): Point {
        val visibleRegion = projection.getVisibleRegion()
        val motionVector = Point(0, 0)

        val leftX: Int
        val rightX: Int
        val topY: Int
        val bottomY: Int

        topY = projection.toScreenLocation(visibleRegion.topLeft).y + paddingTop
        leftX = projection.toScreenLocation(visibleRegion.topLeft).x + paddingLeft
        bottomY = projection.toScreenLocation(visibleRegion.bottomRight).y - paddingBottom
        rightX = projection.toScreenLocation(visibleRegion.bottomRight).x - paddingRight

        // Calculate horizontal pan distance
        var panX = 0
        if (markerXY.x < leftX) {
            // # Check if it's past the left padding
            var dx = markerXY.x - leftX
            panX = dx
        } else if (markerXY.x > rightX) {
            // # Check if it's past the right
            var dx = markerXY.x - rightX
            panX = dx
        }
        motionVector.x = panX


        var panY = 0
        if (markerXY.y < topY) {
            // # Check if it's above top
            var dy = markerXY.y - topY
            panY = dy
        } else if (markerXY.y > bottomY) {
            // # Check if it's below bottom
            var dy = markerXY.y - bottomY
            panY = dy
        }
        motionVector.y = panY



        // Accelerate the scroll
        if (!(panX == 0 && panY == 0)) {
            panX = (panX * 0.4).toInt()
            panY = (panY * 0.4).toInt()
            motionVector.x = panX
            motionVector.y = panY
            //clamp max speed
            if (panX > 15) {
                panX = 15
            } else if (panX < -15) {
                panX = -15
            }
            motionVector.x = panX
            if (panY > 15) {
                panY = 15
            } else if (panY < -15) {
                panY = -15
            }
            motionVector.y = panY
        }
        return motionVector
    }

    open fun endScroll() {
        mScrollTask?.cancel()
        // Drops the cancelled task and stops the timer thread; the next scroll starts a new timer.
        scrollTimer?.cancel()
        scrollTimer = null

        movingMap = false
        referencePoint = null
    }

    /**
     * Scrolling starts only on the first nonzero vector. While movingMap is true, the running task
     * picks up each new motionVector, and a zero vector ends the scroll.
     */
    open fun onMarkerMoved(projection: Projection, markerXY: Point) {
        val motionVector = calculateMotion(projection, markerXY)
        this.motionVector = motionVector
        referencePoint = markerXY
        if (motionVector.x != 0 || motionVector.y != 0) {
            if (!movingMap) {
                val scrollTask = object : TimerTask() {
                    override fun run() {
                        // Map the scrolling onto the UI thread
                        handler.post(mScrollUiRunnable)
                    }
                }
                mScrollTask = scrollTask
                timer.scheduleAtFixedRate(scrollTask, 0, 10)
                movingMap = true
            }
        } else {
            endScroll()
        }
    }

    open fun scrollUiRunnableRun() {
        if (motionVector.x != 0 || motionVector.y != 0) {

            // scrollBy takes screen pixels, so each 10 ms tick moves the camera by the current
            // step.
            mMap.moveCamera(CameraUpdateFactory.scrollBy(motionVector.x.toFloat(), motionVector.y.toFloat()))

            referencePoint?.let {
                scrollChangeListener?.invoke(it)
            }
        }
    }
}

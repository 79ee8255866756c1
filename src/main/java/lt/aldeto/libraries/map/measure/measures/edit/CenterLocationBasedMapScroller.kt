/*
 * Scrolls the map while a dragged marker sits near a screen edge. onMarkerMoved computes a new
 * camera center from the marker's screen point. If there is one, it starts a 15 ms timer that
 * posts mScrollUiRunnable. scrollUiRunnableRun moves the camera and re-checks the same screen
 * point against the updated projection. Scrolling ends through endScroll once the point lies
 * within the padded area, and movingMap keeps a second timer from starting while one runs.
 */
package lt.aldeto.libraries.map.measure.measures.edit

import android.graphics.Point
import com.google.android.gms.maps.CameraUpdateFactory
import com.google.android.gms.maps.model.LatLng
import java.util.TimerTask
import kotlin.math.abs
import lt.aldeto.libraries.map.utils.CalculationsHelper
import com.google.android.gms.maps.GoogleMap
import com.google.android.gms.maps.Projection

class CenterLocationBasedMapScroller(
    mMap: GoogleMap,
    mCalculationsHelper: CalculationsHelper
) : MapScroller(mMap, mCalculationsHelper) {

    /**
     * Target camera center for the next step; null means no scroll is needed.
     */
    var motionCenterPoint: LatLng? = null

    override fun onMarkerMoved(projection: Projection, point: Point) {
        val newCenter = calculateNewCenter(projection, point)

        motionCenterPoint = newCenter?.second
        referencePoint = newCenter?.first

        if (motionCenterPoint != null) {
            // Only one timer task is scheduled; later moves just update motionCenterPoint and
            // referencePoint.
            if (!movingMap) {
                mScrollTask = object : TimerTask() {
                    override fun run() {
                        handler.post(mScrollUiRunnable)
                    }
                }
                // Starts with zero delay, then repeats every 15 ms; the task only posts
                // mScrollUiRunnable to handler and doesn't touch the map from the timer thread.
                timer.scheduleAtFixedRate(mScrollTask, 0, 15)
                movingMap = true
            }
        } else {
            endScroll()
        }
    }

    override fun scrollUiRunnableRun() {
        val newCenter = motionCenterPoint
        if (newCenter != null) {
            // camera update that moves the map center to the new point
            val cameraUpdate = CameraUpdateFactory.newLatLng(newCenter)
            mMap.moveCamera(cameraUpdate)
            // Running onMarkerMoved after the camera moved works out the next step, or ends
            // scrolling when the point is no longer outside the edges; the listener then gets the
            // same screen point.
            val tmpRef = referencePoint
            if (tmpRef != null) {
                onMarkerMoved(mMap.getProjection(), tmpRef)
                scrollChangeListener?.invoke(tmpRef)
            }
        }
    }

    /**
     * Returns the marker's point paired with the new center LatLng, or null when no scroll is
     * needed.
     */
    fun calculateNewCenter(projection: Projection, point: Point): Pair<Point, LatLng>? {
        val mapBounds = projection.getVisibleRegion()
        val vector = Point(0, 0)
        val scrollDelta = MAX_SCROLL

        // upper left corner of the visible area
        val mapCenter = mapBounds.farLeft

        // Top and left edges are the screen position of the visible region's far-left corner plus
        // padding; bottom and right come from the near-right corner minus padding.
        var mapTopPointV = projection.toScreenLocation(mapCenter).y + paddingTop

        var mapTopPointH = projection.toScreenLocation(mapCenter).x + paddingLeft
        val mapBottomPoint = projection.toScreenLocation(mapBounds.nearRight).y - paddingBottom
        val mapRightPoint = projection.toScreenLocation(mapBounds.nearRight).x - paddingRight
        // Each axis gets the signed distance outside the padded box: negative past the left or
        // top, positive past the right or bottom, zero inside.
        if (point.x < mapTopPointH) {
            vector.x = point.x - mapTopPointH
        } else if (point.x > mapRightPoint) {
            vector.x = point.x - mapRightPoint
        } else {
            vector.x = 0
        }
        if (point.y < mapTopPointV) {
            vector.y = point.y - mapTopPointV
        } else if (point.y > mapBottomPoint) {
            vector.y = point.y - mapBottomPoint
        } else {
            vector.y = 0
        }

        if (vector.x != 0 || vector.y != 0) {
            // The step is 20% of the overshoot, truncated toward zero and clamped to ±MAX_SCROLL.
            // For example, with paddingLeft 50, the corner at x 0 and point.x 10, the overshoot is
            // -40 and the step is -8; an overshoot of 200 gives 40, clamped to 20.
            vector.x = (0.2 * vector.x).toInt()
            vector.y = (0.2 * vector.y).toInt()

            if (vector.x > scrollDelta) {
                vector.x = scrollDelta
            }   else if (vector.x < -scrollDelta) {
                vector.x = -scrollDelta
            }

            if (vector.y > scrollDelta) {
                vector.y = scrollDelta
            }   else if (vector.y < -scrollDelta) {
                vector.y = -scrollDelta
            }
        }
        // Steps below MIN_SCROLL on both axes count as no scroll: a 9 px overshoot gives 1 and
        // returns null, which makes onMarkerMoved call endScroll.
        if (abs(vector.x) < MIN_SCROLL && abs(vector.y) < MIN_SCROLL) return null

        // The center of the visible bounds, shifted by the step in pixels, is converted back to a
        // LatLng.
        val mapCenterPoint = projection.toScreenLocation(mapBounds.latLngBounds.center)

        val newCenterPoint = Point(mapCenterPoint.x + vector.x, mapCenterPoint.y + vector.y)
        val newCenter = projection.fromScreenLocation(newCenterPoint)

        return Pair(point, newCenter)
    }

    companion object {
        const val MIN_SCROLL = 2
        const val MAX_SCROLL = 20
    }

}

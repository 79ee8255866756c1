/*
 * Works out whether and how far to scroll the map while a dragged marker is near a screen edge,
 * and keeps a repeating timer running while scrolling is needed. onMarkerMoved asks
 * calculateNewCenter for a target. A non-null result stores motionCenterPoint and referencePoint
 * and, unless already moving, schedules a 15 ms task that posts mScrollUiRunnable to handler. A
 * null result calls endScroll.
 */
package lt.aldeto.libraries.map.measure.measures.edit

import android.graphics.Point
import android.util.Log
import com.google.android.gms.maps.model.LatLng
import java.util.TimerTask
import kotlin.math.abs
import lt.aldeto.libraries.map.utils.CalculationsHelper
import com.google.android.gms.maps.GoogleMap
import com.google.android.gms.maps.Projection

class CenterLocationBasedMapScroller2(
    mMap: GoogleMap,
    mCalculationsHelper: CalculationsHelper
) : MapScroller(mMap, mCalculationsHelper) {

    var motionCenterPoint: LatLng? = null

    override fun onMarkerMoved(projection: Projection, point: Point) {
        val newCenter = calculateNewCenter(projection, point)

        motionCenterPoint = newCenter?.second
        referencePoint = newCenter?.first

        if (motionCenterPoint != null) {
            // movingMap keeps a single timer task; later calls only refresh the stored points.
            if (!movingMap) {
                mScrollTask = object : TimerTask() {
                    override fun run() {
                        handler.post(mScrollUiRunnable)
                    }
                }
                timer.scheduleAtFixedRate(mScrollTask, 0, 15)
                movingMap = true
            }
        } else {
            endScroll()
        }
    }

    fun calculateNewCenter(projection: Projection, point: Point): Pair<Point, LatLng>? {
        val mapBounds = projection.getVisibleRegion()
        val vector = Point(0, 0)
        val scrollDelta = MAX_SCROLL

        // Top and left edges are the padding values themselves, measured from the screen origin;
        // bottom and right come from the near-right corner minus padding.
        var mapTopPointV = paddingTop

        var mapTopPointH = paddingLeft

        val mapBottomPoint = projection.toScreenLocation(mapBounds.nearRight).y - paddingBottom
        val mapRightPoint = projection.toScreenLocation(mapBounds.nearRight).x - paddingRight

        // Signed overshoot per axis, zero inside the padded box. For example, with paddingTop 40
        // and point.y 0 the y overshoot is -40.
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
            // The step is 20% of the overshoot, truncated toward zero, then clamped to
            // ±MAX_SCROLL; an overshoot of -40 becomes -8, and 150 becomes 30, clamped to 20.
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
        // Set before the MIN_SCROLL check, so motionVector is updated even when null is returned.
        motionVector = calculateMotion(projection, point)
        // Both axes under 2 pixels means no scroll; a 5 px overshoot gives a step of 1 and returns
        // null.
        if (abs(vector.x) < MIN_SCROLL && abs(vector.y) < MIN_SCROLL) return null

        val mapCenterPoint = projection.toScreenLocation(mapBounds.latLngBounds.center)

        // The center is shifted in screen pixels and only then converted back to a LatLng.
        val newCenterPoint = Point(mapCenterPoint.x + vector.x, mapCenterPoint.y + vector.y)

        Log.e("LOCATION", "VECTOR: $vector")
        Log.e("LOCATION", "CENTER: $mapCenterPoint")
        Log.e("LOCATION", "NEW_CENTER: $newCenterPoint")

        val newCenter = projection.fromScreenLocation(newCenterPoint)

        return Pair(point, newCenter)
    }

    companion object {
        const val MIN_SCROLL = 2
        const val MAX_SCROLL = 20
    }

}

/*
 * Turns raw touch events into selecting and dragging map markers on a GoogleMap. A drag starts in
 * one of two ways: pressing on the already selected marker starts it at once, and holding still
 * for 80 ms over any marker starts it through a delayed runnable. While dragging, move places the
 * marker under the finger minus the grab offset, and MapScroller may scroll the map and feed new
 * points back through onMapScrollerChanged. up reports whether the marker moved and re-enables map
 * gestures through the GestureBlocker. down, move, up and the runnable all share dragging,
 * mOffset, mReferencePoint and mReferencePosition.
 */
package lt.aldeto.libraries.map.measure.measures.edit.gesture

import android.graphics.Point
import android.os.Handler
import android.os.Looper
import android.view.MotionEvent
import com.google.android.gms.maps.model.LatLng
import lt.aldeto.libraries.map.measure.measures.edit.MapScroller
import lt.aldeto.libraries.map.utils.CalculationsHelper
import com.google.android.gms.maps.model.Marker
import com.google.maps.android.SphericalUtil
import com.google.android.gms.maps.GoogleMap
import kotlin.math.roundToInt

open class MarkerMovingFacade(map: GoogleMap,
                              val blocker: GestureBlocker)
    : MapTouchInterface {

    /* Public */

    var selectedMarker: Marker? = null
    var onMarkerSelectedListener: OnMarkerSelectedListener? = null
    var onMarkerMovedListener: OnMarkerMovedListener? = null
    var markersProvider: MarkerListProvider? = null
    var mCalculationsHelper = CalculationsHelper()

    // map
    var mMap: GoogleMap = map
    /**
     * The setter wires the new scroller's scrollChangeListener to onMapScrollerChanged; this
     * initial value does not pass through the setter, so the init block wires it instead.
     */
    var mMapScroller: MapScroller = MapScroller(mMap, mCalculationsHelper)
        set(scroller) {
            field = scroller
            field.scrollChangeListener = { point -> onMapScrollerChanged(point) }
        }

    fun isMarkerSelected() = selectedMarker != null
    interface OnMarkerSelectedListener {
        fun onMarkerSelectionChanged(marker: Marker, selected: Boolean)
    }

    interface OnMarkerMovedListener {
        fun onMarkerDown(marker: Marker)
        fun onMarkerMoved(marker: Marker)
        fun onMarkerUp(marker: Marker, positionChanged: Boolean)
    }

    /**
     * Icon sizes are a Point in dp, converted with convertDpToPixel, plus a float passed as the
     * last argument of isPointsCollide.
     */
    interface MarkerListProvider {
        fun getMarkers(): List<Marker>
        fun getSelectedMarkerIconSize(): Pair<Point, Float>
        fun getMarkerIconSize(marker: Marker, inedx: Int): Pair<Point, Float>
    }

    /**
     * The listener gets false twice for the same marker, because onMarkerSelectionForce first
     * reports the previous selection as deselected.
     */
    fun deselectSelectedMarker() {
        if (selectedMarker != null) {
            onMarkerSelectionForce(selectedMarker as Marker, false)
        }
    }

    /* Private */

    // state
    private var dragging: Boolean = false

    // touch
    private var mOffset = Point(0, 0)
    /**
     * Screen position of the last single-pointer down, used for the 20 px cancel check and for the
     * delayed hit test.
     */
    private var mReferencePoint: Point? = null
    /**
     * Marker position when the drag began; up measures the moved distance from it.
     */
    private var mReferencePosition: LatLng? = null

    // Automated move
    private val mHandler = Handler(Looper.myLooper()!!)
    /**
     * Posted by down, and cancelled by a second pointer, by moving more than 20 px, or by up.
     */
    private val mAutomatedSetDraggingRunnable = Runnable { triggerAutomatedSetDragging() }

    init {
        mMapScroller.scrollChangeListener = { point -> onMapScrollerChanged(point) }
    }

    /* Public */

    override fun onMarkerClick(marker: Marker): Boolean {
        // markersProvider must be set before clicks arrive, otherwise !! throws; returning true
        // consumes the click.
        val currentMarkers = markersProvider!!.getMarkers()
        if (currentMarkers.contains(marker)) {
            onMarkerSelectionForce(marker, true)
            return true
        }
        return false
    }

    override fun down(event: MotionEvent) {
        // A single pointer arms the 80 ms hold, and a second pointer cancels it so that pinch
        // gestures never start a drag.
        if (event.pointerCount < 2) {
            mReferencePoint = Point(event.x.roundToInt(), event.y.roundToInt())
            mHandler.postDelayed(mAutomatedSetDraggingRunnable, 80L)
        } else {
            mHandler.removeCallbacks(mAutomatedSetDraggingRunnable)
        }

        // Pressing the already selected marker starts the drag without the delay; for example, a
        // touch at (105,210) on a marker at (100,200) stores an offset of (5,10).
        if (selectedMarker != null && !dragging) {
            val point = Point(event.x.toInt(), event.y.toInt())
            val projection = mMap.projection
            val markerPoint = projection.toScreenPoint(selectedMarker!!.position)
            val size = markersProvider!!.getSelectedMarkerIconSize()
            if (checkIfHitsMarker(markerPoint, point, size.first, size.second)) {
                mReferencePosition = selectedMarker!!.position
                mOffset = Point(point.x - markerPoint.x, point.y - markerPoint.y)
                dragging = true
                // Re-selecting the same marker makes the listener hear false and then true.
                onMarkerSelectionForce(selectedMarker as Marker, true)
                setMapGesturesEnabled(false)
                onMarkerMovedListener?.onMarkerDown(selectedMarker!!)
            }
        }
    }

    override fun move(event: MotionEvent) {
        if (mReferencePoint != null) {
            // Either axis counts on its own; for example, a down at (100,100) followed by a move
            // to (121,100) cancels the pending hold.
            if (Math.abs(mReferencePoint!!.x - event.x) > 20.0f || Math.abs(mReferencePoint!!.y - event.y) > 20.0f) {
                mHandler.removeCallbacks(mAutomatedSetDraggingRunnable)
            }
        } else {
            mHandler.removeCallbacks(mAutomatedSetDraggingRunnable)
        }

        if (selectedMarker != null && dragging) {
            // Removing the offset makes the marker's anchor, not the finger's exact spot, follow
            // the touch.
            val point = Point(event.x.toInt() - mOffset.x, event.y.toInt() - mOffset.y)
            val projection = mMap.projection
            mMapScroller.onMarkerMoved(projection, point)

            // While the scroller is moving the map, position updates arrive through
            // onMapScrollerChanged instead.
            if (!mMapScroller.movingMap) {
                val location = projection.toLatLng(point)
                selectedMarker!!.position = clipLocationWGS85(location)
                onMarkerMovedListener?.onMarkerMoved(selectedMarker!!)
            }
        }
    }

    open fun onMapScrollerChanged(point: Point) {
        if (selectedMarker != null && dragging) {
            val position = mMap.projection.toLatLng(point)
            selectedMarker!!.position = clipLocationWGS85(position)
            onMarkerMovedListener?.onMarkerMoved(selectedMarker!!)
        }
    }

    override fun up(event: MotionEvent) {
        mHandler.removeCallbacks(mAutomatedSetDraggingRunnable)

        if(selectedMarker != null) {
            // computeDistanceBetween returns meters.
            val movedDistance = if (mReferencePosition != null)
                SphericalUtil.computeDistanceBetween(selectedMarker!!.position, mReferencePosition!!)
            else
                0.0

            if (dragging) {
                // Movement of 0.5 or less, as measured by SphericalUtil.computeDistanceBetween, is reported as no
                // change.
                onMarkerMovedListener?.onMarkerUp(selectedMarker!!, movedDistance > 0.5)
            }
        }

        // This reset runs even when nothing was selected, so the next down starts clean and map
        // gestures always come back on.
        dragging = false
        mReferencePosition = null
        setMapGesturesEnabled(true)
        mMapScroller.endScroll()
    }

    fun setMapGesturesEnabled(enabled: Boolean) {
        blocker.setGesturesEnabled(this, enabled)
    }

    /**
     * The previous selection, if any, is always reported false first, then the new state of marker
     * is reported.
     */
    fun onMarkerSelectionForce(marker: Marker, selected: Boolean) {
        selectedMarker?.let {
            onMarkerSelectedListener?.onMarkerSelectionChanged(it, false)
        }
        this.selectedMarker = if(selected) marker else null
        onMarkerSelectedListener?.onMarkerSelectionChanged(marker, selected)
    }

    /**
     * Runs 80 ms after a single-pointer down unless it was cancelled; it picks among every
     * provided marker whose icon contains the touch point.
     */
    open fun triggerAutomatedSetDragging() {
        if (!dragging && mReferencePoint != null) {
            val projection = mMap.projection
            val locationPoint = Point(mReferencePoint!!.x, mReferencePoint!!.y)

            var nearestMarkerDistance: Double? = null
            var nearestMarker: Marker? = null
            var nearestPoint: Point? = null

            markersProvider!!.getMarkers().forEachIndexed { i, it ->
                var markerPoint = projection.toScreenPoint(it.position)

                var size = markersProvider!!.getMarkerIconSize(it, i)
                var markerIconHalfWidth = mCalculationsHelper.convertDpToPixel(size.first.x.toFloat())
                var markerIconHalfHeight = mCalculationsHelper.convertDpToPixel(size.first.y.toFloat())

                var hits = mCalculationsHelper.isPointsCollide(
                        mReferencePoint!!, markerPoint, markerIconHalfWidth, markerIconHalfHeight,
                        size.second
                )

                if (hits) {
                    // The distance is measured from the touch point to the marker's screen point,
                    // so the first hit is always taken.
                    val distance = mCalculationsHelper.distanceToPoint(mReferencePoint!!, markerPoint)
                    val nearDistance = nearestMarkerDistance

                    // a closer hit only replaces the current candidate when that candidate has a tag
                    if (nearDistance === null || (distance < nearDistance && nearestMarker?.tag != null)) {
                        nearestMarker = it
                        nearestPoint = markerPoint
                        nearestMarkerDistance = distance
                    }
                }
            }

            // In this path onMarkerDown fires before gestures are disabled, which is the reverse
            // of the order used in down.
            if (nearestPoint !== null) {
                mReferencePosition = nearestMarker?.position
                mOffset = Point(locationPoint.x - nearestPoint!!.x, locationPoint.y - nearestPoint!!.y)
                dragging = true
                onMarkerSelectionForce(nearestMarker as Marker, true)

                onMarkerMovedListener?.onMarkerDown(nearestMarker as Marker)
                setMapGesturesEnabled(false)
            }
        }
    }

    /**
     * Clamps latitude to ±85 and leaves longitude unchanged; for example, 89.2 becomes 85.0 and
     * -90 becomes -85.
     */
    fun clipLocationWGS85(location: LatLng): LatLng {
        val mercatorLatitude = 85.0
        var latitude = if (location.latitude > mercatorLatitude)
            mercatorLatitude
        else location.latitude;
        latitude = if (latitude < -mercatorLatitude)
            -mercatorLatitude
        else latitude

        val temp = LatLng(latitude, location.longitude)
        return temp
    }

    /**
     * size is in dp and is converted to pixels here, while dy is passed through unchanged.
     */
    open fun checkIfHitsMarker(marker: Point, point: Point, size: Point, dy: Float): Boolean {
        return mCalculationsHelper.isPointsCollide(
                point, marker,
                mCalculationsHelper.convertDpToPixel(size.x.toFloat()),
                mCalculationsHelper.convertDpToPixel(size.y.toFloat()),
                dy
        )
    }
}

/*
 * Forwards Google Map, measure-adapter and touch callbacks to one MapEventListener, and adds two
 * behaviours. The latest touch is remembered, so a shape or marker tap the listener does not
 * handle is re-reported as a plain map click at that position. The zoom at the start of a user
 * gesture is compared during camera moves, and any change is reported once when the camera goes
 * idle. Both need attach() first, since they read the stored GoogleMap.
 */
package lt.bratero.fieldsareameasure.map.manager

import android.graphics.Point
import android.view.MotionEvent

import com.google.android.gms.maps.GoogleMap
import com.google.android.gms.maps.model.Circle
import com.google.android.gms.maps.model.LatLng
import com.google.android.gms.maps.model.LatLngBounds
import com.google.android.gms.maps.model.Marker
import com.google.android.gms.maps.model.Polygon
import com.google.android.gms.maps.model.Polyline

import lt.aldeto.libraries.map.measure.adapter.MapMeasuresAdapter
import lt.aldeto.libraries.map.measure.measures.MapMeasure
import lt.aldeto.libraries.map.utils.MapWrapperLayout
import lt.aldeto.libraries.map.utils.getPx
import lt.bratero.fieldsareameasure.map.states.MapEventListener

open class MapEventManager :
        GoogleMap.OnMapClickListener,
        GoogleMap.OnPolygonClickListener,
        GoogleMap.OnPolylineClickListener,
        GoogleMap.OnMarkerClickListener,
        GoogleMap.OnCameraIdleListener,
        GoogleMap.OnCameraMoveStartedListener,
        GoogleMap.OnCameraMoveListener,
        GoogleMap.OnCameraMoveCanceledListener,
        GoogleMap.OnCircleClickListener,
        MapMeasuresAdapter.OnClusterClickListener,
        MapMeasuresAdapter.OnSelectionChanged,
        MapWrapperLayout.OnMapTouchListener,
        GoogleMap.OnMapLongClickListener
{

    // Set by onMapViewTouched and read only by notifyLastMapEventAsClick. While it is null, the
    // fallback click is dropped.
    private var lastMotionEvent: MotionEvent? = null

    private var mMap: GoogleMap? = null
    private var mAdapter: MapMeasuresAdapter? = null

    var mapEventsListener: MapEventListener? = null

    // Shared by the three camera callbacks: move-started sets lastZoom, move sets zoomChanged, and
    // idle reports and resets both.
    var cameraMoveByUserData = CameraMoveByUser(false, null)

    fun onMapViewTouched(ev: MotionEvent): Boolean {
        lastMotionEvent = ev

        mapEventsListener?.onMapMotionEvent(ev)

        return false
    }

    // The map and adapter keep only this object for these events, replacing any listeners set
    // earlier.
    fun attach(adapter: MapMeasuresAdapter, map: GoogleMap) {
        mAdapter = adapter
        adapter.clusterClickListener = this
        adapter.mOnSelectionChanged = this

        mMap = map
        map.setOnPolygonClickListener(this)
        map.setOnPolylineClickListener(this)
        map.setOnMarkerClickListener(this)
        map.setOnCircleClickListener(this)
        map.setOnCameraIdleListener(this)
        map.setOnCameraMoveStartedListener(this)
        map.setOnCameraMoveListener(this)
        map.setOnCameraMoveCanceledListener(this)
        map.setOnMapClickListener(this)
        map.setOnMapLongClickListener(this)
    }

    override fun onClusterClicked(bounds: LatLngBounds) {
        mapEventsListener?.onMapClusterClicked(bounds)
    }

    override fun onClusterItemClicked(measure: MapMeasure<*>) {
        mapEventsListener?.onMapClusterItemClicked(measure)
    }

    override fun onSelectionChanged(selectedMeasure: List<MapMeasure<*>>) {
        mapEventsListener?.onSelectionChanged(selectedMeasure)
    }

    override fun onMapClick(latLng: LatLng) {
        mapEventsListener?.onMapClicked(latLng)
    }

    override fun onPolygonClick(polygon: Polygon) {
        mapEventsListener?.let {
            // A false result means the listener ignored the tap, so it is turned into a map click
            // at the last touch position.
            if (it.onMapPolygonClick(polygon).not()) {
                notifyLastMapEventAsClick()
            }
        }
    }

    override fun onPolylineClick(polyline: Polyline) {
        mapEventsListener?.let {
            if (it.onMapPolylineClick(polyline).not()) {
                notifyLastMapEventAsClick()
            }
        }
    }

    override fun onCircleClick(circle: Circle) {
        mapEventsListener?.let {
            if (it.onMapCircleClick(circle).not()) {
                notifyLastMapEventAsClick()
            }
        }
    }

    override fun onMarkerClick(marker: Marker): Boolean {
        // Also takes the fallback when the listener is null. Returning true tells the map the
        // click is consumed, so its default marker behaviour does not run.
        if (mapEventsListener?.onMapMarkerClick(marker) != true) {
            notifyLastMapEventAsClick()
        }
        return true
    }

    override fun onCameraIdle() {
        mapEventsListener?.onMapCameraIdle()
        // Example: a pinch that starts at zoom 15.0 and reaches 15.4 sets zoomChanged in
        // onCameraMove. Here mapZoomedByUserGesture then fires once, after onMapCameraIdle, and
        // the state is cleared. A pure pan leaves the flag false.
        if (cameraMoveByUserData.zoomChanged) {
            cameraMoveByUserData.lastZoom = null
            cameraMoveByUserData.zoomChanged = false
            mapEventsListener?.mapZoomedByUserGesture()
        }
    }

    override fun onCameraMoveStarted(reason: Int) {
        if (reason == GoogleMap.OnCameraMoveStartedListener.REASON_GESTURE) {
            mapEventsListener?.onMapCameraMoveStartedFromUser()
            cameraMoveByUserData.lastZoom = mMap?.cameraPosition?.zoom
        } else {
            // A move the app starts is not a gesture, so a zoom kept from an earlier gesture must
            // not make it count as one.
            cameraMoveByUserData.lastZoom = null
            mapEventsListener?.onMapCameraMoveStartedFromDeveloper()
        }
    }

    override fun onCameraMove() {
        mapEventsListener?.onMapCameraMoved()
        cameraMoveByUserData.lastZoom?.let { lastZoom ->
            if (lastZoom != mMap?.cameraPosition?.zoom) {
                cameraMoveByUserData.zoomChanged = true
            }
        }
    }

    override fun onCameraMoveCanceled() {
        mapEventsListener?.onMapCameraMoveCanceled()
    }

    // Reports the last touch position (shifted up by 30px) as a plain map click
    private fun notifyLastMapEventAsClick() {
        lastMotionEvent?.let {
            // Screen y grows downward, so subtracting moves the point up. Coordinates are
            // truncated to whole pixels.
            val point = Point(it.x.toInt(), it.y.toInt() - getPx(30))
            val latLng = mMap?.projection?.fromScreenLocation(point)
            if (latLng != null) { mapEventsListener?.onMapClicked(latLng) }
        }
    }

    override fun onMapTouch(motionEvent: MotionEvent): Boolean {
        return onMapViewTouched(motionEvent)
    }

    override fun onMapLongClick(latLng: LatLng) {
        mapEventsListener?.onMapLongClick(latLng)
    }

    // lastZoom is non-null only while a user gesture is being tracked.
    class CameraMoveByUser(var zoomChanged: Boolean, var lastZoom: Float?)
}

/*
 * Relays map touch, click and camera callbacks to an optional mapEventListener. Each raw touch
 * method first records an Event with its screen position in lastMotionEvent, then forwards it,
 * returning false when no listener is set. When the listener does not consume an overlay or
 * feature click, the last recorded touch is turned into a LatLong through
 * adapter.fromScreenLocation and reported as a plain map click. That fallback therefore needs a
 * raw touch to have been recorded before the click callback.
 */
package lt.aldeto.libraries.basemap

import com.aldeto.geocommons.LatLong

import lt.aldeto.libraries.basemap.feature.Feature

open class MapTouchManager<O: Overlay>(
    val adapter: MapAdapter<O>,
) {

    var mapEventListener: MapEventListener? = null
    /**
     * Stays null until the first raw touch, so notifyLastMapEventAsClick reports nothing before
     * any touch arrives.
     */
    var lastMotionEvent: Event? = null

    open fun notifyLastMapEventAsClick() {
        lastMotionEvent?.run {
            // If the adapter cannot map the screen point and returns null, no click is reported.
            adapter.fromScreenLocation(this.screenX, this.screenY)?.let {
                mapEventListener?.mapClicked(it)
            }
        }
    }

    fun rawTouchDown(screenX: Float, screenY: Float): Boolean {
        lastMotionEvent = Event.TouchDown(screenX, screenY)
        return mapEventListener?.rawTouchDown(screenX, screenY) ?: false
    }

    fun rawTouchMove(screenX: Float, screenY: Float): Boolean {
        lastMotionEvent = Event.TouchMove(screenX, screenY)
        return mapEventListener?.rawTouchMove(screenX, screenY) ?: false
    }

    fun rawTouchUp(screenX: Float, screenY: Float): Boolean {
        lastMotionEvent = Event.TouchUp(screenX, screenY)
        return mapEventListener?.rawTouchUp(screenX, screenY) ?: false
    }

    fun rawTouchCancel(screenX: Float, screenY: Float): Boolean {
        lastMotionEvent = Event.TouchCancel(screenX, screenY)
        return mapEventListener?.rawTouchCancel(screenX, screenY) ?: false
    }

    open fun onOverlayClicked(overlay: O) {
        // A missing listener or a false result falls through to a map click at the last touch
        // position.
        if (mapEventListener?.overlayClicked(overlay) == true)
            return
        notifyLastMapEventAsClick()
    }

    open fun onFeatureClicked(feature: Feature) {
        if (mapEventListener?.featureClicked(feature) == true)
            return
        notifyLastMapEventAsClick()
    }

    /**
     * Cluster clicks have no map-click fallback, whatever the listener does.
     */
    open fun onClusterClicked(cluster: List<Feature>) {
        mapEventListener?.clusterClicked(cluster)
    }

    open fun onCameraMoveCanceled() {
        mapEventListener?.cameraMoveCancelled()
    }

    open fun onCameraIdle() {
        mapEventListener?.cameraIdle()
    }

    open fun onCameraMove() {
        mapEventListener?.cameraMove()
    }

    open fun onCameraMoveStarted(fromUser: Boolean) {
        mapEventListener?.cameraMoveStarted(fromUser)
    }

    open fun onMapLongClick(latLong: LatLong) {
        mapEventListener?.mapLongClicked(latLong)
    }

    open fun onMapClick(latLong: LatLong) {
        mapEventListener?.mapClicked(latLong)
    }

    sealed class Event(val screenX: Float, val screenY: Float) {

        class TouchDown(screenX: Float, screenY: Float): Event(screenX, screenY)
        class TouchMove(screenX: Float, screenY: Float): Event(screenX, screenY)
        class TouchUp(screenX: Float, screenY: Float): Event(screenX, screenY)
        class TouchCancel(screenX: Float, screenY: Float): Event(screenX, screenY)
    }
}

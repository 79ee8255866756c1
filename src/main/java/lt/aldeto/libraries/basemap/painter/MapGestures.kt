package lt.aldeto.libraries.basemap.painter

import com.aldeto.geocommons.LatLong
import lt.aldeto.libraries.basemap.Overlay

/**
 * A painter that takes the map's gestures while it edits: raw touches in screen pixels, taps on
 * the map and on its own overlays. Each touch handler returns true when it consumed the touch, so
 * the map does not also pan.
 */
interface MapGestures<O : Overlay> {
    /** Turns the map's own pan and zoom gestures on or off while a handle is dragged. */
    fun setMapGesturesEnabled(enabled: Boolean)

    fun onTouchDown(screenX: Float, screenY: Float): Boolean

    fun onTouchMove(screenX: Float, screenY: Float): Boolean

    fun onTouchUp(screenX: Float, screenY: Float): Boolean

    fun onTouchCancel(screenX: Float, screenY: Float): Boolean

    fun onMapClick(latLong: LatLong)

    /** True when the tapped overlay belongs to this painter and the tap was handled. */
    fun onOverlayTap(overlay: O): Boolean

    /** Called when the camera settles; painters that cull or relabel by viewport repaint here. */
    fun onCameraIdle() {}
}

/*
 * Defines how a map state receives map events: zoom gestures, raw touch events, each phase of
 * camera movement, clicks on the map and on its shapes, markers and clusters, selection changes
 * and map type changes. Every handler returns a Boolean except mapZoomedByUserGesture,
 * onSelectionChanged and onMapTypeChangedFromDeveloper. The caller that dispatches these events
 * decides what that Boolean means.
 */
package lt.bratero.fieldsareameasure.map.states

import android.view.MotionEvent

import com.google.android.gms.maps.model.Circle
import com.google.android.gms.maps.model.LatLng
import com.google.android.gms.maps.model.LatLngBounds
import com.google.android.gms.maps.model.Marker
import com.google.android.gms.maps.model.Polygon
import com.google.android.gms.maps.model.Polyline

import lt.aldeto.libraries.map.measure.measures.MapMeasure

interface MapEventListener {
    /**
     * Map was zoomed by a user gesture.
     */
    fun mapZoomedByUserGesture()
    fun onMapMotionEvent(motionEvent: MotionEvent): Boolean

    // OnMapCameraListeners
    fun onMapCameraMoveStartedFromUser(): Boolean
    /**
     * This is kept apart from the user variant so that camera moves started in code can be told
     * apart from gestures.
     */
    fun onMapCameraMoveStartedFromDeveloper(): Boolean
    fun onMapCameraMoveCanceled(): Boolean
    fun onMapCameraMoved(): Boolean
    fun onMapCameraIdle(): Boolean

    // OnMapClickListeners
    fun onMapClicked(latLng: LatLng): Boolean
    fun onMapLongClick(latLng: LatLng): Boolean
    fun onMapPolygonClick(googlePolygon: Polygon): Boolean
    fun onMapCircleClick(googleCircle: Circle): Boolean
    fun onMapPolylineClick(googlePolyline: Polyline): Boolean
    fun onMapMarkerClick(googleMarker: Marker): Boolean
    fun onMapClusterClicked(mapClusterBounds: LatLngBounds): Boolean
    fun onMapClusterItemClicked(clickedMarker: MapMeasure<*>): Boolean

    // Selection listener
    fun onSelectionChanged(mSelectedMeasures: List<MapMeasure<*>>)

    // Map type listener
    fun onMapTypeChangedFromDeveloper(mapType: Int)
}

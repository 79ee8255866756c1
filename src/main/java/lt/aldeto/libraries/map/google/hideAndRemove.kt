package lt.aldeto.libraries.map.google

import com.google.android.gms.maps.model.Circle
import com.google.android.gms.maps.model.GroundOverlay
import com.google.android.gms.maps.model.Marker
import com.google.android.gms.maps.model.Polygon
import com.google.android.gms.maps.model.Polyline
import com.google.android.gms.maps.model.TileOverlay

/**
 * Hides an overlay first, then takes it off the map, so it disappears at once even while the map
 * is busy.
 */
fun Marker.hideAndRemove() {
    isVisible = false
    remove()
}

fun Polygon.hideAndRemove() {
    isVisible = false
    remove()
}

fun Polyline.hideAndRemove() {
    isVisible = false
    remove()
}

fun Circle.hideAndRemove() {
    isVisible = false
    remove()
}

fun GroundOverlay.hideAndRemove() {
    isVisible = false
    remove()
}

fun TileOverlay.hideAndRemove() {
    isVisible = false
    remove()
}

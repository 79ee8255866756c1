/*
 * Lists the same camera, click and raw touch callbacks as MapEventListener, plus rawTap, for a
 * component that handles map input. All five raw methods default to returning false, so an
 * implementation only overrides the ones it handles.
 */
package lt.aldeto.libraries.basemap

import com.aldeto.geocommons.LatLong

import lt.aldeto.libraries.basemap.feature.Feature

interface MapInputManagerInterface {

    fun cameraIdle(): Unit

    fun cameraMove(): Unit

    fun cameraMoveCancelled(): Unit

    fun cameraMoveStarted(fromUser: Boolean): Unit

    fun mapClicked(latLong: LatLong): Unit

    fun mapLongClicked(latLong: LatLong): Unit

    fun featureClicked(feature: Feature): Boolean

    fun overlayClicked(overlay: Overlay): Boolean

    fun clusterClicked(cluster: List<Feature>): Unit

    fun rawTouchDown(screenX: Float, screenY: Float): Boolean = false

    fun rawTouchMove(screenX: Float, screenY: Float): Boolean = false

    fun rawTouchUp(screenX: Float, screenY: Float): Boolean = false

    fun rawTouchCancel(screenX: Float, screenY: Float): Boolean = false

    fun rawTap(screenX: Float, screenY: Float): Boolean = false
}

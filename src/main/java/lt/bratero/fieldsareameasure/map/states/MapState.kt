/*
 * Gives every map screen state a common base: default map, back and adapter callbacks, scene
 * inflation from the subclass's layout, attach and detach wiring, external GPS status tracking and
 * runtime permission checks. Most event handlers return false, leaving the event unhandled, while
 * cluster clicks are consumed and passed to the MapStatesManager for centering. setMapStateManager
 * and inflateScene must run before onAttach, onDetach, getScene or any permission helper, because
 * those read lateinit fields that throw until set. onAttach and onDetach register and unregister
 * the same two listeners, and onAttach pushes the current GPS status at once.
 */
package lt.bratero.fieldsareameasure.map.states

import android.Manifest
import android.content.Context
import android.os.Build
import android.os.Bundle
import android.view.MotionEvent
import android.view.ViewGroup
import android.view.ViewTreeObserver
import androidx.transition.Scene
import com.google.android.gms.maps.model.Circle
import com.google.android.gms.maps.model.LatLng
import com.google.android.gms.maps.model.LatLngBounds
import com.google.android.gms.maps.model.Marker
import com.google.android.gms.maps.model.Polygon
import com.google.android.gms.maps.model.Polyline
import lt.aldeto.libraries.externalgps.ExternalGPS
import lt.aldeto.libraries.externalgps.ExternalGPSThread
import lt.aldeto.libraries.externalgps.transport.Status
import lt.aldeto.libraries.externalgps.transport.bluetooth.BluetoothDeviceConnection
import lt.aldeto.libraries.externalgps.transport.usb.USBDeviceConnection
import lt.aldeto.libraries.map.measure.measures.MapMeasure
import lt.aldeto.libraries.map.measure.models.MapModelInterface
import lt.bratero.fieldsareameasure.map.manager.MapStatesManager
import lt.bratero.fieldsareameasure.map.models.ActivityResult

/**
 * Methods that MapStateInterface declares but this class does not implement are left for each
 * concrete state, among them getMapStateType, getLayoutRes, onPreDetachFromView,
 * shouldStateBlockNavigation, onInsetsSet and onColorThemeChanged.
 */
abstract class MapState() : MapStateInterface,
    ViewTreeObserver.OnGlobalLayoutListener, ExternalGPSThread.StatusListener {

    companion object {
        protected const val ARGUMENT_BUNDLE_KEY = "map_state_argument"
    }

    /**
     * Set only by inflateScene; onAttach, onDetach, getScene and scene all throw if they are read
     * before that.
     */
    private lateinit var mScene: Scene
    /**
     * Taken from the parent view group in inflateScene, so it is the host view's context.
     */
    lateinit var mContext: Context
    /**
     * Changed only by setAttached and setDetached, not by onAttach or onDetach, so the host must
     * keep the two in step.
     */
    private var mIsAttached = false
    /**
     * Renames the generated getter, because the default getMMapStatesManager would clash on the
     * JVM with the explicit function of the same name below.
     */
    @get:JvmName("mapStatesManager")
    lateinit var mMapStatesManager: MapStatesManager

    fun getMMapStatesManager(): MapStatesManager = mMapStatesManager

    /** The scene, as the states read it. */
    val scene: Scene
        /**
         * The JvmName keeps this getter from clashing with the overridden getScene(); both return
         * the same mScene.
         */
        @JvmName("sceneOfState") get() = mScene

    /**
     * Written by setArgument and read back by getArgument, and subclasses can read it directly.
     */
    protected var sceneArgument: Bundle? = null

    /**
     * first is true for Bluetooth and false for USB, second is the last status seen; it stays
     * (true, INDETERMINE) until a status arrives with a known connection type.
     */
    var externalGPsState = Pair(true, Status.INDETERMINE)

    override fun getArgument(): Bundle? = sceneArgument

    override fun setArgument(argument: Bundle?) {
        sceneArgument = argument
    }

    override fun onMapCameraMoved(): Boolean {
        return false
    }

    override fun onMapCameraMoveStartedFromUser(): Boolean {
        return false
    }

    override fun onMapCameraMoveStartedFromDeveloper(): Boolean {
        return false
    }

    override fun onMapCameraMoveCanceled(): Boolean {
        return false
    }

    override fun onMapCameraIdle(): Boolean {
        return false
    }

    override fun onMapMotionEvent(event: MotionEvent): Boolean {
        return false
    }

    override fun onMapMarkerClick(marker: Marker): Boolean {
        return false
    }

    override fun onMapCircleClick(circle: Circle): Boolean {
        return false
    }

    override fun onMapPolygonClick(polygon: Polygon): Boolean {
        return false
    }

    override fun onMapPolylineClick(polyline: Polyline): Boolean {
        return false
    }

    /**
     * Centers the clicked measure's model through the manager and returns true, so the click
     * counts as consumed.
     */
    override fun onMapClusterItemClicked(measure: MapMeasure<*>): Boolean {
        mMapStatesManager.centerMeasure(measure.mMapModel)
        return true
    }

    /**
     * Centers the cluster's bounds and consumes the click, the same as a single cluster item.
     */
    override fun onMapClusterClicked(bounds: LatLngBounds): Boolean {
        mMapStatesManager.centerBounds(bounds)
        return true
    }

    override fun onMapLongClick(latLng: LatLng): Boolean {
        return false
    }

    override fun onMapClicked(latLng: LatLng): Boolean {
        return false
    }

    /**
     * Custom intercepted back button on map states manager
     * return true if used, false if not
     */
    override fun onBackPressed(): Boolean {
        return false
    }

    /**
     * Called on the system back button.
     * Returns true if handled, false otherwise.
     */
    override fun onSystemBackClicked(): Boolean {
        return false
    }

    override fun inflateScene(parent: ViewGroup) {
        mContext = parent.context
        // getLayoutRes comes from the subclass, so each state inflates its own layout into the
        // shared parent.
        mScene = Scene.getSceneForLayout(parent, getLayoutRes(), parent.context)
    }

    override fun getScene(): Scene {
        return mScene
    }

    override fun setMapStateManager(mapStateManager: MapStatesManager) {
        mMapStatesManager = mapStateManager
    }

    override fun onDetach() {
        mScene.sceneRoot.viewTreeObserver.removeOnGlobalLayoutListener(this)
        // Undoes exactly what onAttach registered, so a detached state gets no layout passes and
        // no GPS status.
        ExternalGPS.getInstance().statusListeners.remove(this)
    }

    override fun onAttach() {
        mScene.sceneRoot.viewTreeObserver.addOnGlobalLayoutListener(this)
        ExternalGPS.getInstance().statusListeners.add(this)
        // Replays the current status at once, so a connection made before this state attached
        // shows up without waiting for the next change.
        onStatusChanged(ExternalGPS.getInstance().externalGPSState)
    }

    /**
     * This method is called when state is detached from current hosting fragment AFTER senne root
     * is removed from scene root.
     */
    override fun onDetachedFromView() {

    }

    override fun setDetached() {
        mIsAttached = false
    }

    override fun setAttached() {
        mIsAttached = true
    }

    override fun isAttachedToHost() = mIsAttached

    override fun onSelectionChanged(selectedMeasure: List<MapMeasure<*>>) { }

    override fun onUpdate(
        added: Map<String, MapModelInterface>,
        updated: Map<String, MapModelInterface>,
        removed: Map<String, MapModelInterface>,
    ) {
    }

    override fun onFilterStatusChanged(filtered: Boolean) { }

    override fun onMapTypeChangedFromDeveloper(mapType: Int) { }

    override fun onGlobalLayout() { }

    override fun onStatusChanged(status: Status) {
        // With no GPS thread, or with a connection that is neither Bluetooth nor USB, nothing is
        // forwarded and externalGPsState keeps its old value.
        ExternalGPS.getInstance().gpsThread?.let {
            when(it.deviceConnection) {
                is BluetoothDeviceConnection -> {
                    onExternalGpsStatusChanged(status, true)
                }
                is USBDeviceConnection -> {
                    onExternalGpsStatusChanged(status, false)
                }
            }
        }
    }

    /**
     * Overrides should call super, or externalGPsState stops following the receiver.
     */
    open fun onExternalGpsStatusChanged(status: Status, isBluetooth: Boolean) {
        externalGPsState = Pair(isBluetooth, status)
    }

    /**
     * Returns true if every permission is granted, false if any is denied,
     * and null if any permission is missing from the results.
     */
    open fun isAllPermissionsGivenInPermissionResults(
        permissions: Array<String>,
        result: Map<String, Boolean>,
    ): Boolean? {
        // Counts only the granted entries; the result is true only if every requested permission
        // was counted.
        var permissionChecked = 0
        permissions.forEach { permission ->
            result[permission]?.let {
                if (it) {
                    permissionChecked++
                }
            } ?: run {
                // A non-local return from the inline forEach: one missing key ends the whole
                // function with null. For [coarse, fine] with {coarse: true} the result is null,
                // with {coarse: true, fine: false} it is false, with both true it is true, and an
                // empty array gives 0 == 0, true.
                return null
            }
        }
        return permissionChecked == permissions.size
    }

    open fun isLocationPermissionGiven() =
        isAllPermissionsGivenInPermissionResults(
            arrayOf(
                Manifest.permission.ACCESS_COARSE_LOCATION,
                Manifest.permission.ACCESS_FINE_LOCATION
            ),
            mMapStatesManager.checkPermissions(
                arrayOf(
                    Manifest.permission.ACCESS_COARSE_LOCATION,
                    Manifest.permission.ACCESS_FINE_LOCATION
                )
            )
        )!!

    open fun isNotificationPermissionGiven(): Boolean {
        // Below API 33 there is no runtime POST_NOTIFICATIONS permission, so the method returns
        // true without checking.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
            return isAllPermissionsGivenInPermissionResults(
                arrayOf(Manifest.permission.POST_NOTIFICATIONS),
                mMapStatesManager.checkPermissions(arrayOf(Manifest.permission.POST_NOTIFICATIONS))
            )!!
        }

        return true
    }

    open fun requestLocationPermission() {
        mMapStatesManager.requestPermission(
            arrayOf(
                Manifest.permission.ACCESS_COARSE_LOCATION,
                Manifest.permission.ACCESS_FINE_LOCATION
            )
        )
    }

    open fun requestNotificationPermission() {
        mMapStatesManager.requestPermission(
            arrayOf(
                Manifest.permission.POST_NOTIFICATIONS
            )
        )
    }

    open fun onLocationPermissionsResult(given: Boolean) {
        // Only a grant is sent to the manager; a denial does nothing here, and subclasses can
        // override to react to it.
        if (given) {
            mMapStatesManager.locationPermissionGiven()
        }
    }

    open fun onNotificationPermissionsResult(given: Boolean) {
        if (given) {
            mMapStatesManager.notificationPermissionGiven()
        }
    }

    open fun onPermissionResult(
        result: Map<String, Boolean>
    ) {
        // A result can hold only some of the keys; each callback runs only when all of its own
        // permissions are present, so a notification-only result never triggers the location
        // callback.
        isAllPermissionsGivenInPermissionResults(
            arrayOf(
                Manifest.permission.ACCESS_COARSE_LOCATION,
                Manifest.permission.ACCESS_FINE_LOCATION
            ),
            result
        )?.let {
            onLocationPermissionsResult(it)
        }
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
            isAllPermissionsGivenInPermissionResults(
                arrayOf(
                    Manifest.permission.POST_NOTIFICATIONS
                ),
                result
            )?.let {
                onNotificationPermissionsResult(it)
            }
        }
    }

    override fun onActivityResult(activityResult: ActivityResult) {

    }

}

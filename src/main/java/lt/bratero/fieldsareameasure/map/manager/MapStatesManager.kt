/*
 * Shows one map state at a time inside a host view group over a Google map, and routes map,
 * cluster and adapter events to that state. The host interface must be attached and the host view
 * set before any state change. navigateTo only asks the host to change state. The host then calls
 * onStateChanged, which builds the state through the factory, inflates its scene and runs a 100 ms
 * bounds transition. Insets, filter status and an activity result that arrives early are stored
 * here and replayed when the next state attaches. Most remaining methods pass straight through to
 * the host interface, which must not be null when they run.
 */
package lt.bratero.fieldsareameasure.map.manager

import android.os.Bundle
import android.view.MotionEvent
import android.view.ViewGroup
import androidx.fragment.app.FragmentManager
import androidx.lifecycle.LifecycleObserver
import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.ViewModelStoreOwner
import androidx.savedstate.SavedStateRegistryOwner
import androidx.transition.ChangeBounds
import androidx.transition.Transition
import androidx.transition.TransitionManager
import androidx.transition.TransitionSet
import com.google.android.gms.maps.GoogleMap
import com.google.android.gms.maps.MapView
import com.google.android.gms.maps.model.Circle
import com.google.android.gms.maps.model.LatLng
import com.google.android.gms.maps.model.LatLngBounds
import com.google.android.gms.maps.model.Marker
import com.google.android.gms.maps.model.Polygon
import com.google.android.gms.maps.model.Polyline
import java.util.concurrent.atomic.AtomicBoolean
import javax.inject.Inject
import kotlin.Pair
import lt.aldeto.libraries.map.measure.adapter.MapMeasuresAdapter
import lt.aldeto.libraries.map.measure.adapter.MapMeasuresAdapterLabeled
import lt.aldeto.libraries.map.measure.measures.CircleMeasure
import lt.aldeto.libraries.map.measure.measures.MapMeasure
import lt.aldeto.libraries.map.measure.measures.POIMeasure
import lt.aldeto.libraries.map.measure.measures.PolygonMeasure
import lt.aldeto.libraries.map.measure.measures.PolylineMeasure
import lt.aldeto.libraries.map.measure.models.MapModelInterface
import lt.bratero.fieldsareameasure.FeatureGuard
import lt.bratero.fieldsareameasure.data.FirebaseRemoteConfigManager
import lt.bratero.fieldsareameasure.db.realm.model.MeasurementModelInterface
import lt.bratero.fieldsareameasure.map.models.ActivityResult
import lt.bratero.fieldsareameasure.map.models.DistanceMapModel
import lt.bratero.fieldsareameasure.map.models.FieldMapModel
import lt.bratero.fieldsareameasure.map.models.PoiMapModel
import lt.bratero.fieldsareameasure.map.states.DistanceSelectedState
import lt.bratero.fieldsareameasure.map.states.FieldSelectedState
import lt.bratero.fieldsareameasure.map.states.MapEventListener
import lt.bratero.fieldsareameasure.map.states.MapState
import lt.bratero.fieldsareameasure.map.states.MapStateHostInterface
import lt.bratero.fieldsareameasure.map.states.MapStateType
import lt.bratero.fieldsareameasure.map.states.MeasureSelectedState
import lt.bratero.fieldsareameasure.map.states.POISelectedState
import lt.bratero.fieldsareameasure.views.adapters.pictures.PictureItemInterface

/**
 * Sits between the map host and the active MapState. It receives map and adapter callbacks as a
 * MapEventListener and OnAdapterUpdateListener and hands them only to a state that reports itself
 * attached. States call back into it for host services such as permissions, dialogs, camera
 * control and navigation.
 */
class MapStatesManager @Inject constructor() : LifecycleObserver, MapEventListener,
    MapMeasuresAdapter.OnAdapterUpdateListener {


    /**
     * The last insets from onInsetsSet. They are kept so each newly created state gets them in its
     * scene enter action, which can run after the insets arrived.
     */
    var mLeft: Int = 0
        private set
    var mTop: Int = 0
        private set
    var mRight: Int = 0
        private set
    var mBottom: Int = 0
        private set
    /**
     * Whether the bottom inset comes from gesture navigation, as passed to onInsetsSet. It is
     * replayed with the four inset values.
     */
    var mBottomGesture: Boolean = false
        private set

    @Inject
    lateinit var transition: TransitionSet

    /**
     * Public setting with IDLE_MAP_STATE as its starting value. Nothing in this class reads it.
     */
    var defaultMapState: MapStateType = MapStateType.IDLE_MAP_STATE
    /**
     * The most recently created state. It is set before the state is attached, so callers that
     * need an attached state go through attachedState().
     */
    private var currentMapState: MapState? = null
    /**
     * Receives navigation requests and backs most pass-through methods. Every method that
     * dereferences it with !! throws if it has not been attached yet.
     */
    private var mMapStateHostInterface: MapStateHostInterface? = null

    /**
     * Host view for map state management
     */
    private lateinit var mHostView: ViewGroup

    private var lock = AtomicBoolean(false)
    /**
     * True from the start of startStateTransaction until its bounds transition ends or is
     * cancelled. While it is set, new requests are stored in pending instead of starting.
     */
    var inTransition = false
    /**
     * The state type and argument waiting for the running transition to finish. It is null when
     * nothing is waiting.
     */
    var pending: Pair<MapStateType, Bundle?>? = null

    /**
     * The last value from onUiModeChanged, kept for states to read.
     */
    var nightMode: Boolean = false
    /**
     * An activity result that arrived while no state was attached. It is handed to the next state
     * that attaches and then cleared, so at most one result is held and a newer one replaces an
     * older one.
     */
    private var pendingActivityResult: ActivityResult? = null
    /**
     * The last filter status from onFilterStatusChanged. It is replayed to each new state when
     * that state attaches.
     */
    var contentFiltered = false

    companion object {
        private const val CURRENT_STATE_BUNDLE_KEY = "currentMapState"

    }

    /**
     * Must be called before navigateTo or any pass-through method, since those dereference the
     * host with !!.
     */
    fun attachMapStateHostInterface(hostInterface: MapStateHostInterface){
        this.mMapStateHostInterface = hostInterface
    }

    /**
     * Uses the lateinit isInitialized check, so it is false until initializeMapStatesManager has
     * been called.
     */
    fun isHostViewAttached() = this::mHostView.isInitialized

    /**
     * Calls only onDetach on the current state and clears the host view if one is set. It then
     * runs the callback. The currentMapState field itself is left in place, so only a later
     * transaction or onDestroy replaces or clears it.
     */
    fun dismissCurrentState(currentMapStateDismissed: () -> Unit) {
        val currentMapState = currentMapState
        if (currentMapState != null) {
            currentMapState.onDetach()
        }
        if(isHostViewAttached()) {
            mHostView.removeAllViews()
        }
        currentMapStateDismissed()
    }

    /**
     * Setting inset values to be applied when mapStates are added to host view
     */
    fun onInsetsSet(left: Int, top: Int, right: Int, bottom: Int, isBottomGesture: Boolean) {
        mLeft = left
        mTop = top
        mRight = right
        mBottom = bottom
        mBottomGesture = isBottomGesture
        // The current state gets new insets immediately, even before it is attached. Later states
        // read the stored fields instead.
        currentMapState?.onInsetsSet(left, top, right, bottom, isBottomGesture)
    }

    @Inject
    lateinit var mapStatesFactory: MapStatesFactory

    @Inject
    lateinit var remoteConfigManager: FirebaseRemoteConfigManager

    /**
     * Sets the view group that scenes are inflated into. startStateTransaction needs this before
     * the first state change.
     */
    fun initializeMapStatesManager(
        mHostView: ViewGroup
    ) {
        this.mHostView = mHostView
    }

    /**
     * Changes nothing here. The host decides how to apply the back stack flags and is expected to
     * call onStateChanged to actually swap states.
     */
    fun navigateTo(
        destination: MapStateType, argument: Bundle?, clearStack: Boolean = true,
        addToBackStack: Boolean = true
    ) {
        mMapStateHostInterface!!.changeStateTo(destination, argument, clearStack, addToBackStack)
    }


    /**
     * Callback from the host once it has accepted a navigation request. It starts the view
     * transaction, which may be queued.
     */
    fun onStateChanged(
        destination: MapStateType,
        argument: Bundle?,
    ) {
        startStateTransaction(destination, argument)
    }

    /**
     * Runs one state change at a time. A request arriving while a transition runs is stored in
     * pending and started when that transition ends. Only the latest such request is kept, because
     * a later one overwrites an earlier one.
     */
    protected fun startStateTransaction(destination: MapStateType, argument: Bundle?) {
        if (inTransition) {
            pending = Pair(destination, argument)
            return
        } else {
            inTransition = true
        }
        // Only the pre-detach hook runs right away. The rest of the old state's teardown is
        // deferred to its scene exit action, which runs when the new scene replaces it.
        currentMapState?.onPreDetachFromView()
        // Captured in a local because currentMapState is reassigned below before the exit action
        // runs. Without the local, the action would tear down the new state instead.
        val current = currentMapState
        if (current != null) {
            current.getScene()?.setExitAction(Runnable {
                current.onDetachedFromView()
                current.onDetach()
                current.setDetached()
            })
        }
        // The factory builds a fresh state for every transaction, even when the destination type
        // equals the current one.
        val newMapState =
            mapStatesFactory.create(
                destination,
                argument
            )
        newMapState.inflateScene(mHostView!!)
        // From here until the enter action runs setAttached, attachedState() returns null. Map
        // events arriving in that window are not delivered and report false.
        currentMapState = newMapState
        // The drawer lock follows the new state as soon as it is created, before its scene
        // transition plays.
        mMapStateHostInterface!!.navigationDrawerLocked(newMapState.shouldStateBlockNavigation())
        // The enter action runs in this order: link the manager, then onAttach, setAttached and
        // stored insets, then any pending activity result once, then the current filter status.
        // Replaying after setAttached means the state is already treated as attached when it
        // receives these values.
        newMapState.getScene()?.setEnterAction {
            newMapState.setMapStateManager(this)
            newMapState.onAttach()
            newMapState.setAttached()
            newMapState.onInsetsSet(mLeft, mTop, mRight, mBottom, mBottomGesture)
            pendingActivityResult?.let {
                newMapState.onActivityResult(it)
                pendingActivityResult = null
            }
            newMapState.onFilterStatusChanged(contentFiltered)
        }
        // A 100 ms bounds change; its listener ends the in-transition window, starts any pending
        // request and does not touch state callbacks.
        val changeBounds = TransitionSet()
            .addTransition(ChangeBounds())
            .setDuration(100)
            .addListener(object : Transition.TransitionListener {
                override fun onTransitionStart(transition: Transition, isReverse: Boolean) {
                    super.onTransitionStart(transition, isReverse)
                }

                override fun onTransitionStart(transition: Transition) {}
                override fun onTransitionEnd(transition: Transition) {
                    // Both end and cancel clear the flag. A cancelled transition therefore does
                    // not block all later state changes.
                    inTransition = false
                    // pending is cleared before the recursive call. Because inTransition is
                    // already false, the queued request starts at once instead of being stored
                    // again.
                    pending?.let { pending = null; startStateTransaction(it.first, it.second) }
                }

                override fun onTransitionCancel(transition: Transition) {
                    inTransition = false
                    pending?.let { pending = null; startStateTransaction(it.first, it.second) }
                }

                override fun onTransitionPause(transition: Transition) {}
                override fun onTransitionResume(transition: Transition) {}
            })

        // TransitionManager.go exits the scene currently shown in the host view, which runs the
        // old state's exit action. It then enters the new scene, which runs the enter action
        // above, and animates bounds over 100 ms. The new state must return a non-null scene.
        TransitionManager.go(newMapState.getScene()!!, changeBounds)
    }


    /**
     * Returns the current state's type and argument, or null when no state exists. A state that is
     * created but not yet attached is still reported.
     */
    fun getCurrentStateInstanceState(): Pair<MapStateType, Bundle?>? {
        currentMapState?.let {
            return Pair(it.getMapStateType(), it.getArgument())
        }
        return null
    }

    /**
     * Every map event below follows the same rule: only an attached state receives it, and false,
     * meaning not handled, is returned when there is none.
     */
    override fun onMapClusterClicked(bounds: LatLngBounds): Boolean {
        return attachedState()?.onMapClusterClicked(bounds) ?: false
    }

    override fun onMapClusterItemClicked(measure: MapMeasure<*>): Boolean {
        return attachedState()?.onMapClusterItemClicked(measure) ?: false
    }

    override fun onMapClicked(point: LatLng): Boolean {
        return attachedState()?.onMapClicked(point) ?: false
    }

    override fun onMapMotionEvent(event: MotionEvent): Boolean {
        return attachedState()?.onMapMotionEvent(event) ?: false
    }

    override fun onMapCameraMoved(): Boolean {
        // The host is told about camera movement before, and regardless of, whether a state is
        // attached. The same holds for onMapCameraIdle.
        mMapStateHostInterface!!.onCameraMove()
        return attachedState()?.onMapCameraMoved() ?: false
    }

    override fun onMapCameraIdle(): Boolean {
        mMapStateHostInterface!!.onCameraIdle()
        return attachedState()?.onMapCameraIdle() ?: false
    }

    override fun onMapLongClick(latLng: LatLng): Boolean {
        return attachedState()?.onMapLongClick(latLng) ?: false
    }

    /**
     * Adapter changes arrive as maps keyed by string for added, updated and removed models. They
     * are dropped if no state is attached.
     */
    override fun onUpdate(
        added: Map<String, MapModelInterface>,
        updated: Map<String, MapModelInterface>,
        removed: Map<String, MapModelInterface>
    ) {
        attachedState()?.onUpdate(added, updated, removed)
    }

    override fun onMapPolygonClick(polygon: Polygon): Boolean {
        return attachedState()?.onMapPolygonClick(polygon) ?: false
    }

    override fun onMapPolylineClick(polyline: Polyline): Boolean {
        return attachedState()?.onMapPolylineClick(polyline) ?: false
    }

    override fun onMapMarkerClick(marker: Marker): Boolean {
        return attachedState()?.onMapMarkerClick(marker) ?: false
    }

    override fun onMapCircleClick(circle: Circle): Boolean {
        return attachedState()?.onMapCircleClick(circle) ?: false
    }

    override fun onMapCameraMoveStartedFromUser(): Boolean {
        return attachedState()?.onMapCameraMoveStartedFromUser() ?: false
    }

    override fun onMapCameraMoveStartedFromDeveloper(): Boolean {
        return attachedState()?.onMapCameraMoveStartedFromDeveloper() ?: false
    }

    override fun onMapCameraMoveCanceled(): Boolean {
        return attachedState()?.onMapCameraMoveCanceled() ?: false
    }

    override fun onSelectionChanged(selectedMeasure: List<MapMeasure<*>>) {
        attachedState()?.onSelectionChanged(selectedMeasure)
    }

    override fun onMapTypeChangedFromDeveloper(type: Int) {
        attachedState()?.onMapTypeChangedFromDeveloper(type)
    }

    /**
     * Returns false when no state is attached or the state does not consume back, leaving the
     * caller to handle it.
     */
    fun onBackPressed(): Boolean {
        return attachedState()?.onBackPressed() ?: false
    }

    fun getViewModelStoreOwner(): ViewModelStoreOwner {
        return mMapStateHostInterface!!.getViewModelStoreOwner()
    }

    /**
     * Same as navigateTo but always with addToBackStack set to true.
     */
    fun changeStateTo(
        mapStateType: MapStateType,
        argument: Bundle?,
        clearStack: Boolean = true
    ) {
        navigateTo(mapStateType, argument, clearStack)
    }

    fun popBackStack(): Boolean {
        return mMapStateHostInterface!!.popBackStack()
    }

    /**
     * The remote config flag chooses between the shared MEASURE_SELECTED_STATE and a type-specific
     * state. For example, a DistanceMapModel with the flag on opens MEASURE_SELECTED_STATE, and
     * with it off opens DISTANCE_SELECTED_STATE. Models of any other type are ignored.
     */
    fun selectMeasure(measure: MapModelInterface) {
        val isBottomSheet =
            remoteConfigManager.getValue(FirebaseRemoteConfigManager.BooleanConfig.BottomSheetUI)
        if (measure is FieldMapModel) {
            if (isBottomSheet) {
                changeStateTo(
                    MapStateType.MEASURE_SELECTED_STATE,
                    MeasureSelectedState.bundleArguments(measure)
                )
            } else {
                changeStateTo(
                    MapStateType.FIELD_SELECTED_STATE,
                    FieldSelectedState.bundleArguments(measure)
                )
            }
        } else if (measure is DistanceMapModel) {
            if (isBottomSheet) {
                changeStateTo(
                    MapStateType.MEASURE_SELECTED_STATE,
                    MeasureSelectedState.bundleArguments(measure)
                )
            } else {
                changeStateTo(
                    MapStateType.DISTANCE_SELECTED_STATE,
                    DistanceSelectedState.bundleArguments(measure)
                )
            }
        } else if (measure is PoiMapModel) {
            if (isBottomSheet) {
                changeStateTo(
                    MapStateType.MEASURE_SELECTED_STATE,
                    MeasureSelectedState.bundleArguments(measure)
                )
            } else {
                changeStateTo(
                    MapStateType.POI_SELECTED_STATE,
                    POISelectedState.bundleArguments(measure)
                )
            }
        }
    }

    /**
     * Follows the same routing as selectMeasure for the marker tag's measure. It returns false for
     * an unrecognised model type so the marker click can be treated as unhandled, and true after a
     * navigation request.
     */
    fun selectMeasureViaMarker(tag: MapMeasuresAdapterLabeled.LabelTag): Boolean {
        val isBottomSheet =
            remoteConfigManager.getValue(FirebaseRemoteConfigManager.BooleanConfig.BottomSheetUI)

        val measure = tag.measure
        when (measure) {
            is FieldMapModel -> {
                if (isBottomSheet) {
                    changeStateTo(
                        MapStateType.MEASURE_SELECTED_STATE,
                        MeasureSelectedState.bundleArguments(measure)
                    )
                } else {
                    changeStateTo(
                        MapStateType.FIELD_SELECTED_STATE,
                        FieldSelectedState.bundleArguments(measure)
                    )
                }
            }

            is DistanceMapModel -> {
                if (isBottomSheet) {
                    changeStateTo(
                        MapStateType.MEASURE_SELECTED_STATE,
                        MeasureSelectedState.bundleArguments(measure)
                    )
                } else {
                    changeStateTo(
                        MapStateType.DISTANCE_SELECTED_STATE,
                        DistanceSelectedState.bundleArguments(measure)
                    )
                }
            }

            is PoiMapModel -> {
                if (isBottomSheet) {
                    changeStateTo(
                        MapStateType.MEASURE_SELECTED_STATE,
                        MeasureSelectedState.bundleArguments(measure)
                    )
                } else {
                    changeStateTo(
                        MapStateType.POI_SELECTED_STATE,
                        POISelectedState.bundleArguments(measure)
                    )
                }
            }

            else -> {
                return false
            }
        }
        return true
    }

    fun getMap(): GoogleMap {
        return mMapStateHostInterface!!.getMap()
    }

    /**
     * The JvmName is needed because this property's default getter would have the same JVM
     * signature as getMap().
     */
    val map: GoogleMap
        @JvmName("mapOfHost") get() = getMap()

    fun getMapView(): MapView {
        return mMapStateHostInterface!!.getMapViewRaw()
    }

    fun getDisplayedMeasure(mMeasure: MapModelInterface): MapMeasure<*>? {
        return mMapStateHostInterface!!.getDisplayedMeasure(mMeasure)
    }

    fun getMeasureLabel(key: String): Marker? {
        return mMapStateHostInterface!!.getMeasureLabel(key)
    }

    fun zoomIn() {
        mMapStateHostInterface!!.zoomIn()
    }

    fun zoomOut() {
        mMapStateHostInterface!!.zoomOut()
    }

    fun centerAllMeasures() {
        mMapStateHostInterface!!.centerAllMeasures()
    }

    fun centerMeasure(field: MapModelInterface) {
        mMapStateHostInterface!!.centerMeasure(field)
    }

    fun getMapMeasureFromAdapter(polygon: Polygon): PolygonMeasure? {
        return mMapStateHostInterface!!.getMapMeasureFromAdapter(polygon)
    }

    fun getMapMeasureFromAdapter(polyline: Polyline): PolylineMeasure? {
        return mMapStateHostInterface!!.getMapMeasureFromAdapter(polyline)
    }

    fun getMapMeasureFromAdapter(circle: Circle): CircleMeasure? {
        return mMapStateHostInterface!!.getMapMeasureFromAdapter(circle)
    }

    fun getMapMeasureFromAdapter(marker: Marker): POIMeasure? {
        return mMapStateHostInterface!!.getMapMeasureFromAdapter(marker)
    }

    fun onDrawerMenuIconClicked() {
        mMapStateHostInterface!!.onDrawerMenuIconClicked()
    }

    fun getMapType(): Int {
        return mMapStateHostInterface!!.getMapType()
    }

    fun setMapType(mapType: Int) {
        mMapStateHostInterface!!.setMapType(mapType)
    }

    fun onPermissionResult(results: Map<String, Boolean>) {
        attachedState()?.onPermissionResult(results)
    }

    fun requestPermission(array: Array<String>) {
        mMapStateHostInterface!!.requestPermission(array)
    }

    fun checkPermissions(array: Array<String>): Map<String, Boolean> {
        return mMapStateHostInterface!!.checkPermissions(array)
    }

    fun requestEditFieldInfo(field: FieldMapModel) {
        mMapStateHostInterface!!.requestEditFieldInfo(field)
    }

    fun requestEditDistanceInfo(distance: DistanceMapModel) {
        mMapStateHostInterface!!.requestEditDistanceInfo(distance)
    }

    fun requestEditPoiInfo(poi: PoiMapModel) {
        mMapStateHostInterface!!.requestEditPoiInfo(poi)
    }

    fun navigationDrawerLocked(locked: Boolean) {
        mMapStateHostInterface!!.navigationDrawerLocked(locked)
    }

    fun locationPermissionGiven() {
        mMapStateHostInterface!!.locationPermissionGiven()
    }

    fun notificationPermissionGiven() {
        mMapStateHostInterface!!.notificationPermissionGiven()
    }

    /**
     * A state counts as current for event delivery only once isAttachedToHost reports true, that
     * is after its enter action has run setAttached.
     */
    fun attachedState(): MapState? {
        return if (currentMapState?.isAttachedToHost() == true) currentMapState else null
    }

    fun requestKeepScreenOn(keepScreenOn: Boolean) {
        mMapStateHostInterface!!.requestKeepScreenOn(keepScreenOn)
    }

    fun requestShareFields(fields: List<MapModelInterface>, onSelectionsMade: () -> Unit) {
        mMapStateHostInterface!!.requestShareFields(fields, onSelectionsMade)
    }

    fun launchGoogleMapsForLocation(latLng: LatLng) {
        mMapStateHostInterface!!.launchGoogleMapsForLocation(latLng)
    }

    fun requestShowFieldInfo(field: MapModelInterface) {
        mMapStateHostInterface!!.requestShowFieldInfo(field)
    }

    fun requestImportFields() {
        mMapStateHostInterface!!.requestImportFields()
    }

    fun backAwayFromRequest() {
        mMapStateHostInterface!!.backAwayFromRequest()
    }

    fun requestCompleted(request: String, result: Bundle) {
        mMapStateHostInterface!!.requestCompleted(request, result)
    }

    fun quitApplication() {
        mMapStateHostInterface!!.quitApplication()
    }

    /**
     * The full detach sequence runs only for an attached state. A state still waiting for its
     * enter action is dropped without callbacks. The field is cleared either way.
     */
    fun onDestroy() {
        if (currentMapState?.isAttachedToHost() == true) {
            currentMapState?.onPreDetachFromView()
            currentMapState?.onDetachedFromView()
            currentMapState?.onDetach()
        }
        if(isHostViewAttached()) {
            mHostView.removeAllViews()
        }
        currentMapState = null
    }

    fun requestShowFieldsList() {
        mMapStateHostInterface!!.requestShowFieldsList()
    }

    fun lockTilt() {
        mMapStateHostInterface!!.lockTilt()
    }

    fun unlockTilt() {
        mMapStateHostInterface!!.unLockTilt()
    }

    fun centerBounds(bounds: LatLngBounds) {
        mMapStateHostInterface!!.centerBounds(bounds)
    }

    override fun mapZoomedByUserGesture() {
        attachedState()?.mapZoomedByUserGesture()
    }

    fun defaultMapLocationEnable(isEnable: Boolean) {
        mMapStateHostInterface!!.defaultMapLocationEnable(isEnable)
    }

    fun requestShowExternalGpsSettings(isBluetooth: Boolean) {
        mMapStateHostInterface!!.requestShowExternalGpsSettings(isBluetooth)
    }

    fun forgetExternalGpsReceiver() {
        mMapStateHostInterface!!.forgetExternalGpsReceiver()
    }

    fun attemptToConnectExternalGPSReceiver() {
        mMapStateHostInterface!!.attemptToConnectExternalGPSReceiver()
    }

    fun changeFieldsActiveState(active: Int) {
        mMapStateHostInterface!!.changeFieldsActiveState(active)
    }

    fun clusterOverride(forceEnabled: Boolean?) {
        mMapStateHostInterface!!.clusterOverride(forceEnabled)
    }

    fun getFieldsActiveState(): Int {
        return mMapStateHostInterface!!.getFieldsActiveState()
    }

    /**
     * The JvmName avoids a clash with the JVM getter of the same name that getFieldsActiveState
     * already declares.
     */
    val fieldsActiveState: Int
        @JvmName("fieldsActiveStateOfHost") get() = getFieldsActiveState()

    fun changeMeasureTypeVisibility(key: String, isChecked: Boolean) {
        mMapStateHostInterface!!.changeMeasureTypeVisibility(key, isChecked)
    }

    fun requestShowGroupList() {
        mMapStateHostInterface!!.requestShowGroupList()
    }

    fun requestShowWMSList(wmsProviderId: String) {
        mMapStateHostInterface!!.requestShowWMSList(wmsProviderId)
    }

    fun requestShowWMSListNew(name: String, url: String, cacheFile: String) {
        mMapStateHostInterface!!.requestShowWMSListNew(name, url, cacheFile)
    }

    fun requestShowPremiumPicturesDialog() {
        mMapStateHostInterface!!.requestShowPremiumPicturesDialog()
    }

    fun requestShowImageFullScreen(
        index: Int,
        allItems: List<PictureItemInterface>
    ) {
        mMapStateHostInterface!!.requestShowImageFullScreen(index, allItems)
    }

    fun launchLocationSettings() {
        mMapStateHostInterface!!.launchLocationSettings()
    }

    fun changeCapability(key: String, isEnabled: Boolean) {
        mMapStateHostInterface!!.changeCapability(key, isEnabled)
    }

    fun setLightSystemBars(isLight: Boolean) {
        mMapStateHostInterface!!.setLightSystemBars(isLight)
    }

    /** The light (true) or dark system bars that the states ask for over the map. */
    var mapColorThemeForStatusBar: Boolean = true
        set(value) {
            field = value
            setLightSystemBars(value)
        }

    /** A press-and-hold zoom (true while it runs) counts as the user zooming the map. */
    fun onZoomHoldStateChanged(zoomHold: Boolean) {
        // Only the start of a hold is forwarded. The release, false, is ignored.
        if (zoomHold) {
            attachedState()?.mapZoomedByUserGesture()
        }
    }

    fun getViewTreeSavedStateRegistryOwner(): SavedStateRegistryOwner {
        return mMapStateHostInterface!!.getViewTreeSavedStateRegistryOwner()
    }

    fun getViewTreeLifecycleOwner(): LifecycleOwner {
        return mMapStateHostInterface!!.getViewTreeLifecycleOwner()
    }

    fun getVisibleMeasures(): List<MapMeasure<*>> {
        return mMapStateHostInterface!!.getVisibleMeasures()
    }

    fun getAllMeasures(): List<MapModelInterface> {
        return mMapStateHostInterface!!.getAllMeasures()
    }

    fun requestAssignGroup(selection: List<MeasurementModelInterface>){
        mMapStateHostInterface!!.requestAssignGroup(selection)
    }

    fun clearFilter() {
        mMapStateHostInterface!!.clearFilter()
    }

    /**
     * Called by host if content of visible area is filtered
     *
     * @param isFiltered filter status
     */
    fun onFilterStatusChanged(isFiltered: Boolean) {
        // Stored first, so a state that attaches later still gets the status in its enter action.
        // The current state is notified only if it is already attached.
        contentFiltered = isFiltered
        if (currentMapState?.isAttachedToHost() == true) {
            currentMapState?.onFilterStatusChanged(isFiltered)
        }
    }

    fun getFragmentManager(): FragmentManager {
        return mMapStateHostInterface!!.provideFragmentManager()
    }

    fun requestShowPremiumDialog(listOf: List<FeatureGuard.FAM_FEATURE>) {
        mMapStateHostInterface!!.requestShowPremiumDialog(listOf)
    }

    /**
     * The stored mode is kept even when no state is attached. In that case no state is notified.
     */
    fun onUiModeChanged(isDark: Boolean) {
        nightMode = isDark
        attachedState()?.onColorThemeChanged(isDark)
    }

    fun onActivityResult(activityResult: ActivityResult) {
        // An attached state gets the result immediately. Otherwise it is parked and delivered in
        // the enter action of the next state to attach, which may be a state already created but
        // still transitioning.
        if (currentMapState?.isAttachedToHost() == true) {
            currentMapState!!.onActivityResult(activityResult)
        } else {
            pendingActivityResult = activityResult
        }
    }

}

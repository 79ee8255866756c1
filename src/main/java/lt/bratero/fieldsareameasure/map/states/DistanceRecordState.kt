package lt.bratero.fieldsareameasure.map.states

import android.content.Intent
import android.graphics.Typeface
import android.location.Location
import android.os.Build
import android.view.View
import android.widget.LinearLayout
import android.widget.TextView
import android.widget.Toast
import androidx.appcompat.widget.AppCompatImageView
import com.github.pengrad.mapscaleview.MapScaleView
import com.google.android.gms.maps.model.LatLng
import com.google.android.material.color.MaterialColors
import java.math.RoundingMode
import java.text.DecimalFormat
import java.text.DecimalFormatSymbols
import java.util.Locale
import javax.inject.Inject
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.SupervisorJob
import kotlinx.coroutines.cancelChildren
import kotlinx.coroutines.flow.collect
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.flow.onEach
import kotlinx.coroutines.launch
import kotlinx.coroutines.runBlocking
import lt.aldeto.libraries.externalgps.transport.Status
import lt.aldeto.libraries.map.measure.measures.PolylineMeasure
import lt.aldeto.libraries.unitslibrary.UnitVariable
import lt.aldeto.libraries.unitslibrary.UnitVariableRenderer
import lt.aldeto.libraries.unitslibrary.Units
import lt.bratero.fieldsareameasure.Configs
import lt.bratero.fieldsareameasure.R
import lt.bratero.fieldsareameasure.analytics.UIAnalytics
import lt.bratero.fieldsareameasure.core.gps.AppLocationProvider
import lt.bratero.fieldsareameasure.core.metrics.LineMetricsUpdater
import lt.bratero.fieldsareameasure.data.PreferencesManager
import lt.bratero.fieldsareameasure.db.realm.model.RlDistanceModel
import lt.bratero.fieldsareameasure.di.factory.UnitsRenderersFactory
import lt.bratero.fieldsareameasure.dialogs.GPSReceiverDialog
import lt.bratero.fieldsareameasure.dialogs.WaylineShiftSizeSelectionDialog
import lt.bratero.fieldsareameasure.dialogs.YesNoDialog
import lt.bratero.fieldsareameasure.map.manager.ZoomHoldManager
import lt.bratero.fieldsareameasure.map.manager.camera.CameraManager
import lt.bratero.fieldsareameasure.map.models.DistanceMapModel
import lt.bratero.fieldsareameasure.map.models.GPSPolylineModel
import lt.bratero.fieldsareameasure.map.models.GPSPolylineModel2
import lt.bratero.fieldsareameasure.map.service.MapTaskService
import lt.bratero.fieldsareameasure.map.service.StartedTaskInfo
import lt.bratero.fieldsareameasure.map.views.BasicMyLocationButton
import lt.bratero.fieldsareameasure.map.views.CompassButton
import lt.bratero.fieldsareameasure.map.views.ExternalGPSStatusButton
import lt.bratero.fieldsareameasure.map.views.FieldGPSBottomBarView
import lt.bratero.fieldsareameasure.utils.coordinates.CoordinatesRecordingHelper
import lt.bratero.fieldsareameasure.utils.system.DeviceWakeManager
import lt.bratero.fieldsareameasure.views.activities.login.CustomHeightView

/**
 * Map state that records a distance line from location fixes. It blocks navigation while active,
 * and its views are bound in onAttach, so the lateinit view fields are only usable after that.
 */
class DistanceRecordState @Inject constructor() : MapState(),
    FieldGPSBottomBarView.OnGPSBottomBarClickListener {

    @Inject
    lateinit var mCameraManager: CameraManager
    @Inject
    lateinit var mLocationProvider: AppLocationProvider
    @Inject
    lateinit var mUIAnalytics: UIAnalytics
    @Inject
    lateinit var mLocationSource: AppLocationProvider.AppCustomLocationSource
    @Inject
    lateinit var mDeviceWakeManager: DeviceWakeManager
    @Inject
    lateinit var mPreferenceManager: PreferencesManager
    @Inject
    lateinit var mGPSReceiverDialog: GPSReceiverDialog
    lateinit var stateToolbar: LinearLayout
    lateinit var topInset: CustomHeightView
    lateinit var buttonCancel: AppCompatImageView
    lateinit var buttonNext: LinearLayout
    lateinit var areaPerimeterLayout: LinearLayout
    lateinit var perimeter: TextView
    lateinit var perimeterValue: TextView
    lateinit var mapUiLocation: BasicMyLocationButton
    lateinit var mapUiCenterMeasures: AppCompatImageView
    lateinit var mapUiZoomLayout: LinearLayout
    lateinit var mapUiZoomIn: AppCompatImageView
    lateinit var mapUiZoomOut: AppCompatImageView
    lateinit var bottomBar: FieldGPSBottomBarView
    lateinit var bottomInset: CustomHeightView
    lateinit var bluetoothIndicator: ExternalGPSStatusButton
    lateinit var scaleView: MapScaleView
    lateinit var compass: CompassButton
    var polylineMeasure: PolylineMeasure? = null
    var polylineMeasure2: PolylineMeasure? = null

    @Inject
    lateinit var metricsUpdater: LineMetricsUpdater

    lateinit var mDistanceVariableRenderer: UnitVariableRenderer

    @Inject
    lateinit var unitsRenderersFactory: UnitsRenderersFactory

    @Inject
    lateinit var configs: Configs

    @Inject
    lateinit var units: Units
    @Inject
    lateinit var noLocationDialog: YesNoDialog
    @Inject
    lateinit var mZoomHoldManager: ZoomHoldManager
    @Inject
    lateinit var cancelConfirmationDialog: YesNoDialog
    lateinit var fieldVisibility: AppCompatImageView
    lateinit var shift: AppCompatImageView
    lateinit var mWaylineShiftSizeSelectionDialog: WaylineShiftSizeSelectionDialog

    @Inject
    lateinit var coordinatesRecordingHelper: CoordinatesRecordingHelper

    var permissionGiven = false

    var mLastLocation: Location? = null
    /**
     * Collectors run on this scope. onPreDetachFromView cancels only its children, so the scope
     * stays usable if the state is attached again.
     */
    private val scope = CoroutineScope(Dispatchers.Main + SupervisorJob())

    override fun getMapStateType(): MapStateType = MapStateType.DISTANCE_RECORD_STATE

    override fun getLayoutRes(): Int {
        return R.layout.map_state_field_gps
    }

    override fun shouldStateBlockNavigation(): Boolean = true
    override fun onAttach() {
        super.onAttach()
        mDeviceWakeManager.keepScreenOn(true)
        stateToolbar = scene.sceneRoot.findViewById(R.id.stateToolbar)
        topInset = scene.sceneRoot.findViewById(R.id.topInset)
        buttonCancel = scene.sceneRoot.findViewById(R.id.buttonCancel)
        buttonNext = scene.sceneRoot.findViewById(R.id.buttonNext)
        areaPerimeterLayout = scene.sceneRoot.findViewById(R.id.areaPerimeterLayout)
        perimeter = scene.sceneRoot.findViewById(R.id.perimeter)
        perimeterValue = scene.sceneRoot.findViewById(R.id.perimeterValue)
        mapUiLocation = scene.sceneRoot.findViewById(R.id.mapUiLocation)
        mapUiCenterMeasures = scene.sceneRoot.findViewById(R.id.mapUiCenterMeasures)
        mapUiZoomLayout = scene.sceneRoot.findViewById(R.id.mapUiZoomLayout)
        mapUiZoomIn = scene.sceneRoot.findViewById(R.id.mapUiZoomIn)
        mapUiZoomOut = scene.sceneRoot.findViewById(R.id.mapUiZoomOut)
        bottomBar = scene.sceneRoot.findViewById(R.id.bottomBar)
        bottomInset = scene.sceneRoot.findViewById(R.id.bottomInset)
        bluetoothIndicator = scene.sceneRoot.findViewById(R.id.bluetoothIndicator)
        scaleView = scene.sceneRoot.findViewById(R.id.scaleView)
        compass = scene.sceneRoot.findViewById(R.id.compass)
        fieldVisibility = scene.sceneRoot.findViewById(R.id.fieldVisibility)
        shift = scene.sceneRoot.findViewById(R.id.shift)
        compass.compassClick = {
            mCameraManager.resetCompass()
        }
        mWaylineShiftSizeSelectionDialog = WaylineShiftSizeSelectionDialog(
            mContext,
            provideFixedLocaleDecimalFormatter(),
            units.METER
        )
        mWaylineShiftSizeSelectionDialog.currentlySelectedDistance = 0.0

        // Blocks the main thread until the preference flow emits once. The second first() takes
        // the first unit of that emission and throws if the list is empty.
        runBlocking {
            mWaylineShiftSizeSelectionDialog.currentlySelectedDisplayUnit =
                mPreferenceManager.getSelectedDistanceUnits().first().first()
        }
        shift.setOnClickListener {
            // The listener is reassigned on every click, so only the latest one is active.
            mWaylineShiftSizeSelectionDialog.onNewValueSelected = { value ->
                mUIAnalytics.logUiEvent(UIAnalytics.MapDistanceRecordState.SHIFT_CHOSEN)
                // The chosen value is negated and then converted to meters. For example, 2 ft
                // becomes -0.6096 m, which is stored both as the dialog's current distance and as
                // the task offset.
                val unitsVariant =
                    UnitVariable(-value, mWaylineShiftSizeSelectionDialog.currentlySelectedDisplayUnit!!)
                val currentValueConverted = unitsVariant.convertTo(units.METER)
                mWaylineShiftSizeSelectionDialog.currentlySelectedDistance = currentValueConverted.value
                // If no task info exists, the offset is dropped and only the dialog keeps it.
                StartedTaskInfo.sStartedTaskInfo?.setOffset(currentValueConverted.value)
            }
            mWaylineShiftSizeSelectionDialog.show()
        }

        mZoomHoldManager.attachViews(mapUiZoomIn, mapUiZoomOut)
        mZoomHoldManager.onZoomInClick = {
            mUIAnalytics.logUiEvent(UIAnalytics.MapDistanceRecordState.ZOOM_IN_OUT_CLICK)
            mMapStatesManager.zoomIn()
        }
        mZoomHoldManager.onZoomOutClick = {
            mUIAnalytics.logUiEvent(UIAnalytics.MapDistanceRecordState.ZOOM_IN_OUT_CLICK)
            mMapStatesManager.zoomOut()
        }
        scope.launch {
            mZoomHoldManager.zoomHoldStateFlow.onEach(onZoomHoldStateChanged(this@DistanceRecordState)).collect()
        }

        // Fields active state 3 hides the saved measures, 2 shows them
        fieldVisibility.setOnClickListener {
            if (3 != mMapStatesManager.getFieldsActiveState()) {
                mMapStatesManager.changeFieldsActiveState(3)
                // Clustering is forced off while measures are hidden. Null hands the choice back
                // to the manager.
                mMapStatesManager.clusterOverride(false)
                fieldVisibility.setImageResource(R.drawable.ict_unhide)
                mUIAnalytics.logUiEvent(
                    UIAnalytics.MapDistanceRecordState.MEASURES_VISIBILITY_TOGGLE, "measures_visible", false
                )
            } else {
                mUIAnalytics.logUiEvent(
                    UIAnalytics.MapDistanceRecordState.MEASURES_VISIBILITY_TOGGLE, "measures_visible", true
                )
                mMapStatesManager.changeFieldsActiveState(2)
                mMapStatesManager.clusterOverride(null)
                fieldVisibility.setImageResource(R.drawable.ict_hide)
            }
        }


        bluetoothIndicator.onClicked = { type, isConnected ->
            if (isConnected) {
                mUIAnalytics.logUiEvent(UIAnalytics.MapDistanceRecordState.BLUETOOTH_STATUS_CLICK)
                mGPSReceiverDialog.show()
            }
            else {
                // Type 0 is the value setState receives for a Bluetooth receiver, so this passes
                // true for Bluetooth devices.
                mMapStatesManager.requestShowExternalGpsSettings(type == 0)
            }
        }

        mMapStatesManager.changeFieldsActiveState(2)

        mGPSReceiverDialog.onGpsReceiverSettingsClicked = { isBleDevice ->
            mMapStatesManager.requestShowExternalGpsSettings(isBleDevice)
        }
        mGPSReceiverDialog.onConnect = {
            mMapStatesManager.attemptToConnectExternalGPSReceiver()
        }
        mGPSReceiverDialog.onDeleteClick = {
            mMapStatesManager.forgetExternalGpsReceiver()
        }
        // The receiver type is encoded the same way as in onExternalGpsStatusChanged: 0 for
        // Bluetooth, 1 otherwise.
        bluetoothIndicator.setState(if (!externalGPsState.first) 1 else 0, externalGPsState.second)

        mDistanceVariableRenderer = unitsRenderersFactory.newInstanceOfUnitRenderer()
        mDistanceVariableRenderer
            .valueChangedListener = { unitsVariant -> perimeterValue.text = "${unitsVariant.roundedValue} ${unitsVariant.unitString}" }
        scope.launch(Dispatchers.IO) {
            mPreferenceManager.getSelectedDistanceUnits().collect(selectedDistanceUnitsCollector(this@DistanceRecordState))
        }

        mapUiCenterMeasures.setOnClickListener {
            mUIAnalytics.logUiEvent(UIAnalytics.MapDistanceRecordState.FOCUS_CLICK, null)
            // Bounds are recomputed first so they include the latest points. If they are still
            // null, the camera does not move.
            polylineMeasure?.let {
                it.mMapModel.updateBounds()
                val bounds = it.mMapModel.bounds
                bounds?.let {
                    mCameraManager.focusBoundsNormalized(it)
                }
            }
        }

        mapUiLocation.attachToCameraManager(mCameraManager)
        mapUiLocation.myLocationButtonClickedListener = {
            mUIAnalytics.logUiEvent(UIAnalytics.MapDistanceRecordState.GPS_FOCUS_CLICK, null)
        }
        mapUiLocation.onMyLocationFailedListener = { isPermissionsRequired ->
            if (isPermissionsRequired) {
                Toast.makeText(mContext, mContext.getString(R.string.gps_record_service_status_3), Toast.LENGTH_SHORT).show()
            } else {
                noLocationDialog.dialogTitle = mContext.getString(R.string.g_error_label)
                noLocationDialog.dialogMessage = mContext.getString(R.string.gps_record_service_status_4)
                noLocationDialog.dialogYesOverride = mContext.getString(R.string.action_settings)
                noLocationDialog.dialogNoOverride = mContext.getString(R.string.g_close_btn)
                noLocationDialog.onYesClicked = {
                    mMapStatesManager.launchLocationSettings()
                }
                noLocationDialog.show()
            }
        }

        buttonCancel.setOnClickListener {
            mUIAnalytics.logUiEvent(UIAnalytics.MapDistanceRecordState.CANCEL_CLICK, null)
            onCancelClicked()
        }
        polylineMeasure = PolylineMeasure(GPSPolylineModel(ArrayList(), 100f))
        polylineMeasure2 = PolylineMeasure(GPSPolylineModel2(ArrayList(), 1f))
        bottomBar.setNewState(FieldGPSBottomBarView.FieldGPSBottomState.STATE_PAUSED)
        bottomBar.bottomBarListener = this

        // Registered under LOCATION_PROVIDER_KEY so that onPreDetachFromView removes exactly this
        // entry.
        mLocationProvider.locationSources[LOCATION_PROVIDER_KEY] = mLocationSource
        mLocationSource.activate {
            mLastLocation = it
            // When permissionGiven is false, notifyTaskService never starts MapTaskService, so
            // this callback records points itself. When it is true, recording is left to the
            // service.
            if (StartedTaskInfo.isRunning() && !permissionGiven) {
                StartedTaskInfo.sStartedTaskInfo?.let { taskInfo ->
                    taskInfo.addCoordinate(LatLng(it.latitude, it.longitude), it.bearing)
                }
            }
        }
        // Without location permission, recording waits for onLocationPermissionsResult.
        if (isLocationPermissionGiven()) {
            mMapStatesManager.locationPermissionGiven()
            mLocationProvider.startMeasuring()
            mMapStatesManager.defaultMapLocationEnable(true)
            mCameraManager.follow(false, false)
        } else {
            requestLocationPermission()
        }

        buttonNext.setOnClickListener { v: View? ->
            mUIAnalytics.logUiEvent(UIAnalytics.MapDistanceRecordState.NEXT_CLICK, null)
            polylineMeasure?.let {
                // A line needs at least two points. With fewer, the state stays and only a toast
                // is shown.
                if (it.mMapModel.polylineCoordinates.size >= 2) {
                    // The task is cleared and the service stopped before switching, so the edit
                    // state starts with no running recording. The coordinates are copied from the
                    // measure first-hand, not from the task.
                    StartedTaskInfo.sStartedTaskInfo = null
                    notifyTaskService(MapTaskService.Actions.STOP)
                    val coordinates: MutableList<LatLng> = it.mMapModel.polylineCoordinates.toMutableList()
                    val distanceMapModel = DistanceMapModel(RlDistanceModel(), emptyList())
                    distanceMapModel.polylineCoordinates = coordinates
                    // Must follow the polylineCoordinates assignment, because the WKT is built
                    // from those coordinates.
                    distanceMapModel.distance.coordinates = distanceMapModel.wktModel.wkt
                    mMapStatesManager.changeStateTo(
                        MapStateType.DISTANCE_EDIT_STATE,
                        DistanceEditState.bundleArguments(
                            distanceMapModel, null
                        )
                    )
                } else {
                    Toast.makeText(
                        scene.sceneRoot.context,
                        mContext.getString(R.string.error_not_enough_points_to_focus),
                        Toast.LENGTH_SHORT
                    ).show()
                }
            }
        }

        mMapStatesManager.requestKeepScreenOn(true)


        metricsUpdater.onAreaUpdate = {
            // For a line, the perimeter is its length in meters, shown with at most two decimals.
            mDistanceVariableRenderer.value = UnitVariable(it.perimeter, units.METER, "#.##")
        }

        scope.launch(Dispatchers.IO) {
            mPreferenceManager.getLastConnectedExternalGPS().onEach(onLastConnectedExternalGps(this, this@DistanceRecordState)).collect()
        }

        scope.launch(Dispatchers.IO) {
            mPreferenceManager.measurementSystem.subscribe().collect(measurementSystemCollector(this, this@DistanceRecordState))
        }
        scaleView.setTextFont(Typeface.SANS_SERIF)
        mMapStatesManager.map.cameraPosition.also {
            scaleView.update(it.zoom, it.target.latitude)
            compass.setInitial(it.bearing, it.tilt)
        }

        // An existing task info is reused, so points recorded before a re-attach are kept. Either
        // way, it is set to RUNNING below.
        if (StartedTaskInfo.sStartedTaskInfo == null) {
            StartedTaskInfo.sStartedTaskInfo = StartedTaskInfo(
                StartedTaskInfo.GpsRecordType.DISTANCE,
                coordinatesRecordingHelper
            )
        }
        StartedTaskInfo.sStartedTaskInfo?.state = StartedTaskInfo.State.RUNNING
        scope.launch(Dispatchers.IO) {
            // The flow is read once at launch. A task info assigned later is not followed, and
            // nothing is collected if there is none.
            val stateFlow = StartedTaskInfo.sStartedTaskInfo?.latestCoordinates ?: return@launch
            stateFlow.collect(latestCoordinatesCollector(this, this@DistanceRecordState))
        }
        scope.launch(Dispatchers.IO) {
            val stateFlow = StartedTaskInfo.sStartedTaskInfo?.sourceCoordinatesFlow ?: return@launch
            stateFlow.collect(sourceCoordinatesCollector(this, this@DistanceRecordState))
        }

        // With notification permission, recording runs in MapTaskService. From API 33 the
        // permission is requested at runtime. Below 33 without it, recording stays in this state
        // through the location callback.
        if (isNotificationPermissionGiven()) {
            permissionGiven = true
            notifyTaskService(MapTaskService.Actions.START)
        }
        else if (Build.VERSION.SDK_INT >= 33) {
            permissionGiven = false
            requestNotificationPermission()
        }
        else {
            permissionGiven = false
        }
        scope.launch(Dispatchers.IO) {
            val stateFlow = StartedTaskInfo.sStartedTaskInfo?.stateFlow ?: return@launch
            stateFlow.collect(stateFlowCollector(this, this@DistanceRecordState))
        }

        scaleView.visibility = View.GONE
        // The scale view is hidden at the start of attach and shown 100 ms later.
        // onPreDetachFromView hides it again.
        scaleView.postDelayed(
            { scaleView.visibility = View.VISIBLE },
            100
        )
    }

    /**
     * Once granted, recording moves to the service, and the location callback stops adding points.
     */
    override fun onNotificationPermissionsResult(given: Boolean) {
        super.onNotificationPermissionsResult(given)
        if (given) {
            permissionGiven = true
            notifyTaskService(MapTaskService.Actions.START)
        }
    }

    /**
     * Without location permission nothing can be recorded, so the service is stopped and the map
     * returns to idle.
     */
    override fun onLocationPermissionsResult(given: Boolean) {
        super.onLocationPermissionsResult(given)
        if (given) {
            mLocationProvider.startMeasuring()
            mMapStatesManager.defaultMapLocationEnable(true)
            notifyTaskService(MapTaskService.Actions.START)
            mCameraManager.follow(false, false)
        }
        else {
            notifyTaskService(MapTaskService.Actions.STOP)
            mMapStatesManager.changeStateTo(MapStateType.IDLE_MAP_STATE, null)
        }
    }

    /**
     * Undoes what onAttach set up: visibility state, screen wake, metric listener, location
     * source, map overlays and collectors. The scaleView check covers a detach before onAttach
     * bound the views.
     */
    override fun onPreDetachFromView() {
        if (::scaleView.isInitialized) scaleView.visibility = View.GONE
        mMapStatesManager.changeFieldsActiveState(1)
        mDeviceWakeManager.keepScreenOn(false)
        metricsUpdater.onAreaUpdate = null
        mMapStatesManager.requestKeepScreenOn(false)
        mLocationProvider.locationSources.remove(LOCATION_PROVIDER_KEY)
        polylineMeasure?.let {
            it.removeFromMap()
        }
        polylineMeasure2?.removeFromMap()
        mapUiLocation.detachFromCameraManager(mCameraManager)
        scope.coroutineContext.cancelChildren()
    }

    override fun onInsetsSet(left: Int, top: Int, right: Int, bottom: Int, bottomGesture: Boolean) {
        topInset.setViewHeight(top)
        bottomInset.setViewHeight(bottom)

        // Toolbar and bottom bar heights can be 0 before layout, so onGlobalLayout applies the
        // same padding again.
        mMapStatesManager.map.setPadding(0, stateToolbar.height + mMapStatesManager.mTop, 0, mMapStatesManager.mBottom + bottomBar.height)
        bottomInset.setBackgroundColor(
            MaterialColors.getColor(bottomInset, R.attr.colorTransparentPanel)
        )
    }

    override fun onColorThemeChanged(nightModeEnabled: Boolean) {}
    /**
     * Measures are recreated only if null. Otherwise points keep going to the existing ones.
     */
    override fun onStartClicked() {
        mUIAnalytics.logUiEvent(UIAnalytics.MapDistanceRecordState.START_CLICK, null)
        if (polylineMeasure == null) {
            polylineMeasure = PolylineMeasure(GPSPolylineModel(ArrayList(), 100f))
        }
        if (polylineMeasure2 == null) {
            polylineMeasure2 = PolylineMeasure(GPSPolylineModel2(ArrayList(), 1f))
        }
        // With the service, state changes are sent as intents. Without it, the task state is set
        // directly, and the location callback respects it.
        if (permissionGiven) {
            notifyTaskService(MapTaskService.Actions.RESUME)
        }
        else {
            StartedTaskInfo.sStartedTaskInfo?.state = StartedTaskInfo.State.RUNNING
        }
    }

    override fun onPauseClicked() {
        mUIAnalytics.logUiEvent(UIAnalytics.MapDistanceRecordState.PAUSE_CLICK, null)
        if (permissionGiven) {
            notifyTaskService(MapTaskService.Actions.PAUSE)
        }
        else {
            StartedTaskInfo.sStartedTaskInfo?.state = StartedTaskInfo.State.PAUSED
        }
    }

    override fun onResumeClicked() {
        mUIAnalytics.logUiEvent(UIAnalytics.MapDistanceRecordState.START_CLICK, null)
        if (permissionGiven) {
            notifyTaskService(MapTaskService.Actions.RESUME)
        }
        else {
            StartedTaskInfo.sStartedTaskInfo?.state = StartedTaskInfo.State.RUNNING
        }
    }

    override fun onDisabledAddClicked() {
        // Only acts while a task is running. It forces RUNNING before adding, so a paused
        // recording resumes.
        if (StartedTaskInfo.isRunning()) {
            StartedTaskInfo.sStartedTaskInfo?.state = StartedTaskInfo.State.RUNNING
            onEnabledAddCicked()
        }
    }

    override fun onEnabledAddCicked() {
        mUIAnalytics.logUiEvent(UIAnalytics.MapDistanceRecordState.ADD_POINT_CLICK, null)
        if (permissionGiven) {
            notifyTaskService(MapTaskService.Actions.ADD_SINGLE_COORDINATE)
        }
        else {
            // Without the service, the point is the last fix from the location callback. The
            // return skips the toast, which shows only when there is no fix or no task info.
            mLastLocation?.let { location ->
                StartedTaskInfo.sStartedTaskInfo?.let { taskInfo ->
                    taskInfo.addCoordinate(LatLng(location.latitude, location.longitude), location.bearing)
                    return
                }
            }
            Toast.makeText(
                scene.sceneRoot.context,
                mContext.getString(R.string.gps_record_service_status_5),
                Toast.LENGTH_SHORT
            ).show()
        }
    }

    override fun onBackPressed(): Boolean {
        mUIAnalytics.logUiEvent(UIAnalytics.MapDistanceRecordState.SYSTEM_BACK_CLICKED, null)
        onCancelClicked()
        // Back is always consumed. The confirmation dialog decides whether the state is left.
        return true
    }

    override fun onExternalGpsStatusChanged(status: Status, isBluetooth: Boolean) {
        super.onExternalGpsStatusChanged(status, isBluetooth)
        if (::bluetoothIndicator.isInitialized) {
            bluetoothIndicator.setState(if (!isBluetooth) 1 else 0, status)
        }
    }

    override fun onGlobalLayout() {
        super.onGlobalLayout()
        mMapStatesManager.map.setPadding(0, stateToolbar.height + mMapStatesManager.mTop, 0, mMapStatesManager.mBottom + bottomBar.height)
    }

    /**
     * Leaving without saving clears the task before stopping the service and switching to idle.
     */
    fun onCancelClicked() {
        cancelConfirmationDialog.dialogTitle = mContext.getString(R.string.end_measure_without_saving)
        cancelConfirmationDialog.onYesClicked = {
            StartedTaskInfo.sStartedTaskInfo = null
            notifyTaskService(MapTaskService.Actions.STOP)
            mMapStatesManager.changeStateTo(MapStateType.IDLE_MAP_STATE, null)
        }
        cancelConfirmationDialog.show()
    }

    fun notifyTaskService(action: MapTaskService.Actions) {
        // The action travels as its string form.
        if (permissionGiven) {
            val intent = Intent(mContext.applicationContext, MapTaskService::class.java)
            intent.action = "$action"
            mContext.startService(intent)
        }
        else if (MapTaskService.isRunning()) {
            val intent = Intent(mContext.applicationContext, MapTaskService::class.java)
            intent.action = "${MapTaskService.Actions.STOP}"
            mContext.startService(intent)
        }
    }

    override fun onMapCameraIdle(): Boolean {
        mMapStatesManager.map.cameraPosition.also {
            scaleView.update(it.zoom, it.target.latitude)
        }
        return super.onMapCameraIdle()
    }

    override fun onMapCameraMoved(): Boolean {
        mMapStatesManager.map.cameraPosition.also {
            // Guarded because camera callbacks can arrive before onAttach binds the compass.
            if (::compass.isInitialized) compass.onCameraChanged(it.bearing, it.tilt)
            scaleView.update(it.zoom, it.target.latitude)
        }
        return super.onMapCameraMoved()
    }

    override fun onMapCameraMoveStartedFromUser(): Boolean {
        // Any camera move by the user ends location following. onAttach and
        // onLocationPermissionsResult start it again.
        mCameraManager.cancelFollowing()
        return super.onMapCameraMoveStartedFromUser()
    }

    override fun mapZoomedByUserGesture() {}

    /**
     * Uses fixed US symbols, so input and output always use '.' and '-' whatever the device
     * locale. Up to five decimals are kept, with HALF_UP rounding and trailing zeros dropped. For
     * example, 0.123456 gives "0.12346" and 3.0 gives "3".
     */
    fun provideFixedLocaleDecimalFormatter(): DecimalFormat {
        val dfs = DecimalFormatSymbols(Locale.US)
        dfs.decimalSeparator = '.'
        dfs.minusSign = '-'
        val format = DecimalFormat("#.#####", dfs)
        format.roundingMode = RoundingMode.HALF_UP
        return format
    }

    companion object {
        /**
         * Key of this state's entry in the location provider's source map. Adding and removing
         * must use the same key.
         */
        const val LOCATION_PROVIDER_KEY = "field_record_state"
    }
}

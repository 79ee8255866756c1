package lt.bratero.fieldsareameasure.map.states

import android.content.Intent
import android.graphics.Color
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
import lt.bratero.fieldsareameasure.R
import lt.bratero.fieldsareameasure.Configs
import lt.bratero.fieldsareameasure.analytics.UIAnalytics
import lt.bratero.fieldsareameasure.core.gps.AppLocationProvider
import lt.bratero.fieldsareameasure.core.metrics.LineMetricsUpdater
import lt.bratero.fieldsareameasure.data.PreferencesManager
import lt.bratero.fieldsareameasure.db.realm.model.RlFieldModel
import lt.bratero.fieldsareameasure.di.factory.UnitsRenderersFactory
import lt.bratero.fieldsareameasure.dialogs.GPSReceiverDialog
import lt.bratero.fieldsareameasure.dialogs.WaylineShiftSizeSelectionDialog
import lt.bratero.fieldsareameasure.dialogs.YesNoDialog
import lt.bratero.fieldsareameasure.map.manager.ZoomHoldManager
import lt.bratero.fieldsareameasure.map.manager.camera.CameraManager
import lt.bratero.fieldsareameasure.map.models.FieldMapModel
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
 * Map state that records a field boundary from GPS. Points are collected by MapTaskService when
 * notification permission is held, or in this state from the location callback otherwise. NEXT
 * turns the track into a field for editing.
 */
class FieldRecordState @Inject constructor() : MapState(), FieldGPSBottomBarView.OnGPSBottomBarClickListener {
    companion object {
        const val LOCATION_PROVIDER_KEY = "field_record_state"
    }

    override fun getMapStateType(): MapStateType = MapStateType.FIELD_RECORD_STATE

    @Inject
    lateinit var cancelConfirmationDialog: YesNoDialog

    @Inject
    lateinit var noLocationDialog: YesNoDialog

    @Inject
    lateinit var mPreferenceManager: PreferencesManager

    @Inject
    lateinit var mUIAnalytics: UIAnalytics

    @Inject
    lateinit var configs: Configs

    @Inject
    lateinit var mCameraManager: CameraManager

    @Inject
    lateinit var metricsUpdater: LineMetricsUpdater

    @Inject
    lateinit var mZoomHoldManager: ZoomHoldManager

    @Inject
    lateinit var mPreferencesManager: PreferencesManager

    @Inject
    lateinit var unitsRenderersFactory: UnitsRenderersFactory

    @Inject
    lateinit var mDeviceWakeManager: DeviceWakeManager

    @Inject lateinit var mLocationProvider: AppLocationProvider
    @Inject lateinit var mLocationSource: AppLocationProvider.AppCustomLocationSource
    @Inject lateinit var mGPSReceiverDialog: GPSReceiverDialog
    @Inject lateinit var coordinatesRecordingHelper: CoordinatesRecordingHelper
    @Inject lateinit var units: Units

    lateinit var mapUiLocation: BasicMyLocationButton
    lateinit var mapUiCenterMeasures: AppCompatImageView

    lateinit var stateToolbar: LinearLayout

    lateinit var bottomBar: FieldGPSBottomBarView
    lateinit var topInset: CustomHeightView
    lateinit var bottomInset: CustomHeightView
    lateinit var buttonCancel: AppCompatImageView
    lateinit var buttonNext: LinearLayout
    lateinit var areaPerimeterLayout: LinearLayout
    lateinit var perimeter: TextView
    lateinit var perimeterValue: TextView
    lateinit var bluetoothIndicator: ExternalGPSStatusButton
    lateinit var scaleView: MapScaleView
    lateinit var compass: CompassButton
    lateinit var mWaylineShiftSizeSelectionDialog: WaylineShiftSizeSelectionDialog
    lateinit var fieldVisibility: AppCompatImageView
    lateinit var shift: AppCompatImageView

    lateinit var mapUiZoomLayout: LinearLayout
    lateinit var mapUiZoomIn: AppCompatImageView
    lateinit var mapUiZoomOut: AppCompatImageView

    lateinit var mDistanceVariableRenderer: UnitVariableRenderer

    /**
     * SupervisorJob keeps one failing collector from cancelling the other collectors in this
     * scope.
     */
    private val scope = CoroutineScope(Dispatchers.Main + SupervisorJob())

    var permissionGiven = false
    var mLastLocation: Location? = null

    var polylineMeasure: PolylineMeasure? = null
    var polylineMeasure2: PolylineMeasure? = null

    override fun getLayoutRes(): Int {
        return R.layout.map_state_field_gps
    }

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
        // The shift distance starts at zero meters on every attach.
        mWaylineShiftSizeSelectionDialog.currentlySelectedDistance = 0.0

        // This blocks the main thread until the preference flow emits once. The dialog's display
        // unit is then set before any shift click can read it with !!.
        runBlocking {
            mWaylineShiftSizeSelectionDialog.currentlySelectedDisplayUnit = mPreferenceManager.getSelectedDistanceUnits().first().first()
        }
        shift.setOnClickListener {
            // The picked value is negated before conversion. A pick of 2.5 in meters is stored as
            // an offset of -2.5, and a pick of 1 km as -1000.
            mWaylineShiftSizeSelectionDialog.onNewValueSelected = { value ->
                val mDistanceVariable = UnitVariable(
                    -value,
                    mWaylineShiftSizeSelectionDialog.currentlySelectedDisplayUnit!!
                )
                val metricsVariable = mDistanceVariable.convertTo(units.METER)

                //Internally we store values in meters
                mWaylineShiftSizeSelectionDialog.currentlySelectedDistance = metricsVariable.value
                // The offset on the shared task info is always in meters, whatever unit was shown
                // in the dialog. It is skipped when no task exists.
                StartedTaskInfo.sStartedTaskInfo?.setOffset(metricsVariable.value)
            }
            mWaylineShiftSizeSelectionDialog.show()
        }
        fieldVisibility.setOnClickListener {
            // Toggles between field states 3 and 2. State 2 is set on attach, so the first tap
            // moves to 3. Cluster override false goes with 3 and null with 2, and the icon
            // follows.
            if (3 != mMapStatesManager.getFieldsActiveState()) {
                mMapStatesManager.changeFieldsActiveState(3)
                mMapStatesManager.clusterOverride(false)
                fieldVisibility.setImageResource(R.drawable.ict_unhide)
            } else {
                mMapStatesManager.changeFieldsActiveState(2)
                mMapStatesManager.clusterOverride(null)
                fieldVisibility.setImageResource(R.drawable.ict_hide)
            }
        }

        mZoomHoldManager.attachViews(mapUiZoomIn, mapUiZoomOut)
        mZoomHoldManager.onZoomInClick = {
            mUIAnalytics.logUiEvent(UIAnalytics.MapAddressSelectedState.ZOOM_IN_OUT_CLICK)
            mMapStatesManager.zoomIn()
        }
        mZoomHoldManager.onZoomOutClick = {
            mUIAnalytics.logUiEvent(UIAnalytics.MapAddressSelectedState.ZOOM_IN_OUT_CLICK)
            mMapStatesManager.zoomOut()
        }
        scope.launch {
            mZoomHoldManager.zoomHoldStateFlow
                .onEach(zoomHoldStateChanged(this@FieldRecordState))
                .collect()
        }

        bluetoothIndicator.onClicked = { device, isBluetooth ->
            if (isBluetooth) {
                mGPSReceiverDialog.show()
            } else {
                // Only a true or false reaches the settings request: whether the device code
                // equals 0.
                mMapStatesManager.requestShowExternalGpsSettings(device == 0)
            }
        }

        mMapStatesManager.changeFieldsActiveState(2)

        mGPSReceiverDialog.onGpsReceiverSettingsClicked = {
            mMapStatesManager.requestShowExternalGpsSettings(it)
        }

        mGPSReceiverDialog.onConnect = {
            mMapStatesManager.attemptToConnectExternalGPSReceiver()
        }

        mGPSReceiverDialog.onDeleteClick = {
            mMapStatesManager.forgetExternalGpsReceiver()
        }

        // 0 when the first flag is set, the same code onExternalGpsStatusChanged uses for a
        // Bluetooth receiver; 1 otherwise.
        val extState = externalGPsState
        bluetoothIndicator.setState(
            if (extState.first) {
                0
            } else {
                1
            },
            extState.second
        )

        mDistanceVariableRenderer = unitsRenderersFactory.newInstanceOfUnitRenderer()
        mDistanceVariableRenderer.valueChangedListener = { value ->
            perimeterValue.text = """${value.roundedValue} ${value.unitString}"""
        }

        scope.launch(Dispatchers.IO) {
            mPreferencesManager.getSelectedDistanceUnits()
                .collect(
                    selectedDistanceUnitsCollector(
                        this@FieldRecordState,
                    )
                )
        }

        mapUiCenterMeasures.setOnClickListener {
            mUIAnalytics.logUiEvent(UIAnalytics.MapFieldRecordState.GPS_FOCUS_CLICK)
            polylineMeasure?.let { measure ->
                measure.mMapModel.updateBounds()
                measure.mMapModel.bounds?.let { bounds ->
                    mCameraManager.focusBoundsNormalized(bounds)
                }
            }
        }

        mapUiLocation.attachToCameraManager(mCameraManager)
        mapUiLocation.myLocationButtonClickedListener = {
            mUIAnalytics.logUiEvent(UIAnalytics.MapFieldRecordState.GPS_FOCUS_CLICK)
        }

        mapUiLocation.onMyLocationFailedListener = { permissionDenied ->
            if (permissionDenied) {
                Toast.makeText(
                    mContext,
                    mContext.getString(R.string.gps_record_service_status_3),
                    Toast.LENGTH_SHORT
                ).show()
            } else {
                val text1 = mContext.getString(R.string.g_error_label)
                noLocationDialog.dialogTitle = text1
                val text2 = mContext.getString(R.string.gps_record_service_status_4)
                noLocationDialog.dialogMessage = text2
                val text3 = mContext.getString(R.string.action_settings)
                noLocationDialog.dialogYesOverride = text3
                val text4 = mContext.getString(R.string.g_close_btn)
                noLocationDialog.dialogNoOverride = text4
                noLocationDialog.onYesClicked = {
                    mMapStatesManager.launchLocationSettings()
                }
                noLocationDialog.show()
            }
        }

        buttonCancel.setOnClickListener {
            mUIAnalytics.logUiEvent(UIAnalytics.MapFieldRecordState.CANCEL_CLICK)
            onCancelClicked()
        }

        // New empty measures are built on every attach, so no track is shown from an earlier
        // attach.
        polylineMeasure = PolylineMeasure(GPSPolylineModel(ArrayList(), 100f))
        polylineMeasure2 = PolylineMeasure(GPSPolylineModel2(ArrayList(),  1f))

        bottomBar.setNewState(FieldGPSBottomBarView.FieldGPSBottomState.STATE_PAUSED)
        bottomBar.bottomBarListener = this

        // Registered under a fixed key so that onPreDetachFromView can remove exactly this source.
        mLocationProvider.locationSources[LOCATION_PROVIDER_KEY] = mLocationSource
        mLocationSource.activate { location ->
            mLastLocation = location
            // Coordinates are recorded here only while no notification permission is held. With
            // the permission, recording is left to MapTaskService, so a location is never added
            // twice.
            if (StartedTaskInfo.isRunning() && !permissionGiven) {
                StartedTaskInfo.sStartedTaskInfo?.addCoordinate(LatLng(location.latitude, location.longitude), location.bearing)
            }
        }
        // Measuring starts at once only with location permission; otherwise it starts from
        // onLocationPermissionsResult.
        if (isLocationPermissionGiven()) {
            mMapStatesManager.locationPermissionGiven()
            mLocationProvider.startMeasuring()
            mMapStatesManager.defaultMapLocationEnable(true)
            mCameraManager.follow(false, false)
        } else {
            requestLocationPermission()
        }

        buttonNext.setOnClickListener {
            mUIAnalytics.logUiEvent(UIAnalytics.MapFieldRecordState.NEXT_CLICK)
            polylineMeasure?.let { track ->
                if (track.mMapModel.polylineCoordinates.size < 3) {
                    Toast.makeText(
                        scene.sceneRoot.context,
                        mContext.getString(R.string.error_not_enough_points_to_focus),
                        Toast.LENGTH_SHORT
                    ).show()
                } else {
                    // The task info is cleared before STOP is sent and before switching to
                    // FIELD_EDIT_STATE. The track is handed on only through fieldMapModel.
                    StartedTaskInfo.sStartedTaskInfo = null
                    notifyTaskService(MapTaskService.Actions.STOP)
                    val points = mutableListOf<LatLng>()
                    points += track.mMapModel.polylineCoordinates
                    // Close the ring by repeating the first point
                    points += points[0]
                    val fieldMapModel = FieldMapModel(RlFieldModel(), listOf())
                    fieldMapModel.boundryCoordinates = points
                    fieldMapModel.field.coordinates = fieldMapModel.wktModel.wkt
                    mMapStatesManager.changeStateTo(
                        MapStateType.FIELD_EDIT_STATE,
                        FieldEditState.bundleArguments(fieldMapModel, null)
                    )
                }
            }
        }

        mMapStatesManager.requestKeepScreenOn(true)

        // The perimeter arrives in meters. The renderer shows it in the unit set by the
        // distance-unit collector.
        metricsUpdater.onAreaUpdate = { metric ->
            mDistanceVariableRenderer.value = UnitVariable(
                metric.perimeter,
                units.METER,
                "#.##"
            )
        }

        scope.launch(Dispatchers.IO) {
            mPreferenceManager.getLastConnectedExternalGPS()
                .onEach(lastConnectedGpsChanged(this@launch, this@FieldRecordState))
                .collect()
        }

        scope.launch(Dispatchers.IO) {
            mPreferencesManager.measurementSystem.subscribe()
                .collect(measurementSystemCollector(this@launch, this@FieldRecordState))
        }

        scaleView.setTextFont(Typeface.SANS_SERIF)
        val cameraPosition = mMapStatesManager.getMap().cameraPosition
        scaleView.update(cameraPosition.zoom, cameraPosition.target.latitude)

        compass.setInitial(cameraPosition.bearing, cameraPosition.tilt)

        // An existing task info is reused, so a recording in progress survives re-attaching. Its
        // state is forced to RUNNING either way.
        if (StartedTaskInfo.sStartedTaskInfo == null) {
            StartedTaskInfo.sStartedTaskInfo = StartedTaskInfo(StartedTaskInfo.GpsRecordType.FIELD, coordinatesRecordingHelper)
        }
        StartedTaskInfo.sStartedTaskInfo?.state = StartedTaskInfo.State.RUNNING

        // These collectors must stay after the task info is created above. If sStartedTaskInfo is
        // null when the coroutine runs, the elvis return ends the collection without any error.
        scope.launch(Dispatchers.IO) {
            val coordinatesFlow =
                StartedTaskInfo.sStartedTaskInfo?.latestCoordinates ?: return@launch
            coordinatesFlow
                .collect(latestCoordinatesCollector(this@launch, this@FieldRecordState))
        }
        scope.launch(Dispatchers.IO) {
            val coordinatesFlow =
                StartedTaskInfo.sStartedTaskInfo?.sourceCoordinatesFlow ?: return@launch
            coordinatesFlow
                .collect(sourceCoordinatesCollector(this@launch, this@FieldRecordState))
        }
        // On TIRAMISU and newer, the answer arrives in onNotificationPermissionsResult. Until
        // then, and always on older versions when the check fails, recording runs inside this
        // state without the service.
        if (isNotificationPermissionGiven()) {
            permissionGiven = true
            notifyTaskService(MapTaskService.Actions.START)
        } else {
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
                permissionGiven = false
                requestNotificationPermission()
            } else {
                permissionGiven = false
            }
        }

        scope.launch(Dispatchers.IO) {
            val stateFlow = StartedTaskInfo.sStartedTaskInfo?.stateFlow ?: return@launch
            stateFlow.collect(stateFlowCollector(this@launch, this@FieldRecordState))
        }

        // The scale view is hidden for 100 ms after attach, then shown again.
        fun hideScaleView() {
            scaleView.visibility = View.GONE
            scaleView.postDelayed({
                scaleView.visibility = View.VISIBLE
            }, 100)
        }
        hideScaleView()
    }

    override fun onNotificationPermissionsResult(given: Boolean) {
        super.onNotificationPermissionsResult(given)
        // A refusal changes nothing: permissionGiven stays false and recording continues
        // in-process.
        if (given) {
            permissionGiven = true
            notifyTaskService(MapTaskService.Actions.START)
        }
    }


    override fun onLocationPermissionsResult(given: Boolean) {
        super.onLocationPermissionsResult(given)
        if (given) {
            mLocationProvider.startMeasuring()
            mMapStatesManager.defaultMapLocationEnable(true)
            mCameraManager.follow(false, false)
            // START reaches the service only if notification permission was already granted;
            // otherwise notifyTaskService sends nothing or a STOP.
            notifyTaskService(MapTaskService.Actions.START)
        } else {
            // Without location permission nothing can be recorded, so the state is left and any
            // running service is stopped.
            notifyTaskService(MapTaskService.Actions.STOP)
            mMapStatesManager.changeStateTo(MapStateType.IDLE_MAP_STATE, null)
        }
    }

    override fun onPreDetachFromView() {
        // The scale view may not be set if the state is detached before onAttach assigned it.
        if (this::scaleView.isInitialized) {
            scaleView.visibility = View.GONE
        }
        // Field state 1 on detach restores the map's fields after the 2 or 3 used here.
        mMapStatesManager.changeFieldsActiveState(1)
        // Both screen-on requests made on attach are released here.
        mDeviceWakeManager.keepScreenOn(false)
        metricsUpdater.onAreaUpdate = null
        mMapStatesManager.requestKeepScreenOn(false)
        mLocationProvider.locationSources.remove(LOCATION_PROVIDER_KEY)
        polylineMeasure2?.removeFromMap()
        polylineMeasure?.removeFromMap()
        mapUiLocation.detachFromCameraManager(mCameraManager)
        // cancelChildren, not cancel, keeps the SupervisorJob alive. The same scope can then
        // launch again on the next onAttach; a cancelled scope would silently drop those launches.
        scope.coroutineContext.cancelChildren()
    }

    override fun onInsetsSet(
        left: Int,
        top: Int,
        right: Int,
        bottom: Int,
        bottomGesture: Boolean
    ) {
        topInset.setViewHeight(top)
        bottomInset.setViewHeight(bottom)
        // Padding needs the toolbar and bottom bar heights. Those are only known after layout, so
        // onGlobalLayout repeats this.
        mMapStatesManager.getMap().setPadding(
            0,
            stateToolbar.height + mMapStatesManager.mTop,
            0,
            mMapStatesManager.mBottom + bottomBar.height
        )
        if (bottomGesture) {
            bottomInset.setBackgroundColor(
                MaterialColors.getColor(bottomInset, R.attr.colorTransparentPanel)
            )
        } else {
            bottomInset.setBackgroundColor(Color.BLACK)
        }
    }

    override fun onColorThemeChanged(nightModeEnabled: Boolean) {
    }

    override fun onGlobalLayout() {
        super.onGlobalLayout()
        mMapStatesManager.getMap().setPadding(
            0,
            stateToolbar.height + mMapStatesManager.mTop,
            0,
            mMapStatesManager.mBottom + bottomBar.height
        )
    }

    override fun onStartClicked() {
        mUIAnalytics.logUiEvent(UIAnalytics.MapFieldRecordState.START_CLICK)
        if (polylineMeasure == null) {
            polylineMeasure = PolylineMeasure(GPSPolylineModel(ArrayList(), 100f))
        }
        if (polylineMeasure2 == null) {
            polylineMeasure2 = PolylineMeasure(GPSPolylineModel2(ArrayList(),  1f))
        }
        // With the service, resuming goes through it. Otherwise the shared state is flipped here,
        // and the location callback starts adding points again.
        if (permissionGiven) {
            notifyTaskService(MapTaskService.Actions.RESUME)
        } else {
            StartedTaskInfo.sStartedTaskInfo?.state = StartedTaskInfo.State.RUNNING
        }
    }

    override fun onPauseClicked() {
        mUIAnalytics.logUiEvent(UIAnalytics.MapFieldRecordState.PAUSE_CLICK)
        if (permissionGiven) {
            notifyTaskService(MapTaskService.Actions.PAUSE)
        } else {
            StartedTaskInfo.sStartedTaskInfo?.state = StartedTaskInfo.State.PAUSED
        }
    }

    override fun onResumeClicked() {
        mUIAnalytics.logUiEvent(UIAnalytics.MapFieldRecordState.START_CLICK)
        if (permissionGiven) {
            notifyTaskService(MapTaskService.Actions.RESUME)
        } else {
            StartedTaskInfo.sStartedTaskInfo?.state = StartedTaskInfo.State.RUNNING
        }
    }

    override fun onDisabledAddClicked() {
        // Acts only while a task is running. It then behaves as an enabled add.
        if (StartedTaskInfo.isRunning()) {
            StartedTaskInfo.sStartedTaskInfo?.state = StartedTaskInfo.State.RUNNING
            onEnabledAddCicked()
        }
    }

    override fun onBackPressed(): Boolean {
        // Back is always consumed. Leaving needs the cancel confirmation.
        onCancelClicked()
        return true
    }

    override fun onExternalGpsStatusChanged(
        status: Status,
        isBluetooth: Boolean
    ) {
        super.onExternalGpsStatusChanged(status, isBluetooth)
        if (this::bluetoothIndicator.isInitialized) {
            bluetoothIndicator.setState(
                if (isBluetooth) {
                    0
                } else {
                    1
                },
                status
            )
        }
    }

    fun onCancelClicked() {
        val text = mContext.getString(R.string.end_measure_without_saving)
        cancelConfirmationDialog.dialogTitle = text
        cancelConfirmationDialog.onYesClicked = {
            // Clearing the task info drops every recorded coordinate; confirming cannot be undone.
            StartedTaskInfo.sStartedTaskInfo = null
            notifyTaskService(MapTaskService.Actions.STOP)
            mMapStatesManager.changeStateTo(MapStateType.IDLE_MAP_STATE, null)
        }
        cancelConfirmationDialog.show()
    }

    override fun shouldStateBlockNavigation(): Boolean {
        return true
    }

    override fun onEnabledAddCicked() {
        mUIAnalytics.logUiEvent(UIAnalytics.MapFieldRecordState.ADD_POINT_CLICK)
        if (permissionGiven) {
            notifyTaskService(MapTaskService.Actions.ADD_SINGLE_COORDINATE)
        } else {
            // Without the service, a manual point uses the last location from the callback. Before
            // any fix has arrived there is nothing to add, so a toast is shown instead.
            mLastLocation?.let {
                StartedTaskInfo.sStartedTaskInfo?.addCoordinate(LatLng(it.latitude, it.longitude), it.bearing)
            } ?: run {
                Toast.makeText(
                    scene.sceneRoot.context,
                    mContext.getString(R.string.gps_record_service_status_5),
                    Toast.LENGTH_SHORT
                ).show()
            }
        }
    }

    // Sends the given action to the GPS recording service.
    fun notifyTaskService(action: MapTaskService.Actions) {
        // With the permission, every action is sent to the service as the enum's toString() in the
        // intent action. Without it, any action, START included, turns into a STOP for a service
        // that is still running, or does nothing.
        if (permissionGiven) {
            Intent(mContext.applicationContext, MapTaskService::class.java).apply {
                this.action = action.toString()
                mContext.startService(this)
            }
        } else {
            //Without notification permission, only stop a service that is still running.
            if (MapTaskService.isRunning()) {
                Intent(mContext.applicationContext, MapTaskService::class.java).apply {
                    this.action = MapTaskService.Actions.STOP.toString()
                    mContext.startService(this)
                }
            }
        }
    }

    override fun onMapCameraIdle(): Boolean {
        val cameraPosition = mMapStatesManager.getMap().cameraPosition
        scaleView.update(cameraPosition.zoom, cameraPosition.target.latitude)
        return super.onMapCameraIdle()
    }

    override fun onMapCameraMoved(): Boolean {
        val cameraPosition = mMapStatesManager.getMap().cameraPosition
        if (this::compass.isInitialized) {
            compass.onCameraChanged(cameraPosition.bearing, cameraPosition.tilt)
        }
        scaleView.update(cameraPosition.zoom, cameraPosition.target.latitude)
        return super.onMapCameraMoved()
    }

    /**
     * A user drag ends camera following, so the map is not pulled back to the location.
     */
    override fun onMapCameraMoveStartedFromUser(): Boolean {
        mCameraManager.cancelFollowing()
        return super.onMapCameraMoveStartedFromUser()
    }

    override fun mapZoomedByUserGesture() {
    }

    /**
     * Fixed US symbols keep '.' as the separator and '-' as the minus sign whatever the device
     * locale is. Up to five decimals are kept and trailing zeros are dropped, so 1.0 formats as
     * "1" and 3.25 as "3.25".
     */
    fun provideFixedLocaleDecimalFormatter(): DecimalFormat {
        val symbols = DecimalFormatSymbols(Locale.US)
        symbols.decimalSeparator = '.'
        symbols.minusSign = '-'

        return DecimalFormat("#.#####", symbols).apply {
            roundingMode = RoundingMode.HALF_UP
        }
    }
}

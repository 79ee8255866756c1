/*
 * Records a hole (an inner ring) for a field polygon from GPS fixes, then hands the field with the
 * new hole to the edit state. onAttach reads the field from the scene arguments, binds the views
 * and wires their listeners, and registers a location source. It also creates or reuses the shared
 * StartedTaskInfo and starts coroutine collectors on its coordinate and state flows. When
 * notification permission is granted, recording is driven through MapTaskService actions;
 * otherwise the location callback writes coordinates into StartedTaskInfo directly.
 * onPreDetachFromView undoes these registrations and cancels the collectors.
 */
package lt.bratero.fieldsareameasure.map.states

import android.content.Intent
import android.graphics.Color
import android.graphics.Typeface
import android.location.Location
import android.os.Build
import android.os.Bundle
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
import kotlinx.coroutines.launch
import kotlinx.coroutines.runBlocking
import kotlinx.coroutines.flow.collect
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.flow.onEach
import lt.aldeto.libraries.externalgps.transport.Status
import lt.aldeto.libraries.map.measure.measures.PolygonMeasure
import lt.aldeto.libraries.map.measure.measures.PolylineMeasure
import lt.aldeto.libraries.map.measure.measures.edit.history.PolygonHistoryItem
import lt.aldeto.libraries.map.measure.models.MapModelInterface
import lt.aldeto.libraries.unitslibrary.UnitVariable
import lt.aldeto.libraries.unitslibrary.UnitVariableRenderer
import lt.aldeto.libraries.unitslibrary.Units
import lt.bratero.fieldsareameasure.R
import lt.bratero.fieldsareameasure.analytics.UIAnalytics
import lt.bratero.fieldsareameasure.core.gps.AppLocationProvider
import lt.bratero.fieldsareameasure.core.metrics.LineMetricsUpdater
import lt.bratero.fieldsareameasure.data.PreferencesManager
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
import lt.bratero.fieldsareameasure.utils.system.getParcelableCompat
import lt.bratero.fieldsareameasure.views.activities.login.CustomHeightView

/**
 * Map state for recording a hole of a field by GPS.
 */
class FieldHoleRecordState @Inject constructor(
) : MapState(), FieldGPSBottomBarView.OnGPSBottomBarClickListener {


    /**
     * Its onAreaUpdate callback, set in onAttach, receives metrics for each point list pushed by
     * addPointToMeasure and drives the perimeter text.
     */
    @Inject
    lateinit var metricsUpdater: LineMetricsUpdater

    @Inject
    lateinit var mLocationProvider : AppLocationProvider

    /**
     * Registered in mLocationProvider.locationSources under LOCATION_PROVIDER_KEY in onAttach and
     * removed from that map on detach.
     */
    @Inject
    lateinit var mLocationSource : AppLocationProvider.AppCustomLocationSource

    @Inject
    lateinit var mCameraManager: CameraManager

    @Inject
    lateinit var coordinatesRecordingHelper: CoordinatesRecordingHelper

    /**
     * Shown by onCancelClicked; its title and yes-callback are set again on every use.
     */
    @Inject
    lateinit var cancelConfirmationDialog: YesNoDialog

    @Inject
    lateinit var units: Units

    /**
     * Both mPreferencesManager and mPreferenceManager are injected and used below for different
     * flows.
     */
    @Inject
    lateinit var mPreferencesManager: PreferencesManager

    @Inject
    lateinit var unitsRenderersFactory: UnitsRenderersFactory

    @Inject
    lateinit var mDeviceWakeManager: DeviceWakeManager

    @Inject
    lateinit var mGPSReceiverDialog : GPSReceiverDialog

    /**
     * Configured only when the my-location button fails while location services are off.
     */
    @Inject
    lateinit var noLocationDialog: YesNoDialog

    @Inject
    lateinit var mPreferenceManager: PreferencesManager

    @Inject
    lateinit var mZoomHoldManager: ZoomHoldManager

    @Inject
    lateinit var uiAnalytics: UIAnalytics

    /**
     * Field read from the scene arguments in onAttach; its holes list is replaced when Done
     * succeeds. Callbacks check isInitialized because they may run before onAttach.
     */
    lateinit var mMeasure : FieldMapModel
    /**
     * Polygon currently shown for the field, either the manager's displayed measure or a new one;
     * onUpdate swaps it for a newer displayed instance.
     */
    lateinit var mapMeasure : PolygonMeasure
    /**
     * Line of the recorded hole points; Done needs at least three of its coordinates.
     */
    var polylineMeasure : PolylineMeasure? = null
    /**
     * Second line, filled by the collector on sourceCoordinatesFlow.
     */
    var polylineMeasure2 : PolylineMeasure? = null
    /**
     * Result of the notification permission check. It decides whether button actions go to
     * MapTaskService or set StartedTaskInfo.state directly, and whether the location callback adds
     * coordinates itself.
     */
    var permissionGiven = false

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
    lateinit var bluetoothIndicator : ExternalGPSStatusButton
    lateinit var scaleView: MapScaleView
    lateinit var compass: CompassButton
    lateinit var fieldVisibility : AppCompatImageView
    lateinit var shift : AppCompatImageView

    lateinit var mWaylineShiftSizeSelectionDialog: WaylineShiftSizeSelectionDialog

    lateinit var mDistanceVariableRenderer: UnitVariableRenderer


    override fun getLayoutRes(): Int
        = R.layout.map_state_hole_gps

    /**
     * Main-thread scope with a SupervisorJob, so one failing collector does not cancel the others.
     * Detach cancels only its children, so a later onAttach can launch into the same scope again.
     */
    private val scope = CoroutineScope(Dispatchers.Main + SupervisorJob())
    /**
     * Latest fix from the location source; null until the first callback, in which case adding a
     * point shows a toast.
     */
    var mLastLocation : Location? = null

    override fun getMapStateType(): MapStateType {
        return MapStateType.FIELD_HOLE_RECORD_STATE
    }

    override fun onAttach() {
        super.onAttach()

        mDeviceWakeManager.keepScreenOn(true)

        val arguments = sceneArgument
        // Requires the bundle built by bundleArguments; a missing bundle or field throws here.
        mMeasure = arguments!!.getParcelableCompat(EXTRA_FIELD, FieldMapModel::class)!!

        mapMeasure = mMapStatesManager.getDisplayedMeasure(mMeasure) as? PolygonMeasure ?: PolygonMeasure(mMeasure)

        // Drawn here, and removed again on detach, only when rlLocalId is zero or negative.
        if (mMeasure.field.rlLocalId <= 0) {
            // Draw measure on map
            mapMeasure.render(mMapStatesManager.map, 1)
        }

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

        compass.compassClick = { mCameraManager.resetCompass() }

        // Uses the US-symbol formatter and meters as the base unit; the selected shift starts at
        // 0.0.
        mWaylineShiftSizeSelectionDialog = WaylineShiftSizeSelectionDialog(mContext, provideFixedLocaleDecimalFormatter(), units.METER)
        mWaylineShiftSizeSelectionDialog.currentlySelectedDistance = 0.0
        // Blocks the main thread until the distance-units preference emits once. The first unit of
        // that first list becomes the dialog's display unit.
        runBlocking {
            mWaylineShiftSizeSelectionDialog.currentlySelectedDisplayUnit = mPreferenceManager.getSelectedDistanceUnits().first().first()
        }

        shift.setOnClickListener{
            // The callback is reassigned on each click. The entered size is negated before
            // conversion, so choosing 10 feet stores an offset of -3.048 m in the dialog and in
            // StartedTaskInfo.
            mWaylineShiftSizeSelectionDialog.onNewValueSelected = { sizeInSelectedUnit: Double ->
                val selectedUnit = mWaylineShiftSizeSelectionDialog.currentlySelectedDisplayUnit!!
                val selectedValue = UnitVariable(-sizeInSelectedUnit, selectedUnit) // Value in selected unit
                val shiftDistance: UnitVariable = selectedValue.convertTo(units.METER) // Convert to meters
                uiAnalytics.logUiEvent(ANALYTICS_TAG + UIAnalytics.OFFSET + UIAnalytics.CHOOSE)
                mWaylineShiftSizeSelectionDialog.currentlySelectedDistance = shiftDistance.value
                StartedTaskInfo.sStartedTaskInfo?.setOffset(shiftDistance.value)

            }
            mWaylineShiftSizeSelectionDialog.show() }

        mZoomHoldManager.attachViews(mapUiZoomIn, mapUiZoomOut)
        mZoomHoldManager.onZoomInClick = {
            uiAnalytics.logUiEvent(ANALYTICS_TAG + UIAnalytics.ZOOM_IN_OUT + UIAnalytics.CLICK)
            mMapStatesManager.zoomIn()
        }
        mZoomHoldManager.onZoomOutClick = {
            uiAnalytics.logUiEvent(ANALYTICS_TAG + UIAnalytics.ZOOM_IN_OUT + UIAnalytics.CLICK)
            mMapStatesManager.zoomOut()
        }



        fieldVisibility.setOnClickListener{
            // Toggles the fields active state between 3 and 2. Going to 3 forces clusters off and
            // logs measures_visible false; going back to 2 clears the override and logs true.
            if(3!=mMapStatesManager.getFieldsActiveState()){
                mMapStatesManager.changeFieldsActiveState(3)
                mMapStatesManager.clusterOverride(false) // Disable clusters
                fieldVisibility.setImageResource(R.drawable.ict_unhide)
                uiAnalytics.logUiEvent(ANALYTICS_TAG + UIAnalytics.VISIBILITY + UIAnalytics.CLICK, "measures_visible", false)
            } else {
                uiAnalytics.logUiEvent(ANALYTICS_TAG + UIAnalytics.VISIBILITY + UIAnalytics.CLICK, "measures_visible", true)
                mMapStatesManager.changeFieldsActiveState(2)
                mMapStatesManager.clusterOverride(null)
                fieldVisibility.setImageResource(R.drawable.ict_hide)
            }
        }

        scope.launch {
            // Each zoom-hold state emitted is passed to a new FieldHoleRecordStateZoomHandler
            // bound to this state.
            mZoomHoldManager.zoomHoldStateFlow.onEach { FieldHoleRecordStateZoomHandler(this@FieldHoleRecordState)(it) }.collect()
        }

        // Starts in state 2, which matches the else branch of the visibility toggle; detach sets
        // it to 1.
        mMapStatesManager.changeFieldsActiveState(2)

        // The indicator gets 0 when the first element of externalGPsState is true, otherwise 1,
        // plus the second element as the status.
        bluetoothIndicator.setState(if (externalGPsState.first) 0 else 1, externalGPsState.second)


        mDistanceVariableRenderer = unitsRenderersFactory.newInstanceOfUnitRenderer()
        mDistanceVariableRenderer.valueChangedListener = { v ->
            perimeterValue.setText("${v.roundedValue} ${v.unitString}")
        }

        // A connected receiver opens the receiver dialog. Otherwise the external GPS settings are
        // requested, passing whether the indicator state is 0.
        bluetoothIndicator.onClicked = { gpsState: Int, connected: Boolean ->
            uiAnalytics.logUiEvent(ANALYTICS_TAG + UIAnalytics.BT_STATUS + UIAnalytics.CLICK)
            if (connected) {
                mGPSReceiverDialog.show()
            } else {
                mMapStatesManager.requestShowExternalGpsSettings(gpsState == 0)
            }
        }

        mGPSReceiverDialog.onGpsReceiverSettingsClicked = {
            mMapStatesManager.requestShowExternalGpsSettings(it)
        }

        mGPSReceiverDialog.onConnect = { mMapStatesManager.attemptToConnectExternalGPSReceiver() }
        mGPSReceiverDialog.onDeleteClick = { mMapStatesManager.forgetExternalGpsReceiver() }

        scope.launch(Dispatchers.IO) {
            // Collected on IO, so the collector is responsible for any UI updates it makes.
            mPreferencesManager.getSelectedDistanceUnits().collect(FieldHoleRecordStateOnAttach13Collector(this@FieldHoleRecordState))
        }

        buttonCancel.setOnClickListener {
            uiAnalytics.logUiEvent(ANALYTICS_TAG + UIAnalytics.CANCEL + UIAnalytics.CLICK)
            onCancelClicked() }

        mapUiCenterMeasures.setOnClickListener {
            uiAnalytics.logUiEvent(ANALYTICS_TAG + UIAnalytics.FOCUS + UIAnalytics.CLICK)
            // Does nothing without a polyline or when its recomputed bounds are null; bounds are
            // refreshed before they are read.
            polylineMeasure?.apply {
                mMapModel.updateBounds()
                mMapModel.bounds?.also {
                    mCameraManager.focusBoundsNormalized(it)
                }
            }
        }


        mapUiLocation.attachToCameraManager(mCameraManager)
        mapUiLocation.myLocationButtonClickedListener = { uiAnalytics.logUiEvent(ANALYTICS_TAG + UIAnalytics.GPS_FOCUS + UIAnalytics.CLICK) }
        // Services enabled but no fix gives a short toast. Services disabled opens the dialog,
        // whose yes button launches location settings.
        mapUiLocation.onMyLocationFailedListener = { locationServicesEnabled ->
            if (locationServicesEnabled) {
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

        // Fresh, empty lines are created on every attach; onStartClicked recreates them only if
        // they are null.
        polylineMeasure = PolylineMeasure(GPSPolylineModel(ArrayList(), 100f))
        polylineMeasure2 = PolylineMeasure(GPSPolylineModel2(ArrayList(), 1f))

        bottomBar.setNewState(FieldGPSBottomBarView.FieldGPSBottomState.STATE_NOT_STARTED)
        bottomBar.bottomBarListener = this

        mLocationProvider.locationSources[LOCATION_PROVIDER_KEY] = mLocationSource

        // Every fix updates mLastLocation. It is also appended to StartedTaskInfo with its bearing
        // only while the task is running and notification permission was not given.
        mLocationSource.activate {
            mLastLocation = it
            if (StartedTaskInfo.isRunning() && !permissionGiven) {
                StartedTaskInfo.sStartedTaskInfo?.addCoordinate(LatLng(it.latitude, it.longitude), it.bearing)
            }
        }

        // With location permission, measuring and the map's location layer start at once, and the
        // camera follows. Otherwise the request result arrives in onLocationPermissionsResult.
        if (isLocationPermissionGiven()) {
            mMapStatesManager.locationPermissionGiven()
            mLocationProvider.startMeasuring()
            mMapStatesManager.defaultMapLocationEnable(true)
            mCameraManager.follow(false, false)
        } else {
            requestLocationPermission()
        }


        buttonNext.setOnClickListener {
            uiAnalytics.logUiEvent(ANALYTICS_TAG + UIAnalytics.DONE + UIAnalytics.CLICK)
            // Check points to form polygon

            polylineMeasure?.let {
                // Fewer than three points cannot form a polygon, so a toast is shown and the state
                // stays.
                if (it.mMapModel.polylineCoordinates.size < 3) {
                    Toast.makeText(scene.sceneRoot.context, scene.sceneRoot.context.getString(R.string.error_map_not_enough_points_to_save), Toast.LENGTH_SHORT).show()
                } else {
                    // The shared task is cleared before STOP, so the collectors and service no
                    // longer see a running recording.
                    StartedTaskInfo.sStartedTaskInfo = null
                    notifyTaskService(MapTaskService.Actions.STOP)
                    val list = ArrayList(it.mMapModel.polylineCoordinates)
                    // Closes the ring by repeating the first point, e.g. A, B, C becomes A, B, C,
                    // A.
                    list.add(list[0])

                    // Builds a new list from the existing holes, appends the ring, and assigns it
                    // back instead of mutating the field's list.
                    val args = ArrayList(mMeasure.holes)
                    args.add(list)
                    mMeasure.holes = args

                    mMapStatesManager.changeStateTo(MapStateType.FIELD_EDIT_STATE, FieldEditState.bundleArguments(mMeasure, getArgsPolygonHistoryItem()))
                }
            }
        }

        // Perimeter is taken in meters with pattern "#.##"; the renderer's listener then writes
        // the rounded value and unit string into perimeterValue.
        metricsUpdater.onAreaUpdate = { metrics -> mDistanceVariableRenderer.value = (UnitVariable(
            metrics.perimeter,
            units.METER, "#.##")) }

        scope.launch(Dispatchers.IO) {
            // Each last-connected external GPS value is handled by a new
            // FieldHoleRecordStateOnAttach21Launch bound to this coroutine and state.
            mPreferenceManager.getLastConnectedExternalGPS().onEach { FieldHoleRecordStateOnAttach21Launch(this, this@FieldHoleRecordState)(it) }.collect()
        }

        scope.launch(Dispatchers.IO) {
            // Measurement-system changes are passed to the scale-unit collector.
            mPreferencesManager.measurementSystem.subscribe().collect(FieldHoleRecordStateScaleUnitCollector(this, this@FieldHoleRecordState))
        }

        scaleView.setTextFont(Typeface.SANS_SERIF)
        // Seeds the scale and compass from the current camera before any camera callback arrives.
        val cameraPosition = mMapStatesManager.map.cameraPosition
        scaleView.update(cameraPosition.zoom, cameraPosition.target.latitude)
        compass.setInitial(cameraPosition.bearing, cameraPosition.tilt)

        // An existing task is reused with its coordinates. Otherwise a HOLE task is created,
        // keeping these arguments in additional.
        if(StartedTaskInfo.sStartedTaskInfo == null) {
            StartedTaskInfo.sStartedTaskInfo = StartedTaskInfo(StartedTaskInfo.GpsRecordType.HOLE, coordinatesRecordingHelper)
            StartedTaskInfo.sStartedTaskInfo?.additional = arguments
        }

        // Marked running on every attach, before the flow collectors below start.
        StartedTaskInfo.sStartedTaskInfo?.state = StartedTaskInfo.State.RUNNING

        // Both coordinate collectors are launched after the task is guaranteed to exist, since
        // they read the task's flows at launch time.
        scope.launch(Dispatchers.IO) { StartedTaskInfo.sStartedTaskInfo?.latestCoordinates?.collect(FieldHoleRecordStatePolylinePointsCollector(this, this@FieldHoleRecordState)) }
        scope.launch(Dispatchers.IO) { StartedTaskInfo.sStartedTaskInfo?.sourceCoordinatesFlow?.collect(FieldHoleRecordStateSecondPolylinePointsCollector(this, this@FieldHoleRecordState)) }

        // With permission the service is started. On Android 13 and newer permission is requested;
        // on older versions recording continues without the service.
        if (isNotificationPermissionGiven()) {
            // start running
            permissionGiven = true
            notifyTaskService(MapTaskService.Actions.START)
        } else {
            // notification service won't be run
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
                permissionGiven = false
                requestNotificationPermission()
            } else {
                permissionGiven = false
            }
        }

        // Task state changes are handled by the task-state collector.
        scope.launch(Dispatchers.IO) { StartedTaskInfo.sStartedTaskInfo?.stateFlow?.collect(FieldHoleRecordStateTaskStateCollector(this, this@FieldHoleRecordState)) }

        // Hides the scale and shows it again 100 ms later.
        scaleView.visibility = View.GONE
        scaleView.postDelayed({ scaleView.visibility = View.VISIBLE }, 100)
    }

    /**
     * Granted starts measuring and sends START. Denied sends STOP, which only reaches a service
     * that is already running when permissionGiven is false, and returns to the idle state.
     */
    override fun onLocationPermissionsResult(given: Boolean) {
        super.onLocationPermissionsResult(given)
        if(given){
            mLocationProvider.startMeasuring()
            mMapStatesManager.defaultMapLocationEnable(true)
            mCameraManager.follow(false, false)
            notifyTaskService(MapTaskService.Actions.START)
        } else {
            notifyTaskService(MapTaskService.Actions.STOP)
            // Return to idle map state
            mMapStatesManager.changeStateTo(MapStateType.IDLE_MAP_STATE, null)
        }
    }

    override fun onPreDetachFromView() {
        // Guarded because detach can run when onAttach never bound the views.
        if(this::scaleView.isInitialized){
            scaleView.visibility = View.GONE
        }
        mDeviceWakeManager.keepScreenOn(false)

        // Restores fields active state 1, releases the location source and removes the lines from
        // the map.
        mMapStatesManager.changeFieldsActiveState(1)
        mLocationSource.deactivate()
        polylineMeasure2?.removeFromMap()
        polylineMeasure?.removeFromMap()
        mLocationProvider.locationSources.remove(LOCATION_PROVIDER_KEY)
        if (mMeasure.field.rlLocalId <= 0) {
            mapMeasure.removeFromMap()
        }
        mapUiLocation.detachFromCameraManager(mCameraManager)
        // Cancels only the collectors, leaving the scope able to launch on a later attach.
        scope.coroutineContext.cancelChildren()
    }

    override fun onGlobalLayout() {
        super.onGlobalLayout()
        // Top padding equals the toolbar height; bottom padding is the bottom bar height plus the
        // manager's mBottom.
        mMapStatesManager.map.setPadding(0, stateToolbar.height, 0, bottomBar.height + mMapStatesManager.mBottom)
    }

    override fun onInsetsSet(left: Int, top: Int, right: Int, bottom: Int, bottomGesture: Boolean) {
        topInset.setViewHeight(top)
        bottomInset.setViewHeight(bottom)
        mMapStatesManager.map.setPadding(0, stateToolbar.height, 0, bottomBar.height + mMapStatesManager.mBottom)
        // Gesture navigation gets the theme's transparent panel color behind the bottom inset;
        // button navigation gets black.
        if (bottomGesture) {
            bottomInset.setBackgroundColor(MaterialColors.getColor(bottomInset, R.attr.colorTransparentPanel))
        } else {
            bottomInset.setBackgroundColor(Color.BLACK)
        }
    }

    /**
     * Always consumes back and routes it through the cancel confirmation.
     */
    override fun onBackPressed(): Boolean {
        uiAnalytics.logUiEvent(ANALYTICS_TAG + UIAnalytics.SYSTEM_BACK + UIAnalytics.CLICK)
        onCancelClicked()
        return true
    }

    fun onCancelClicked() {
        cancelConfirmationDialog.dialogTitle = mContext.getString(R.string.cancel_hole_creation)
        // Confirming drops the task before STOP and then pops this state off the back stack; the
        // recorded points are not added to the field.
        cancelConfirmationDialog.onYesClicked = {

            StartedTaskInfo.sStartedTaskInfo = null
            notifyTaskService(MapTaskService.Actions.STOP)
            mMapStatesManager.popBackStack()
        }
        cancelConfirmationDialog.show()
    }

    override fun mapZoomedByUserGesture() {
    }

    override fun onColorThemeChanged(nightModeEnabled: Boolean) {
    }


    /**
     * Returns true unconditionally.
     */
    override fun shouldStateBlockNavigation(): Boolean {
        return true
    }

    override fun onStartClicked() {
        uiAnalytics.logUiEvent(ANALYTICS_TAG + UIAnalytics.START + UIAnalytics.CLICK)

        // Recreates the lines only if they are null; existing points are kept.
        if (polylineMeasure == null) {
            polylineMeasure = PolylineMeasure(GPSPolylineModel(ArrayList(), 100f))
        }
        if (polylineMeasure2 == null) {
            polylineMeasure2 = PolylineMeasure(GPSPolylineModel2(ArrayList(), 1f))
        }

        // With permission the service handles RESUME. Without it the shared task state is set
        // directly, which the location callback then checks.
        if(permissionGiven){
            notifyTaskService(MapTaskService.Actions.RESUME)
        }else{
            StartedTaskInfo.sStartedTaskInfo?.state = StartedTaskInfo.State.RUNNING
        }
    }

    /**
     * Same split as onStartClicked, but moves the task to PAUSED.
     */
    override fun onPauseClicked() {
        uiAnalytics.logUiEvent(ANALYTICS_TAG + UIAnalytics.PAUSE + UIAnalytics.CLICK)

        if(permissionGiven){
            notifyTaskService(MapTaskService.Actions.PAUSE)
        }else{
            StartedTaskInfo.sStartedTaskInfo?.state = StartedTaskInfo.State.PAUSED
        }
    }

    override fun onResumeClicked() {
        uiAnalytics.logUiEvent(ANALYTICS_TAG + UIAnalytics.START + UIAnalytics.CLICK)
        if(permissionGiven){
            notifyTaskService(MapTaskService.Actions.RESUME)
        }else{
            StartedTaskInfo.sStartedTaskInfo?.state = StartedTaskInfo.State.RUNNING
        }
    }

    /**
     * Tapping the disabled add button while the task runs switches the bar to running and adds the
     * current point.
     */
    override fun onDisabledAddClicked() {
        // Helpful when user taps disabled button and started task is running
        if(StartedTaskInfo.isRunning()){
            bottomBar.setNewState(FieldGPSBottomBarView.FieldGPSBottomState.STATE_RUNNING)
            onEnabledAddCicked()
        }
    }

    override fun onEnabledAddCicked() {
        uiAnalytics.logUiEvent(ANALYTICS_TAG + UIAnalytics.ADD_POINT + UIAnalytics.CLICK)


        // Uses the last fix seen by the location source, not a fresh request.
        val location = mLastLocation
        if(location != null){
            addPointToMeasure(LatLng(location.latitude, location.longitude))
        }else{
            Toast.makeText(scene.sceneRoot.context, mContext.getString(R.string.gps_record_service_status_5), Toast.LENGTH_SHORT).show()
        }
    }


    override fun onExternalGpsStatusChanged(status : Status, isBluetooth : Boolean) {
        super.onExternalGpsStatusChanged(status, isBluetooth)
        // The indicator gets 0 for Bluetooth and 1 otherwise; it is updated only after onAttach
        // has bound it.
        if(this::bluetoothIndicator.isInitialized) bluetoothIndicator.setState(if (isBluetooth) 0 else 1, status)
    }


    /**
     * Returns null when the arguments hold no history item; a missing argument bundle throws.
     */
    fun getArgsPolygonHistoryItem(): PolygonHistoryItem? {
        return sceneArgument!!.getParcelable<FieldEditState.PolygonHistoryItemParcelable>(EXTRA_FIELD_HISTORY)?.toPolygonHistoryItem()
    }

    /**
     * The helper is given the polyline's own list and the new coordinate. The line is rendered on
     * the first call and has its points replaced afterwards; the updated list goes to
     * metricsUpdater to refresh the perimeter.
     */
    fun addPointToMeasure(coordinate: LatLng) {
        polylineMeasure?.let {
            coordinatesRecordingHelper.addCoordinateToList(it.mMapModel.polylineCoordinates, coordinate)
            if (!it.isRendered()) {
                it.render(mMapStatesManager.map, 1)
            } else {
                it.mPolyline?.points = it.mMapModel.polylineCoordinates
            }

            metricsUpdater.pushNewSet(it.mMapModel.polylineCoordinates)
        }

    }

    /**
     * With permission the given action is sent. Without it, any action becomes STOP when the
     * service is running, and nothing is sent otherwise.
     */
    fun notifyTaskService(action: MapTaskService.Actions) {
        if(permissionGiven) {
            mContext.startService(Intent(mContext.applicationContext, MapTaskService::class.java).apply { this.action = action.toString() })
        } else if(MapTaskService.isRunning()){
            mContext.startService(Intent(mContext.applicationContext, MapTaskService::class.java).apply { this.action = MapTaskService.Actions.STOP.toString() })
        }
    }


    /**
     * When the field is added or updated, the previous polygon is removed and the manager's
     * displayed one is taken and selected. Removal of the field navigates to the idle state.
     */
    override fun onUpdate(added : Map<String, MapModelInterface>, updated : Map<String, MapModelInterface>, removed : Map<String, MapModelInterface>) {
        super.onUpdate(added, updated, removed)
        if (this::mMeasure.isInitialized) {
            if (added[mMeasure.idKey] != null || updated[mMeasure.idKey] != null) {
                (mMapStatesManager.getDisplayedMeasure(mMeasure) as? PolygonMeasure)?.let { newMeasure ->
                    mapMeasure.removeFromMap()
                    mapMeasure = newMeasure
                    mapMeasure.setSelected(true)
                }
            }

            // Cancel if removed
            if (removed[mMeasure.idKey] != null) {
                mMapStatesManager.navigateTo(MapStateType.IDLE_MAP_STATE, null)
            }
        }
    }

    override fun onMapCameraIdle(): Boolean {
        val cameraPosition = mMapStatesManager.map.cameraPosition
        // Refreshes the scale after the camera settles.
        scaleView.update(cameraPosition.zoom, cameraPosition.target.latitude)
        return super.onMapCameraIdle()
    }

    override fun onMapCameraMoved(): Boolean {
        val cameraPosition = mMapStatesManager.map.cameraPosition
        // The compass may not be bound yet when the camera moves.
        if (this::compass.isInitialized) {
            compass.onCameraChanged(cameraPosition.bearing, cameraPosition.tilt)
        }
        scaleView.update(cameraPosition.zoom, cameraPosition.target.latitude)
        return super.onMapCameraMoved()
    }

    override fun onMapCameraMoveStartedFromUser(): Boolean {
        // A user gesture stops camera following started by the location button or the permission
        // path.
        mCameraManager.cancelFollowing()
        return super.onMapCameraMoveStartedFromUser()
    }

    /**
     * US symbols, at most five fraction digits and HALF_UP rounding; 0.123456 formats as "0.12346"
     * and 3.10 as "3.1".
     */
    fun provideFixedLocaleDecimalFormatter(): DecimalFormat {
        val formatSymbols = DecimalFormatSymbols(Locale.US)
        formatSymbols.decimalSeparator = '.'
        formatSymbols.minusSign = '-'

        val decimalFormat = DecimalFormat("#.#####", formatSymbols)
        decimalFormat.roundingMode = RoundingMode.HALF_UP

        return decimalFormat
    }

    companion object {

        const val EXTRA_FIELD = "extra_field"

        const val EXTRA_FIELD_HISTORY = "extra_field_history"

        /**
         * Key of this state's source in the location provider's map.
         */
        const val LOCATION_PROVIDER_KEY = "field_hole_record_state"

        val ANALYTICS_TAG = UIAnalytics.MAP_FIELD_HOLE_RECORD

        /** Builds the arguments for this state. */
        fun bundleArguments(measure: FieldMapModel, fieldInitState: PolygonHistoryItem?): Bundle {
            // The history item is stored only when given, so getArgsPolygonHistoryItem returns
            // null otherwise.
            val args = Bundle()
            args.putParcelable(EXTRA_FIELD, measure)
            if (fieldInitState != null) {
                args.putParcelable(EXTRA_FIELD_HISTORY, FieldEditState.PolygonHistoryItemParcelable.fromPolygonHistoryItem(fieldInitState))
            }
            return args
        }
    }

}

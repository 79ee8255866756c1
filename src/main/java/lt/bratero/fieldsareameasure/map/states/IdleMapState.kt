package lt.bratero.fieldsareameasure.map.states

import android.graphics.Typeface
import android.os.Bundle
import android.view.MotionEvent
import android.view.View
import android.widget.LinearLayout
import android.widget.Toast

import androidx.appcompat.widget.AppCompatImageView

import com.github.pengrad.mapscaleview.MapScaleView
import com.google.android.gms.maps.GoogleMap
import com.google.android.gms.maps.model.LatLng
import com.google.android.gms.maps.model.Marker
import com.google.android.gms.maps.model.Polygon
import com.google.android.gms.maps.model.Polyline
import com.google.android.material.appbar.MaterialToolbar
import com.google.android.material.button.MaterialButton
import com.google.android.material.color.MaterialColors
import com.google.android.material.floatingactionbutton.ExtendedFloatingActionButton
import com.google.android.material.floatingactionbutton.FloatingActionButton

import javax.inject.Inject

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.SupervisorJob
import kotlinx.coroutines.cancelChildren
import kotlinx.coroutines.flow.collect
import kotlinx.coroutines.launch

import lt.aldeto.libraries.externalgps.transport.Status
import lt.aldeto.libraries.map.measure.adapter.MapMeasuresAdapterLabeled
import lt.aldeto.libraries.map.measure.measures.MapMeasure
import lt.aldeto.libraries.map.measure.measures.edit.history.PolygonHistoryItem
import lt.bratero.fieldsareameasure.Configs
import lt.bratero.fieldsareameasure.R
import lt.bratero.fieldsareameasure.analytics.UIAnalytics
import lt.bratero.fieldsareameasure.core.gps.AppLocationProvider
import lt.bratero.fieldsareameasure.data.PreferencesManager
import lt.bratero.fieldsareameasure.db.realm.model.RlDistanceModel
import lt.bratero.fieldsareameasure.db.realm.model.RlFieldModel
import lt.bratero.fieldsareameasure.db.realm.model.RlPoiModel
import lt.bratero.fieldsareameasure.dialogs.CreateMeasureTypeDialog
import lt.bratero.fieldsareameasure.dialogs.GPSReceiverDialog
import lt.bratero.fieldsareameasure.dialogs.MapColorsDialog
import lt.bratero.fieldsareameasure.dialogs.MapFilterBottomSheet
import lt.bratero.fieldsareameasure.dialogs.MessageDialog
import lt.bratero.fieldsareameasure.dialogs.MultiOptionalExpandableDialog
import lt.bratero.fieldsareameasure.dialogs.WMSEditDialog
import lt.bratero.fieldsareameasure.dialogs.YesNoDialog
import lt.bratero.fieldsareameasure.map.manager.DraggingSelectManager
import lt.bratero.fieldsareameasure.map.manager.LongPressManager
import lt.bratero.fieldsareameasure.map.manager.ZoomHoldManager
import lt.bratero.fieldsareameasure.map.manager.camera.CameraManager
import lt.bratero.fieldsareameasure.map.models.DistanceMapModel
import lt.bratero.fieldsareameasure.map.models.FieldMapModel
import lt.bratero.fieldsareameasure.map.models.PoiMapModel
import lt.bratero.fieldsareameasure.map.views.BasicMyLocationButton
import lt.bratero.fieldsareameasure.map.views.CompassButton
import lt.bratero.fieldsareameasure.map.views.ExternalGPSStatusButton
import lt.bratero.fieldsareameasure.map.views.LayersButton
import lt.bratero.fieldsareameasure.map.views.MapLayersListProvider
import lt.bratero.fieldsareameasure.viewmodel.map.state.IdleStateViewModel
import lt.bratero.fieldsareameasure.views.activities.login.CustomHeightView

/**
 * The home state of the map: saved measures on the map, the layers, camera, compass and zoom
 * buttons, and the ways to start a new measure (create buttons, the create dialog, a long press).
 * A tap on a saved measure selects it.
 */
class IdleMapState @Inject constructor() : MapState() {

    @Inject
    lateinit var mViewModel: IdleStateViewModel

    @Inject
    lateinit var layersListProvider: MapLayersListProvider

    @Inject
    lateinit var mCameraManager: CameraManager

    @Inject
    lateinit var mLocationProvider: AppLocationProvider

    @Inject
    lateinit var configs: Configs

    @Inject
    lateinit var mShapeHelpDialog: MessageDialog

    @Inject
    lateinit var noLocationDialog: YesNoDialog

    @Inject
    lateinit var mUIAnalytics: UIAnalytics

    @Inject
    lateinit var mGPSReceiverDialog: GPSReceiverDialog

    @Inject
    lateinit var mPreferenceManager: PreferencesManager

    @Inject
    lateinit var mZoomHoldManager: ZoomHoldManager

    @Inject
    lateinit var mCreateMeasureTypeDialog: CreateMeasureTypeDialog

    @Inject
    lateinit var mBitmapProvider: PoiMapModel.BitmapProvider

    @Inject
    lateinit var mLongPressManager: LongPressManager

    @Inject
    lateinit var longClickConfigDialog: MultiOptionalExpandableDialog

    @Inject
    lateinit var mapColorsOptionsDialog: MapColorsDialog

    @Inject
    lateinit var mMapFilterBottomSheet: MapFilterBottomSheet

    @Inject
    lateinit var mWMSEditDialog: WMSEditDialog

    lateinit var addField: FloatingActionButton
    lateinit var bluetoothIndicator: ExternalGPSStatusButton
    lateinit var topInset: CustomHeightView
    lateinit var bottomInset: CustomHeightView
    lateinit var compass: CompassButton
    lateinit var createDistanceBtn: MaterialButton
    lateinit var createFieldBtn: ExtendedFloatingActionButton
    lateinit var createPoiBtn: MaterialButton
    lateinit var layersButton: LayersButton
    lateinit var mapUiCenterMeasures: AppCompatImageView
    lateinit var mapUiLocation: BasicMyLocationButton
    lateinit var mapUiZoomIn: AppCompatImageView
    lateinit var mapUiZoomLayout: LinearLayout
    lateinit var mapUiZoomOut: AppCompatImageView
    lateinit var scaleView: MapScaleView
    lateinit var toolbar: MaterialToolbar

    private val scope = CoroutineScope(Dispatchers.Main + SupervisorJob())

    override fun getMapStateType(): MapStateType = MapStateType.IDLE_MAP_STATE

    override fun getLayoutRes(): Int = R.layout.map_state_idle

    override fun shouldStateBlockNavigation(): Boolean = false

    override fun onAttach() {
        super.onAttach()
        val root = scene.sceneRoot
        addField = root.findViewById(R.id.addField)
        bluetoothIndicator = root.findViewById(R.id.bluetoothIndicator)
        topInset = root.findViewById(R.id.topInset)
        bottomInset = root.findViewById(R.id.bottomInset)
        compass = root.findViewById(R.id.compass)
        createDistanceBtn = root.findViewById(R.id.createDistanceBtn)
        createFieldBtn = root.findViewById(R.id.createFieldBtn)
        createPoiBtn = root.findViewById(R.id.createPoiBtn)
        layersButton = root.findViewById(R.id.layersButton)
        mapUiCenterMeasures = root.findViewById(R.id.mapUiCenterMeasures)
        mapUiLocation = root.findViewById(R.id.mapUiLocation)
        mapUiZoomIn = root.findViewById(R.id.mapUiZoomIn)
        mapUiZoomLayout = root.findViewById(R.id.mapUiZoomLayout)
        mapUiZoomOut = root.findViewById(R.id.mapUiZoomOut)
        scaleView = root.findViewById(R.id.scaleView)
        toolbar = root.findViewById(R.id.toolbar)

        mViewModel.onAttach(sceneArgument ?: Bundle())
        mViewModel.attachToView(scope)
        mMapStatesManager.changeFieldsActiveState(1)

        toolbar.setNavigationOnClickListener {
            mMapStatesManager.onDrawerMenuIconClicked()
        }

        // Create buttons: the extended button and the plain one start a field by hand, the others
        // a distance and a point; the create dialog offers the same and an import.
        createFieldBtn.setOnClickListener {
            mUIAnalytics.logUiEvent(UIAnalytics.MapIdleMapState.MAP_CREATE_FIELD_CLICK, null)
            startFieldManual(null)
        }
        createDistanceBtn.setOnClickListener {
            mUIAnalytics.logUiEvent(UIAnalytics.MapIdleMapState.MAP_CREATE_DISTANCE_CLICK, null)
            startDistanceManual(null)
        }
        createPoiBtn.setOnClickListener {
            mUIAnalytics.logUiEvent(UIAnalytics.MapIdleMapState.MAP_CREATE_POI_CLICK, null)
            startPoiManual(null)
        }
        mCreateMeasureTypeDialog.onStartArea = {
            mUIAnalytics.logUiEvent(UIAnalytics.MapIdleMapState.MAP_CREATE_FIELD_CLICK, null)
            startFieldManual(null)
        }
        mCreateMeasureTypeDialog.onStartDistance = {
            mUIAnalytics.logUiEvent(UIAnalytics.MapIdleMapState.MAP_CREATE_DISTANCE_CLICK, null)
            startDistanceManual(null)
        }
        mCreateMeasureTypeDialog.onStartPoi = {
            mUIAnalytics.logUiEvent(UIAnalytics.MapIdleMapState.MAP_CREATE_POI_CLICK, null)
            startPoiManual(null)
        }
        mCreateMeasureTypeDialog.onStartImport = {
            mMapStatesManager.requestImportFields()
        }
        addField.setOnClickListener {
            mCreateMeasureTypeDialog.show()
        }

        // Long press: the action saved in preferences; with none saved yet the choice is asked.
        mLongPressManager.attach(scope, object : DraggingSelectManager.DraggingSelectionHostInterface {
            override fun blockMapDragEvents() {
                mMapStatesManager.map.uiSettings.isScrollGesturesEnabled = false
            }

            override fun unblockMapDragEvents() {
                mMapStatesManager.map.uiSettings.isScrollGesturesEnabled = true
            }

            override val map: GoogleMap
                get() = mMapStatesManager.map

            override fun vibrate() {
                mapUiLocation.performHapticFeedback(android.view.HapticFeedbackConstants.LONG_PRESS)
            }
        })
        mLongPressManager.setListeners(
            onFieldGps = { mMapStatesManager.navigateTo(MapStateType.FIELD_RECORD_STATE, null) },
            onFieldManual = { startFieldManual(it) },
            onDistanceGps = { mMapStatesManager.navigateTo(MapStateType.DISTANCE_RECORD_STATE, null) },
            onDistanceManual = { startDistanceManual(it) },
            onPoiGps = {
                mMapStatesManager.navigateTo(
                    MapStateType.POI_EDIT_STATE,
                    POIEditState.bundleArguments(newPoi(), null, pullGPS = true)
                )
            },
            onPoiManual = { startPoiManual(it) },
            onNonSet = { longClickConfigDialog.show() }
        )
        mLongPressManager.onSelectionEnd = { polygon, _ ->
            mMapStatesManager.navigateTo(
                MapStateType.MULTI_SELECT_STATE,
                MultiSelectState.bundleArguments(polygon)
            )
        }

        // Camera, compass and zoom
        compass.compassClick = {
            mCameraManager.resetCompass()
        }
        mZoomHoldManager.attachViews(mapUiZoomIn, mapUiZoomOut)
        mZoomHoldManager.onZoomInClick = {
            mUIAnalytics.logUiEvent(UIAnalytics.MapIdleMapState.ZOOM_IN_OUT_CLICK, null)
            mMapStatesManager.zoomIn()
        }
        mZoomHoldManager.onZoomOutClick = {
            mUIAnalytics.logUiEvent(UIAnalytics.MapIdleMapState.ZOOM_IN_OUT_CLICK, null)
            mMapStatesManager.zoomOut()
        }
        mapUiCenterMeasures.setOnClickListener {
            mUIAnalytics.logUiEvent(UIAnalytics.MapIdleMapState.MAP_FOCUS_CLICK, null)
            mCameraManager.cancelFollowing()
            mMapStatesManager.centerAllMeasures()
        }

        mapUiLocation.attachToCameraManager(mCameraManager)
        mapUiLocation.onMyLocationClickDispatcher = {
            mUIAnalytics.logUiEvent(UIAnalytics.MapIdleMapState.MAP_GPS_FOCUS_CLICK, null)
            if (isLocationPermissionGiven()) {
                true
            } else {
                requestLocationPermission()
                false
            }
        }
        mapUiLocation.onMyLocationFailedListener = { hasLatestLocation ->
            if (hasLatestLocation) {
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
        if (isLocationPermissionGiven()) {
            try {
                mLocationProvider.startFree()
            } catch (e: Throwable) {
                e.printStackTrace()
            }
            mMapStatesManager.locationPermissionGiven()
        } else {
            requestLocationPermission()
        }

        // External GPS receiver
        bluetoothIndicator.onClicked = { device, _ ->
            if (externalGPsState.first) {
                mGPSReceiverDialog.show()
            } else {
                mMapStatesManager.requestShowExternalGpsSettings(device == 0)
            }
        }
        mGPSReceiverDialog.onGpsReceiverSettingsClicked = {
            mMapStatesManager.requestShowExternalGpsSettings(it)
        }
        mGPSReceiverDialog.onConnect = {
            mMapStatesManager.attemptToConnectExternalGPSReceiver()
        }
        mGPSReceiverDialog.onDeleteClick = {
            mMapStatesManager.forgetExternalGpsReceiver()
        }
        bluetoothIndicator.setState(if (externalGPsState.first) 0 else 1, externalGPsState.second)

        // Layers: map type, visibility of each measure type, map features and WMS layers
        layersButton.onLayerButtonClicked = {
            mUIAnalytics.logUiEvent(UIAnalytics.MapIdleMapState.MAP_LAYER_CLICK, null)
        }
        layersButton.layerSelectChangeListener = object : LayersButton.OnLayerSelectionChangeListener {
            override fun layerVisibilityChangedByUser(item: LayersButton.LayerItem, visible: Boolean) {
                when (item.radioGroup?.groupKey) {
                    MapLayersListProvider.MAP_TYPES_RADIO_GROUP -> if (visible) {
                        mMapStatesManager.setMapType(layersListProvider.keyToMapType(item.key))
                        mUIAnalytics.logUiEvent(
                            UIAnalytics.MapIdleMapState.MAP_LAYER_CHANGE,
                            Bundle().apply { putString("type", item.key) }
                        )
                    }
                    MapLayersListProvider.MAP_TYPES_CHECK_BOX_GROUP ->
                        mMapStatesManager.changeMeasureTypeVisibility(item.key, visible)
                    MapLayersListProvider.MAP_CAPABILITY_GROUP ->
                        mMapStatesManager.changeCapability(item.key, visible)
                }
            }
        }
        layersButton.onOnWMSSettingsClicked = object : LayersButton.OnWMSSettingsClicked {
            override fun onWMSSettingsClicked(anchor: View, item: LayersButton.WMSLayerItem) {
                mMapStatesManager.requestShowWMSList(item.tileProvider.id)
            }
        }
        layersButton.onOnWMSLayerChanged = object : LayersButton.OnWMSLayerChanged {
            override fun onWMSLayerChanged(item: LayersButton.WMSLayerItem) {
                mViewModel.mRlDbProviderLive.changeProviderVisibility(item.key, item.currentlySelected, item.transparency)
            }
        }
        layersButton.linkItemClickListener = object : LayersButton.OnLinkItemClickListener {
            override fun onLinkItemClicked(item: LayersButton.LayerItem) {
                when (item.key) {
                    MapLayersListProvider.MAP_WMS -> mWMSEditDialog.show()
                    MapLayersListProvider.GROUP_LINK -> mMapFilterBottomSheet.show()
                    MapLayersListProvider.RENDERING_OPTIONS_LINK -> mapColorsOptionsDialog.show()
                }
            }
        }
        mWMSEditDialog.onNewWMSEntered = { provider ->
            mMapStatesManager.requestShowWMSListNew(provider.title, provider.url, provider.fileCache)
        }
        scope.launch {
            layersListProvider.provideFlowList(mContext).collect {
                layersButton.setLayersList(it)
            }
        }

        // Scale bar in the chosen measurement system
        scope.launch(Dispatchers.IO) {
            mPreferenceManager.measurementSystem.subscribe().collect {
                launch(Dispatchers.Main) {
                    if (it == 2) scaleView.milesOnly() else scaleView.metersOnly()
                }
            }
        }
        scaleView.setTextFont(Typeface.SANS_SERIF)
        val cameraPosition = mMapStatesManager.map.cameraPosition
        scaleView.update(cameraPosition.zoom, cameraPosition.target.latitude)
        compass.setInitial(cameraPosition.bearing, cameraPosition.tilt)
    }

    private fun newPoi() = PoiMapModel(mBitmapProvider, RlPoiModel(), emptyList())

    private fun startFieldManual(firstPoint: LatLng?) {
        mMapStatesManager.navigateTo(
            MapStateType.FIELD_EDIT_STATE,
            FieldEditState.bundleArguments(
                FieldMapModel(RlFieldModel(), emptyList()),
                firstPoint?.let { PolygonHistoryItem(mutableListOf(it), mutableListOf()) }
            )
        )
    }

    private fun startDistanceManual(firstPoint: LatLng?) {
        mMapStatesManager.navigateTo(
            MapStateType.DISTANCE_EDIT_STATE,
            DistanceEditState.bundleArguments(
                DistanceMapModel(RlDistanceModel(), emptyList()),
                firstPoint?.let { listOf(it) }
            )
        )
    }

    private fun startPoiManual(point: LatLng?) {
        mMapStatesManager.navigateTo(
            MapStateType.POI_EDIT_STATE,
            POIEditState.bundleArguments(newPoi(), point)
        )
    }

    override fun onMapMotionEvent(event: MotionEvent): Boolean {
        return mLongPressManager.onMapMotionEvent(event)
    }

    override fun onMapPolygonClick(polygon: Polygon): Boolean {
        val measure = mMapStatesManager.getMapMeasureFromAdapter(polygon) ?: return false
        mUIAnalytics.logUiEvent(UIAnalytics.MapIdleMapState.MEASURE_CLICK, null)
        mMapStatesManager.selectMeasure(measure.mMapModel)
        return true
    }

    override fun onMapPolylineClick(polyline: Polyline): Boolean {
        val measure = mMapStatesManager.getMapMeasureFromAdapter(polyline) ?: return false
        mUIAnalytics.logUiEvent(UIAnalytics.MapIdleMapState.MEASURE_CLICK, null)
        mMapStatesManager.selectMeasure(measure.mMapModel)
        return true
    }

    override fun onMapMarkerClick(marker: Marker): Boolean {
        val tag = marker.tag
        if (tag is MapMeasuresAdapterLabeled.LabelTag && mMapStatesManager.selectMeasureViaMarker(tag)) {
            mUIAnalytics.logUiEvent(UIAnalytics.MapIdleMapState.MEASURE_CLICK, null)
            return true
        }
        val measure = mMapStatesManager.getMapMeasureFromAdapter(marker) ?: return super.onMapMarkerClick(marker)
        mUIAnalytics.logUiEvent(UIAnalytics.MapIdleMapState.MEASURE_CLICK, null)
        mMapStatesManager.selectMeasure(measure.mMapModel)
        return true
    }

    override fun onSelectionChanged(selectedMeasure: List<MapMeasure<*>>) {
        // nothing is selected in the idle state
    }

    override fun mapZoomedByUserGesture() {
        mUIAnalytics.logUiEvent(UIAnalytics.MapIdleMapState.ZOOM_MAP_GESTURE, null)
    }

    override fun onMapCameraMoveStartedFromUser(): Boolean {
        mCameraManager.cancelFollowing()
        return super.onMapCameraMoveStartedFromUser()
    }

    override fun onMapCameraMoved(): Boolean {
        val cameraPosition = mMapStatesManager.map.cameraPosition
        if (::compass.isInitialized) {
            compass.onCameraChanged(cameraPosition.bearing, cameraPosition.tilt)
            scaleView.update(cameraPosition.zoom, cameraPosition.target.latitude)
        }
        return super.onMapCameraMoved()
    }

    override fun onMapCameraIdle(): Boolean {
        if (::scaleView.isInitialized) {
            val cameraPosition = mMapStatesManager.map.cameraPosition
            scaleView.update(cameraPosition.zoom, cameraPosition.target.latitude)
        }
        return super.onMapCameraIdle()
    }

    override fun onExternalGpsStatusChanged(status: Status, isBluetooth: Boolean) {
        super.onExternalGpsStatusChanged(status, isBluetooth)
        if (::bluetoothIndicator.isInitialized) {
            bluetoothIndicator.setState(if (isBluetooth) 0 else 1, status)
        }
    }

    override fun onLocationPermissionsResult(given: Boolean) {
        super.onLocationPermissionsResult(given)
        if (given) {
            mLocationProvider.startFree()
        }
    }

    override fun onInsetsSet(left: Int, top: Int, right: Int, bottom: Int, bottomGesture: Boolean) {
        topInset.setViewHeight(top)
        bottomInset.setViewHeight(bottom)
        bottomInset.setBackgroundColor(
            if (bottomGesture) 0 else MaterialColors.getColor(bottomInset, R.attr.colorTransparentPanel)
        )
        mMapStatesManager.map.setPadding(0, top, 0, bottom)
    }

    override fun onColorThemeChanged(newMode: Boolean) {
    }

    override fun onBackPressed(): Boolean = false

    override fun onPreDetachFromView() {
        mLongPressManager.cancelDrag()
        mapUiLocation.detachFromCameraManager(mCameraManager)
        scope.coroutineContext.cancelChildren()
    }

    override fun onDetachedFromView() {
    }
}

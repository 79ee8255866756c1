/*
 * Runs the map screen state for drawing or editing a measured line. On attach it binds views from
 * the scene layout, wires click, zoom, drag-draw and camera callbacks, reads a DistanceMapModel
 * and a coordinate snapshot from the scene argument, and builds a MapPolylineEditor around the
 * model, or MapPolylineEditorRulered when distance labels are enabled. Edits come back through the
 * editor's listener callbacks, which push the model's WKT points to LineMetricsUpdater, and the
 * perimeter result is shown through a unit renderer. Done either updates a stored line on IO or
 * hands a new one to the states manager, and cancel asks for confirmation when the history or the
 * force-dirty flag shows changes. onPreDetachFromView undoes the attach-time wiring and cancels
 * the coroutines in the shared scope.
 */
package lt.bratero.fieldsareameasure.map.states

import android.graphics.Color
import android.graphics.Typeface
import android.os.Bundle
import android.os.Parcel
import android.os.Parcelable
import android.view.HapticFeedbackConstants
import android.view.MotionEvent
import android.view.View
import android.widget.LinearLayout
import android.widget.TextView
import android.widget.Toast
import androidx.appcompat.widget.AppCompatImageView
import com.github.pengrad.mapscaleview.MapScaleView
import com.google.android.gms.maps.GoogleMap
import com.google.android.gms.maps.model.LatLng
import com.google.android.gms.maps.model.Marker
import com.google.android.material.color.MaterialColors
import com.google.firebase.crashlytics.FirebaseCrashlytics
import javax.inject.Inject
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.SupervisorJob
import kotlinx.coroutines.cancelChildren
import kotlinx.coroutines.flow.collect
import kotlinx.coroutines.flow.onEach
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import lt.aldeto.libraries.map.measure.adapter.MapMeasuresAdapterLabeled
import lt.aldeto.libraries.map.measure.measures.MapMeasure
import lt.aldeto.libraries.map.measure.measures.PolylineMeasure
import lt.aldeto.libraries.map.measure.measures.edit.CenterLocationBasedMapScroller
import lt.aldeto.libraries.map.measure.measures.edit.MapPolylineEditor
import lt.aldeto.libraries.map.measure.measures.edit.MapPolylineEditorRulered
import lt.aldeto.libraries.map.measure.measures.edit.gesture.GestureBlocker
import lt.aldeto.libraries.map.measure.models.MapModelInterface
import lt.aldeto.libraries.unitslibrary.UnitVariable
import lt.aldeto.libraries.unitslibrary.UnitVariableRenderer
import lt.aldeto.libraries.unitslibrary.Units
import lt.bratero.fieldsareameasure.Configs
import lt.bratero.fieldsareameasure.FeatureGuard
import lt.bratero.fieldsareameasure.FeatureLockManager
import lt.bratero.fieldsareameasure.R
import lt.bratero.fieldsareameasure.analytics.UIAnalytics
import lt.bratero.fieldsareameasure.core.gps.AppLocationProvider
import lt.bratero.fieldsareameasure.core.metrics.FieldMetric
import lt.bratero.fieldsareameasure.core.metrics.LineMetricsUpdater
import lt.bratero.fieldsareameasure.core.metrics.MetricsCalculation
import lt.bratero.fieldsareameasure.data.PreferencesManager
import lt.bratero.fieldsareameasure.db.RlDbProviderLive
import lt.bratero.fieldsareameasure.di.factory.UnitsRenderersFactory
import lt.bratero.fieldsareameasure.dialogs.CoordinatesEnterDialog
import lt.bratero.fieldsareameasure.dialogs.CoordinatesListDialog
import lt.bratero.fieldsareameasure.dialogs.YesNoDialog
import lt.bratero.fieldsareameasure.map.manager.DraggingDrawManager
import lt.bratero.fieldsareameasure.map.manager.ZoomHoldManager
import lt.bratero.fieldsareameasure.map.manager.camera.CameraManager
import lt.bratero.fieldsareameasure.map.models.ActivityResult
import lt.bratero.fieldsareameasure.map.models.DistanceMapModel
import lt.bratero.fieldsareameasure.map.render.RulerRenderer
import lt.bratero.fieldsareameasure.map.views.CompassButton
import lt.bratero.fieldsareameasure.map.views.FieldEditMoreComponent
import lt.bratero.fieldsareameasure.map.views.FieldManualBottomBarView
import lt.bratero.fieldsareameasure.map.views.LockedTiltMyLocationButton
import lt.bratero.fieldsareameasure.utils.LocalMarkerMovingFacade
import lt.bratero.fieldsareameasure.utils.picture.ChoosePicture
import lt.bratero.fieldsareameasure.utils.picture.OnPictureReadyListener
import lt.bratero.fieldsareameasure.utils.system.getParcelableCompat
import lt.bratero.fieldsareameasure.views.activities.login.CustomHeightView

/**
 * Receives editor callbacks (history, selection, shape changes) and bottom bar actions (undo,
 * redo, add, remove, next, previous). onAttach must run before any of them, because it assigns the
 * lateinit views, mMeasure and the renderer that the callbacks read.
 */
class DistanceEditState @Inject constructor() : MapState(), MapPolylineEditor.OnEditorActionsListener, FieldManualBottomBarView.OnManualBottomBarSelectionListener {

    /** Injected dependencies */
    @Inject lateinit var mCameraManager: CameraManager
    @Inject lateinit var metricsUpdater: LineMetricsUpdater
    @Inject lateinit var metricsCalculation: MetricsCalculation
    @Inject lateinit var fieldsRepository: RlDbProviderLive
    @Inject lateinit var mLocationProvider: AppLocationProvider
    @Inject lateinit var cancelConfirmationDialog: YesNoDialog
    @Inject lateinit var noLocationDialog: YesNoDialog
    @Inject lateinit var coordinatesEnterDialog: CoordinatesEnterDialog
    @Inject lateinit var configs: Configs
    @Inject lateinit var units: Units
    @Inject lateinit var mPreferencesManager: PreferencesManager
    @Inject lateinit var unitsRenderersFactory: UnitsRenderersFactory
    @Inject lateinit var mUIAnalytics: UIAnalytics
    @Inject lateinit var mRulerRenderer: RulerRenderer
    @Inject lateinit var mZoomHoldManager: ZoomHoldManager
    @Inject lateinit var mDraggingDrawManager: DraggingDrawManager
    @Inject lateinit var blocker: GestureBlocker
    @Inject lateinit var mChoosePicture: ChoosePicture
    @Inject lateinit var mCoordinatesListDialog: CoordinatesListDialog
    @Inject lateinit var featureLockManager: FeatureLockManager
    /**
     * Created anew in every onAttach. Its valueChangedListener writes the formatted perimeter into
     * mPerimeterValue, and its units follow the selected-distance-units preference flow.
     */
    lateinit var mDistanceVariableRenderer: UnitVariableRenderer

    /**
     * Bound to Main with a SupervisorJob, so one failing child does not cancel its siblings.
     * onPreDetachFromView only cancels the children, so the scope itself stays usable when the
     * state is attached again.
     */
    private val scope = CoroutineScope(Dispatchers.Main + SupervisorJob())
    /**
     * The model being edited; initForEditing and onUpdate can swap it for the model of the measure
     * the states manager already displays.
     */
    lateinit var mMeasure: DistanceMapModel
    /**
     * Null until initForEditing runs, which is why every use goes through a safe call.
     */
    var fieldEditor: MapPolylineEditor? = null
    /**
     * Kept so that showToast can cancel the previous toast before showing a new one, instead of
     * letting them queue.
     */
    var toast: Toast? = null
    /**
     * True when the model had no coordinates when editing began.
     */
    var creatingNew = true
    /**
     * Read from EXTRA_FIELD_FORCE_DIRTY; when true, cancel asks for confirmation even if the undo
     * and redo lists are empty.
     */
    var formDirtyFromExternalCauses = false

    companion object {
        const val EXTRA_FIELD =  "extra_field"
        const val EXTRA_FIELD_HISTORY =  "extra_field_history"
        const val EXTRA_FIELD_FORCE_DIRTY =  "extra_field_force_dirty"
        const val EXTRA_SHOW_COORDINATES_DIALOG =  "extra_show_coordinates_dialog"

        /**
         * The history snapshot is defaultState when one is given, otherwise the measure's current
         * coordinates. initForEditing uses it as the history original, and if it differs from the
         * model's coordinates it also pushes it onto the history so that undo is available at
         * once. For example, defaultState [A,B] with a model holding [A,B,C] adds one history
         * entry.
         */
        fun bundleArguments(measure: DistanceMapModel, defaultState: List<LatLng>?, forceDirty: Boolean = false, coordinatesDialog: Boolean = false): Bundle {
            val bundle = Bundle()
            bundle.putParcelable(EXTRA_FIELD, measure)
            bundle.putBoolean(EXTRA_FIELD_FORCE_DIRTY, forceDirty)
            bundle.putBoolean(EXTRA_SHOW_COORDINATES_DIALOG, coordinatesDialog)
            when {
                defaultState != null -> bundle.putParcelable(EXTRA_FIELD_HISTORY, PolylineHistoryItemParcelable.fromPolylineHistoryItem(defaultState))
                else -> bundle.putParcelable(EXTRA_FIELD_HISTORY, PolylineHistoryItemParcelable.fromPolylineHistoryItem(measure.polylineCoordinates))
            }
            return bundle
        }
    }

    override fun getMapStateType(): MapStateType {
        return MapStateType.DISTANCE_EDIT_STATE
    }

    /**
     * The order of steps matters: views are looked up first because every later step uses them,
     * and mMeasure is read before initForEditing. The !! calls mean that attaching without a scene
     * argument holding EXTRA_FIELD throws.
     */
    override fun onAttach() {
        super.onAttach()

        mStateToolbar = getScene().sceneRoot.findViewById(R.id.stateToolbar)
        mMapUiLocation = getScene().sceneRoot.findViewById(R.id.mapUiLocation)
        mMapUiCenterMeasures = getScene().sceneRoot.findViewById(R.id.mapUiCenterMeasures)
        mMapUiZoomLayout = getScene().sceneRoot.findViewById(R.id.mapUiZoomLayout)
        mMapUiZoomIn = getScene().sceneRoot.findViewById(R.id.mapUiZoomIn)
        mMapUiZoomOut = getScene().sceneRoot.findViewById(R.id.mapUiZoomOut)
        mMapUiEnterLocation = getScene().sceneRoot.findViewById(R.id.mapUiEnterLocation)
        mTopInset = getScene().sceneRoot.findViewById(R.id.topInset)
        mBottomInset = getScene().sceneRoot.findViewById(R.id.bottomInset)
        mButtonCancel = getScene().sceneRoot.findViewById(R.id.buttonCancel)
        mButtonDone = getScene().sceneRoot.findViewById(R.id.buttonDone)
        mPerimeter = getScene().sceneRoot.findViewById(R.id.perimeter)
        mPerimeterValue = getScene().sceneRoot.findViewById(R.id.perimeterValue)
        mMeassuringMenu = getScene().sceneRoot.findViewById(R.id.measuringMenu)
        mDoneOrNext = getScene().sceneRoot.findViewById(R.id.doneOrNext)
        mAreaPerimeterLayout = getScene().sceneRoot.findViewById(R.id.areaPerimeterLayout)
        mMapUiSnapLocation = getScene().sceneRoot.findViewById(R.id.mapUiSnapLocation)
        more = getScene().sceneRoot.findViewById(R.id.more)
        fieldVisibility = getScene().sceneRoot.findViewById(R.id.fieldVisibility)
        scaleView = getScene().sceneRoot.findViewById(R.id.scaleView)
        compass = getScene().sceneRoot.findViewById(R.id.compass)

        more.setLevel(2)
        // The menu gets its premium flag from the feature lock. A denied premium tool opens the
        // premium dialog for MEASUREMENT_TOOLS.
        more.isPremium = featureLockManager.isFeatureEnabled(FeatureGuard.FAM_FEATURE.MEASUREMENT_TOOLS)
        more.onPremiumToolDenied = { onPremiumToolDenied() }

        // While a drag-draw is in progress, map gestures are blocked so that the finger draws
        // instead of panning. The blocker entry is keyed by mDraggingDrawManager, so unblocking
        // removes that same entry. Haptic feedback is sent through scaleView, which serves here
        // only as a view to vibrate on.
        mDraggingDrawManager.attach(object : DraggingDrawManager.DraggingDrawHostInterface {
            override fun blockMapDragEvents() {
                blocker.blockGestures(mDraggingDrawManager)
            }

            override fun unblockMapDragEvents() {
                blocker.unblockGestures(mDraggingDrawManager)
            }

            override val map: GoogleMap
                get() = getMMapStatesManager().map

            override fun vibrate() {
                scaleView.performHapticFeedback(HapticFeedbackConstants.LONG_PRESS)
            }
        })
        // A finished drag selection is appended to the line by onPolylineDragged.
        mDraggingDrawManager.onSelectionEnd = { onPolylineDragged(it) }

        fieldVisibility.setOnClickListener { onVisibilityToggled(it) }
        compass.compassClick = { onCompassClicked() }

        mZoomHoldManager.attachViews(mMapUiZoomIn, mMapUiZoomOut)
        mZoomHoldManager.onZoomInClick = { onZoomInClicked() }
        mZoomHoldManager.onZoomOutClick = { onZoomOutClicked() }

        // Forwards every zoom-hold state to the states manager. The collection runs in the Main
        // scope until onPreDetachFromView cancels it.
        scope.launch {
            mZoomHoldManager.zoomHoldStateFlow.onEach { zoomHoldState ->
                getMMapStatesManager().onZoomHoldStateChanged(zoomHoldState)
            }.collect()
        }

        mDistanceVariableRenderer = unitsRenderersFactory.newInstanceOfUnitRenderer()
        mDistanceVariableRenderer.valueChangedListener = { onPerimeterValueChanged(it) }

        // Keeps the renderer's units in step with the preference, so the shown perimeter changes
        // units without a new metrics calculation.
        scope.launch {
            mPreferencesManager.getSelectedDistanceUnits().collect { selectedUnits ->
                mDistanceVariableRenderer.units = selectedUnits
            }
        }

        // The state starts with fields active state 2; onVisibilityToggled switches between 2 and
        // 3, and onPreDetachFromView sets it to 1.
        getMMapStatesManager().changeFieldsActiveState(2)
        mMapUiCenterMeasures.setOnClickListener { onFocusClicked(it) }
        mButtonCancel.setOnClickListener { onCancelButtonClicked(it) }
        more.movePolygonClicked = { onMoveDistanceClicked() }
        // These menu actions get empty handlers, so tapping them has no effect in this state.
        more.cutHoleClicked = {  }
        more.splitClicked = {  }
        more.mergeClicked = {  }
        more.onCoordinatesClick = { onCoordinatesListClicked() }
        more.onDuplicateClick = { onDuplicateClicked() }
        more.onExpand = {}

        mMapUiLocation.attachToCameraManager(mCameraManager)
        mMapUiLocation.myLocationButtonClickedListener = { onGpsFocusClicked() }
        mMapUiLocation.onMyLocationFailedListener = { onLocationStatusChanged(it) }

        mButtonDone.setOnClickListener { onDoneClicked(it) }

        // With permission, the location provider is started, and a failure is only printed, so
        // attach goes on regardless. Without permission, it is requested instead.
        if (isLocationPermissionGiven()) {
            getMMapStatesManager().locationPermissionGiven()
            try {
                mLocationProvider.startFree()
                getMMapStatesManager().defaultMapLocationEnable(true)
            } catch (e: Throwable) {
                e.printStackTrace()
            }
        } else {
            requestLocationPermission()
        }

        mMapUiEnterLocation.visibility = View.VISIBLE
        mMapUiSnapLocation.visibility = View.GONE

        mMeasure = sceneArgument!!.getParcelableCompat(EXTRA_FIELD, DistanceMapModel::class)!!
        // A local id of -1 marks the line as new for the menu.
        more.isNewField = mMeasure.distance.rlLocalId == -1L
        initForEditing()

        // The measurement-system flow is collected on IO. The inner launch is a child of this
        // coroutine, so it is cancelled together with it on detach.
        scope.launch(Dispatchers.IO) {
            mPreferencesManager.measurementSystem.subscribe().collect {
                // Metrics are recalculated on the main thread so the perimeter gets rendered in the new system
                launch(Dispatchers.Main) { onShapeChanged() }
            }
        }

        scaleView.setTextFont(Typeface.SANS_SERIF)
        val cameraPosition = getMMapStatesManager().map.cameraPosition

        // The scale view is set from the current camera, then hidden, and onScaleViewShown makes
        // it visible again after 100 ms.
        scaleView.update(cameraPosition.zoom, cameraPosition.target.latitude)
        compass.setInitial(cameraPosition.bearing, cameraPosition.tilt)
        scaleView.visibility = View.GONE

        scaleView.postDelayed({ onScaleViewShown() }, 100L)

        // Tilt stays locked for as long as the state is attached; onPreDetachFromView unlocks it.
        getMMapStatesManager().lockTilt()

        // The overridden getArgument rewrites sceneArgument before returning, which includes
        // setting EXTRA_FIELD_FORCE_DIRTY to true; initForEditing has already read that flag by
        // this point. When EXTRA_SHOW_COORDINATES_DIALOG is set, the coordinates list opens
        // straight away.
        getArgument()?.let {
            if(it.getBoolean(EXTRA_SHOW_COORDINATES_DIALOG)) {
                more.onCoordinatesClick?.invoke()
            }
        }
    }

    private fun onPremiumToolDenied() {
        getMMapStatesManager().requestShowPremiumDialog(listOf(FeatureGuard.FAM_FEATURE.MEASUREMENT_TOOLS))
    }

    /**
     * Appends the dragged points after the existing ones: a line [A,B] and a drag [C,D] become
     * [A,B,C,D]. The steps that follow re-render the line, refresh the editor markers, record the
     * new geometry with saveState and recalculate the metrics. The analytics event is logged only
     * when a model exists.
     */
    private fun onPolylineDragged(poly: List<LatLng>) {
        fieldEditor?.mMeasure?.mMapModel?.let { model ->
            val list = model.polylineCoordinates.toMutableList()
            list.addAll(poly)
            fieldEditor?.mMeasure?.mMapModel?.polylineCoordinates = list
            mUIAnalytics.logUiEvent(UIAnalytics.MapDistanceEditState.DRAGGING_DRAW_MADE, null as Bundle?)
        }
        fieldEditor?.mMeasure?.render(getMMapStatesManager().map, 1)
        fieldEditor?.invalidateEditorMarkers()
        fieldEditor?.saveState()
        onShapeChanged()
    }

    private fun onVisibilityToggled(view: View) {
        // when (3) compares the constant 3 with the current fields active state. If the state is
        // 3, it goes back to 2 with the cluster override cleared and the hide icon shown.
        // Otherwise it becomes 3, clustering is forced off and the unhide icon is shown.
        when (3) {
            getMMapStatesManager().getFieldsActiveState() -> {
                mUIAnalytics.logUiEvent(UIAnalytics.MapDistanceEditState.MEASURES_VISIBILITY_TOGGLE, "measures_visible", true)
                getMMapStatesManager().changeFieldsActiveState(2)
                getMMapStatesManager().clusterOverride(null)
                fieldVisibility.setImageResource(R.drawable.ict_hide)
            }
            else -> {
                getMMapStatesManager().changeFieldsActiveState(3)
                getMMapStatesManager().clusterOverride(false)
                fieldVisibility.setImageResource(R.drawable.ict_unhide)
                mUIAnalytics.logUiEvent(UIAnalytics.MapDistanceEditState.MEASURES_VISIBILITY_TOGGLE, "measures_visible", false)
            }
        }
        // After either branch, the edited measure's active value is set back to 1.
        fieldEditor?.mMeasure?.active = 1
    }

    private fun onCompassClicked() {
        mUIAnalytics.logUiEvent(UIAnalytics.MapDistanceEditState.COMPASS_CLICK, null as Bundle?)
        mCameraManager.resetCompass()
    }

    private fun onZoomInClicked() {
        mUIAnalytics.logUiEvent(UIAnalytics.MapDistanceEditState.ZOOM_IN_OUT_CLICK, null as Bundle?)
        getMMapStatesManager().zoomIn()
    }

    private fun onZoomOutClicked() {
        mUIAnalytics.logUiEvent(UIAnalytics.MapDistanceEditState.ZOOM_IN_OUT_CLICK, null as Bundle?)
        getMMapStatesManager().zoomOut()
    }

    private fun onPerimeterValueChanged(it: UnitVariable) {
        // Shown as "<roundedValue> <unitString>".
        mPerimeterValue.text = "${it.roundedValue} ${it.unitString}"
    }

    private fun onFocusClicked(view: View) {
        mUIAnalytics.logUiEvent(UIAnalytics.MapDistanceEditState.FOCUS_CLICK, null as Bundle?)
        fieldEditor?.let { fieldEditor ->
            fieldEditor.mMeasure?.mMapModel?.let { model ->
                model.updateBounds()
                model.bounds?.let {
                    mCameraManager.focusBoundsNormalized(it)
                }
            }
        }
    }

    private fun onCancelButtonClicked(view: View) {
        mUIAnalytics.logUiEvent(UIAnalytics.MapDistanceEditState.CANCEL_CLICKED, null as Bundle?)
        onCancelClicked()
    }

    private fun onMoveDistanceClicked() {
        mUIAnalytics.logUiEvent(UIAnalytics.MapDistanceEditState.MOVE_DISTANCE_CLICKED, null as Bundle?)
        // Moving is only offered for a line that has been saved (local id above 0); an unsaved
        // line shows a warning toast instead.
        if (mMeasure.distance.rlLocalId > 0L) {
            getMMapStatesManager().changeStateTo(MapStateType.DISTANCE_MOVE_STATE, DistanceMoveState.bundleArguments(mMeasure), false)
        } else {
            showToast(mContext.getString(R.string.warning_save_measurement_first))
        }
    }

    private fun onCoordinatesListClicked() {
        // The dialog opens only when the editor has a model. Its handlers are reassigned on every
        // open.
        fieldEditor?.mMeasure?.mMapModel?.polylineCoordinates?.let { coords ->
            mCoordinatesListDialog.setCoordinates(coords)
            mCoordinatesListDialog.onDataSetChanged = { onCoordinatesChanged(it) }
            mCoordinatesListDialog.onPictureRequestListener = { onPictureSourceSelected(it) }
            mCoordinatesListDialog.show()
        }
    }

    private fun onCoordinatesChanged(coordinates: List<LatLng>) {
        // The whole coordinate list is replaced with a mutable copy. The steps that follow
        // re-render the line, refresh the markers and record the change with saveState, then close
        // the dialog and focus the camera on the new bounds.
        fieldEditor?.mMeasure?.mMapModel?.polylineCoordinates = coordinates.toMutableList()
        fieldEditor?.mMeasure?.render(getMMapStatesManager().map, 1)
        this.fieldEditor?.invalidateEditorMarkers()
        this.fieldEditor?.saveState()
        mCoordinatesListDialog.dismiss()
        fieldEditor?.mMeasure?.mMapModel?.let { model ->
            model.updateBounds()
            model.bounds?.let {
                mCameraManager.focusBoundsNormalized(it)
            }
        }
    }

    private fun onPictureSourceSelected(requestPictureId: Int) {
        // 1. camera, 2. album, 3. last picture taken
        when (requestPictureId) {
            1 -> mChoosePicture.startCaptureIntent(Configs.IntentRequestCode.REQUEST_CAMERA_PICTURE_SELECTED_SCAN.code)
            2 -> mChoosePicture.startAlbumIntent(Configs.IntentRequestCode.REQUEST_ALBUM_PICTURE_SELECTED_SCAN.code)
            3 -> mChoosePicture.startLastTakenPhoto(Configs.IntentRequestCode.REQUEST_ALBUM_PICTURE_SELECTED_SCAN.code)
        }
    }

    private fun onDuplicateClicked() {
        // Runs in the Main-bound scope, so it is cancelled if the state detaches before the call
        // completes.
        scope.launch {
            fieldsRepository.duplicateDistance(mMeasure.distance)
        }
    }

    private fun onGpsFocusClicked() {
        mUIAnalytics.logUiEvent(UIAnalytics.MapDistanceEditState.GPS_FOCUS_CLICK, null as Bundle?)
    }

    private fun onLocationStatusChanged(it: Boolean) {
        // true shows a short status toast; false opens a dialog whose yes button opens the
        // location settings.
        if (it) {
            Toast.makeText(mContext, mContext.getString(R.string.gps_record_service_status_3), Toast.LENGTH_SHORT).show()
        } else {
            noLocationDialog.dialogTitle = mContext.getString(R.string.g_error_label)
            noLocationDialog.dialogMessage = mContext.getString(R.string.gps_record_service_status_4)
            noLocationDialog.dialogYesOverride = mContext.getString(R.string.action_settings)
            noLocationDialog.dialogNoOverride = mContext.getString(R.string.g_close_btn)
            noLocationDialog.onYesClicked = { onLocationSettingsRequested() }
            noLocationDialog.show()
        }
    }

    private fun onLocationSettingsRequested() {
        getMMapStatesManager().launchLocationSettings()
    }

    private fun onDoneClicked(view: View) {
        mUIAnalytics.logUiEvent(UIAnalytics.MapDistanceEditState.DONE_CLICK, null as Bundle?)
        // A line needs at least two points: with only one, the error toast is shown and nothing is
        // saved.
        if (mMeasure.polylineCoordinates.size > 1) {
            // For a saved line, the WKT is written into the entity and the update runs on IO, with
            // navigation to idle only after the update returns on Main. A new line is handed to
            // requestEditDistanceInfo with its WKT, and navigation happens at once.
            if (mMeasure.distance.rlLocalId > 0L) {
                scope.launch(Dispatchers.IO) {
                    mMeasure.distance.coordinates = mMeasure.wktModel.wkt
                    fieldsRepository.updateDistance(mMeasure.distance)
                    withContext(Dispatchers.Main) {
                        getMMapStatesManager().navigateTo(MapStateType.IDLE_MAP_STATE, null)
                    }
                }
            } else {
                mMeasure.distance.coordinates = mMeasure.wktModel.wkt
                getMMapStatesManager().requestEditDistanceInfo(mMeasure)
                getMMapStatesManager().navigateTo(MapStateType.IDLE_MAP_STATE, null)
            }
        } else {
            Toast.makeText(view.context, mContext.getString(R.string.error_map_not_enough_points_to_save), Toast.LENGTH_SHORT).show()
        }
    }

    private fun onScaleViewShown() {
        scaleView.visibility = View.VISIBLE
    }

    fun showToast(text: String) {
        toast?.cancel()
        toast = Toast.makeText(mContext, text, Toast.LENGTH_SHORT)
        toast?.show()
    }

    /**
     * Called from onAttach and again from onUpdate when the model changes on the map, so it must
     * work on a fresh editor each time. It reads the force-dirty flag, sets the instruction texts,
     * and labels the button Next for an unsaved line (local id 0 or below) and Save otherwise.
     */
    fun initForEditing() {
        formDirtyFromExternalCauses = sceneArgument!!.getBoolean(EXTRA_FIELD_FORCE_DIRTY)
        creatingNew = mMeasure.polylineCoordinates.size == 0
        if (creatingNew) {
            mPerimeter.text = mContext.getString(R.string.map_create_line_instruction)
            mPerimeterValue.visibility = View.GONE
        } else {
            mPerimeter.text = mContext.getString(R.string.distance_colon)
            mPerimeterValue.visibility = View.VISIBLE
        }
        if (mMeasure.distance.rlLocalId <= 0L) {
            mDoneOrNext.text = mContext.getString(R.string.g_next_btn)
        } else {
            mDoneOrNext.text = mContext.getString(R.string.g_save_btn)
        }
        val map = getMMapStatesManager().map
        // When the states manager already shows a measure for this model, its model replaces
        // mMeasure. The measure object itself is reused only when it is a PolylineMeasure;
        // otherwise a new PolylineMeasure is built around mMeasure.
        val displayedMeasure: MapMeasure<*>? = getMMapStatesManager().getDisplayedMeasure(mMeasure)
        if (displayedMeasure != null) {
            mMeasure = displayedMeasure.mMapModel as DistanceMapModel
        }
        val facade = LocalMarkerMovingFacade(map, blocker)
        facade.mMapScroller = CenterLocationBasedMapScroller(getMMapStatesManager().map, facade.mCalculationsHelper)
        var measure: PolylineMeasure? = null
        when (displayedMeasure) {
            is PolylineMeasure -> {
                measure = displayedMeasure
            }
        }
        if (measure == null) {
            measure = PolylineMeasure(mMeasure)
        }
        // The distance-labels preference chooses the ruler-drawing editor or the plain one.
        fieldEditor = when (mPreferencesManager.distanceLabelsEnabled.updated) {
            true -> MapPolylineEditorRulered(measure, map, facade, mRulerRenderer)
            false -> MapPolylineEditor(measure, map, facade)
        }
        fieldEditor?.mMeasure?.render(map, 1)
        fieldEditor?.actionsListener = this
        // The snapshot from the arguments becomes the history original. If it differs from the
        // current coordinates, it is pushed onto the history and the bar buttons are refreshed
        // with the undo count first and the redo count second.
        val history: PolylineHistoryItemParcelable = sceneArgument!!.getParcelableCompat(EXTRA_FIELD_HISTORY, PolylineHistoryItemParcelable::class)!!
        fieldEditor?.mHistory?.setOriginal(history.toPolylineHistoryItem())
        if (history.toPolylineHistoryItem() != fieldEditor?.mMeasure?.mMapModel?.polylineCoordinates) {
            fieldEditor?.mHistory?.addToHistory(history.toPolylineHistoryItem())
            fieldEditor?.mHistory?.redoList?.size?.let {
                fieldEditor?.mHistory?.undoList?.size?.let { it1 ->
                    onHistoryChanged(it1, it)
                }
            }
        }
        fieldEditor?.startEditing()
        // Editing starts with no marker selected, so the bottom bar is reset to match.
        mMeassuringMenu.currentState = FieldManualBottomBarView.MeasuringState.STATE_NOTHING_SELECTED
        mMeassuringMenu.validateButtonResources()
        mMeassuringMenu.manualStateListener = this
        mMapUiEnterLocation.setOnClickListener { onEditCoordinateClicked(map, it) }

        // A picture that passes validation goes to the coordinates dialog; a validation error only
        // shows a generic toast.
        mChoosePicture.pictureReadyListener = object : OnPictureReadyListener {
            override fun onPictureReady(requestInt: Int, localPath: String) {
                mCoordinatesListDialog.onPictureReceived(localPath)
            }

            override fun onPictureValidationError(requestInt: Int, localPath: String) {
                showToast(mContext.getString(R.string.error_happen))
            }
        }

        mMapUiSnapLocation.setOnClickListener {
            onSnapToLocationClicked(map, it)
        }

        // The initial push makes the perimeter appear before any edit is made.
        metricsUpdater.onAreaUpdate = { onPerimeterUpdated(it) }
        metricsUpdater.pushNewSet(mMeasure.wktModel.points)
    }

    private fun onEditCoordinateClicked(map: GoogleMap, view: View) {
        mUIAnalytics.logUiEvent(UIAnalytics.MapDistanceEditState.EDIT_COORDINATE_CLICK, null as Bundle?)
        // Acts only while a marker is selected. After the marker is moved to the entered point,
        // the camera is fitted to the whole line when the point lies outside the visible region.
        // An IndexOutOfBoundsException is recorded to Crashlytics and swallowed.
        fieldEditor?.getSelectedMarkerLocation()?.let { next ->
            coordinatesEnterDialog.initialCoordinates = next
            coordinatesEnterDialog.onCoordinatesChanged = {
                try {
                    fieldEditor?.moveSelectedMarkerToLocation(it)
                    if (!map.projection.visibleRegion.latLngBounds.contains(it)) {
                        fieldEditor?.mMeasure?.mMapModel?.polylineCoordinates?.let { coordinates ->
                            if (coordinates.isNotEmpty()) {
                                mCameraManager.focusCoordinateBounds(coordinates)
                            }
                        }
                    }
                } catch (e: IndexOutOfBoundsException) {
                    FirebaseCrashlytics.getInstance().recordException(e)
                }
            }
            coordinatesEnterDialog.show()
        }
    }

    private fun onSnapToLocationClicked(map: GoogleMap, view: View) {
        mUIAnalytics.logUiEvent(UIAnalytics.MapDistanceEditState.SNAP_TO_LOCATION_CLICK, null as Bundle?)
        // A null last location leaves the marker where it is. Otherwise the selected marker moves
        // there, and the camera follows only if that point is off screen.
        mLocationProvider.getLastLocationOrNull {
            if(it != null) {
                LatLng(it.latitude, it.longitude).let {
                    fieldEditor?.moveSelectedMarkerToLocation(it)
                    if (!map.projection.visibleRegion.latLngBounds.contains(it)) {
                        mCameraManager.focusCoordinates(it)
                    }
                }
            }
        }
    }

    private fun onPerimeterUpdated(it: FieldMetric) {
        val perimeter = it.perimeter
        // The perimeter is given in meters with the "#.##" pattern. The renderer reports the
        // result through valueChangedListener to onPerimeterValueChanged.
        mDistanceVariableRenderer.value = (UnitVariable(perimeter, units.METER, "#.##"))
    }

    override fun onActivityResult(activityResult: ActivityResult) {
        // Picture-selection results are offered to mChoosePicture first; only the results it does
        // not consume reach super.
        if (!mChoosePicture.processImageSelectionResult(activityResult.request, activityResult.result, activityResult.data)) {
            super.onActivityResult(activityResult)
        }
    }

    /**
     * Back is always consumed and follows the same path as the cancel button.
     */
    override fun onBackPressed(): Boolean {
        mUIAnalytics.logUiEvent(UIAnalytics.MapDistanceEditState.SYSTEM_BACK_CLICKED, null as Bundle?)
        onCancelClicked()
        return true
    }

    fun onCancelClicked() {
        // A missing editor or history counts as 0. With undo 0, redo 0 and the flag false, the
        // state exits at once; any nonzero count or the flag shows the confirmation dialog first.
        val redo = when(val list = fieldEditor?.mHistory?.redoList) {
            null -> 0 else -> list.size
        }
        val undo = when(val list = fieldEditor?.mHistory?.undoList) {
            null -> 0 else -> list.size
        }
        if (undo > 0 || redo > 0 || formDirtyFromExternalCauses) {
            cancelConfirmationDialog.dialogTitle = mContext.getString(R.string.end_measure_without_saving)
            cancelConfirmationDialog.onYesClicked = { cancelEditingAndExit() }
            cancelConfirmationDialog.show()
        } else {
            fieldEditor?.cancelEditing()
            getMMapStatesManager().changeStateTo(MapStateType.IDLE_MAP_STATE, null)
        }
    }

    private fun cancelEditingAndExit() {
        fieldEditor?.cancelEditing()
        getMMapStatesManager().changeStateTo(MapStateType.IDLE_MAP_STATE, null)
    }

    /**
     * Reverses the attach-time wiring: fields active state 1, no cluster override, no drag, no
     * gesture blockers. A line without a stored id (local id 0 or below) has its drawing removed
     * from the map. endEditing runs only when the editor's measure has an editor. Coroutine
     * children are cancelled and tilt is unlocked.
     */
    override fun onPreDetachFromView() {
        getMMapStatesManager().changeFieldsActiveState(1)
        getMMapStatesManager().clusterOverride(null)
        mDraggingDrawManager.cancelDrag()
        blocker.clearBlockers()
        // scaleView is lateinit, so it is checked before use in case detach happens without a
        // completed attach.
        if(::scaleView.isInitialized) {
            scaleView.visibility = View.GONE
        }
        metricsUpdater.onAreaUpdate = null
        if (mMeasure.distance.rlLocalId <= 0L) {
            fieldEditor?.mMeasure?.removeFromMap()
        }
        fieldEditor?.mMeasure?.mEditor?.let { fieldEditor?.endEditing() }
        mMapUiLocation.detachFromCameraManager(mCameraManager)
        scope.coroutineContext.cancelChildren()
        getMMapStatesManager().unlockTilt()
    }

    /** Pads the map so that its content is not hidden under the toolbar and the bottom menu. */
    override fun onGlobalLayout() {
        super.onGlobalLayout()
        // The top padding adds the toolbar, the perimeter row and the manager's mTop value; the
        // bottom padding adds the measuring menu and the manager's mBottom value.
        getMMapStatesManager().map.setPadding(0, mStateToolbar.height + mAreaPerimeterLayout.height + getMMapStatesManager().mTop, 0, mMeassuringMenu.height + getMMapStatesManager().mBottom);
    }

    /** Applies the system insets and pads the map so that its content is not hidden under the UI. */
    override fun onInsetsSet(left: Int, top: Int, right: Int, bottom: Int, bottomGesture: Boolean) {
        mTopInset.setViewHeight(top)
        mBottomInset.setViewHeight(bottom)
        // The bottom padding here uses the inset just received rather than the manager's mBottom
        // value.
        getMMapStatesManager().map.setPadding(0, mStateToolbar.height + mAreaPerimeterLayout.height + getMMapStatesManager().mTop, 0, mMeassuringMenu.height + bottom);
        // With gesture navigation, the inset strip uses the theme's transparent panel color;
        // otherwise it is black.
        if (bottomGesture) {
            mBottomInset.setBackgroundColor(MaterialColors.getColor(mBottomInset, R.attr.colorTransparentPanel))
        } else {
            mBottomInset.setBackgroundColor(Color.BLACK);
        }
    }

    /**
     * Runs after every history change. It recalculates the metrics, enables undo and redo from the
     * counts, and switches the label between the create instruction (no points yet) and the
     * distance label.
     */
    override fun onHistoryChanged(undoCount: Int, redoCount: Int) {
        onShapeChanged()
        mMeassuringMenu.setUndoAvailable(undoCount > 0)
        mMeassuringMenu.setRedoAvailable(redoCount > 0)
        if (mMeasure.polylineCoordinates.size == 0) {
            mPerimeter.text = mContext.getString(R.string.map_create_line_instruction)
            mPerimeterValue.visibility = View.GONE
        } else {
            mPerimeter.text = mContext.getString(R.string.distance_colon)
            mPerimeterValue.visibility = View.VISIBLE
        }
    }

    override fun onEditLocationClicked() {
    }

    /**
     * Selecting a marker cancels any drag-draw, so the two interactions never overlap.
     * Snap-to-location is shown only while a marker is selected, and centering and my-location
     * only while none is.
     */
    override fun onMarkerSelectionChange(marker: Marker, mainMarker: Boolean, selected: Boolean) {
        if (selected) {
            if (mainMarker) {
                mMeassuringMenu.currentState = FieldManualBottomBarView.MeasuringState.STATE_MAIN_MARKER_SELECTED
            } else {
                mMeassuringMenu.currentState = FieldManualBottomBarView.MeasuringState.STATE_MID_MARKER_SELECTED
            }
            mDraggingDrawManager.cancelDrag()
        } else {
            mMeassuringMenu.currentState = FieldManualBottomBarView.MeasuringState.STATE_NOTHING_SELECTED
        }
        mMeassuringMenu.validateButtonResources()

        mMapUiEnterLocation.visibility = View.VISIBLE
        mMapUiSnapLocation.visibility = if (selected) View.VISIBLE else View.GONE
        mMapUiCenterMeasures.visibility = if (!selected) View.VISIBLE else View.GONE
        mMapUiLocation.visibility = if (selected) View.GONE else View.VISIBLE
    }

    override fun onPreviousMarkerClicked() {
        mUIAnalytics.logUiEvent(UIAnalytics.MapDistanceEditState.PREVIOUS_POINT_CLICK, null as Bundle?)
        this.fieldEditor?.selectPreviousMarker()
        // The camera follows the newly selected marker when there is one.
        fieldEditor?.getSelectedMarkerLocation()?.let { position -> mCameraManager.moveToCoordinates(position) }
    }

    override fun onNextHoleClicked() {
    }

    override fun onPreviousHoleClicked() {
    }

    /**
     * Every map click is consumed here and passed to the editor.
     */
    override fun onMapClicked(point: LatLng): Boolean {
        this.fieldEditor?.onMapClicked(point)
        return true
    }

    override fun onNextMarkerClicked() {
        mUIAnalytics.logUiEvent(UIAnalytics.MapDistanceEditState.NEXT_POINT_CLICK, null as Bundle?)
        this.fieldEditor?.selectNextMarker()
        fieldEditor?.getSelectedMarkerLocation()?.let { mCameraManager.moveToCoordinates(it) }
    }

    override fun onMarkerMoved(marker: Marker, mainMarker: Boolean, collectionIndex: Int) {
    }

    override fun onMapMarkerClick(marker: Marker): Boolean {
        // The editor sees the click first. Label markers still return false so that the map
        // applies its default handling; otherwise an editor-handled click returns true, and super
        // gets the rest.
        val handled = this.fieldEditor?.onMarkerClick(marker) ?: false
        if (marker.tag is MapMeasuresAdapterLabeled.LabelTag) {
            return false
        }
        if (handled) {
            return true
        }
        return super.onMapMarkerClick(marker)
    }

    override fun mapZoomedByUserGesture() {
    }

    override fun onMapMotionEvent(event: MotionEvent): Boolean {
        // The editor gets the touch first, and a NullPointerException from it is recorded and
        // swallowed. Drag-draw receives events only while no marker is selected, and the return
        // value comes from super.
        try {
            this.fieldEditor?.onTouch(event)
        } catch (e: NullPointerException) {
            FirebaseCrashlytics.getInstance().recordException(e)
        }
        if(fieldEditor?.getSelectedMarkerLocation() == null) {
            mDraggingDrawManager.onMapMotionEvent(event)
        }
        return super.onMapMotionEvent(event)
    }

    override fun onShapeChanged() {
        // Recalculation is asynchronous: the result arrives through metricsUpdater.onAreaUpdate,
        // which initForEditing wires to onPerimeterUpdated.
        metricsUpdater.pushNewSet(mMeasure.wktModel.points)
    }

    override fun onUndoClicked() {
        mUIAnalytics.logUiEvent(UIAnalytics.MapDistanceEditState.UNDO_CLICK, null as Bundle?)
        this.fieldEditor?.undo()
    }

    override fun onAddMarkerClicked() {
        try {
            mUIAnalytics.logUiEvent(UIAnalytics.MapDistanceEditState.ADD_POINT_CLICK, null as Bundle?)
            // A NullPointerException from the conversion is recorded to Crashlytics and swallowed.
            this.fieldEditor?.convertSelectedMidMarkerToMainMarker()
        } catch (e: NullPointerException) {
            FirebaseCrashlytics.getInstance().recordException(e)
        }
    }

    override fun onRemoveMarkerClicked() {
        mUIAnalytics.logUiEvent(UIAnalytics.MapDistanceEditState.REMOVE_POINT_CLICK, null as Bundle?)
        this.fieldEditor?.removeSelectedPoint()
    }

    override fun onRedoClicked() {
        mUIAnalytics.logUiEvent(UIAnalytics.MapDistanceEditState.REDO_CLICK, null as Bundle?)
        this.fieldEditor?.redo()
    }

    override fun onColorThemeChanged(nightModeEnabled: Boolean) {
    }

    override fun onUpdate(added: Map<String, MapModelInterface>, updated: Map<String, MapModelInterface>, removed: Map<String, MapModelInterface>) {
        super.onUpdate(added, updated, removed)
        // Guarded because onUpdate can arrive before onAttach assigns mMeasure. When this model is
        // added or updated on the map, the current editor is ended and its drawing removed, and
        // the displayed model becomes mMeasure while keeping the locally edited WKT model.
        // initForEditing then rebuilds the editor. When the model is removed, the state navigates
        // to idle.
        if (::mMeasure.isInitialized) {
            if (added[mMeasure.idKey] != null || updated[mMeasure.idKey] != null) {
                val displayedMeasure: MapMeasure<*>? = getMMapStatesManager().getDisplayedMeasure(mMeasure)
                when (displayedMeasure) {
                    is PolylineMeasure -> {
                        displayedMeasure.setSelected(true)
                        fieldEditor?.endEditing()
                        fieldEditor?.mMeasure?.removeFromMap()
                        val wkt = mMeasure.wktModel
                        mMeasure = displayedMeasure.mMapModel as DistanceMapModel
                        mMeasure.wktModel = wkt
                        mMeasure.flushCoordinates()
                        initForEditing()
                    }
                }
            }
            if (removed[mMeasure.idKey] != null) {
                getMMapStatesManager().navigateTo(MapStateType.IDLE_MAP_STATE, null)
            }
        }
    }

    /**
     * Stores the coordinates that the history starts from (or the current coordinates when there
     * is no history), the force-dirty flag set to true, and the measure. When initForEditing reads
     * these back, cancel will ask for confirmation.
     */
    override fun getArgument(): Bundle? {
        mMeasure.flushCoordinates()
        sceneArgument?.putParcelable(EXTRA_FIELD_HISTORY, PolylineHistoryItemParcelable.fromPolylineHistoryItem(fieldEditor?.mHistory?.defaultState ?: mMeasure.polylineCoordinates))
        sceneArgument?.putBoolean(EXTRA_FIELD_FORCE_DIRTY, true)
        sceneArgument?.putParcelable(EXTRA_FIELD, mMeasure)
        return super.getArgument()
    }

    override fun onMapCameraIdle(): Boolean {
        val cameraPosition = getMMapStatesManager().map.cameraPosition
        // Once the camera settles, the scale bar is refreshed.
        scaleView.update(cameraPosition.zoom, cameraPosition.target.latitude)
        return super.onMapCameraIdle()
    }

    override fun onMapCameraMoved(): Boolean {
        // Called on every camera move. The compass is updated only after onAttach has assigned it,
        // and the scale bar follows the zoom and latitude.
        fieldEditor?.onCameraIdle()
        val cameraPosition = getMMapStatesManager().map.cameraPosition
        if(::compass.isInitialized) {
            compass.onCameraChanged(cameraPosition.bearing, cameraPosition.tilt)
        }
        scaleView.update(cameraPosition.zoom, cameraPosition.target.latitude)
        return super.onMapCameraMoved()
    }

    /**
     * Always true while this state is active.
     */
    override fun shouldStateBlockNavigation(): Boolean {
        return true
    }

    override fun onMapCameraMoveStartedFromUser(): Boolean {
        // A camera move started by the user stops any camera following.
        mCameraManager.cancelFollowing()
        return super.onMapCameraMoveStartedFromUser()
    }

    override fun getLayoutRes(): Int {
        return R.layout.map_state_edit_distance
    }

    /**
     * Assigned in onAttach from the scene root; reading any of them before that throws
     * UninitializedPropertyAccessException.
     */
    lateinit var scaleView: MapScaleView
    lateinit var compass: CompassButton
    lateinit var more: FieldEditMoreComponent
    lateinit var mDoneOrNext: TextView
    lateinit var mPerimeter: TextView
    lateinit var mPerimeterValue: TextView
    lateinit var fieldVisibility: AppCompatImageView
    lateinit var mAreaPerimeterLayout: LinearLayout
    lateinit var mMeassuringMenu: FieldManualBottomBarView
    lateinit var mMapUiEnterLocation: AppCompatImageView
    lateinit var mBottomInset: CustomHeightView
    lateinit var mButtonDone: LinearLayout
    lateinit var mButtonCancel: AppCompatImageView
    lateinit var mTopInset: CustomHeightView
    lateinit var mMapUiZoomOut: AppCompatImageView
    lateinit var mMapUiZoomIn: AppCompatImageView
    lateinit var mMapUiZoomLayout: LinearLayout
    lateinit var mMapUiCenterMeasures: AppCompatImageView
    lateinit var mMapUiSnapLocation: AppCompatImageView
    lateinit var mStateToolbar: LinearLayout
    lateinit var mMapUiLocation: LockedTiltMyLocationButton


    /**
     * Wraps a coordinate list so that it can travel in a Bundle. The parcel holds the count
     * followed by each LatLng as a Parcelable, so [A,B] is written as 2, A, B.
     */
    class PolylineHistoryItemParcelable(val coords: List<LatLng>) : Parcelable {

        /**
         * Returns the wrapped list itself.
         */
        fun toPolylineHistoryItem(): List<LatLng> {
            return coords
        }

        override fun describeContents(): Int {
            return 0
        }

        override fun writeToParcel(dest: Parcel, flags: Int) {
            dest.writeInt(coords.size)
            coords.forEach { dest.writeParcelable(it, flags) }
        }

        companion object {
            @JvmField
            val CREATOR: Parcelable.Creator<PolylineHistoryItemParcelable> = object : Parcelable.Creator<PolylineHistoryItemParcelable> {
                override fun createFromParcel(parcel: Parcel): PolylineHistoryItemParcelable {
                    var size = parcel.readInt()
                    val array = ArrayList<LatLng?>(size)
                    // Reads exactly the stored count of entries; a count of 0 or below gives an
                    // empty list. Null entries read back are kept, and the unchecked cast does not
                    // check for them.
                    while (size-- > 0) {
                        array.add(parcel.readParcelable<LatLng>(PolylineHistoryItemParcelable::class.java.classLoader))
                    }
                    @Suppress("UNCHECKED_CAST")
                    return PolylineHistoryItemParcelable(array as List<LatLng>)
                }

                override fun newArray(size: Int): Array<PolylineHistoryItemParcelable?> {
                    return arrayOfNulls(size)
                }
            }

            /**
             * Wraps the given list without copying it.
             */
            fun fromPolylineHistoryItem(history: List<LatLng>): PolylineHistoryItemParcelable {
                return PolylineHistoryItemParcelable(history)
            }
        }
    }
}

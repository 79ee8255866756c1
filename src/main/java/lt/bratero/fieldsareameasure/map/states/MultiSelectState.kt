/*
 * Runs the map state in which several measures are selected together. onAttach binds the layout's
 * views, feeds the unit preferences into three renderers, and sends the metrics from
 * MultiSelectMetricsUpdater into the area, perimeter and distance texts. Each call to
 * selectionChanged pushes a copy of the selected list to that updater. The selection changes
 * through a rectangle drag that ends in selectInside, through taps on polygons, polylines and
 * markers (toggle), and through the select-visible and deselect-visible buttons. onUpdate drops
 * measures removed from the data, and onPreDetachFromView undoes the drawing, listeners and
 * coroutines set up in onAttach.
 */
package lt.bratero.fieldsareameasure.map.states

import android.os.Bundle
import android.view.HapticFeedbackConstants
import android.view.MotionEvent
import android.widget.LinearLayout
import android.widget.Toast

import androidx.appcompat.widget.AppCompatImageView

import com.github.pengrad.mapscaleview.MapScaleView
import com.google.android.gms.maps.GoogleMap
import com.google.android.gms.maps.model.LatLng
import com.google.android.gms.maps.model.LatLngBounds
import com.google.android.gms.maps.model.Marker
import com.google.android.gms.maps.model.Polygon
import com.google.android.gms.maps.model.Polyline
import com.google.android.material.color.MaterialColors
import com.google.android.material.textview.MaterialTextView

import javax.inject.Inject

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.SupervisorJob
import kotlinx.coroutines.cancelChildren
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext

import lt.aldeto.libraries.externalgps.transport.Status
import lt.aldeto.libraries.map.measure.measures.MapMeasure
import lt.aldeto.libraries.unitslibrary.UnitVariable
import lt.aldeto.libraries.unitslibrary.UnitVariableRenderer
import lt.aldeto.libraries.unitslibrary.Units
import lt.bratero.fieldsareameasure.Configs
import lt.bratero.fieldsareameasure.FeatureLockManager
import lt.bratero.fieldsareameasure.R
import lt.bratero.fieldsareameasure.analytics.UIAnalytics
import lt.bratero.fieldsareameasure.core.gps.AppLocationProvider
import lt.bratero.fieldsareameasure.core.metrics.MultiSelectMetricsUpdater
import lt.bratero.fieldsareameasure.data.PreferencesManager
import lt.bratero.fieldsareameasure.db.RlDbProviderLive
import lt.bratero.fieldsareameasure.di.factory.UnitsRenderersFactory
import lt.bratero.fieldsareameasure.dialogs.GPSReceiverDialog
import lt.bratero.fieldsareameasure.dialogs.MessageDialog
import lt.bratero.fieldsareameasure.dialogs.YesNoDialog
import lt.bratero.fieldsareameasure.map.manager.DraggingSelectManager
import lt.bratero.fieldsareameasure.map.manager.ZoomHoldManager
import lt.bratero.fieldsareameasure.map.manager.camera.CameraManager
import lt.bratero.fieldsareameasure.map.models.MeasurementModel
import lt.bratero.fieldsareameasure.map.models.PoiMapModel
import lt.bratero.fieldsareameasure.map.views.BasicMyLocationButton
import lt.bratero.fieldsareameasure.map.views.CompassButton
import lt.bratero.fieldsareameasure.map.views.ExternalGPSStatusButton
import lt.bratero.fieldsareameasure.map.views.MapLayersListProvider
import lt.bratero.fieldsareameasure.viewmodel.map.state.IdleStateViewModel
import lt.bratero.fieldsareameasure.views.activities.login.CustomHeightView

/**
 * Several measures selected at once: a rectangle dragged after a long press adds the measures it
 * touches (or removes them), a tap toggles one, and the selection is shared, put into a group or
 * deleted. The card shows the total area, perimeter and distance of the selection.
 */
class MultiSelectState @Inject constructor() : MapState() {

    /**
     * Injected dependencies; as lateinit fields, reading one before injection throws.
     */
    @Inject lateinit var mViewModel: IdleStateViewModel
    @Inject lateinit var layersListProvider: MapLayersListProvider
    @Inject lateinit var mCameraManager: CameraManager
    @Inject lateinit var mLocationProvider: AppLocationProvider
    @Inject lateinit var configs: Configs
    @Inject lateinit var mShapeHelpDialog: MessageDialog
    @Inject lateinit var noLocationDialog: YesNoDialog
    @Inject lateinit var mYesNoDialog: YesNoDialog
    @Inject lateinit var rlDbProviderLive: RlDbProviderLive
    @Inject lateinit var mUIAnalytics: UIAnalytics
    @Inject lateinit var mGPSReceiverDialog: GPSReceiverDialog
    @Inject lateinit var mPreferenceManager: PreferencesManager
    @Inject lateinit var mZoomHoldManager: ZoomHoldManager
    @Inject lateinit var unitsRenderersFactory: UnitsRenderersFactory
    @Inject lateinit var mBitmapProvider: PoiMapModel.BitmapProvider
    @Inject lateinit var mMultiSelectMetricsUpdater: MultiSelectMetricsUpdater
    @Inject lateinit var mFeatureLockManager: FeatureLockManager
    @Inject lateinit var mDraggingSelectManager: DraggingSelectManager
    @Inject lateinit var units: Units

    /**
     * Views bound in onAttach from the scene root. selectionChanged, onMapCameraMoved and
     * onExternalGpsStatusChanged test isInitialized first, so they do nothing if they run before
     * onAttach.
     */
    lateinit var area: MaterialTextView
    lateinit var perimeter: MaterialTextView
    lateinit var distance: MaterialTextView
    lateinit var fieldName: MaterialTextView
    lateinit var bluetoothIndicator: ExternalGPSStatusButton
    lateinit var topInset: CustomHeightView
    lateinit var bottomInset: CustomHeightView
    lateinit var compass: CompassButton
    lateinit var mapUiLocation: BasicMyLocationButton
    lateinit var mapUiZoomLayout: LinearLayout
    lateinit var scaleView: MapScaleView

    /**
     * One renderer per total. onAttach gives each one a listener that writes roundedValue and
     * unitString into its text view. Units come from the preferences and values from the metrics
     * updater, and both are set on the main thread.
     */
    private val areaRenderer = UnitVariableRenderer()
    private val distanceRenderer = UnitVariableRenderer()
    private val perimeterRenderer = UnitVariableRenderer()

    /** The selected measures, in the order they were selected. */
    val selected: MutableList<MapMeasure<*>> = mutableListOf()

    /**
     * Main-thread scope for the preference collectors and the delete job. With SupervisorJob, one
     * failing child does not cancel the others. onPreDetachFromView cancels only the children, so
     * the scope can still launch again after a later attach.
     */
    private val scope = CoroutineScope(Dispatchers.Main + SupervisorJob())

    override fun getMapStateType(): MapStateType = MapStateType.MULTI_SELECT_STATE

    override fun getLayoutRes(): Int = R.layout.map_state_multi_select

    override fun onAttach() {
        super.onAttach()
        val root = scene.sceneRoot
        area = root.findViewById(R.id.area)
        perimeter = root.findViewById(R.id.perimeter)
        distance = root.findViewById(R.id.distance)
        fieldName = root.findViewById(R.id.fieldName)
        bluetoothIndicator = root.findViewById(R.id.bluetoothIndicator)
        topInset = root.findViewById(R.id.topInset)
        bottomInset = root.findViewById(R.id.bottomInset)
        compass = root.findViewById(R.id.compass)
        mapUiLocation = root.findViewById(R.id.mapUiLocation)
        mapUiZoomLayout = root.findViewById(R.id.mapUiZoomLayout)
        scaleView = root.findViewById(R.id.scaleView)
        val mapUiZoomIn = root.findViewById<AppCompatImageView>(R.id.mapUiZoomIn)
        val mapUiZoomOut = root.findViewById<AppCompatImageView>(R.id.mapUiZoomOut)

        // A missing scene argument is replaced by an empty Bundle, so the view model always gets
        // one.
        mViewModel.onAttach(sceneArgument ?: Bundle())
        // Measures outside the selection are drawn inactive while this state is shown.
        mMapStatesManager.changeFieldsActiveState(2)

        // Totals of the selection in the units chosen in the settings
        areaRenderer.valueChangedListener = { area.text = "${it.roundedValue} ${it.unitString}" }
        perimeterRenderer.valueChangedListener = { perimeter.text = "${it.roundedValue} ${it.unitString}" }
        distanceRenderer.valueChangedListener = { distance.text = "${it.roundedValue} ${it.unitString}" }
        // Preference flows are collected on IO, and the renderer units are switched on Main. These
        // collectors run until onPreDetachFromView cancels the scope's children.
        scope.launch(Dispatchers.IO) {
            mPreferenceManager.getSelectedAreaUnits().collect {
                withContext(Dispatchers.Main) { areaRenderer.units = it }
            }
        }
        scope.launch(Dispatchers.IO) {
            mPreferenceManager.getSelectedDistanceUnits().collect {
                withContext(Dispatchers.Main) {
                    perimeterRenderer.units = it
                    distanceRenderer.units = it
                }
            }
        }
        // Metrics come in base units (square meters and meters) with the pattern "#.##". The
        // renderers show them in whatever unit the preferences have set.
        mMultiSelectMetricsUpdater.onAreaUpdate = {
            areaRenderer.value = UnitVariable(it.area, units.SQUARE_METERS, "#.##")
            perimeterRenderer.value = UnitVariable(it.perimeter, units.METER, "#.##")
            distanceRenderer.value = UnitVariable(it.distance, units.METER, "#.##")
        }

        // Another rectangle adds to the selection or takes from it
        mDraggingSelectManager.attach(object : DraggingSelectManager.DraggingSelectionHostInterface {
            // Scrolling the map is switched off while a rectangle is dragged, so the finger draws
            // the rectangle and does not pan the camera.
            override fun blockMapDragEvents() {
                mMapStatesManager.map.uiSettings.isScrollGesturesEnabled = false
            }

            override fun unblockMapDragEvents() {
                mMapStatesManager.map.uiSettings.isScrollGesturesEnabled = true
            }

            override val map: GoogleMap
                get() = mMapStatesManager.map

            override fun vibrate() {
                mapUiLocation.performHapticFeedback(HapticFeedbackConstants.LONG_PRESS)
            }
        })
        // The drag hands over the rectangle's points and a flag: true adds the measures it
        // touches, false removes them.
        mDraggingSelectManager.onSelectionEnd = { polygon, addToSelection ->
            selectInside(polygon, addToSelection)
        }

        root.findViewById<AppCompatImageView>(R.id.closeSelection).setOnClickListener { onBackPressed() }
        root.findViewById<AppCompatImageView>(R.id.mapUiSelectVisible).setOnClickListener {
            // setSelected skips measures already in the list, so pressing this again adds no
            // duplicates.
            mMapStatesManager.getVisibleMeasures().forEach { setSelected(it, true) }
            selectionChanged()
            Toast.makeText(mContext, R.string.alert_select_visible, Toast.LENGTH_SHORT).show()
        }
        root.findViewById<AppCompatImageView>(R.id.mapUiDeselectVisible).setOnClickListener {
            mMapStatesManager.getVisibleMeasures().forEach { setSelected(it, false) }
            selectionChanged()
            Toast.makeText(mContext, R.string.alert_deselect_visible, Toast.LENGTH_SHORT).show()
        }
        root.findViewById<AppCompatImageView>(R.id.shareButton).setOnClickListener {
            if (checkNotEmpty()) {
                // Shares the map model of every selected measure. Assign-group and delete use
                // selectedModels instead, which keeps only MeasurementModel entries.
                mMapStatesManager.requestShareFields(selected.map { it.mMapModel }) {}
            }
        }
        root.findViewById<AppCompatImageView>(R.id.assignGroupButton).setOnClickListener {
            if (checkNotEmpty()) {
                mMapStatesManager.requestAssignGroup(selectedModels())
            }
        }
        root.findViewById<AppCompatImageView>(R.id.deleteButton).setOnClickListener {
            if (checkNotEmpty()) {
                mYesNoDialog.dialogTitle = mContext.getString(R.string.delete_measure)
                mYesNoDialog.dialogMessage = ""
                // The models are captured when Yes is pressed, so the deletion works on that
                // snapshot even if the selection changes while it runs.
                mYesNoDialog.onYesClicked = {
                    val models = selectedModels()
                    scope.launch {
                        // MeasurementDeletion runs in this coroutine. The list is cleared and the
                        // state moves to idle only after it returns.
                        MeasurementDeletion(this@MultiSelectState, models)(this)
                        selected.clear()
                        mMapStatesManager.navigateTo(MapStateType.IDLE_MAP_STATE, null)
                    }
                }
                mYesNoDialog.show()
            }
        }
        // Builds one box that covers every selected measure with bounds.
        root.findViewById<AppCompatImageView>(R.id.mapUiCenterMeasures).setOnClickListener {
            mCameraManager.cancelFollowing()
            val bounds = LatLngBounds.builder()
            val selectedBounds = selected.mapNotNull { it.mMapModel.bounds }
            selectedBounds.forEach {
                bounds.include(it.southwest)
                bounds.include(it.northeast)
            }
            // LatLngBounds.Builder.build throws if nothing was included, so an empty selection, or
            // one without bounds, centers all measures instead.
            if (selectedBounds.isEmpty()) mMapStatesManager.centerAllMeasures() else mMapStatesManager.centerBounds(bounds.build())
        }

        // Camera, compass, zoom and location
        compass.compassClick = { mCameraManager.resetCompass() }
        mZoomHoldManager.attachViews(mapUiZoomIn, mapUiZoomOut)
        mZoomHoldManager.onZoomInClick = { mMapStatesManager.zoomIn() }
        mZoomHoldManager.onZoomOutClick = { mMapStatesManager.zoomOut() }
        mapUiLocation.attachToCameraManager(mCameraManager)
        // The dispatcher returns true only when location permission is already granted; otherwise
        // it requests permission and returns false.
        mapUiLocation.onMyLocationClickDispatcher = {
            if (isLocationPermissionGiven()) {
                true
            } else {
                requestLocationPermission()
                false
            }
        }

        // External GPS receiver
        bluetoothIndicator.onClicked = { device, _ ->
            if (externalGPsState.first) {
                mGPSReceiverDialog.show()
            } else {
                mMapStatesManager.requestShowExternalGpsSettings(device == 0)
            }
        }
        mGPSReceiverDialog.onConnect = { mMapStatesManager.attemptToConnectExternalGPSReceiver() }
        mGPSReceiverDialog.onDeleteClick = { mMapStatesManager.forgetExternalGpsReceiver() }
        // The indicator starts from the base class's externalGPsState pair, and
        // onExternalGpsStatusChanged updates it later.
        bluetoothIndicator.setState(if (externalGPsState.first) 0 else 1, externalGPsState.second)

        // The scale and compass start from the current camera, because onMapCameraMoved updates
        // them only on later moves.
        val cameraPosition = mMapStatesManager.map.cameraPosition
        scaleView.update(cameraPosition.zoom, cameraPosition.target.latitude)
        compass.setInitial(cameraPosition.bearing, cameraPosition.tilt)

        // The rectangle that opened this state is the first selection
        sceneArgument?.getParcelableArrayList<LatLng>(EXTRA_POLYGON)?.let { selectInside(it, true) }
        // Runs even without a polygon argument, so the count and metrics show the empty selection.
        // With a polygon, selectInside has already called it once.
        selectionChanged()
    }

    /**
     * Only measures whose map model is a MeasurementModel count; the others are dropped, so the
     * result can be shorter than selected.
     */
    private fun selectedModels() = selected.mapNotNull { (it.mMapModel as? MeasurementModel)?.model }

    /**
     * Shows a toast when nothing is selected and returns whether the action may go on.
     */
    private fun checkNotEmpty(): Boolean {
        if (selected.isEmpty()) {
            Toast.makeText(mContext, R.string.alert_nothing_selected, Toast.LENGTH_SHORT).show()
        }
        return selected.isNotEmpty()
    }

    /**
     * Adds (or removes) every visible measure whose bounds overlap the bounds of the polygon.
     */
    fun selectInside(polygon: List<LatLng>, addToSelection: Boolean) {
        // Returns early because building bounds from no points would throw.
        if (polygon.isEmpty()) return
        val builder = LatLngBounds.builder()
        polygon.forEach { builder.include(it) }
        val rect = builder.build()
        // Keeps a visible measure when its bounding box overlaps the rectangle's box. On each
        // axis, each box's low edge must not pass the other's high edge. Example: measure
        // latitudes 1 to 2 and rectangle latitudes 2 to 3 touch at 2 and count. Only boxes are
        // compared, so a shape outside the rectangle can still match when its box reaches in.
        // Measures without bounds are skipped.
        mMapStatesManager.getVisibleMeasures().filter { measure ->
            val b = measure.mMapModel.bounds ?: return@filter false
            b.southwest.latitude <= rect.northeast.latitude && b.northeast.latitude >= rect.southwest.latitude &&
                b.southwest.longitude <= rect.northeast.longitude && b.northeast.longitude >= rect.southwest.longitude
        }.forEach { setSelected(it, addToSelection) }
        selectionChanged()
    }

    /**
     * Membership is matched by mMapModel.idKey, not by object identity. The measure's drawn state
     * is set on every call, even when the list did not change.
     */
    private fun setSelected(measure: MapMeasure<*>, select: Boolean) {
        val key = measure.mMapModel.idKey
        val index = selected.indexOfFirst { it.mMapModel.idKey == key }
        if (select && index < 0) {
            selected.add(measure)
        } else if (!select && index >= 0) {
            selected.removeAt(index)
        }
        measure.setSelected(select)
    }

    /**
     * A null lookup returns false and leaves the selection as it is. Otherwise the measure flips
     * between selected and not, and the method returns true.
     */
    private fun toggle(measure: MapMeasure<*>?): Boolean {
        measure ?: return false
        setSelected(measure, selected.none { it.mMapModel.idKey == measure.mMapModel.idKey })
        selectionChanged()
        return true
    }

    /**
     * Returns early until onAttach has bound fieldName. The updater gets a copy of the list, so
     * later edits to selected do not change the set it holds.
     */
    fun selectionChanged() {
        if (!::fieldName.isInitialized) return
        fieldName.text = "${selected.size} ${mContext.getString(R.string.selected)}"
        mMultiSelectMetricsUpdater.pushNewSet(selected.toList())
    }

    override fun onMapMotionEvent(event: MotionEvent): Boolean = mDraggingSelectManager.onMapMotionEvent(event)

    override fun onMapPolygonClick(polygon: Polygon): Boolean = toggle(mMapStatesManager.getMapMeasureFromAdapter(polygon))

    override fun onMapPolylineClick(polyline: Polyline): Boolean = toggle(mMapStatesManager.getMapMeasureFromAdapter(polyline))

    override fun onMapMarkerClick(marker: Marker): Boolean = toggle(mMapStatesManager.getMapMeasureFromAdapter(marker))

    override fun onUpdate(
        added: Map<String, lt.aldeto.libraries.map.measure.models.MapModelInterface>,
        updated: Map<String, lt.aldeto.libraries.map.measure.models.MapModelInterface>,
        removed: Map<String, lt.aldeto.libraries.map.measure.models.MapModelInterface>
    ) {
        // Measures deleted elsewhere leave the selection; the others are drawn selected again.
        selected.removeAll { removed.containsKey(it.mMapModel.idKey) }
        // Each remaining selection is marked selected on the measure now displayed for its model.
        // When getDisplayedMeasure returns null, that entry is skipped.
        selected.forEach { mMapStatesManager.getDisplayedMeasure(it.mMapModel)?.setSelected(true) }
        // Runs even when nothing was removed, so the totals are recomputed after any data update.
        selectionChanged()
    }

    override fun mapZoomedByUserGesture() {
    }

    override fun onMapCameraMoveStartedFromUser(): Boolean {
        // A pan by the user stops camera following before the base class handles it.
        mCameraManager.cancelFollowing()
        return super.onMapCameraMoveStartedFromUser()
    }

    override fun onMapCameraMoved(): Boolean {
        // The camera can move before onAttach has bound the views, so nothing is updated until
        // then.
        if (::compass.isInitialized) {
            val cameraPosition = mMapStatesManager.map.cameraPosition
            compass.onCameraChanged(cameraPosition.bearing, cameraPosition.tilt)
            scaleView.update(cameraPosition.zoom, cameraPosition.target.latitude)
        }
        return super.onMapCameraMoved()
    }

    override fun onExternalGpsStatusChanged(status: Status, isBluetooth: Boolean) {
        super.onExternalGpsStatusChanged(status, isBluetooth)
        if (::bluetoothIndicator.isInitialized) {
            bluetoothIndicator.setState(if (isBluetooth) 0 else 1, status)
        }
    }

    /**
     * The insets pad the map and size the spacer views. Under gesture navigation the bottom spacer
     * gets color 0 (fully transparent); otherwise it gets the theme's transparent-panel color.
     */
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

    /**
     * Back always returns to the idle state and reports the event handled. The close button calls
     * this too.
     */
    override fun onBackPressed(): Boolean {
        mMapStatesManager.changeStateTo(MapStateType.IDLE_MAP_STATE, null)
        return true
    }

    override fun shouldStateBlockNavigation(): Boolean = false

    /**
     * Undoes onAttach. It clears the selected drawing, stops any drag in progress, drops the
     * metrics listener, detaches the location button, calls changeFieldsActiveState(1) and cancels
     * the scope's jobs. The selected list itself is not cleared here.
     */
    override fun onPreDetachFromView() {
        selected.forEach { mMapStatesManager.getDisplayedMeasure(it.mMapModel)?.setSelected(false) }
        mDraggingSelectManager.cancelDrag()
        mMultiSelectMetricsUpdater.onAreaUpdate = null
        mapUiLocation.detachFromCameraManager(mCameraManager)
        mMapStatesManager.changeFieldsActiveState(1)
        scope.coroutineContext.cancelChildren()
    }

    override fun onDetachedFromView() {
    }

    companion object {
        /**
         * Bundle key written by bundleArguments and read in onAttach.
         */
        const val EXTRA_POLYGON = "multi_select_polygon"

        /** The rectangle (its corners, the first repeated at the end) that starts the selection. */
        fun bundleArguments(polygon: List<LatLng>): Bundle = Bundle().apply {
            // Copied into an ArrayList because putParcelableArrayList takes one. selectInside uses
            // only the bounds of these points, so the repeated closing point changes nothing.
            putParcelableArrayList(EXTRA_POLYGON, ArrayList(polygon))
        }
    }
}

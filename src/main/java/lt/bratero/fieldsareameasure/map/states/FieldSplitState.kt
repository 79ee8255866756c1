package lt.bratero.fieldsareameasure.map.states

import android.graphics.Color
import android.graphics.Rect
import android.os.Bundle
import android.view.MotionEvent
import android.view.View
import android.view.ViewGroup
import android.widget.LinearLayout
import android.widget.Toast

import androidx.appcompat.widget.AppCompatImageView
import androidx.cardview.widget.CardView
import androidx.core.content.ContextCompat
import androidx.core.os.bundleOf
import androidx.core.view.isVisible

import com.google.android.gms.maps.model.BitmapDescriptorFactory
import com.google.android.gms.maps.model.LatLng
import com.google.android.gms.maps.model.Marker
import com.google.android.gms.maps.model.MarkerOptions
import com.google.android.gms.maps.model.Polygon
import com.google.android.gms.maps.model.PolygonOptions
import com.google.android.material.button.MaterialButton
import com.google.android.material.color.MaterialColors
import com.google.android.material.textview.MaterialTextView
import com.google.maps.android.ui.IconGenerator

import javax.inject.Inject

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.SupervisorJob
import kotlinx.coroutines.async
import kotlinx.coroutines.cancelChildren
import kotlinx.coroutines.flow.collect
import kotlinx.coroutines.flow.onEach
import kotlinx.coroutines.launch

import lt.aldeto.libraries.map.measure.measures.PolygonMeasure
import lt.aldeto.libraries.map.measure.measures.edit.CenterLocationBasedMapScroller
import lt.aldeto.libraries.map.measure.measures.edit.MapPolylineEditor
import lt.aldeto.libraries.map.measure.measures.edit.gesture.GestureBlocker
import lt.aldeto.libraries.map.measure.models.MapModelInterface
import lt.aldeto.libraries.map.measure.models.PolygonModelInterface
import lt.aldeto.libraries.unitslibrary.UnitVariable
import lt.aldeto.libraries.unitslibrary.UnitVariableRenderer
import lt.aldeto.libraries.unitslibrary.Units
import lt.bratero.fieldsareameasure.Configs
import lt.bratero.fieldsareameasure.R
import lt.bratero.fieldsareameasure.analytics.UIAnalytics
import lt.bratero.fieldsareameasure.core.gps.AppLocationProvider
import lt.bratero.fieldsareameasure.core.models.ColorModel
import lt.bratero.fieldsareameasure.data.FieldMergeSplitManager
import lt.bratero.fieldsareameasure.data.PreferencesManager
import lt.bratero.fieldsareameasure.db.RlDbProviderLive
import lt.bratero.fieldsareameasure.di.factory.UnitsRenderersFactory
import lt.bratero.fieldsareameasure.dialogs.CoordinatesEnterDialog
import lt.bratero.fieldsareameasure.dialogs.ProgressDialog
import lt.bratero.fieldsareameasure.dialogs.YesNoDialog
import lt.bratero.fieldsareameasure.map.manager.ZoomHoldManager
import lt.bratero.fieldsareameasure.map.manager.camera.CameraManager
import lt.bratero.fieldsareameasure.map.models.AbPolylineWayLine
import lt.bratero.fieldsareameasure.map.models.FieldMapModel
import lt.bratero.fieldsareameasure.map.views.CompassButton
import lt.bratero.fieldsareameasure.map.views.FieldManualBottomBarView
import lt.bratero.fieldsareameasure.map.views.LockedTiltMyLocationButton
import lt.bratero.fieldsareameasure.utils.LocalMarkerMovingFacade
import lt.bratero.fieldsareameasure.utils.coordinates.MyGeoUtils
import lt.bratero.fieldsareameasure.utils.coordinates.MyPolygonSplitter
import lt.bratero.fieldsareameasure.views.activities.login.CustomHeightView

import org.locationtech.jts.geom.TopologyException

class FieldSplitState @Inject constructor() : MapState(), FieldManualBottomBarView.OnManualBottomBarSelectionListener, MapPolylineEditor.OnEditorActionsListener {

    companion object{
        /**
         * Only the field's local id is passed; onAttach reads it back with getLong.
         */
        fun bundleArguments(measure: FieldMapModel): Bundle {
            return bundleOf(
                EXTRA_FIELD to measure.field.rlLocalId
            )
        }

        const val EXTRA_FIELD = "extra_field"
        const val STATE_SAVED_LINE = "extra_saved_line"
    }


    @Inject
    lateinit var mCameraManager: CameraManager

    @Inject
    lateinit var mUIAnalytics: UIAnalytics

    @Inject
    lateinit var rlDbProviderLive: RlDbProviderLive

    @Inject
    lateinit var mLocationProvider: AppLocationProvider

    @Inject
    lateinit var mFieldMergeSplitManager: FieldMergeSplitManager

    @Inject
    lateinit var config: Configs
    /**
     * Lazy, so config is injected before the options are first read.
     */
    val fieldColors by lazy { config.getFieldColorOptions() }

    @Inject
    lateinit var blocker: GestureBlocker

    @Inject
    lateinit var noLocationDialog: YesNoDialog

    @Inject
    lateinit var progressDialog: ProgressDialog

    @Inject
    lateinit var preferenceManager: PreferencesManager

    @Inject
    lateinit var units: Units

    @Inject
    lateinit var unitsRenderersFactory: UnitsRenderersFactory

    @Inject
    lateinit var mZoomHoldManager: ZoomHoldManager

    @Inject
    lateinit var coordinatesEnterDialog: CoordinatesEnterDialog

    lateinit var mMeasure: FieldMapModel

    lateinit var instructionTextView: MaterialTextView

    lateinit var infoCard: CardView
    lateinit var mapUiZoomLayout: LinearLayout
    lateinit var mapUiZoomIn: AppCompatImageView
    lateinit var mapUiZoomOut: AppCompatImageView
    lateinit var bottomBar: FieldManualBottomBarView
    lateinit var nextButton: MaterialButton
    lateinit var backButton: AppCompatImageView
    lateinit var topInset: CustomHeightView
    lateinit var bottomInset: CustomHeightView

    lateinit var mapUiLocation: LockedTiltMyLocationButton
    lateinit var mapUiCenterMeasures: AppCompatImageView
    lateinit var mapUiEnterLocation: AppCompatImageView
    lateinit var mapUiSnapToCurrentLocation: AppCompatImageView


    lateinit var compass: CompassButton


    /**
     * While this is null, calculateSplit does nothing.
     */
    var mAbPolylineWayLine: AbPolylineWayLine? = null

    lateinit var mPolygonMeasure: PolygonMeasure
    var polylineEditor: MapPolylineEditor? = null

    /**
     * Holds parts, then rings, then points. In each part the first ring is the outer boundary and
     * any further rings are holes. Null means there is no valid split, which hides the save
     * button.
     */
    var listOfSplits: List<List<List<LatLng>>>? = null

    /**
     * Map objects drawn for the current split, kept so they can be removed on recalculation and on
     * detach.
     */
    var listOfPolys = mutableListOf<Polygon>()
    var listOfMarkers = mutableListOf<Marker>()

    /**
     * SupervisorJob keeps one failing collector from cancelling the others.
     */
    private val scope = CoroutineScope(Dispatchers.Main + SupervisorJob())

    var toast: Toast? = null
    lateinit var areaRenderer: UnitVariableRenderer
    lateinit var iconFactory: IconGenerator

    override fun onAttach() {
        super.onAttach()
        infoCard = scene.sceneRoot.findViewById(R.id.infoCard)
        instructionTextView = scene.sceneRoot.findViewById(R.id.instructionTextView)
        mapUiLocation = scene.sceneRoot.findViewById(R.id.mapUiLocation)
        mapUiCenterMeasures = scene.sceneRoot.findViewById(R.id.mapUiCenterMeasures)
        mapUiEnterLocation = scene.sceneRoot.findViewById(R.id.mapUiEnterLocation)
        mapUiSnapToCurrentLocation = scene.sceneRoot.findViewById(R.id.mapUiSnapToCurrentLocation)
        mapUiZoomLayout = scene.sceneRoot.findViewById(R.id.mapUiZoomLayout)
        mapUiZoomIn = scene.sceneRoot.findViewById(R.id.mapUiZoomIn)
        mapUiZoomOut = scene.sceneRoot.findViewById(R.id.mapUiZoomOut)
        bottomBar = scene.sceneRoot.findViewById(R.id.bottomBar)
        nextButton = scene.sceneRoot.findViewById(R.id.nextButton)
        backButton = scene.sceneRoot.findViewById(R.id.backButton)
        compass = scene.sceneRoot.findViewById(R.id.compass)
        topInset = scene.sceneRoot.findViewById(R.id.topInset)
        bottomInset = scene.sceneRoot.findViewById(R.id.bottomInset)

        compass.compassClick = { mCameraManager.resetCompass() }

        iconFactory = IconGenerator(mContext)

        mZoomHoldManager.attachViews(mapUiZoomIn, mapUiZoomOut)

        mZoomHoldManager.onZoomInClick = {
            mUIAnalytics.logUiEvent(UIAnalytics.MapFieldSplitState.ZOOM_IN_OUT_CLICK)
            mMapStatesManager.zoomIn()
        }
        mZoomHoldManager.onZoomOutClick = {
            mUIAnalytics.logUiEvent(UIAnalytics.MapFieldSplitState.ZOOM_IN_OUT_CLICK)
            mMapStatesManager.zoomOut()
        }

        scope.launch {
            mZoomHoldManager.zoomHoldStateFlow
                .onEach { logZoomGesture(it) }
                .collect()
        }

        backButton.setOnClickListener {
            onBackPressed()
        }

        areaRenderer = unitsRenderersFactory.newInstanceOfUnitRenderer()

        scope.launch {
            preferenceManager.getSelectedAreaUnits()
                .onEach { applyUnits(it) }
                .collect()
        }

        mapUiLocation.attachToCameraManager(mCameraManager)
        mapUiLocation.myLocationButtonClickedListener = {
            mUIAnalytics.logUiEvent(UIAnalytics.MapFieldSplitState.GPS_FOCUS_CLICK)
        }
        mapUiLocation.onMyLocationFailedListener = {
            if (it)
                Toast.makeText(mContext, mContext.getString(R.string.gps_record_service_status_3), Toast.LENGTH_SHORT).show()
            else {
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

        // Bounds include both the field outline and the cutting line, so both stay in view.
        mapUiCenterMeasures.setOnClickListener {
            //Calculate all coordinates
            val shapePoints = mMeasure.boundryCoordinates.toMutableList()
            val polylinePoints = polylineEditor?.mMeasure?.mMapModel?.polylineCoordinates ?: emptyList()
            shapePoints.addAll(polylinePoints)

            mCameraManager.focusCoordinateBounds(getCameraSizeConstraint(), shapePoints)
        }

        mMapStatesManager.changeFieldsActiveState(2)
        // The field id comes from bundleArguments. A missing argument throws here.
        rlDbProviderLive.getFieldMapModel(sceneArgument!!.getLong(EXTRA_FIELD))?.also {
            this.mMeasure = it
        }
        (mMapStatesManager.getDisplayedMeasure(mMeasure))?.also {
            (it as? PolygonMeasure)?.let {
                this.mPolygonMeasure = it
                this.mPolygonMeasure.setSelected(true)
                this.mPolygonMeasure.active = 1
                this.mMapStatesManager.centerMeasure(this.mPolygonMeasure.mMapModel)
            }
        }

        val wayLineMarkerMovingFacade = LocalMarkerMovingFacade(mMapStatesManager.getMap(), blocker)
        wayLineMarkerMovingFacade.mMapScroller =
            CenterLocationBasedMapScroller(
                mMapStatesManager.getMap(),
                wayLineMarkerMovingFacade.mCalculationsHelper
            )

        // Hidden until a valid split exists; invalidateState below applies the same rule.
        nextButton.visibility = View.GONE

        // Marker setup is dispatched to Main because Google Maps objects may only be touched on
        // the main thread.
        scope.launch(Dispatchers.IO) {
            async(Dispatchers.Main) {
                setUpPolylineEditor(wayLineMarkerMovingFacade)
            }
        }


        if (isLocationPermissionGiven()) {
            mMapStatesManager.locationPermissionGiven()
            // A failure to start location updates is only logged; the map location layer is still
            // enabled.
            try {
                mLocationProvider.startFree()
            } catch (t: Throwable) {
                t.printStackTrace()
            }
            mMapStatesManager.defaultMapLocationEnable(true)
        } else {
            requestLocationPermission()
        }

        nextButton.setOnClickListener {
            onNextButtonClicked()
        }

        // Both buttons act on the selected marker, so they stay hidden until
        // onMarkerSelectionChange reports a selection.
        mapUiEnterLocation.isVisible = false
        mapUiSnapToCurrentLocation.isVisible = false
        mapUiEnterLocation.setOnClickListener {
            polylineEditor?.mMarkerMovingFacade?.selectedMarker?.also { marker ->
                coordinatesEnterDialog.initialCoordinates = marker.position
                coordinatesEnterDialog.onCoordinatesChanged = {
                    marker.position = it
                    polylineEditor?.onMarkerMoved(marker)
                    polylineEditor?.mMeasure?.mMapModel?.polylineCoordinates?.also { points ->
                        if(points.isNotEmpty())
                            mCameraManager.focusCoordinateBounds(getCameraSizeConstraint(), points)
                    }
                }
                coordinatesEnterDialog.show()
            }
        }
        mapUiSnapToCurrentLocation.setOnClickListener {
            polylineEditor?.mMarkerMovingFacade?.selectedMarker?.also { marker ->
                mLocationProvider.getLastLocationOrNull {
                    // Without a known last location the marker is left where it is.
                    if(it != null){
                        marker.position = LatLng(it.latitude, it.longitude)
                        polylineEditor?.onMarkerMoved(marker)
                        polylineEditor?.mMeasure?.mMapModel?.polylineCoordinates?.also { points ->
                            if(points.isNotEmpty())
                                mCameraManager.focusCoordinateBounds(getCameraSizeConstraint(), points)
                        }
                    }
                }
            }
        }

        mMapStatesManager.getMap().cameraPosition.also {
            compass.setInitial(it.bearing, it.tilt)
        }
        invalidateState()
        mMapStatesManager.lockTilt()
    }

    /**
     * Stores the current line in the scene argument so it is part of the bundle this state hands
     * back.
     */
    override fun getArgument(): Bundle? {
        mAbPolylineWayLine?.also { polylineMeasureKmz ->
            sceneArgument?.putParcelable(STATE_SAVED_LINE, polylineMeasureKmz.wayLineEntity)
        }
        return super.getArgument()
    }

    override fun onSystemBackClicked(): Boolean {
        return super.onSystemBackClicked()
    }

    /**
     * The visible map area not covered by controls. For example, a 1080×1920 root, a 120 px centre
     * button, a 200 px info card with a 16 px top margin and a 150 px next button give Rect(120,
     * 216, 960, 1770).
     */
    fun getCameraSizeConstraint(): Rect {
        val bottomPadding = scene.sceneRoot.height
        val rightPadding = scene.sceneRoot.width
        val leftPadding = infoCard.height + infoCard.layoutParams.let { (it as? ViewGroup.MarginLayoutParams)?.topMargin ?: 0 }

        val leftPaddedWidth = mapUiCenterMeasures.width
        val rightPaddedWidth = rightPadding - mapUiCenterMeasures.width
        val topPaddedHeight = leftPadding
        val bottomPaddedHeight = bottomPadding - nextButton.height

        return Rect(leftPaddedWidth, topPaddedHeight, rightPaddedWidth, bottomPaddedHeight)
    }

    fun onNextButtonClicked() {
        // Without a displayed polygon for the field nothing can be split, so the state falls back
        // to the idle map.
        if(!::mPolygonMeasure.isInitialized){
            showToast(mContext.getString(R.string.error_try_again))
            mMapStatesManager.changeStateTo(MapStateType.IDLE_MAP_STATE, null)
            return
        }

        if(listOfSplits != null){
            mUIAnalytics.logUiEvent(UIAnalytics.MapFieldSplitState.SAVE_CLICK)
            progressDialog.dialogTitle = mContext.getString(R.string.g_please_wait_label)
            progressDialog.show()
            // Saving runs on IO. afterSplitSaved is posted back to Main because it touches the UI.
            scope.launch(Dispatchers.IO) {
                mFieldMergeSplitManager.splitFields(mMeasure, listOfSplits!!)

                launch(Dispatchers.Main) {
                    finishFieldSplit()
                }
            }
        }else {
            showToast(mContext.getString(R.string.toast_field_split_error))
            return
        }
    }

    fun calculateSplit(renderPoly: Boolean){
        mAbPolylineWayLine?.also {
            val points = it.polylineCoordinates
            // Old polygons and markers are copied here and removed only after the new ones are
            // added, so the map never shows an empty frame between two results.
            val oldPolys = listOfPolys.toList()
            listOfPolys.clear()
            val oldMarkers = listOfMarkers.toList()
            listOfMarkers.clear()
            // Reset first so that a failed or partial split leaves null and hides the save button
            // through invalidateState.
            listOfSplits = null
            // A split is tried only when the line has at least two points and both its first and
            // last points lie outside the field boundary. A line that ends inside the field cannot
            // cut it into parts.
            if(points.isNotEmpty() && points.size >= 2 && !MyGeoUtils.isPointInsidePolygon(points.first(), (mPolygonMeasure.mMapModel as PolygonModelInterface).boundryCoordinates) && !MyGeoUtils.isPointInsidePolygon(points.last(), (mPolygonMeasure.mMapModel as PolygonModelInterface).boundryCoordinates)) {
                // The splitter takes one ring list: the outer boundary first, then every hole of
                // the field.
                val holeList = mutableListOf<List<LatLng>>()
                holeList.add((mPolygonMeasure.mMapModel as PolygonModelInterface).boundryCoordinates)
                holeList.addAll((mPolygonMeasure.mMapModel as PolygonModelInterface).holes)

                // Filled by the splitter with one label position per part, in the same order as
                // the returned parts; centerPoints[index] below relies on this.
                val centerPoints = mutableListOf<LatLng>()
                val listSplit: List<List<List<LatLng>>> = try {
                    MyPolygonSplitter().splitPolygon2(points, holeList, centerPoints)
                }catch (e: TopologyException){
                    e.printStackTrace()
                    emptyList()
                }
                // Fewer than two parts means the line does not split the field
                if(listSplit.size >= 2) {
                    listOfSplits = listSplit

                    iconFactory.setRotation(0)
                    iconFactory.setTextAppearance(R.style.AppTextAppearance_Marker)
                    iconFactory.setBackground(ContextCompat.getDrawable(mContext, R.drawable.map_marker_transparent))

                    for((index, item) in listSplit.withIndex()){
                        // Colours cycle through the configured options, e.g. with 5 colours the
                        // sixth part reuses the first. The list must not be empty.
                        val colorModel = ColorModel.initializeColorModel(Color.parseColor(fieldColors[index % fieldColors.size]))
                        val newOptions = PolygonOptions()
                        // The first ring is the outline; the rest become holes of the same
                        // polygon.
                        newOptions.addAll(item.first())
                        if(item.size > 1){
                            item.subList(1, item.size).forEach {
                                newOptions.addHole(it)
                            }
                        }
                        newOptions.fillColor(colorModel.fill)
                        newOptions.strokeColor(colorModel.stroke)
                        // Parts sit at z 800 and their area labels at 802, so labels draw above
                        // the parts.
                        newOptions.zIndex(800.0f)
                        // While a marker is being dragged the parts are built hidden. They are
                        // shown once the touch ends or history changes.
                        newOptions.visible(renderPoly)

                        // The area comes in square metres and is shown in the unit the renderer
                        // picks from the selected area units.
                        val area = MyGeoUtils.calculateArea(item)
                        val optimal = areaRenderer.getOptimalUnitVariable(
                            UnitVariable(area, units.SQUARE_METERS),
                            areaRenderer.units
                        )

                        val bitmap = iconFactory.makeIcon("${optimal.roundedValue} ${optimal.unitString}")
                        val centerMarkerOptions = MarkerOptions()
                            .position(centerPoints[index])
                            .icon(BitmapDescriptorFactory.fromBitmap(bitmap))
                            .zIndex(802.0f)
                        // addMarker returns a nullable marker, so only markers actually added are
                        // tracked for removal.
                        val newMarker = mMapStatesManager.getMap().addMarker(centerMarkerOptions)
                        newMarker?.also {
                            listOfMarkers.add(it)
                        }

                        val newPoly = mMapStatesManager.getMap().addPolygon(newOptions)
                        listOfPolys.add(newPoly)
                    }
                }
            }
            oldPolys.forEach {
                it.remove()
            }
            oldMarkers.forEach {
                it.remove()
            }
            invalidateState()
        }
    }

    fun invalidateState(){
        if(listOfSplits != null){
            nextButton.text = mContext.getString(R.string.g_save_btn)
            nextButton.visibility = View.VISIBLE
        }else {
            nextButton.visibility = View.GONE
            nextButton.text = mContext.getString(R.string.g_split)
        }
    }

    fun showToast(text: String) {
        // The previous toast is cancelled so quick repeats replace it instead of queueing.
        toast?.cancel()
        toast = Toast.makeText(mContext, text, Toast.LENGTH_SHORT)
        toast?.show()
    }

    override fun onBackPressed(): Boolean {
        mUIAnalytics.logUiEvent(UIAnalytics.MapFieldSplitState.CANCEL_MODE_CLICK)
        onCancelClicked()
        return true
    }

    fun onCancelClicked() {
        // With no line drawn there is nothing to lose, so back leaves without asking.
        val size = polylineEditor?.mMeasure?.mMapModel?.polylineCoordinates?.size?:0
        if (size == 0) {
            mMapStatesManager.popBackStack()
            return
        }
        val dialog = YesNoDialog(scene.sceneRoot.context)
        dialog.onYesClicked = {
            mMapStatesManager.popBackStack()
        }
        dialog.dialogTitle = mContext.getString(R.string.dialog_cancel_confirm_description)
        dialog.show()
    }

    override fun onPreDetachFromView() {
        mPolygonMeasure.setSelected(false)
        blocker.clearBlockers()
        polylineEditor?.endEditing()
        listOfPolys.forEach {
            it.remove()
        }
        listOfPolys.clear()
        listOfMarkers.forEach {
            it.remove()
        }
        listOfMarkers.clear()
        polylineEditor?.mMeasure?.removeFromMap()
        mapUiLocation.detachFromCameraManager(mCameraManager)
        // Only the children are cancelled. The scope's job stays active, so coroutines can be
        // launched again if the state is reattached.
        scope.coroutineContext.cancelChildren()
        // Restores the field active state set to 2 in onAttach.
        mMapStatesManager.changeFieldsActiveState(1)
        mMapStatesManager.unlockTilt()
    }

    override fun getMapStateType(): MapStateType {
        return MapStateType.FIELD_SPLIT_UP_STATE
    }

    override fun getLayoutRes(): Int {
        return R.layout.map_state_field_split
    }

    override fun onInsetsSet(left: Int, top: Int, right: Int, bottom: Int, bottomGesture: Boolean) {
        topInset.setViewHeight(top)

        bottomInset.setViewHeight(bottom)

        // The top padding keeps the map clear of the info card. The bottom padding covers the
        // bottom bar plus the manager's bottom offset.
        mMapStatesManager.map.setPadding(0, infoCard.height, 0, bottomBar.height + mMapStatesManager.mBottom)

        // With gesture navigation the inset uses the translucent panel colour; otherwise it is
        // black.
        if (bottomGesture) {
            bottomInset.setBackgroundColor(
                MaterialColors.getColor(
                    bottomInset,
                    R.attr.colorTransparentPanel
                )
            )
        } else {
            bottomInset.setBackgroundColor(Color.BLACK)
        }
    }

    override fun onColorThemeChanged(nightModeEnabled: Boolean) {

    }

    override fun onMapCameraMoveStartedFromUser(): Boolean {
        // A user-started camera move stops location following, so the camera does not snap back.
        mCameraManager.cancelFollowing()
        return super.onMapCameraMoveStartedFromUser()
    }

    override fun shouldStateBlockNavigation(): Boolean {
        return true
    }

    override fun onGlobalLayout() {
        super.onGlobalLayout()
        // Repeated after layout, because view heights are zero until the views are measured.
        mMapStatesManager.map.setPadding(0, infoCard.height, 0, bottomBar.height + mMapStatesManager.mBottom)
    }
    /**
     * Every map click goes to the line editor and is consumed here.
     */
    override fun onMapClicked(point: LatLng): Boolean {
        polylineEditor?.onMapClicked(point)
        return true
    }

    override fun onMapCameraMoved(): Boolean {
        mMapStatesManager.map.cameraPosition.also {
            // Camera events can arrive before onAttach has bound the compass.
            if (::compass.isInitialized) {
                compass.onCameraChanged(it.bearing, it.tilt)
            }
        }
        return super.onMapCameraMoved()
    }

    override fun onUpdate(
        added: Map<String, MapModelInterface>,
        updated: Map<String, MapModelInterface>,
        removed: Map<String, MapModelInterface>
    ) {
        super.onUpdate(added, updated, removed)
        if(::mMeasure.isInitialized){
            // When the field is added or updated, the displayed measure may be a new object, so it
            // is fetched again and reselected. If it is no longer a polygon, the state leaves to
            // idle.
            if ((added[mMeasure.idKey] != null) || (updated[mMeasure.idKey] != null)) {
                (mMapStatesManager.getDisplayedMeasure(mMeasure) as? PolygonMeasure)?.also {
                    this.mPolygonMeasure = it
                    this.mPolygonMeasure.setSelected(true)
                    this.mPolygonMeasure.active = 1
                } ?: run {
                    mMapStatesManager.navigateTo(
                        MapStateType.IDLE_MAP_STATE, null)
                }
            }
            // The field this state splits is gone, so splitting cannot continue.
            if (removed[mMeasure.idKey] != null) {
                mMapStatesManager.navigateTo(
                    MapStateType.IDLE_MAP_STATE, null)
            }
        }
    }

    override fun onHistoryChanged(undoCount: Int, redoCount: Int) {
        bottomBar.setUndoAvailable(undoCount > 0)
        bottomBar.setRedoAvailable(redoCount > 0)
        // Undo and redo change the line, so the parts are rebuilt and shown.
        calculateSplit(true)
    }

    override fun onMarkerMoved(marker: Marker, mainMarker: Boolean, collectionIndex: Int) {
        // Parts are rebuilt hidden while dragging; they become visible when the touch ends.
        calculateSplit(false)
    }

    override fun onMarkerSelectionChange(marker: Marker, mainMarker: Boolean, selected: Boolean) {
        if (selected) {
            if (mainMarker) {
                bottomBar.currentState = FieldManualBottomBarView.MeasuringState.STATE_MAIN_MARKER_SELECTED
            } else {
                bottomBar.currentState = FieldManualBottomBarView.MeasuringState.STATE_MID_MARKER_SELECTED
            }
        } else {
            bottomBar.currentState = FieldManualBottomBarView.MeasuringState.STATE_NOTHING_SELECTED
        }
        bottomBar.validateButtonResources()
        // Location and coordinate entry apply to the selected marker only.
        mapUiSnapToCurrentLocation.isVisible = selected
        mapUiEnterLocation.isVisible = selected
    }

    override fun onMapMarkerClick(marker: Marker): Boolean {
        // Without an editor the click is not consumed, leaving default marker handling.
        return polylineEditor?.onMarkerClick(marker) ?: false
    }

    override fun onMapMotionEvent(event: MotionEvent): Boolean {
        polylineEditor?.onTouch(event)
        // Splitting is recomputed with visible polygons only when a gesture ends or is cancelled.
        // Moves in between go through onMarkerMoved with hidden polygons.
        if(event.action == MotionEvent.ACTION_UP  || event.action == MotionEvent.ACTION_CANCEL){
            calculateSplit(true)
        }
        return super.onMapMotionEvent(event)
    }

    override fun mapZoomedByUserGesture() {

    }

    override fun onPreviousHoleClicked() {

    }

    override fun onNextHoleClicked() {

    }

    override fun onShapeChanged() {

    }

    override fun onUndoClicked() {
        polylineEditor?.undo()
    }

    override fun onRedoClicked() {
        polylineEditor?.redo()
    }

    override fun onPreviousMarkerClicked() {
        polylineEditor?.selectPreviousMarker()
    }

    override fun onNextMarkerClicked() {
        polylineEditor?.selectNextMarker()
    }

    override fun onAddMarkerClicked() {
        polylineEditor?.convertSelectedMidMarkerToMainMarker()
    }

    override fun onRemoveMarkerClicked() {
        polylineEditor?.removeSelectedPoint()
    }

    override fun onEditLocationClicked() {

    }

}

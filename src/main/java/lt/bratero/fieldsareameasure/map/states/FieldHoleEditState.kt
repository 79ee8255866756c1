/*
 * Runs the map screen state for drawing or editing one hole (a cut-out ring) inside a field
 * polygon. onAttach reads the field and hole index from the scene arguments, binds the views and
 * wires the listeners, then editMeasure builds a MapPolygonEditor over the field's PolygonMeasure,
 * either adding a new hole or editing the chosen one. Editor callbacks (shape, history and marker
 * selection) drive the bottom bar and push the current hole to metricsUpdater, whose area and
 * perimeter reach the text views through two unit renderers. Done, cancel, delete and the
 * hole-switching actions all leave by navigating, carrying the field plus the saved history item,
 * and onPreDetachFromView reverses the map setup made on attach.
 */
package lt.bratero.fieldsareameasure.map.states

import android.graphics.Color
import android.graphics.Typeface
import android.os.Bundle
import android.text.TextUtils
import android.view.MotionEvent
import android.view.View
import android.widget.LinearLayout
import android.widget.TextView
import android.widget.Toast

import androidx.appcompat.widget.AppCompatImageView
import androidx.core.os.BundleCompat

import com.github.pengrad.mapscaleview.MapScaleView
import com.google.android.gms.maps.GoogleMap
import com.google.android.gms.maps.model.LatLng
import com.google.android.gms.maps.model.Marker
import com.google.android.gms.maps.model.Polygon
import com.google.android.material.color.MaterialColors
import com.google.firebase.crashlytics.FirebaseCrashlytics

import java.util.ConcurrentModificationException

import javax.inject.Inject

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.SupervisorJob
import kotlinx.coroutines.cancelChildren
import kotlinx.coroutines.launch

import lt.aldeto.libraries.map.measure.adapter.MapMeasuresAdapterLabeled
import lt.aldeto.libraries.map.measure.measures.PolygonMeasure
import lt.aldeto.libraries.map.measure.measures.edit.CenterLocationBasedMapScroller
import lt.aldeto.libraries.map.measure.measures.edit.MapPolygonEditor
import lt.aldeto.libraries.map.measure.measures.edit.MapPolygonEditorRulered
import lt.aldeto.libraries.map.measure.measures.edit.gesture.GestureBlocker
import lt.aldeto.libraries.map.measure.measures.edit.history.PolygonHistoryItem
import lt.aldeto.libraries.map.measure.models.MapModelInterface
import lt.aldeto.libraries.unitslibrary.UnitVariable
import lt.aldeto.libraries.unitslibrary.UnitVariableRenderer
import lt.aldeto.libraries.unitslibrary.Units
import lt.bratero.fieldsareameasure.R
import lt.bratero.fieldsareameasure.analytics.UIAnalytics
import lt.bratero.fieldsareameasure.core.gps.AppLocationProvider
import lt.bratero.fieldsareameasure.core.metrics.PolygonMetricsUpdater
import lt.bratero.fieldsareameasure.core.models.ColorModel
import lt.bratero.fieldsareameasure.core.models.PolygonWktModel
import lt.bratero.fieldsareameasure.data.PreferencesManager
import lt.bratero.fieldsareameasure.di.factory.UnitsRenderersFactory
import lt.bratero.fieldsareameasure.dialogs.CoordinatesEnterDialog
import lt.bratero.fieldsareameasure.dialogs.YesNoDialog
import lt.bratero.fieldsareameasure.map.manager.DraggingDrawManager
import lt.bratero.fieldsareameasure.map.manager.ZoomHoldManager
import lt.bratero.fieldsareameasure.map.manager.camera.CameraManager
import lt.bratero.fieldsareameasure.map.models.FieldHolePolygonModel
import lt.bratero.fieldsareameasure.map.models.FieldMapModel
import lt.bratero.fieldsareameasure.map.render.RulerRenderer
import lt.bratero.fieldsareameasure.map.views.CompassButton
import lt.bratero.fieldsareameasure.map.views.HoleManualBottomBarView
import lt.bratero.fieldsareameasure.map.views.LockedTiltMyLocationButton
import lt.bratero.fieldsareameasure.utils.LocalMarkerMovingFacade
import lt.bratero.fieldsareameasure.utils.coordinates.MyGeoUtils
import lt.bratero.fieldsareameasure.utils.system.getParcelableCompat
import lt.bratero.fieldsareameasure.views.activities.login.CustomHeightView

class FieldHoleEditState @Inject constructor() : MapState(), MapPolygonEditor.OnEditorActionsListener, HoleManualBottomBarView.OnManualBottomBarSelectionListener {

    companion object {
        const val EXTRA_FIELD = "extra_field"
        const val EXTRA_FIELD_HISTORY = "extra_field_history"
        const val EXTRA_HOLE_INDEX = "extra_current_hole_index"

        /**
         * Uses the same key string as EXTRA_HOLE_INDEX, so both constants name one bundle entry.
         */
        const val STATE_HOLE = "extra_current_hole_index"
        private val ANALYTICS_TAG = UIAnalytics.MAP_FIELD_HOLE_EDIT
        /**
         * The history item is wrapped in the parcelable form only when present; when the key is
         * absent, readers such as argsPolygonHistoryItem get null back.
         */
        fun bundleArguments(measure: FieldMapModel, holeindex:Int, fieldInitState: PolygonHistoryItem?) = Bundle().apply {
            putParcelable(EXTRA_FIELD, measure)
            putInt(EXTRA_HOLE_INDEX, holeindex)
            fieldInitState?.let {
                putParcelable(EXTRA_FIELD_HISTORY, FieldEditState.PolygonHistoryItemParcelable.fromPolygonHistoryItem(it))
            }
        }
    }

    @Inject
    lateinit var mCameraManager: CameraManager

    @Inject
    lateinit var metricsUpdater: PolygonMetricsUpdater

    @Inject
    lateinit var cancelConfirmationDialog: YesNoDialog

    @Inject
    lateinit var noLocationDialog: YesNoDialog

    @Inject
    lateinit var coordinatesEnterDialog: CoordinatesEnterDialog

    @Inject
    lateinit var units: Units

    @Inject
    lateinit var mPreferencesManager: PreferencesManager

    @Inject
    lateinit var unitsRenderersFactory: UnitsRenderersFactory

    @Inject
    lateinit var mLocationProvider: AppLocationProvider

    @Inject
    lateinit var mRulerRenderer: RulerRenderer

    @Inject
    lateinit var mZoomHoldManager: ZoomHoldManager

    @Inject
    lateinit var mUIAnalytics: UIAnalytics

    @Inject
    lateinit var mDraggingDrawManager: DraggingDrawManager

    @Inject
    lateinit var blocker: GestureBlocker

    /**
     * Main-thread scope whose SupervisorJob keeps one failing collector from cancelling the
     * others; onPreDetachFromView cancels only its children, so a later attach can launch into it
     * again.
     */
    private val scope = CoroutineScope(SupervisorJob() + Dispatchers.Main)
    /**
     * Index into mMeasure.holes of the hole being edited; it may equal holes.size while a new hole
     * has not yet been stored.
     */
    var mHoleIndex:Int = 0
    lateinit var mPerimeterValue: TextView
    lateinit var mAreaValue: TextView
    lateinit var mAreaVariableRenderer: UnitVariableRenderer
    lateinit var mDistanceVariableRenderer: UnitVariableRenderer

    lateinit var mPerimeter: TextView
    lateinit var mArea: TextView

    lateinit var stateToolbar: LinearLayout
    lateinit var topInset: CustomHeightView
    lateinit var buttonCancel: AppCompatImageView
    lateinit var buttonDone: LinearLayout
    lateinit var areaPerimeterLayout: LinearLayout

    lateinit var mapUiCenterMeasures: AppCompatImageView
    lateinit var mapUiLocation: LockedTiltMyLocationButton
    lateinit var mapUiZoomLayout: LinearLayout
    lateinit var mapUiZoomIn: AppCompatImageView
    lateinit var mapUiZoomOut: AppCompatImageView
    lateinit var mMapUiEnterLocation: AppCompatImageView

    lateinit var mMeasuringMenu: HoleManualBottomBarView
    lateinit var bottomInset: CustomHeightView

    lateinit var scaleView: MapScaleView
    lateinit var compass: CompassButton

    lateinit var fieldVisibility: AppCompatImageView

    lateinit var mMeasure: FieldMapModel

    /**
     * Set in onAttach and read by onCancelClicked to decide whether the last hole in the list is
     * dropped on cancel.
     */
    var newHole = false
    /**
     * Set when a label marker is tapped; the next map click consumes it and looks for a hole
     * overlay under the tap.
     */
    var mapLick = false

    /**
     * The field's polygon as shown on the map; editMeasure makes its model the one mMeasure points
     * to.
     */
    var mPolygonMeasure: PolygonMeasure? = null
    var holeEditor: MapPolygonEditor? = null
    /**
     * Transparent overlays, one per hole, drawn by displayHolePolygons and hit-tested in
     * onMapClicked and onMapPolygonClick.
     */
    var mHolePolygons = mutableListOf<PolygonMeasure?>()

    override fun onAttach() {
        super.onAttach()

        // Both unwraps require that the scene was entered with arguments holding a FieldMapModel
        // under EXTRA_FIELD.
        mMeasure = sceneArgument!!.getParcelableCompat(EXTRA_FIELD, FieldMapModel::class)!!

        val holeIndex = sceneArgument!!.getInt(EXTRA_HOLE_INDEX, -1)
        // A missing index (-1) selects the slot just past the last hole; e.g. with 2 holes,
        // mHoleIndex becomes 2.
        mHoleIndex = if (holeIndex < 0) mMeasure.holes.size else holeIndex
        // True only when the passed index equals the current hole count, i.e. the caller asked for
        // the slot after the last hole.
        newHole = mMeasure.holes.size == holeIndex

        stateToolbar = scene.sceneRoot.findViewById(R.id.stateToolbar)
        topInset = scene.sceneRoot.findViewById(R.id.topInset)
        buttonCancel = scene.sceneRoot.findViewById(R.id.buttonCancel)
        buttonDone = scene.sceneRoot.findViewById(R.id.buttonDone)
        areaPerimeterLayout = scene.sceneRoot.findViewById(R.id.areaPerimeterLayout)

        mArea = scene.sceneRoot.findViewById(R.id.area)
        mAreaValue = scene.sceneRoot.findViewById(R.id.areaValue)
        mPerimeter = scene.sceneRoot.findViewById(R.id.perimeter)
        mPerimeterValue = scene.sceneRoot.findViewById(R.id.perimeterValue)

        mapUiLocation = scene.sceneRoot.findViewById(R.id.mapUiLocation)
        mapUiCenterMeasures = scene.sceneRoot.findViewById(R.id.mapUiCenterMeasures)
        mapUiZoomLayout = scene.sceneRoot.findViewById(R.id.mapUiZoomLayout)
        mapUiZoomIn = scene.sceneRoot.findViewById(R.id.mapUiZoomIn)
        mapUiZoomOut = scene.sceneRoot.findViewById(R.id.mapUiZoomOut)
        mMapUiEnterLocation = scene.sceneRoot.findViewById(R.id.mapUiEnterLocation)

        mMeasuringMenu = scene.sceneRoot.findViewById(R.id.measuringMenu)
        bottomInset = scene.sceneRoot.findViewById(R.id.bottomInset)
        scaleView = scene.sceneRoot.findViewById(R.id.scaleView)
        compass = scene.sceneRoot.findViewById(R.id.compass)

        fieldVisibility = scene.sceneRoot.findViewById(R.id.fieldVisibility)


        // While a freehand stroke is drawn, map gestures are blocked under the manager as key and
        // unblocked when it ends.
        mDraggingDrawManager.attach(object: DraggingDrawManager.DraggingDrawHostInterface {
            override fun blockMapDragEvents() {
                blocker.blockGestures(mDraggingDrawManager)
            }

            override fun unblockMapDragEvents() {
                blocker.unblockGestures(mDraggingDrawManager)
            }

            override val map: GoogleMap get() {
                return mMapStatesManager.map
            }

            override fun vibrate() {
                scaleView.performHapticFeedback(0)
            }

        })
        // A finished stroke is merged into the current hole if the editor's model has one at
        // mHoleIndex; otherwise it becomes a new closed hole.
        mDraggingDrawManager.onSelectionEnd = setOnSelectionEnd@{ poly ->
            val outerPoly = holeEditor?.mMeasure?.mMapModel?.holes?.getOrNull(index = mHoleIndex)?.toMutableList()

            if (outerPoly != null) {
                if (outerPoly.size > 1) {
                    // Inserting before the last point keeps the ring's closing point at the end;
                    // e.g. hole [A,B,C,A] plus stroke [P,Q] becomes [A,B,C,P,Q,A].
                    outerPoly.addAll(outerPoly.size-1, poly)
                } else {
                    outerPoly.addAll(poly)
                }
                val newHoles = holeEditor?.mMeasure?.mMapModel?.holes?.toMutableList()?: mutableListOf()
                newHoles[mHoleIndex] = outerPoly

                // A ConcurrentModificationException from the assignment is recorded to Crashlytics
                // and the rendering and marker refresh below still run.
                try {
                    holeEditor?.mMeasure?.mMapModel?.holes = newHoles
                } catch (e: ConcurrentModificationException) {
                    FirebaseCrashlytics.getInstance().recordException(e)
                }
                holeEditor?.mMeasure?.render(mMapStatesManager.map, 1)
                holeEditor?.invalidateEditorMarkers()
                if (null != holeEditor) {
                    // Saving the editor state adds the stroke to the undo history; onShapeChanged
                    // then pushes the new hole to the metrics.
                    holeEditor?.saveState()
                    onShapeChanged()
                    mUIAnalytics.logUiEvent(ANALYTICS_TAG + UIAnalytics.DRAGGING_DRAW+ UIAnalytics.END)
                    return@setOnSelectionEnd
                }
            }
            // Reached when no hole exists at mHoleIndex; the stroke is closed by repeating its
            // first point, e.g. [P,Q,R] is stored as [P,Q,R,P].
            holeEditor?.addHole()
            var newTrack = poly.toMutableList()
            newTrack.add(newTrack.first())
            val newHoles = holeEditor?.mMeasure?.mMapModel?.holes?.toMutableList()?: mutableListOf()
            newHoles.add(newTrack)
            holeEditor?.mMeasure?.mMapModel?.holes = newHoles
            holeEditor?.mMeasure?.render(mMapStatesManager.map, 1)
            holeEditor?.invalidateEditorMarkers()
            holeEditor?.saveState()
            onShapeChanged()
            mUIAnalytics.logUiEvent(ANALYTICS_TAG + UIAnalytics.DRAGGING_DRAW+ UIAnalytics.END)

        }

        // Toggles the fields active state between 3 and 2, with the matching cluster override and
        // icon; the edited measure is set active again afterwards in both branches.
        fieldVisibility.setOnClickListener {
            if (3 != mMapStatesManager.getFieldsActiveState()) {
                mMapStatesManager.changeFieldsActiveState(3)
                mMapStatesManager.clusterOverride(false)
                fieldVisibility.setImageResource(R.drawable.ict_unhide)
                mUIAnalytics.logUiEvent(ANALYTICS_TAG + UIAnalytics.VISIBILITY + UIAnalytics.CLICK, "measures_visible", false)
            } else {
                mUIAnalytics.logUiEvent(ANALYTICS_TAG + UIAnalytics.VISIBILITY + UIAnalytics.CLICK, "measures_visible", true)

                mMapStatesManager.changeFieldsActiveState(2)
                mMapStatesManager.clusterOverride(null)
                fieldVisibility.setImageResource(R.drawable.ict_hide)
            }
            holeEditor?.mMeasure?.active = 1
        }
        compass.compassClick = {
            mUIAnalytics.logUiEvent(ANALYTICS_TAG + UIAnalytics.COMPASS + UIAnalytics.CLICK)
            mCameraManager.resetCompass()
        }

        mZoomHoldManager.attachViews(mapUiZoomIn, mapUiZoomOut)
        mZoomHoldManager.onZoomInClick = {
            mUIAnalytics.logUiEvent(ANALYTICS_TAG + UIAnalytics.ZOOM_IN_OUT + UIAnalytics.CLICK)
            mMapStatesManager.zoomIn()
        }

        mZoomHoldManager.onZoomOutClick = {
            mUIAnalytics.logUiEvent(ANALYTICS_TAG + UIAnalytics.ZOOM_IN_OUT + UIAnalytics.CLICK)
            mMapStatesManager.zoomOut()
        }

        // Two separate renderers, so distance and area units are tracked apart; each change
        // rewrites its text view as rounded value plus unit string.
        mDistanceVariableRenderer = unitsRenderersFactory.newInstanceOfUnitRenderer()
        mAreaVariableRenderer = unitsRenderersFactory.newInstanceOfUnitRenderer()
        mDistanceVariableRenderer.valueChangedListener = { variable ->
            mPerimeterValue.text = variable.roundedValue + " " + variable.unitString
        }
        mAreaVariableRenderer.valueChangedListener = { variable ->
            mAreaValue.text = variable.roundedValue + " " + variable.unitString
        }
        // Unit preference flows are collected for the life of the attach and feed each new unit
        // into its renderer.
        scope.launch {
            mPreferencesManager.getSelectedDistanceUnits().collect { distanceUnits ->
                mDistanceVariableRenderer.units = distanceUnits
            }
        }
        scope.launch {
            mPreferencesManager.getSelectedAreaUnits().collect { areaUnits ->
                mAreaVariableRenderer.units = areaUnits
            }
        }

        // The state starts in fields active state 2, the same state the visibility toggle returns
        // to.
        mMapStatesManager.changeFieldsActiveState(2)
        buttonDone.setOnClickListener {
            mUIAnalytics.logUiEvent(ANALYTICS_TAG + UIAnalytics.DONE + UIAnalytics.CLICK)
            // Saving needs the hole to exist and hold more than three points; a closed triangle
            // stored as A,B,C,A has four points and passes, while A,B,A fails.
            if (mHoleIndex >= mMeasure.holes.size || mMeasure.holes[mHoleIndex].size <= 3) {
                Toast.makeText(scene.sceneRoot.context, scene.sceneRoot.context.getString(R.string.error_map_not_enough_points_to_save), Toast.LENGTH_SHORT).show()
                return@setOnClickListener
            }
            Toast.makeText(scene.sceneRoot.context, scene.sceneRoot.context.getString(R.string.toast_field_cut_successful), Toast.LENGTH_SHORT).show()

            // The history item passed in on entry goes back to FieldEditState unchanged.
            val returnHistoryItem = BundleCompat.getParcelable(sceneArgument!!, EXTRA_FIELD_HISTORY, FieldEditState.PolygonHistoryItemParcelable::class.java)?.toPolygonHistoryItem()
            mMapStatesManager.navigateTo(MapStateType.FIELD_EDIT_STATE,
                FieldEditState.bundleArguments(mMeasure, returnHistoryItem))
        }

        buttonCancel.setOnClickListener {
            mUIAnalytics.logUiEvent(ANALYTICS_TAG + UIAnalytics.CANCEL + UIAnalytics.CLICK)
            onCancelClicked()
        }

        mapUiCenterMeasures.setOnClickListener {
            mUIAnalytics.logUiEvent(ANALYTICS_TAG + UIAnalytics.FOCUS + UIAnalytics.CLICK)
            // A missing or empty hole gives the same toast in both branches instead of moving the
            // camera.
            holeEditor?.mMeasure?.mMapModel?.holes?.getOrNull(index = mHoleIndex)?.let {
                if (it.size > 0) {
                    mCameraManager.focusCoordinateBounds(it)
                } else {
                    Toast.makeText(scene.sceneRoot.context, mContext.getString(R.string.error_not_enough_points_to_focus), Toast.LENGTH_SHORT).show()
                }
            } ?: Toast.makeText(scene.sceneRoot.context, mContext.getString(R.string.error_not_enough_points_to_focus), Toast.LENGTH_SHORT).show()
        }
        mapUiLocation.attachToCameraManager(mCameraManager)
        mapUiLocation.myLocationButtonClickedListener = {
            mUIAnalytics.logUiEvent(ANALYTICS_TAG + UIAnalytics.GPS_FOCUS + UIAnalytics.CLICK)
        }

        // With location providers on, only a toast is shown; with them off, a dialog offers the
        // system location settings.
        mapUiLocation.onMyLocationFailedListener = { isProvidersAvailable ->
            if (isProvidersAvailable) {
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
        // A failure in startFree is only printed, so the default map location layer is still
        // enabled after it.
        if (isLocationPermissionGiven()) {
            mMapStatesManager.locationPermissionGiven()
            try {
                mLocationProvider.startFree()
            } catch (e: Throwable) {
                e.printStackTrace()

            }
            mMapStatesManager.defaultMapLocationEnable(true)
        } else {
            requestLocationPermission()
        }

        // The measurement system is collected on IO, but the camera and scale view are touched
        // only inside the Main launch.
        scope.launch(Dispatchers.IO) {
            mPreferencesManager.measurementSystem.subscribe().collect {
                // refresh the scale on the main thread when the measurement system changes
                launch(Dispatchers.Main) {
                    val position = mMapStatesManager.map.cameraPosition
                    scaleView.update(position.zoom, position.target.latitude)
                }
            }
        }

        scaleView.setTextFont(Typeface.SANS_SERIF)
        val cameraPosition = mMapStatesManager.map.cameraPosition
        scaleView.update(cameraPosition.zoom, cameraPosition.target.latitude)
        compass.setInitial(cameraPosition.bearing, cameraPosition.tilt)


        // Called last because editMeasure writes to the bound text views and its metrics callback
        // uses both renderers created above.
        editMeasure(mMeasure, mHoleIndex)
        // Tilt stays locked while this state is attached; onPreDetachFromView unlocks it.
        mMapStatesManager.lockTilt()

    }

    fun editMeasure(measure: FieldMapModel, holeindex:Int) {
        val map = mMapStatesManager.map
        // Reuses the measure already displayed by the states manager when it is a PolygonMeasure,
        // otherwise wraps the model in a new one.
        val displayedMeasure = mMapStatesManager.getDisplayedMeasure(measure)

        val facade = LocalMarkerMovingFacade(map, blocker).apply {
            mMapScroller = CenterLocationBasedMapScroller(mMapStatesManager.map, mCalculationsHelper)
        }
        mPolygonMeasure = (displayedMeasure as? PolygonMeasure) ?: PolygonMeasure(measure)
        // mMeasure is switched to the model behind mPolygonMeasure, so edits made through the
        // editor show up in mMeasure.holes; that model must be a FieldMapModel or the cast throws.
        mMeasure = (mPolygonMeasure?.mMapModel ?: mMeasure) as FieldMapModel

        // The ruler variant is chosen when map labels are enabled in preferences; both use the
        // same facade, whose scroller moves the map around the centre location.
        holeEditor = if (mPreferencesManager.mapLabelsEnabled.updated) MapPolygonEditorRulered(mPolygonMeasure!!, map, facade, mRulerRenderer) else MapPolygonEditor(mPolygonMeasure!!, map, facade)
        holeEditor?.mMeasure?.render(map, 1)
        holeEditor?.actionsListener = this
        holeEditor?.startEditing()
        holeEditor?.hideFillWhenChangingShape = true


        // An index at or past the hole count means a new hole: the editor adds one and the area
        // label shows the cut instruction with the values hidden.
        if (measure.holes.size <= holeindex) {
            holeEditor?.addHole()
            mArea.text = mContext.getString(R.string.map_cut_hole_instruction)
            mAreaValue.visibility = View.GONE
            mPerimeter.visibility = View.GONE
            mPerimeterValue.visibility = View.GONE

        } else {
            holeEditor?.editHole(holeindex)
            mArea.text = mContext.getString(R.string.g_area_label)
            mAreaValue.visibility = View.VISIBLE
            mPerimeter.visibility = View.VISIBLE
            mPerimeterValue.visibility = View.VISIBLE

        }
        mMeasuringMenu.currentState = HoleManualBottomBarView.MeasuringState.STATE_NOTHING_SELECTED
        mMeasuringMenu.validateButtonResources()
        mMeasuringMenu.manualStateListener = this

        // Replaces any earlier callback; perimeter and area arrive in meters and square meters and
        // are formatted with pattern "#.##".
        metricsUpdater.onAreaUpdate = { metrics ->
            mDistanceVariableRenderer.value = UnitVariable(metrics.perimeter, units.METER, "#.##")
            mAreaVariableRenderer.value = UnitVariable(metrics.area, units.SQUARE_METERS, "#.##")
        }

        if (measure.holes.size > holeindex) {
            // The slice holds only the edited hole; e.g. holes [H0,H1,H2] with index 1 gives [H1],
            // so metrics cover that hole alone.
            metricsUpdater.pushNewSet(PolygonWktModel(measure.holes.slice(holeindex..holeindex).toMutableList()))
        }

        mMapUiEnterLocation.setOnClickListener {
            mUIAnalytics.logUiEvent(ANALYTICS_TAG + UIAnalytics.EDIT_COORDINATE + UIAnalytics.CLICK)
            // Acts only while a marker is selected; the dialog starts from that marker's
            // coordinates.
            holeEditor?.getSelectedMarkerLocation()?.let { coordinates ->
                coordinatesEnterDialog.initialCoordinates = coordinates
                coordinatesEnterDialog.onCoordinatesChanged = {
                    holeEditor?.moveSelectedMarkerToLocation(it)
                    if (!map.projection.visibleRegion.latLngBounds.contains(it)) {
                        // When the typed point is off screen, the camera fits the whole field
                        // boundary if it has any points.
                        holeEditor?.mMeasure?.mMapModel?.boundryCoordinates?.let { coordinates ->
                            if (coordinates.isNotEmpty()) {
                                mCameraManager.focusCoordinateBounds(coordinates)
                            }
                        }
                    }
                }
                coordinatesEnterDialog.show()
            }
        }

        // Overlays are rebuilt from the passed measure's holes, with identifiers "<rlLocalId>
        // <index>", e.g. "42 0" and "42 1"; onMapPolygonClick compares these identifiers.
        mHolePolygons.clear()
        val list = mutableListOf<FieldHolePolygonModel>()
        var idx = 0
        measure.holes.forEach { hole ->
            list.add(FieldHolePolygonModel(measure.field.rlLocalId.toString() + " "+ idx, hole, ColorModel.initializeTransparent()))
            idx++
        }
        displayHolePolygons(list)

        // The scale bar is hidden and shown again 100 ms later.
        scaleView.visibility = View.GONE
        scaleView.postDelayed({
            scaleView.visibility = View.VISIBLE
        },100)
    }

    override fun onPreDetachFromView() {
        // Gesture blockers and any running stroke are cleared first so the next state starts with
        // map gestures free.
        blocker.clearBlockers()
        mDraggingDrawManager.cancelDrag()
        if (::scaleView.isInitialized) {
            scaleView.visibility = View.GONE
        }
        // The fields active state is set to 1 and the cluster override cleared when leaving.
        mMapStatesManager.changeFieldsActiveState(1)
        mMapStatesManager.clusterOverride(null)
        clearHolePolygons()
        metricsUpdater.onAreaUpdate = null

        holeEditor?.endEditing()
        // The editor's polygon is removed from the map only for a field whose rlLocalId is zero or
        // negative.
        if (mMeasure.field.rlLocalId <= 0) {
            holeEditor?.mMeasure?.removeFromMap()
        }
        mapUiLocation.attachToCameraManager(mCameraManager)
        // Stops the preference and measurement-system collectors started in onAttach.
        scope.coroutineContext.cancelChildren()
        mMapStatesManager.unlockTilt()

    }

    override fun onMapClicked(point: LatLng): Boolean {
        // The editor sees every click first; hole selection below runs only after a label marker
        // tap and only when the editor does not accept new points.
        holeEditor?.onMapClicked(point)
        if (mapLick && holeEditor?.allowNewPoints == false) {
            mapLick = false
            // The bounds test is a cheap filter before the exact point-in-polygon test on each
            // overlay's ring.
            val sortedPoly = mHolePolygons.toList().filter { it?.mMapModel?.bounds?.contains(point) == true }.filter { measure -> measure?.mMapModel?.let { MyGeoUtils.isPointInsidePolygon(point, it.boundryCoordinates) } ?: false }

                // When overlays overlap at the tap, any one of them may be picked.
                sortedPoly.randomOrNull()?.let { polygonMeasure ->
                    polygonMeasure.mPolygon?.let {
                        onMapPolygonClick(it)
                    }
                }
        }

        // Always reports the click as handled.
        return true
    }

    override fun onMapMarkerClick(marker: Marker): Boolean {

        // Editor markers take priority; a label marker arms mapLick and returns false without
        // calling super.
        if (holeEditor?.onMarkerClick(marker) == true) {
            return true
        }
        if (marker.tag is MapMeasuresAdapterLabeled.LabelTag) {
            mapLick = true
            return false
        }

        return super.onMapMarkerClick(marker)
    }

    override fun onGlobalLayout() {
        super.onGlobalLayout()
        // Map padding keeps map content clear of the top toolbar and the bottom menu plus the
        // manager's bottom offset.
        mMapStatesManager.map.setPadding(0, stateToolbar.height, 0, mMeasuringMenu.height + mMapStatesManager.mBottom)
    }

    override fun onInsetsSet(left: Int, top: Int, right: Int, bottom: Int, bottomGesture: Boolean) {
        bottomInset.setViewHeight(bottom)
        topInset.setViewHeight(top)
        mMapStatesManager.map.setPadding(0, stateToolbar.height, 0, mMeasuringMenu.height + mMapStatesManager.mBottom)

        // Gesture navigation gets the theme's translucent panel color behind the bottom inset;
        // otherwise it is black.
        if (bottomGesture) {
            bottomInset.setBackgroundColor(MaterialColors.getColor(bottomInset, R.attr.colorTransparentPanel))
        } else {
            bottomInset.setBackgroundColor(Color.BLACK)
        }
    }

    override fun getMapStateType(): MapStateType = MapStateType.FIELD_HOLE_EDIT_STATE
    override fun onColorThemeChanged(nightModeEnabled: Boolean) {

    }

    override fun onMapMotionEvent(event: MotionEvent): Boolean {
        holeEditor?.onTouch(event)
        // Freehand drawing gets the event only while no marker is selected, so dragging a selected
        // marker does not start a stroke.
        if (holeEditor?.getSelectedMarkerLocation() == null) {
            mDraggingDrawManager.onMapMotionEvent(event)
        }
        return super.onMapMotionEvent(event)
    }

    override fun shouldStateBlockNavigation(): Boolean {
        return true
    }

    /**
     * System back goes through the same cancel flow as the cancel button and is always consumed.
     */
    override fun onBackPressed(): Boolean {
        mUIAnalytics.logUiEvent(ANALYTICS_TAG + UIAnalytics.SYSTEM_BACK + UIAnalytics.CLICK)
        onCancelClicked()
        return true
    }

    override fun onHistoryChanged(undoCount: Int, redoCount: Int) {
        mMeasuringMenu.setUndoAvailable(undoCount > 0)
        mMeasuringMenu.setRedoAvailable(redoCount > 0)
        // An absent or empty hole shows the cut instruction and hides the values; any point shows
        // the area label and values.
        val hole = mMeasure.holes.getOrNull(mHoleIndex)
        if ((hole?.size ?: 0) == 0) {
            mArea.text = mContext.getString(R.string.map_cut_hole_instruction)
            mAreaValue.visibility = View.GONE
            mPerimeter.visibility = View.GONE
            mPerimeterValue.visibility = View.GONE
        } else {
            mArea.text = mContext.getString(R.string.area_colon)
            mAreaValue.visibility = View.VISIBLE
            mPerimeter.visibility = View.VISIBLE
            mPerimeterValue.visibility = View.VISIBLE
        }
    }

    override fun onMarkerSelectionChange(marker: Marker, mainMarker: Boolean, collectionIndex: Int, selected: Boolean) {
        // Selecting any marker cancels a running stroke; the coordinate entry button is shown only
        // while a marker is selected.
        if (selected) {
            if (mainMarker) {
                mMeasuringMenu.currentState = HoleManualBottomBarView.MeasuringState.STATE_MAIN_MARKER_SELECTED
            } else {
                mMeasuringMenu.currentState = HoleManualBottomBarView.MeasuringState.STATE_MID_MARKER_SELECTED
            }
            mDraggingDrawManager.cancelDrag()
        } else {
            mMeasuringMenu.currentState = HoleManualBottomBarView.MeasuringState.STATE_NOTHING_SELECTED
        }
        mMeasuringMenu.validateButtonResources()
        mMapUiEnterLocation.visibility = if (selected) View.VISIBLE else View.GONE
    }

    override fun onMarkerMoved(marker: Marker, mainMarker: Boolean, collectionIndex: Int) {

    }

    /**
     * Skipped while the new hole is not yet in mMeasure.holes, since mHoleIndex would be out of
     * range.
     */
    override fun onShapeChanged() {
        // metrics update
        if (mHoleIndex < mMeasure.holes.size) {
            metricsUpdater.pushNewSet(PolygonWktModel(mMeasure.holes.slice(mHoleIndex..mHoleIndex).toMutableList()))
        }
    }

    override fun onUndoClicked() {
        mUIAnalytics.logUiEvent(ANALYTICS_TAG + UIAnalytics.UNDO + UIAnalytics.CLICK)
        holeEditor?.undo()
    }

    override fun onRedoClicked() {
        mUIAnalytics.logUiEvent(ANALYTICS_TAG + UIAnalytics.REDO + UIAnalytics.CLICK)
        holeEditor?.redo()
    }

    /**
     * After moving the selection, the camera follows to the newly selected marker, if there is
     * one.
     */
    override fun onPreviousMarkerClicked() {
        mUIAnalytics.logUiEvent(ANALYTICS_TAG + UIAnalytics.PREVIOUS_POINT + UIAnalytics.CLICK)
        holeEditor?.selectPreviousMarker()
        holeEditor?.getSelectedMarkerLocation()?.let {
            mCameraManager.moveToCoordinates(it)
        }
    }

    override fun onNextMarkerClicked() {
        mUIAnalytics.logUiEvent(ANALYTICS_TAG + UIAnalytics.NEXT_POINT + UIAnalytics.CLICK)
        holeEditor?.selectNextMarker()
        holeEditor?.getSelectedMarkerLocation()?.let {
            mCameraManager.moveToCoordinates(it)
        }

    }

    override fun onAddMarkerClicked() {
        mUIAnalytics.logUiEvent(ANALYTICS_TAG + UIAnalytics.ADD_POINT + UIAnalytics.CLICK)
        holeEditor?.convertSelectedMidMarkerToMainMarker()
    }

    override fun onRemoveMarkerClicked() {
        mUIAnalytics.logUiEvent(ANALYTICS_TAG + UIAnalytics.REMOVE_POINT + UIAnalytics.CLICK)
        holeEditor?.removeSelectedPoint()
    }

    /**
     * Matches the tapped polygon's tag against every overlay by identifier; when several match,
     * the last one's index is used.
     */
    override fun onMapPolygonClick(polygon: Polygon): Boolean {
        var tpl:FieldHolePolygonModel? = null
        var index = 0
        mHolePolygons.forEachIndexed { idx, measure ->
            val mod1 = measure?.mMapModel as? FieldHolePolygonModel
            (polygon.tag as? FieldHolePolygonModel)?.let { mod2 ->
                if (TextUtils.equals(mod1?.identifier, mod2.identifier)) {
                    tpl = mod2
                    index = idx
                }
            }
        }

        // No match leaves the click unhandled by returning false.
        tpl?.let {
            onHoleClicked(index)
            return true
        }
        return false
    }

    override fun getArgument(): Bundle? {
        // Called before the model is put into the bundle, so the saved arguments carry the field
        // as it now stands.
        mMeasure.flushCoordinates()
        return bundleArguments(measure = mMeasure, holeindex = mHoleIndex, fieldInitState = argsPolygonHistoryItem)
    }

    fun onHoleClicked(index:Int) {
        mUIAnalytics.logUiEvent(ANALYTICS_TAG + UIAnalytics.HOLE_POLYGON + UIAnalytics.CLICK)
        // The current hole must pass the same more-than-three-points check as Done before another
        // hole can be opened.
        if (mHoleIndex >= mMeasure.holes.size || mMeasure.holes[mHoleIndex].size <= 3) {
            Toast.makeText(scene.sceneRoot.context, scene.sceneRoot.context.getString(R.string.error_map_not_enough_points_to_save), Toast.LENGTH_SHORT).show()
            return
        }
        mMapStatesManager.navigateTo(MapStateType.FIELD_HOLE_EDIT_STATE, bundleArguments(measure = mMeasure, index, argsPolygonHistoryItem), false, false)

    }

    override fun onNextHoleClicked() {
        mUIAnalytics.logUiEvent(ANALYTICS_TAG + UIAnalytics.NEXT_HOLE + UIAnalytics.CLICK)
        if (mHoleIndex >= mMeasure.holes.size || mMeasure.holes[mHoleIndex].size <= 3) {
            Toast.makeText(scene.sceneRoot.context, scene.sceneRoot.context.getString(R.string.error_map_not_enough_points_to_save), Toast.LENGTH_SHORT).show()
            return
        }
        // With a single hole nothing happens; otherwise the index wraps, e.g. with 3 holes index 2
        // moves to 0.
        if (mMeasure.holes.size > 1) {
            if ((mHoleIndex + 1) < mMeasure.holes.size) {
                mMapStatesManager.navigateTo(MapStateType.FIELD_HOLE_EDIT_STATE, bundleArguments(measure = mMeasure, holeindex = mHoleIndex+1, argsPolygonHistoryItem), false, false)
            } else {
                mMapStatesManager.navigateTo(MapStateType.FIELD_HOLE_EDIT_STATE, bundleArguments(measure = mMeasure, holeindex = 0, argsPolygonHistoryItem), false, false)
            }
        }
    }

    override fun onPreviousHoleClicked() {
        mUIAnalytics.logUiEvent(ANALYTICS_TAG + UIAnalytics.PREVIOUS_HOLE + UIAnalytics.CLICK)
        if (mHoleIndex >= mMeasure.holes.size || mMeasure.holes[mHoleIndex].size <= 3) {
            Toast.makeText(scene.sceneRoot.context, scene.sceneRoot.context.getString(R.string.error_map_not_enough_points_to_save), Toast.LENGTH_SHORT).show()
            return
        }
        // Wraps the other way: index 0 moves to the last hole, e.g. 2 of 3.
        if (mMeasure.holes.size > 1) {
            if ((mHoleIndex-1) >= 0) {
                mMapStatesManager.navigateTo(MapStateType.FIELD_HOLE_EDIT_STATE, bundleArguments(measure = mMeasure, holeindex = mHoleIndex-1, argsPolygonHistoryItem), false, false)
            } else {
                mMapStatesManager.navigateTo(MapStateType.FIELD_HOLE_EDIT_STATE, bundleArguments(measure = mMeasure, holeindex = mMeasure.holes.size-1, argsPolygonHistoryItem), false, false)
            }
        }
    }

    fun displayHolePolygons(holesPolygons:List<FieldHolePolygonModel>) {
        // Old overlays are removed first, so repeated calls never stack duplicates on the map.
        clearHolePolygons()
        val map = mMapStatesManager.map
        holesPolygons.forEach {
            PolygonMeasure(it).apply {
                this.render(map, 1)
                mHolePolygons.add(this)
            }
        }
    }
    fun clearHolePolygons() {
        mHolePolygons.forEach {
            it?.removeFromMap()
        }
        mHolePolygons.clear()
    }

    override fun onDeleteCurrentHoleClicked() {
        mUIAnalytics.logUiEvent(ANALYTICS_TAG + UIAnalytics.DELETE_CURRENT_HOLE + UIAnalytics.CLICK)
        // A new hole that was never stored has nothing to delete, so the state just pops back.
        if (mHoleIndex >= mMeasure.holes.size) {
            mMapStatesManager.popBackStack()
            return
        }
        mMeasure.holes.removeAt(mHoleIndex)
        // With two or more holes left, editing goes on with the next index or wraps to 0; e.g.
        // deleting index 2 of [A,B,C,D] leaves [A,B,D] and opens index 0, A. Otherwise it returns
        // to field editing.
        if (mMeasure.holes.size > 1) {
            if ((mHoleIndex + 1) < mMeasure.holes.size) {
                mMapStatesManager.navigateTo(MapStateType.FIELD_HOLE_EDIT_STATE, bundleArguments(measure = mMeasure, holeindex = mHoleIndex+1, argsPolygonHistoryItem), false, false)
            } else {
                mMapStatesManager.navigateTo(MapStateType.FIELD_HOLE_EDIT_STATE, bundleArguments(measure = mMeasure, holeindex = 0, argsPolygonHistoryItem), false, false)
            }
        } else {
            mMapStatesManager.navigateTo(MapStateType.FIELD_EDIT_STATE, FieldEditState.bundleArguments(mMeasure, argsPolygonHistoryItem))
        }
    }

    val argsPolygonHistoryItem: PolygonHistoryItem?
        get() {
            // Needs sceneArgument to be set; gives null when no history item was passed in.
            return sceneArgument!!.getParcelable<FieldEditState.PolygonHistoryItemParcelable>(EXTRA_FIELD_HISTORY)?.toPolygonHistoryItem()
        }


    override fun onMapCameraMoveStartedFromUser(): Boolean {
        // A user drag stops camera following before the base handling runs.
        mCameraManager.cancelFollowing()
        return super.onMapCameraMoveStartedFromUser()
    }

    fun onCancelClicked() {
        // Any undo or redo entry counts as a change and asks for confirmation first; with none,
        // the same paths run at once.
        val history = holeEditor?.mHistory
        val redos = history?.redoList?.size ?: 0
        val undos = history?.undoList?.size ?: 0

        if (undos > 0 || redos > 0) {

            cancelConfirmationDialog.dialogTitle = mContext.getString(R.string.dialog_cancel_confirm_description)
            cancelConfirmationDialog.onYesClicked = {
                if (mMeasure.holes.size > 1) {

                    // A new hole is the last entry in the list, so removing the last element drops
                    // it before the field goes back to FieldEditState marked dirty.
                    if (newHole) {
                        val newHoles = mMeasure.holes.toMutableList()
                        newHoles.removeLastOrNull()
                        mMeasure.holes = newHoles
                        mPolygonMeasure?.mMapModel?.holes = newHoles
                        mPolygonMeasure?.render(mMapStatesManager.map, 1)
                    }


                    mMapStatesManager.navigateTo(MapStateType.FIELD_EDIT_STATE, FieldEditState.bundleArguments(mMeasure, argsPolygonHistoryItem, forceDirty = true))
                } else {
                    // restore the field from the saved history item and go back
                    val returnHistoryItem = BundleCompat.getParcelable(sceneArgument!!, EXTRA_FIELD_HISTORY, FieldEditState.PolygonHistoryItemParcelable::class.java)?.toPolygonHistoryItem()
                    // With one hole or none, holes and boundary are restored from the history item
                    // saved on entry, when present, and the back stack is popped.
                    returnHistoryItem?.let {
                        mMeasure.holes = it.holes
                        mMeasure.boundryCoordinates = it.boundry

                        mPolygonMeasure?.mMapModel?.holes = it.holes
                        mPolygonMeasure?.mMapModel?.boundryCoordinates = it.boundry
                    }
                    mPolygonMeasure?.render(mMapStatesManager.map, 1)

                    mMapStatesManager.popBackStack()
                }
            }
            cancelConfirmationDialog.show()

        } else {


            if (mMeasure.holes.size > 1) {

                // Same path as the confirmed case, but the polygon measure's model is not updated
                // or re-rendered here.
                if (newHole) {
                    val newHoles = mMeasure.holes.toMutableList()
                    newHoles.removeLastOrNull()
                    mMeasure.holes = newHoles
                }

                mMapStatesManager.navigateTo(MapStateType.FIELD_EDIT_STATE, FieldEditState.bundleArguments(mMeasure, argsPolygonHistoryItem, forceDirty = true))


            } else {

                // restore the field from the saved history item and go back
                val returnHistoryItem = BundleCompat.getParcelable(sceneArgument!!, EXTRA_FIELD_HISTORY, FieldEditState.PolygonHistoryItemParcelable::class.java)?.toPolygonHistoryItem()
                returnHistoryItem?.let {
                    mMeasure.holes = it.holes
                    mMeasure.boundryCoordinates = it.boundry
                }

                mMapStatesManager.popBackStack()
            }

        }
    }

    override fun onUpdate(added: Map<String, MapModelInterface>, updated: Map<String, MapModelInterface>, removed: Map<String, MapModelInterface>) {
        super.onUpdate(added, updated, removed)
        // Guarded because mMeasure is only set in onAttach.
        if (::mMeasure.isInitialized) {
            // When the map data adds or updates this field, editing restarts on the displayed
            // model at the same hole index; the old editor polygon is removed first for a field
            // with rlLocalId zero or less.
            if (added[mMeasure.idKey] != null || updated[mMeasure.idKey] != null) {
                val field = mMapStatesManager.getDisplayedMeasure(mMeasure)
                (field as? PolygonMeasure)?.let {
                    holeEditor?.endEditing()

                    if (mMeasure.field.rlLocalId <= 0) {
                        holeEditor?.mMeasure?.removeFromMap()
                    }

                    mMeasure = it.mMapModel as FieldMapModel
                    editMeasure(mMeasure, mHoleIndex)

                }
            }

            // If the field disappears from the map data, the state leaves for the idle map state.
            if (removed[mMeasure.idKey] != null) {
                mMapStatesManager.navigateTo(MapStateType.IDLE_MAP_STATE, null)
            }
        }
    }

    override fun onMapCameraIdle(): Boolean {
        val cameraPosition = mMapStatesManager.map.cameraPosition
        scaleView.update(cameraPosition.zoom, cameraPosition.target.latitude)

        return super.onMapCameraIdle()
    }

    /**
     * compass and scaleView are guarded because camera callbacks can arrive before onAttach binds
     * the views.
     */
    override fun onMapCameraMoved(): Boolean {
        // The editor is told on every camera move, not only when the camera comes to rest.
        holeEditor?.onCameraIdle()
        val cameraPosition = mMapStatesManager.map.cameraPosition
        if (::compass.isInitialized) {
            compass.onCameraChanged(cameraPosition.bearing, cameraPosition.tilt)
        }
        if (::scaleView.isInitialized) {
            scaleView.update(cameraPosition.zoom, cameraPosition.target.latitude)
        }

        return super.onMapCameraMoved()
    }

    override fun mapZoomedByUserGesture() {
        mUIAnalytics.logUiEvent(ANALYTICS_TAG + UIAnalytics.ZOOM_MAP + UIAnalytics.GESTURE)
    }

    override fun getLayoutRes(): Int {
        return R.layout.map_state_hole_manual
    }
}

/*
 * Lets the user create or edit a field shaped as a circle, given by a center and a radius, on the
 * map. onAttach binds the views and reads the field from the scene argument. It derives a
 * CircleModel, and initForEditing wraps that in a CircleMeasure driven by a MapCircleEditor, whose
 * history, shape and marker callbacks come back to this class. Shape changes go to
 * CircleMetricsUpdater, whose area and perimeter reach the text views through unit renderers; unit
 * preferences arrive through coroutines on scope. Done turns the circle into polygon WKT and saves
 * it or passes it on for field info, while Cancel, holes, split, merge and cut-to-surroundings
 * branch to other states or background work. onPreDetachFromView undoes what attach set up, so the
 * two must be kept in step.
 */
package lt.bratero.fieldsareameasure.map.states

import android.graphics.Color
import android.graphics.Typeface
import android.location.Location
import android.os.Bundle
import android.os.Parcel
import android.os.Parcelable
import android.view.MotionEvent
import android.view.View
import android.widget.FrameLayout
import android.widget.LinearLayout
import android.widget.TextView
import android.widget.Toast

import androidx.appcompat.widget.AppCompatImageView

import com.github.pengrad.mapscaleview.MapScaleView
import com.google.android.gms.maps.model.LatLng
import com.google.android.gms.maps.model.LatLngBounds
import com.google.android.gms.maps.model.Marker
import com.google.android.material.color.MaterialColors
import com.google.android.material.textview.MaterialTextView
import com.google.maps.android.SphericalUtil

import javax.inject.Inject

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.SupervisorJob
import kotlinx.coroutines.cancelChildren
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext

import lt.aldeto.libraries.map.measure.adapter.MapMeasuresAdapterLabeled
import lt.aldeto.libraries.map.measure.measures.CircleMeasure
import lt.aldeto.libraries.map.measure.measures.MapMeasure
import lt.aldeto.libraries.map.measure.measures.PolygonMeasure
import lt.aldeto.libraries.map.measure.measures.edit.CenterLocationBasedMapScroller
import lt.aldeto.libraries.map.measure.measures.edit.MapCircleEditor
import lt.aldeto.libraries.map.measure.measures.edit.gesture.GestureBlocker
import lt.aldeto.libraries.map.measure.measures.edit.history.CircleHistoryItem
import lt.aldeto.libraries.map.measure.measures.edit.history.PolygonHistoryItem
import lt.aldeto.libraries.map.measure.models.MapModelInterface
import lt.aldeto.libraries.map.utils.CalculationsHelper
import lt.aldeto.libraries.unitslibrary.UnitVariable
import lt.aldeto.libraries.unitslibrary.UnitVariableRenderer
import lt.aldeto.libraries.unitslibrary.Units
import lt.bratero.fieldsareameasure.Configs
import lt.bratero.fieldsareameasure.FeatureGuard
import lt.bratero.fieldsareameasure.FeatureLockManager
import lt.bratero.fieldsareameasure.R
import lt.bratero.fieldsareameasure.analytics.UIAnalytics
import lt.bratero.fieldsareameasure.analytics.UIAnalytics.Companion.CANCEL
import lt.bratero.fieldsareameasure.analytics.UIAnalytics.Companion.CHOOSE
import lt.bratero.fieldsareameasure.analytics.UIAnalytics.Companion.CLICK
import lt.bratero.fieldsareameasure.analytics.UIAnalytics.Companion.CREATE_HOLE
import lt.bratero.fieldsareameasure.analytics.UIAnalytics.Companion.DONE
import lt.bratero.fieldsareameasure.analytics.UIAnalytics.Companion.EDIT_COORDINATE
import lt.bratero.fieldsareameasure.analytics.UIAnalytics.Companion.ENTER_RADIUS
import lt.bratero.fieldsareameasure.analytics.UIAnalytics.Companion.FOCUS
import lt.bratero.fieldsareameasure.analytics.UIAnalytics.Companion.GPS_FOCUS
import lt.bratero.fieldsareameasure.analytics.UIAnalytics.Companion.VISIBILITY
import lt.bratero.fieldsareameasure.analytics.UIAnalytics.Companion.MERGE
import lt.bratero.fieldsareameasure.analytics.UIAnalytics.Companion.MOVE_POLYGON
import lt.bratero.fieldsareameasure.analytics.UIAnalytics.Companion.MOVE_TO_GPS
import lt.bratero.fieldsareameasure.analytics.UIAnalytics.Companion.REDO
import lt.bratero.fieldsareameasure.analytics.UIAnalytics.Companion.SPLIT
import lt.bratero.fieldsareameasure.analytics.UIAnalytics.Companion.SYSTEM_BACK
import lt.bratero.fieldsareameasure.analytics.UIAnalytics.Companion.UNDO
import lt.bratero.fieldsareameasure.analytics.UIAnalytics.Companion.ZOOM_IN_OUT
import lt.bratero.fieldsareameasure.core.gps.AppLocationProvider
import lt.bratero.fieldsareameasure.core.metrics.CircleAreaPerimeterArgument
import lt.bratero.fieldsareameasure.core.metrics.CircleMetricsUpdater
import lt.bratero.fieldsareameasure.core.metrics.MetricsCalculation
import lt.bratero.fieldsareameasure.core.models.ColorModel
import lt.bratero.fieldsareameasure.core.models.PolygonWktModel
import lt.bratero.fieldsareameasure.data.PreferencesManager
import lt.bratero.fieldsareameasure.db.RlDbProviderLive
import lt.bratero.fieldsareameasure.di.factory.UnitsRenderersFactory
import lt.bratero.fieldsareameasure.dialogs.CoordinatesEnterDialog
import lt.bratero.fieldsareameasure.dialogs.EditRadiusDialog
import lt.bratero.fieldsareameasure.dialogs.HoleModeSelectionDialog
import lt.bratero.fieldsareameasure.dialogs.YesNoDialog
import lt.bratero.fieldsareameasure.map.manager.ZoomHoldManager
import lt.bratero.fieldsareameasure.map.manager.camera.CameraManager
import lt.bratero.fieldsareameasure.map.models.CircleModel
import lt.bratero.fieldsareameasure.map.models.FieldHolePolygonModel
import lt.bratero.fieldsareameasure.map.models.FieldMapModel
import lt.bratero.fieldsareameasure.map.render.RulerRenderer
import lt.bratero.fieldsareameasure.map.views.CompassButton
import lt.bratero.fieldsareameasure.map.views.FieldEditMoreComponent
import lt.bratero.fieldsareameasure.map.views.LockedTiltMyLocationButton
import lt.bratero.fieldsareameasure.utils.LocalMarkerMovingFacade
import lt.bratero.fieldsareameasure.utils.coordinates.MyGeoUtils
import lt.bratero.fieldsareameasure.utils.coordinates.MyPolygonDifference
import lt.bratero.fieldsareameasure.utils.system.getParcelableCompat
import lt.bratero.fieldsareameasure.views.activities.login.CustomHeightView

/**
 * Implements MapCircleEditor.OnEditorActionsListener so the editor created in initForEditing
 * reports history counts, shape changes and marker selection to this state once it is set as the
 * editor's actionsListener.
 */
class FieldCircularEditState @Inject constructor() : MapState(), MapCircleEditor.OnEditorActionsListener {

    companion object {
        val ANALYTICS_TAG = UIAnalytics.MAP_CIRCULAR_FIELD_EDIT

        const val EXTRA_FIELD = "extra_field"
        const val EXTRA_FIELD_HISTORY = "extra_field_history"
        const val EXTRA_FIELD_FORCE_DIRTY = "extra_field_force_dirty"
        const val EXTRA_SHOW_COORDINATES_DIALOG = "extra_show_coordinates_dialog"
        const val EXTRA_PULL_GPS = "extra_pull_gps"

        /**
         * Builds the scene argument that onAttach and initForEditing read back: the field under
         * EXTRA_FIELD, plus three flags that default to false when the caller omits them.
         */
        fun bundleArguments(
            measure: FieldMapModel,
            defaultState: CircleHistoryItem?,
            forceDirty: Boolean = false,
            pullGPS: Boolean = false,
            coordinatesDialog: Boolean = false
        ): Bundle {
            val b = Bundle()
            b.putParcelable(EXTRA_FIELD, measure)
            b.putBoolean(EXTRA_FIELD_FORCE_DIRTY, forceDirty)
            b.putBoolean(EXTRA_PULL_GPS, pullGPS)
            b.putBoolean(EXTRA_SHOW_COORDINATES_DIALOG, coordinatesDialog)
            // The history entry is stored only when one is given, wrapped in the Parcelable class
            // at the end of this file because a Bundle cannot hold a plain CircleHistoryItem.
            defaultState?.let { b.putParcelable(EXTRA_FIELD_HISTORY, CircleHistoryItemParcelable.fromPolygonHistoryItem(defaultState)) }
            return b
        }
    }

    /**
     * Main-thread scope with a SupervisorJob, so one failing child coroutine does not cancel the
     * preference collectors or the other jobs; onPreDetachFromView cancels only its children.
     */
    private val scope = CoroutineScope(Dispatchers.Main + SupervisorJob())

    @Inject
    lateinit var mCameraManager: CameraManager

    @Inject
    lateinit var metricsUpdater: CircleMetricsUpdater

    @Inject
    lateinit var metricsCalculation: MetricsCalculation

    @Inject
    lateinit var rlDbProviderLive: RlDbProviderLive

    @Inject
    lateinit var mLocationProvider: AppLocationProvider

    @Inject
    lateinit var mLocationSource: AppLocationProvider.AppCustomLocationSource

    @Inject
    lateinit var cancelConfirmationDialog: YesNoDialog

    @Inject
    lateinit var coordinatesEnterDialog: CoordinatesEnterDialog

    @Inject
    lateinit var noLocationDialog: YesNoDialog

    @Inject
    lateinit var configs: Configs

    @Inject
    lateinit var units: Units

    @Inject
    lateinit var mPreferencesManager: PreferencesManager

    @Inject
    lateinit var unitsRenderersFactory: UnitsRenderersFactory

    @Inject
    lateinit var mUIAnalytics: UIAnalytics

    @Inject
    lateinit var mRulerRenderer: RulerRenderer

    @Inject
    lateinit var mZoomHoldManager: ZoomHoldManager

    @Inject
    lateinit var mEditRadiusDialog: EditRadiusDialog

    @Inject
    lateinit var blocker: GestureBlocker

    @Inject
    lateinit var mFeatureLockManager: FeatureLockManager

    /**
     * Replaced more than once: set in onAttach from the argument, rebuilt in initForEditing from
     * the displayed model, and rebuilt again in onUpdate. Code must not keep an old reference
     * across those points.
     */
    lateinit var mMeasure: CircleModel
    lateinit var circleMeasure: CircleMeasure

    /**
     * Holds the last toast shown through showToast so the next one can cancel it.
     */
    var toast: Toast? = null

    /**
     * initialPullGPS comes from EXTRA_PULL_GPS. initialCoordinatesPulled makes the first GPS fix
     * place a point only once, even though the location source keeps delivering fixes.
     */
    var initialPullGPS = false
    var initialCoordinatesPulled = false

    lateinit var mMore: FieldEditMoreComponent

    lateinit var fieldVisibility: AppCompatImageView

    lateinit var mStateToolbar : LinearLayout
    lateinit var mTopInset : CustomHeightView
    lateinit var mButtonCancel : AppCompatImageView
    lateinit var mButtonDone : LinearLayout
    lateinit var mDoneOrNext : MaterialTextView
    lateinit var mAreaPerimeterLayout : LinearLayout
    lateinit var mArea : TextView
    lateinit var mAreaValue : TextView
    lateinit var mPerimeter : TextView
    lateinit var mPerimeterValue : TextView
    lateinit var compass : CompassButton

    lateinit var mMapUiCenterMeasures : AppCompatImageView
    lateinit var mMapUiEnterLocation : AppCompatImageView
    lateinit var mMapUiLocation : LockedTiltMyLocationButton

    lateinit var mapUiSnapLocation : AppCompatImageView

    lateinit var mapUiZoomLayout : LinearLayout
    lateinit var mapUiZoomIn : AppCompatImageView
    lateinit var mapUiZoomOut : AppCompatImageView

    lateinit var bottomBar : LinearLayout
    lateinit var radiusEnterButton : FrameLayout
    lateinit var radiusValue : TextView
    lateinit var radiusValueEditIcon : AppCompatImageView

    lateinit var undoLayout : FrameLayout
    lateinit var undoImage : AppCompatImageView
    lateinit var redoLayout : FrameLayout
    lateinit var redoImage : AppCompatImageView

    lateinit var mBottomInset : CustomHeightView

    lateinit var scaleView : MapScaleView

    lateinit var mDistanceVariableRenderer : UnitVariableRenderer
    lateinit var mAreaVariableRenderer : UnitVariableRenderer
    lateinit var mRadiusVariableRenderer : UnitVariableRenderer

    /**
     * True while the edited circle has no radius, and also while fieldEditor is null, because the
     * safe-call chain then yields null.
     */
    val useDefaultRadius: Boolean
        get() {
            return fieldEditor?.mMeasure?.mMapModel?.radius == null
        }

    /**
     * Starting value only. It is replaced from the map's current view in onAttach, on each camera
     * idle, and when the user enters a radius in the dialog.
     */
    var defaultRadius = 100.0

    var fieldEditor: MapCircleEditor? = null
    var mapMeasure: MapMeasure<*>? = null

    val calculationsHelper = CalculationsHelper()
    /**
     * Set in initForEditing to true when the field has no boundary coordinates yet.
     */
    var creatingNew = true

    /**
     * Set when the form differs from what was loaded without any undo history, from the argument
     * or a successful cut. With it set, Cancel asks for confirmation even when undo and redo are
     * empty.
     */
    var formDirtyFromExternalCauses = false

    /**
     * Tells Done to save the model's cut WKT instead of rebuilding the polygon from the circle.
     * onShapeChanged clears it, so any later shape change drops the cut.
     */
    private var cutToSurroundingsApplied = false

    val mMyPolygonDifference = MyPolygonDifference()

    /**
     * Order matters here: views are looked up first, then listeners are set, then mMeasure is
     * built from the argument before initForEditing. That is because initForEditing and many
     * listeners use both the views and mMeasure.
     */
    override fun onAttach() {
        super.onAttach()

        mStateToolbar = scene.sceneRoot.findViewById(R.id.stateToolbar)
        mTopInset = scene.sceneRoot.findViewById(R.id.topInset)
        mButtonCancel = scene.sceneRoot.findViewById(R.id.buttonCancel)
        mButtonDone = scene.sceneRoot.findViewById(R.id.buttonDone)
        mDoneOrNext = scene.sceneRoot.findViewById(R.id.doneOrNext)
        mAreaPerimeterLayout = scene.sceneRoot.findViewById(R.id.areaPerimeterLayout)
        mArea = scene.sceneRoot.findViewById(R.id.area)
        mAreaValue = scene.sceneRoot.findViewById(R.id.areaValue)
        mPerimeter = scene.sceneRoot.findViewById(R.id.perimeter)
        mPerimeterValue = scene.sceneRoot.findViewById(R.id.perimeterValue)
        compass = scene.sceneRoot.findViewById(R.id.compass)
        mMapUiLocation = scene.sceneRoot.findViewById(R.id.mapUiLocation)
        mMapUiCenterMeasures = scene.sceneRoot.findViewById(R.id.mapUiCenterMeasures)
        mMapUiEnterLocation = scene.sceneRoot.findViewById(R.id.mapUiEnterLocation)
        mapUiSnapLocation = scene.sceneRoot.findViewById(R.id.mapUiSnapLocation)

        mapUiZoomLayout = scene.sceneRoot.findViewById(R.id.mapUiZoomLayout)
        mapUiZoomIn = scene.sceneRoot.findViewById(R.id.mapUiZoomIn)
        mapUiZoomOut = scene.sceneRoot.findViewById(R.id.mapUiZoomOut)

        bottomBar = scene.sceneRoot.findViewById(R.id.bottomBar)
        radiusEnterButton = scene.sceneRoot.findViewById(R.id.radiusEnterButton)
        radiusValue = scene.sceneRoot.findViewById(R.id.radiusValue)
        radiusValueEditIcon = scene.sceneRoot.findViewById(R.id.radiusValueEditIcon)
        undoLayout = scene.sceneRoot.findViewById(R.id.undoLayout)
        undoImage = scene.sceneRoot.findViewById(R.id.undoImage)
        redoLayout = scene.sceneRoot.findViewById(R.id.redoLayout)
        redoImage = scene.sceneRoot.findViewById(R.id.redoImage)
        mBottomInset = scene.sceneRoot.findViewById(R.id.bottomInset)

        scaleView = scene.sceneRoot.findViewById(R.id.scaleView)

        mMore = scene.sceneRoot.findViewById(R.id.more)
        fieldVisibility = scene.sceneRoot.findViewById(R.id.fieldVisibility)

        // The more-menu tools are enabled only when the measurement tools feature is unlocked. A
        // denied tap asks the states manager to show the premium dialog for that feature.
        mMore.isPremium = mFeatureLockManager.isFeatureEnabled(FeatureGuard.FAM_FEATURE.MEASUREMENT_TOOLS)
        mMore.setOnPremiumToolDenied {
            mMapStatesManager.requestShowPremiumDialog(listOf(FeatureGuard.FAM_FEATURE.MEASUREMENT_TOOLS))
        }

        compass.compassClick = {
            mCameraManager.resetCompass()
        }

        mZoomHoldManager.attachViews(mapUiZoomIn, mapUiZoomOut)

        mZoomHoldManager.onZoomInClick = {
            mUIAnalytics.logUiEvent(ANALYTICS_TAG + ZOOM_IN_OUT + CLICK)
            mMapStatesManager.zoomIn()
        }

        mZoomHoldManager.onZoomOutClick = {
            mUIAnalytics.logUiEvent(ANALYTICS_TAG + ZOOM_IN_OUT + CLICK)
            mMapStatesManager.zoomOut()
        }

        // Three separate renderers, one each for perimeter, radius and area. Each one writes
        // "value unit" into its own TextView whenever its value or units change.
        mDistanceVariableRenderer = unitsRenderersFactory.newInstanceOfUnitRenderer()
        mAreaVariableRenderer = unitsRenderersFactory.newInstanceOfUnitRenderer()
        mRadiusVariableRenderer = unitsRenderersFactory.newInstanceOfUnitRenderer()

        mDistanceVariableRenderer.valueChangedListener = {
            val s = "${it.roundedValue} ${it.unitString}"
            mPerimeterValue.text = s
        }

        mRadiusVariableRenderer.valueChangedListener = {
            val s = "${it.roundedValue} ${it.unitString}"
            radiusValue.text = s
        }

        mAreaVariableRenderer.valueChangedListener = {
            val s = "${it.roundedValue} ${it.unitString}"
            mAreaValue.text = s
        }

        // Preference flows are collected on IO, but renderer units are set on Main because the
        // renderers update TextViews. Distance units drive both perimeter and radius.
        scope.launch(Dispatchers.IO) {
            mPreferencesManager.getSelectedDistanceUnits().collect {
                withContext(Dispatchers.Main) {
                    mDistanceVariableRenderer.units = it
                    mRadiusVariableRenderer.units = it
                }
            }
        }

        scope.launch(Dispatchers.IO) {
            mPreferencesManager.getSelectedAreaUnits().collect {
                withContext(Dispatchers.Main) {
                    mAreaVariableRenderer.units = it
                }
            }
        }

        // Toggles the other fields' active state between 2 and 3 and swaps the hide/unhide icon.
        // Cluster override is forced off in one branch and cleared in the other. The analytics
        // flag records the visibility before the toggle.
        fieldVisibility.setOnClickListener {
            if (3 != mMapStatesManager.getFieldsActiveState()) {
                mMapStatesManager.changeFieldsActiveState(3)
                mMapStatesManager.clusterOverride(false)

                fieldVisibility.setImageResource(R.drawable.ict_unhide)
                mUIAnalytics.logUiEvent(ANALYTICS_TAG + VISIBILITY + CLICK, "measures_visible", false)
            } else {
                mUIAnalytics.logUiEvent(ANALYTICS_TAG + VISIBILITY + CLICK, "measures_visible", true)

                mMapStatesManager.changeFieldsActiveState(2)
                mMapStatesManager.clusterOverride(null)

                fieldVisibility.setImageResource(R.drawable.ict_hide)
            }
            circleMeasure.active = 1
        }

        // Starts the state with the fields' active state at 2, matching the hide icon branch of
        // the toggle above.
        mMapStatesManager.changeFieldsActiveState(2)

        // Bounds are recomputed before focusing, because the model's cached bounds may be stale
        // after edits. Nothing happens when the editor or its model is absent or has no bounds.
        mMapUiCenterMeasures.setOnClickListener {
            mUIAnalytics.logUiEvent(ANALYTICS_TAG + FOCUS + CLICK, null)
            fieldEditor?.mMeasure?.mMapModel?.let {
                it.updateBounds()
                it.bounds?.let { bounds -> mCameraManager.focusBoundsNormalized(bounds) }
            }
        }

        mButtonCancel.setOnClickListener {
            mUIAnalytics.logUiEvent(ANALYTICS_TAG + CANCEL + CLICK)
            onCancelClicked()
        }

        mMapUiLocation.attachToCameraManager(mCameraManager)

        mMapUiLocation.myLocationButtonClickedListener = {
            mUIAnalytics.logUiEvent(ANALYTICS_TAG + GPS_FOCUS + CLICK, null)
        }

        // Uses the last known GPS location. With no marker selected it moves the circle's center
        // there and rebuilds the editing markers. With a marker selected it moves only that
        // marker, and a null location only shows a toast.
        mapUiSnapLocation.setOnClickListener {
            mUIAnalytics.logUiEvent(ANALYTICS_TAG + MOVE_TO_GPS + CLICK)
            mLocationProvider.getLastLocationOrNull { location: Location? ->
                if (location != null) {
                    val l = LatLng(location.latitude, location.longitude)
                    if (fieldEditor?.getSelectedMarkerLocation() == null) {
                        fieldEditor?.setCenterCoordinates(l)
                        fieldEditor?.clearMarkers()
                        fieldEditor?.renderEditingMarkers()
                    } else {
                        fieldEditor?.moveSelectedMarkerToLocation(l)
                    }

                    // The camera is moved only when the new point lies outside the visible region,
                    // so a point already on screen does not jump the view.
                    if(mMapStatesManager.map.projection.visibleRegion.latLngBounds.contains(l)){
                        // Do nothing, already in visible region
                    }
                    else{
                        mCameraManager.focusCoordinates(l)
                    }
                } else {
                    showToast(mContext.getString(R.string.gps_record_service_status_3))
                }
            }
        }

        // A true status means only a short toast. False opens a dialog whose Yes button launches
        // the location settings.
        mMapUiLocation.onMyLocationFailedListener = { status: Boolean ->
            if (status) {
                Toast.makeText(mContext, mContext.getString(R.string.gps_record_service_status_3), Toast.LENGTH_SHORT).show()
            }
            else{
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

        // Saving needs a center and a positive radius; a null radius counts as 0.0, so for example
        // radius 0.0 or null shows the not-enough-points toast.
        mButtonDone.setOnClickListener {
            mUIAnalytics.logUiEvent(ANALYTICS_TAG + DONE + CLICK)
            if(mMeasure.center != null && (mMeasure.circleRadius ?: 0.0) > 0.0) {
                // After a cut to surroundings the model already holds the cut shape, and
                // rebuilding from the circle would discard it. Otherwise the circle is turned into
                // a 91-point polygon.
                val wktModel = if (cutToSurroundingsApplied) mMeasure.fieldMapModel.wktModel else getPolygonWkt()
                // An id above zero means the field is already stored. It is saved on IO and the
                // state then returns to idle on Main. Otherwise the coordinates are set and the
                // field is handed to the field-info editor before going idle.
                if (mMeasure.field.rlLocalId > 0) {
                    //field was saved before
                    scope.launch {
                        mMeasure.field.coordinates = wktModel.wkt
                        withContext(Dispatchers.IO) {
                            rlDbProviderLive.save(mMeasure.field)
                        }
                        mMapStatesManager.navigateTo(MapStateType.IDLE_MAP_STATE, null)
                    }
                } else {
                    //field not saved before
                    mMeasure.field.coordinates = wktModel.wkt
                    mMapStatesManager.requestEditFieldInfo(mMeasure.fieldMapModel)
                    mMapStatesManager.navigateTo(MapStateType.IDLE_MAP_STATE, null)
                }
            } else {
                Toast.makeText(it.context, mContext.getString(R.string.error_map_not_enough_points_to_save), Toast.LENGTH_SHORT).show()
            }
        }

        // Cutting a hole needs a center, a radius and more than three boundary points. The current
        // circle polygon is turned into a PolygonHistoryItem, which starts both the manual and the
        // GPS hole states.
        mMore.setCutHoleClicked {
            mMore.forceCollapse()
            mUIAnalytics.logUiEvent(ANALYTICS_TAG + CREATE_HOLE + CLICK)
            if(mMeasure.center != null && mMeasure.circleRadius != null && mMeasure.boundryCoordinates.size > 3) {
                val p = getPolygonWkt()
                val historyItem = PolygonHistoryItem(p.outerBoundary.toMutableList(), p.innerBoundaries.map { it.toMutableList() }.toMutableList())
                //need to show picker
                val n = HoleModeSelectionDialog(mContext)
                // The manual path passes holes.size as the index of the new hole, so with two
                // holes already present the new one gets index 2.
                n.manualClicked = {
                    mMapStatesManager.navigateTo(MapStateType.FIELD_HOLE_EDIT_STATE, FieldHoleEditState.bundleArguments(mMeasure.fieldMapModel, mMeasure.holes.size, historyItem), false)
                }
                n.gpsClicked = {
                    mMapStatesManager.changeStateTo(MapStateType.FIELD_HOLE_RECORD_STATE, FieldHoleRecordState.bundleArguments(mMeasure.fieldMapModel, historyItem), false)
                }
                n.importFieldsVisible = false
                n.show()
            } else {
                Toast.makeText(mContext, mContext.getString(R.string.error_map_not_enough_points_to_save), Toast.LENGTH_SHORT).show()
            }
        }
        // Splitting is refused with a warning toast when the field has any pictures. The picture
        // count is read from the database on the calling thread.
        mMore.setSplitClicked {
            mMore.forceCollapse()
            mUIAnalytics.logUiEvent(ANALYTICS_TAG + SPLIT + CLICK)
            if(rlDbProviderLive.countFieldPictures(listOf(mMeasure.field)) > 0) {
                showToast(mContext.getString(R.string.map_split_warning1))
            } else {
                mMapStatesManager.navigateTo(MapStateType.FIELD_SPLIT_UP_STATE, FieldSplitState.bundleArguments(mMeasure.fieldMapModel), false)
            }
        }
        // The merge selection starts with only this field selected.
        mMore.setMergeClicked {
            mMore.forceCollapse()
            mUIAnalytics.logUiEvent(ANALYTICS_TAG + MERGE + CLICK)
            val selectedFields = mutableListOf<FieldMapModel>()
            selectedFields.add(mMeasure.fieldMapModel)
            mMapStatesManager.changeStateTo(MapStateType.FIELD_MERGE_SELECT_STATE, FieldMergeSelectionState.bundleArguments(mMeasure.fieldMapModel, selectedFields), false)
        }
        // Selects the center marker through the editor's own click handling, so the whole circle
        // can be dragged. If it is already selected, the click is skipped, so a second tap does
        // not toggle it off.
        mMore.setMovePolygonClicked {
            mMore.forceCollapse()
            mUIAnalytics.logUiEvent(ANALYTICS_TAG + MOVE_POLYGON + CLICK)
            fieldEditor?.let {
                val centerMarker = it.centerMarker ?: return@setMovePolygonClicked
                if (it.mMarkerMovingFacade?.selectedMarker != centerMarker) {
                    fieldEditor?.onMarkerClick(centerMarker)
                }
            }
        }
        // Availability of cut-to-surroundings is checked each time the menu expands, since the
        // circle may have changed since the last check.
        mMore.setOnExpand {
            validateIfFieldIsCutableToSurroundings()
        }
        mMore.cutToSurroundingsClicked = FieldCircularEditStateValidationLambda(this)

        // The location-entry button stays hidden until a marker is selected; see
        // onMarkerSelectionChange.
        initialPullGPS = sceneArgument!!.getBoolean(EXTRA_PULL_GPS)
        mMapUiEnterLocation.visibility = View.GONE

        //State params init
        sceneArgument!!.getParcelableCompat(EXTRA_FIELD, FieldMapModel::class)!!.let {
            // Center and radius are derived from the field's outer boundary. When getCircle
            // returns null, both start as null and the state behaves as creating a new circle.
            val b = calculationsHelper.getCircle(it.wktModel.outerBoundary, 0.98)
            mMeasure = CircleModel(b?.first, b?.second, it)
        }

        // The more-menu's new-field flag uses -1 as the unsaved id, while the done label in
        // initForEditing treats any id up to 0 as unsaved.
        initForEditing()
        mMore.isNewField = mMeasure.field.rlLocalId == -1L
        mMore.setPhotos(rlDbProviderLive.countFieldPictures(listOf(mMeasure.field)) > 0)

        // Registered under the key "field_record_state"; onPreDetachFromView removes the same key.
        mLocationProvider.locationSources["field_record_state"] = mLocationSource
        // A fix is used only when GPS pull was requested, no fix has been used yet and the editor
        // exists. It goes through onMapClicked, so it is handled exactly like a tap at that
        // location.
        mLocationSource.activate { location ->
            if(initialPullGPS && !initialCoordinatesPulled && fieldEditor != null) {
                onMapClicked(LatLng(location.latitude, location.longitude))
                initialCoordinatesPulled = true
            }
        }
        // Location start errors are printed and ignored, so the state still opens without GPS.
        if(isLocationPermissionGiven()) {
            mMapStatesManager.locationPermissionGiven()
            try {
                mLocationProvider.startFree()
                mMapStatesManager.defaultMapLocationEnable(true)
            } catch (t: Throwable) {
                t.printStackTrace()
            }
        } else {
            requestLocationPermission()
        }

        // Recomputes area and perimeter whenever the measurement system changes, posting the push
        // back to Main for the metrics updater and renderers.
        scope.launch(Dispatchers.IO) {
            mPreferencesManager.measurementSystem.subscribe().collect {
                launch(Dispatchers.Main) {
                    metricsUpdater.pushNewSet(CircleAreaPerimeterArgument(fieldEditor?.mMeasure?.mMapModel?.radius))
                }
            }
        }

        undoLayout.setOnClickListener {
            mUIAnalytics.logUiEvent(ANALYTICS_TAG + UNDO + CLICK)
            fieldEditor?.undo()
        }

        redoLayout.setOnClickListener {
            mUIAnalytics.logUiEvent(ANALYTICS_TAG + REDO + CLICK)
            fieldEditor?.redo()
        }

        // With no radius on the circle, the radius label shows a default sized from the current
        // map view instead of the initial 100.0.
        if(useDefaultRadius) {
            // No radius yet, use the default one derived from the map
            defaultRadius = MapCircleEditor.getDefaultRadius(mMapStatesManager.map)
            mRadiusVariableRenderer.value = UnitVariable(defaultRadius, units.METER)
        }

        // The dialog opens with the circle's radius, or the current default when none is set.
        radiusEnterButton.setOnClickListener {
            mUIAnalytics.logUiEvent(ANALYTICS_TAG + ENTER_RADIUS + CLICK)
            val r = fieldEditor?.mMeasure?.mMapModel?.radius ?: defaultRadius
            showDialogForEditCircleRadius(r)
        }

        scaleView.setTextFont(Typeface.SANS_SERIF)
        // Scale bar and compass are seeded from the current camera, because camera callbacks
        // update them only on the next move. Tilt is locked here and unlocked on detach.
        val cameraPos = mMapStatesManager.map.cameraPosition
        scaleView.update(cameraPos.zoom, cameraPos.target.latitude)
        compass.setInitial(cameraPos.bearing, cameraPos.tilt)
        mMapStatesManager.lockTilt()
    }

    /**
     * Cancelling the previous toast keeps quick repeated messages from queuing one after another.
     */
    fun showToast(text: String) {
        toast?.cancel()
        toast = Toast.makeText(mContext, text, Toast.LENGTH_SHORT)
        toast?.show()
    }

    /**
     * Builds the editor around mMeasure and sets labels and metrics from it. It is called from
     * onAttach and again from onUpdate, so it must tolerate being run on an existing state.
     */
    fun initForEditing() {
        // Reloaded from the argument on each call, so a re-run from onUpdate resets any dirtiness
        // set earlier by a cut.
        formDirtyFromExternalCauses = sceneArgument!!.getBoolean(EXTRA_FIELD_FORCE_DIRTY)
        val initialFieldHoles = mutableListOf<FieldHolePolygonModel>()
        mMeasure.holes.forEachIndexed{ i, it ->
            initialFieldHoles.add(FieldHolePolygonModel("${mMeasure.field.rlLocalId} $i", it, ColorModel.initializeTransparent()))
        }
        // Creating mode hides the area and perimeter values and shows the placing instruction
        // instead; onHistoryChanged later switches this based on center and radius.
        creatingNew = mMeasure.boundryCoordinates.size == 0
        if(creatingNew) {
            mArea.text = mContext.getString(R.string.map_create_circle_instruction)
            mAreaValue.visibility = View.GONE
            mPerimeter.visibility = View.GONE
            mPerimeterValue.visibility = View.GONE
        } else {
            mArea.text = mContext.getString(R.string.g_area_label)
            mAreaValue.visibility = View.VISIBLE
            mPerimeter.visibility = View.VISIBLE
            mPerimeterValue.visibility = View.VISIBLE
        }
        // Unsaved fields show "Next" because Done moves on to the field-info step; saved ones show
        // "Save".
        if(mMeasure.field.rlLocalId <= 0) {
            mDoneOrNext.text = mContext.getString(R.string.g_next_btn)
        } else {
            mDoneOrNext.text = mContext.getString(R.string.g_save_btn)
        }
        val map = mMapStatesManager.map
        val dm = mMapStatesManager.getDisplayedMeasure(mMeasure.fieldMapModel)
        dm?.let {
            mapMeasure = it

            // The displayed measure is removed so that only the editor's copy is drawn.
            // onPreDetachFromView renders it again through mapMeasure.
            it.removeFromMap()
            // mMeasure is rebuilt from the displayed model so editing starts from what the map
            // currently shows, not from the possibly older model in the scene argument. When
            // mMeasure already holds the displayed model, as after onUpdate, its center and
            // radius are the ones being edited and are kept.
            if (it.mMapModel !== mMeasure.fieldMapModel) {
                val b = calculationsHelper.getCircle((it.mMapModel as FieldMapModel).wktModel.outerBoundary, 0.98)
                mMeasure = CircleModel(b?.first, b?.second, it.mMapModel as FieldMapModel)
            }
        }
        // The marker-moving facade uses the gesture blocker while dragging, and a center-based
        // scroller to scroll the map when a marker nears the edge.
        val facade = LocalMarkerMovingFacade(map, blocker)
        facade.mMapScroller = CenterLocationBasedMapScroller(mMapStatesManager.map, facade.mCalculationsHelper)
        circleMeasure = CircleMeasure(mMeasure)
        fieldEditor = MapCircleEditor(circleMeasure, map, facade)

        // Radius label shows the model's radius, or the default when none is set.
        mRadiusVariableRenderer.value = UnitVariable(fieldEditor?.mMeasure?.mMapModel?.radius ?: defaultRadius, units.METER)

        //Simple rendering
        val m = fieldEditor?.mMeasure
        m?.render(map, 1)

        // The listener must be set before startEditing so callbacks made during start reach this
        // state.
        fieldEditor?.actionsListener = this
        fieldEditor?.startEditing()
        // Works only with a marker selected. After new coordinates are entered, the camera moves
        // to them if they are already visible, and otherwise focuses the whole circle's bounds.
        mMapUiEnterLocation.setOnClickListener {
            mUIAnalytics.logUiEvent(ANALYTICS_TAG + EDIT_COORDINATE + CLICK)
            fieldEditor?.getSelectedMarkerLocation()?.let {
                coordinatesEnterDialog.initialCoordinates = it
                coordinatesEnterDialog.onCoordinatesChanged = {
                    fieldEditor?.moveSelectedMarkerToLocation(it)
                    if(map.projection.visibleRegion.latLngBounds.contains(it)){
                        mCameraManager.moveToCoordinates(it)
                    }
                    else{
                        fieldEditor?.mMeasure?.mMapModel?.bounds?.let { it1 -> mCameraManager.focusBoundsNormalized(it1) }
                    }
                }
                coordinatesEnterDialog.show()
            }
        }

        // Perimeter and area arrive in meters and square meters and are formatted with pattern
        // "#.##"; the renderers then convert them to the user's units.
        metricsUpdater.onAreaUpdate = {
            mDistanceVariableRenderer.value = UnitVariable(it.perimeter, units.METER, "#.##")
            mAreaVariableRenderer.value = UnitVariable(it.area, units.SQUARE_METERS, "#.##")
        }
        metricsUpdater.pushNewSet(CircleAreaPerimeterArgument(fieldEditor?.mMeasure?.mMapModel?.radius))

        // The scale bar is hidden and shown again 100 ms later.
        scaleView.visibility = View.GONE
        scaleView.postDelayed({scaleView.visibility = View.VISIBLE}, 100)

        // Opens the coordinate dialog at once when asked, though it shows only if a marker is
        // already selected. getArgument is used here, so the model is flushed first.
        if(getArgument()?.getBoolean(EXTRA_SHOW_COORDINATES_DIALOG) == true) {
            mMapUiEnterLocation.performClick()
        }
    }

    /**
     * Writes the current model into the scene argument before returning it, so a saved or restored
     * argument carries the edited coordinates rather than the ones the state opened with.
     */
    override fun getArgument(): Bundle? {
        mMeasure.fieldMapModel.flushCoordinates()
        sceneArgument?.putParcelable(EXTRA_FIELD, mMeasure.fieldMapModel)
        return super.getArgument()
    }

    /**
     * Back is always consumed and routed to the same cancel logic as the cancel button.
     */
    override fun onBackPressed(): Boolean {
        mUIAnalytics.logUiEvent(ANALYTICS_TAG + SYSTEM_BACK + CLICK)
        onCancelClicked()
        return true
    }

    override fun getLayoutRes(): Int {
        return R.layout.map_state_field_circle_edit
    }

    override fun mapZoomedByUserGesture() {

    }

    override fun onColorThemeChanged(nightModeEnabled: Boolean) {
    }

    override fun getMapStateType(): MapStateType {
        return MapStateType.FIELD_CIRCLE_EDIT_STATE
    }

    /**
     * Returns true so the states manager blocks other navigation while editing.
     */
    override fun shouldStateBlockNavigation(): Boolean {
        return true
    }

    /**
     * Called by the editor after each history change, and by onUpdate after history is carried
     * over. Undo and redo are enabled only when their count is positive, with tint showing the
     * state.
     */
    override fun onHistoryChanged(undoCount: Int, redoCount: Int) {
        undoLayout.isEnabled = undoCount > 0
        undoImage.setColorFilter(
                if(undoCount > 0) {
                    MaterialColors.getColor(undoImage, R.attr.colorOnTransparentPanel)
                } else {
                    MaterialColors.getColor(undoImage, R.attr.colorTransparentPanel)
                }
        )

        redoLayout.isEnabled = redoCount > 0
        redoImage.setColorFilter(
                if(redoCount > 0) {
                    MaterialColors.getColor(undoImage, R.attr.colorOnTransparentPanel)
                } else {
                    MaterialColors.getColor(undoImage, R.attr.colorTransparentPanel)
                }
        )

        // The area labels reflect whether both radius and center exist now, so undoing past the
        // first point brings the instruction text back.
        if(fieldEditor?.mMeasure?.mMapModel?.radius != null && fieldEditor?.mMeasure?.mMapModel?.centerCoordinates != null) {
            mArea.text = mContext.getString(R.string.area_colon)
            mAreaValue.visibility = View.VISIBLE
            mPerimeter.visibility = View.VISIBLE
            mPerimeterValue.visibility = View.VISIBLE
        } else {
            mArea.text = mContext.getString(R.string.map_create_circle_instruction)
            mAreaValue.visibility = View.GONE
            mPerimeter.visibility = View.GONE
            mPerimeterValue.visibility = View.GONE
        }

        // When undo removes the radius, the label falls back to a default recomputed from the
        // current map view.
        if(useDefaultRadius) {
            // No radius yet, use the default one derived from the map
            defaultRadius = MapCircleEditor.getDefaultRadius(mMapStatesManager.map)
            mRadiusVariableRenderer.value = UnitVariable(defaultRadius, units.METER)
        }
    }

    /**
     * Map padding keeps the camera and map controls clear of the top toolbar, the area panel and
     * the bottom bar, plus the manager's own top and bottom values.
     */
    override fun onInsetsSet(left: Int, top: Int, right: Int, bottom: Int, bottomGesture: Boolean) {
        mTopInset.setViewHeight(top)
        mBottomInset.setViewHeight(bottom)
        mMapStatesManager.map.setPadding(
                0,
                mStateToolbar.height + mAreaPerimeterLayout.height + mMapStatesManager.mTop,
                0,
                bottomBar.height + mMapStatesManager.mBottom
        )
        // With gesture navigation the bottom inset uses the panel color; with button navigation it
        // is black.
        if(bottomGesture){
            mBottomInset.setBackgroundColor(MaterialColors.getColor(mBottomInset, R.attr.colorTransparentPanel))
        }else{
            mBottomInset.setBackgroundColor(Color.BLACK)
        }
    }

    /**
     * Padding is recomputed after layout, because the toolbar, panel and bar heights read in
     * onInsetsSet may be zero before they are measured.
     */
    override fun onGlobalLayout() {
        super.onGlobalLayout()
        mMapStatesManager.map.setPadding(
                0,
                mStateToolbar.height + mAreaPerimeterLayout.height + mMapStatesManager.mTop,
                0,
                bottomBar.height + mMapStatesManager.mBottom)
    }

    /**
     * Location entry and snap-to-GPS act on the selected marker, so they are shown only while one
     * is selected.
     */
    override fun onMarkerSelectionChange(marker: Marker, selected: Boolean) {
        mMapUiEnterLocation.visibility = if(selected) View.VISIBLE else View.GONE
        mapUiSnapLocation.visibility = if(selected) View.VISIBLE else View.GONE
    }

    /**
     * Editor callback after each center or radius change. The radius label shows 0.0 when the
     * radius is null, and metrics are recomputed for the new radius.
     */
    override fun onShapeChanged(center: LatLng?, radius: Double?) {
        mMore.forceCollapse()
        mRadiusVariableRenderer.value = UnitVariable(radius ?: 0.0, units.METER)
        // Any reshape invalidates an earlier cut, so Done falls back to rebuilding the polygon
        // from the circle.
        cutToSurroundingsApplied = false
        metricsUpdater.pushNewSet(CircleAreaPerimeterArgument(radius))
    }

    /**
     * The editor gets the map default first and then the current radius if it is positive. For
     * example, with a default of 120 and an existing radius of 50, a new point keeps radius 50.
     */
    override fun onMapClicked(point: LatLng): Boolean {
        mMore.forceCollapse()
        fieldEditor?.defaultRadius = defaultRadius
        val r = fieldEditor?.mMeasure?.mMapModel?.radius
        if(r != null && r > 0) {
            fieldEditor?.defaultRadius = r
        }
        fieldEditor?.addPoint(point)
        return true
    }

    /**
     * The editor sees the click first. Label markers return false whatever it did; otherwise a
     * handled click returns true, and anything else goes to the base state.
     */
    override fun onMapMarkerClick(marker: Marker): Boolean {
        mMore.forceCollapse()
        val h = fieldEditor?.onMarkerClick(marker)
        if(marker.tag is MapMeasuresAdapterLabeled.LabelTag) {
            return false
        }
        if(h == true) {
            return true
        }
        return super.onMapMarkerClick(marker)
    }

    /**
     * Touches reach the editor for marker dragging but are still passed on, so the map keeps its
     * normal gestures.
     */
    override fun onMapMotionEvent(event: MotionEvent): Boolean {
        fieldEditor?.onTouch(event)
        return super.onMapMotionEvent(event)
    }

    /**
     * The default radius follows the zoom on every camera idle, but the label shows it only while
     * the circle has no radius of its own.
     */
    override fun onMapCameraIdle(): Boolean {
        val cameraPos = mMapStatesManager.map.cameraPosition
        scaleView.update(cameraPos.zoom, cameraPos.target.latitude)
        defaultRadius = MapCircleEditor.getDefaultRadius(mMapStatesManager.map)

        if(useDefaultRadius) {
            mRadiusVariableRenderer.value = UnitVariable(defaultRadius, units.METER)
        }

        return super.onMapCameraIdle()
    }

    override fun onMapCameraMoved(): Boolean {
        val cameraPos = mMapStatesManager.map.cameraPosition
        // Guarded because camera callbacks can come before onAttach has assigned the compass.
        if (this::compass.isInitialized) {
            compass.onCameraChanged(cameraPos.bearing, cameraPos.tilt)
        }
        scaleView.update(cameraPos.zoom, cameraPos.target.latitude)
        return super.onMapCameraMoved()
    }

    /**
     * Any user camera move collapses the more-menu and stops camera following.
     */
    override fun onMapCameraMoveStartedFromUser(): Boolean {
        mMore.forceCollapse()
        mCameraManager.cancelFollowing()
        return super.onMapCameraMoveStartedFromUser()
    }

    /**
     * Reverses onAttach and initForEditing. It redraws the displayed measure, restores active
     * state 1, removes the editor's measure and ends editing. It also cancels coroutines, releases
     * the location source and unlocks tilt.
     */
    override fun onPreDetachFromView() {
        blocker.clearBlockers()
        //Make hide scaleview
        if (this::scaleView.isInitialized) {
            scaleView.visibility = View.GONE
        }

        mapMeasure?.render(mMapStatesManager.map, 1)
        mMapStatesManager.changeFieldsActiveState(1)
        mMapStatesManager.clusterOverride(null)
        metricsUpdater.onAreaUpdate = null
        fieldEditor?.mMeasure?.removeFromMap()
        fieldEditor?.endEditing()
        mMapUiLocation.detachFromCameraManager(mCameraManager)
        // Only children are cancelled, so the scope itself stays usable if the state is attached
        // again.
        scope.coroutineContext.cancelChildren()
        mLocationSource.deactivate()
        mLocationProvider.locationSources.remove("field_record_state")

        mMapStatesManager.unlockTilt()
    }

    /**
     * Reacts to database changes for this field. An added or updated copy rebuilds the editor
     * around it, and a removal sends the state back to idle.
     */
    override fun onUpdate(added: Map<String, MapModelInterface>, updated: Map<String, MapModelInterface>, removed: Map<String, MapModelInterface>) {
        super.onUpdate(added, updated, removed)
        if(this::mMeasure.isInitialized) {
            if (added[mMeasure.idKey] != null || updated[mMeasure.idKey] != null) {
                // Only a displayed measure of type PolygonMeasure is used; anything else leaves
                // the current editor untouched.
                val dm = mMapStatesManager.getDisplayedMeasure(mMeasure) as? PolygonMeasure
                dm?.let {
                    fieldEditor?.endEditing()
                    fieldEditor?.mMeasure?.removeFromMap()
                    val history = fieldEditor?.mHistory
                    // The local WKT, center and radius are kept and placed onto the new model. The
                    // stored version therefore does not overwrite edits in progress, and
                    // initForEditing keeps this mMeasure because it is the displayed model.
                    val wkt = mMeasure.fieldMapModel.wktModel
                    mMeasure = CircleModel(mMeasure.center, mMeasure.circleRadius, it.mMapModel as FieldMapModel)
                    mMeasure.fieldMapModel.wktModel = wkt
                    mMeasure.fieldMapModel.flushCoordinates()
                    initForEditing()
                    // The new editor takes over the old one's history, so undo and Cancel still
                    // reach the edits made before the update.
                    history?.let {
                        fieldEditor?.mHistory = it
                        onHistoryChanged(it.undoList.size, it.redoList.size)
                    }
                    mMore.setPhotos(rlDbProviderLive.countFieldPictures(listOf(mMeasure.field)) > 0)
                }
            }
            // A deleted field cannot be edited further, so the state leaves without asking.
            if(removed[mMeasure.idKey] != null) {
                mMapStatesManager.navigateTo(MapStateType.IDLE_MAP_STATE, null)
            }
        }
    }

    /**
     * Checks in the background whether the field can be cut to the surrounding fields.
     */
    fun validateIfFieldIsCutableToSurroundings() {
        // A missing center or a radius under 0.1 marks the tool unavailable without any database
        // work.
        val r = mMeasure.circleRadius

        if(mMeasure.center == null || r == null || r < 0.1) {
            scope.launch(Dispatchers.Main) {
                mMore.setCutToSurroundingsAvailable(false)
            }
            return
        }
        // A clone is given the circle polygon and its own bounds, so the check does not change the
        // edited model.
        val clone = mMeasure.fieldMapModel.clone()
        clone.wktModel = getPolygonWkt()
        clone?.updateBounds()

        val boundsOfThisField = clone?.bounds
        if(boundsOfThisField == null) {
            return
        }

        // Other fields count only when they have more than two boundary points, their bounding box
        // meets this field's, and their id differs from this field's id.
        scope.launch(Dispatchers.IO) {
            val listOfPolygons = mutableListOf<PolygonWktModel>()

            rlDbProviderLive.getFieldMapModel().forEach {
                val t = it.boundryCoordinates
                if (t.size > 2) {
                    val boundingBuilder = LatLngBounds.Builder()
                    t.forEach {
                        boundingBuilder.include(it)
                    }
                    val localBounds = boundingBuilder.build()
                    if (MyGeoUtils.boundingBoxesIntersect(boundsOfThisField, localBounds)) {
                        if (it.field.rlLocalId != clone.field.rlLocalId) {
                            listOfPolygons.add(it.wktModel)
                        }
                    }
                }
            }

            // Any exception from the geometry check is printed and treated as not available.
            try {
                val result = mMyPolygonDifference.isSubtractionAvailable(clone.wktModel, listOfPolygons)
                launch(Dispatchers.Main) {
                    mMore.setCutToSurroundingsAvailable(result)
                }
            } catch (e : Exception) {
                e.printStackTrace()
                launch(Dispatchers.Main) {
                    mMore.setCutToSurroundingsAvailable(false)
                }
            }
        }
    }

    /**
     * Same candidate search as the validation above, but it uses the outer boundary of each stored
     * field, and then subtracts the candidates from the circle polygon.
     */
    fun cutFieldToSurroundings() {
        val clone = mMeasure.fieldMapModel.clone()
        clone.wktModel = getPolygonWkt()
        clone?.updateBounds()

        val boundsOfThisField = clone?.bounds
        if(boundsOfThisField == null) {
            return
        }

        scope.launch(Dispatchers.IO) {
            val listOfPolygons = mutableListOf<PolygonWktModel>()

            rlDbProviderLive.getFieldMapModel().forEach {
                val t = it.wktModel.outerBoundary
                if (t.size > 2) {
                    val boundingBuilder = LatLngBounds.Builder()
                    t.forEach {
                        boundingBuilder.include(it)
                    }
                    val localBounds = boundingBuilder.build()
                    if (MyGeoUtils.boundingBoxesIntersect(boundsOfThisField, localBounds)) {
                        if (it.field.rlLocalId != clone.field.rlLocalId) {
                            listOfPolygons.add(it.wktModel)
                        }
                    }
                }
            }

            try {
                val p = mMyPolygonDifference.subtractFromPolygon(clone.wktModel, listOfPolygons)
                launch(Dispatchers.Main) {
                    // The cut shape is applied on Main and flushed into coordinates. The flags
                    // make Done save this shape and make Cancel ask for confirmation.
                    mMeasure.fieldMapModel.wktModel = p
                    mMeasure.fieldMapModel.flushCoordinates()
                    cutToSurroundingsApplied = true
                    formDirtyFromExternalCauses = true
                }
            } catch (e : Exception) {
                e.printStackTrace()
                launch(Dispatchers.Main) {
                    showToast(mContext.getString(R.string.g_error_label))
                }
            }
        }

    }


    /**
     * Approximates the circle with a polygon built from a point every 4 degrees.
     */
    fun getPolygonWkt() : PolygonWktModel {
        // The loop runs from 0 to 360 inclusive, giving 91 points, with the 360-degree point at
        // the same spot as the first so the ring is closed. Center and radius must be non-null, or
        // the !! calls throw.
        val r = mutableListOf<List<LatLng>>()
        val resultOuter = mutableListOf<LatLng>()
        for (i in 0..360 step 4) {
            resultOuter.add(SphericalUtil.computeOffset(mMeasure.center!!, mMeasure.circleRadius!!, i.toDouble()))
        }
        r.add(resultOuter)
        return PolygonWktModel(r)
    }

    /**
     * The entered value becomes both the new default and the circle's radius. Later taps therefore
     * reuse it, and the editor reports the change back through onShapeChanged.
     */
    fun showDialogForEditCircleRadius(defaultRadius : Double?) {
        mEditRadiusDialog.create()
        // Accepted range is 0.001 to 100000000000.0.
        mEditRadiusDialog.highest = 100000000000.0
        mEditRadiusDialog.lowest = 0.001
        mEditRadiusDialog.setTitle(mContext.getString(R.string.dialog_enter_radius_title))
        mEditRadiusDialog.setHint(mContext.getString(R.string.dialog_enter_radius_subtitle))
        mEditRadiusDialog.setDefaultValue(defaultRadius)
        mEditRadiusDialog.onDoubleSelected = {
            mUIAnalytics.logUiEvent(ANALYTICS_TAG + ENTER_RADIUS + CHOOSE)
            this.defaultRadius = it
            fieldEditor?.setRadius(it)
        }
        mEditRadiusDialog.show()
    }

    /**
     * With no undo, no redo and no outside changes, cancelling leaves at once. Otherwise a
     * confirmation dialog runs the same cancel and return to idle only on Yes.
     */
    fun onCancelClicked() {
        val undoCount = fieldEditor?.mHistory?.undoList?.size ?: 0
        val redoCount = fieldEditor?.mHistory?.redoList?.size ?: 0
        if(undoCount <= 0 && redoCount <=0 && !formDirtyFromExternalCauses) {
            fieldEditor?.cancelEditing()
            mMapStatesManager.changeStateTo(MapStateType.IDLE_MAP_STATE, null)
            return
        }

        cancelConfirmationDialog.dialogTitle = mContext.getString(R.string.end_measure_without_saving)
        cancelConfirmationDialog.onYesClicked = {
            fieldEditor?.cancelEditing()
            mMapStatesManager.changeStateTo(MapStateType.IDLE_MAP_STATE, null)
        }
        cancelConfirmationDialog.show()
    }

    /**
     * Parcelable carrier for a circle history entry, in which both center and radius may be null.
     */
    class CircleHistoryItemParcelable (val coordinates: LatLng?, val radius: Double?) : Parcelable {

        /**
         * Reads fields in the order writeToParcel writes them: center, then a presence flag, then
         * the radius only when the flag is non-zero.
         */
        constructor(parcel: Parcel) : this(
            parcel.readParcelable(CircleHistoryItemParcelable::class.java.classLoader),
            if(parcel.readInt() == 0) {
                null
            } else {
                parcel.readDouble()
            }
        )

        fun toPolygonHistoryItem() : CircleHistoryItem {
            return CircleHistoryItem(coordinates, radius)
        }

        /**
         * Radius is written as a flag plus value. For example, 25.0 writes 1 then 25.0, and null
         * writes only 0, so the reader can tell a missing radius from 0.0.
         */
        override fun writeToParcel(dest: Parcel, flags: Int) {
            dest.writeParcelable(coordinates, flags)
            if(radius == null) {
                dest.writeInt(0)
            } else {
                dest.writeInt(1)
                dest.writeDouble(radius)
            }

        }

        override fun describeContents(): Int {
            return 0
        }

        companion object {
            fun fromPolygonHistoryItem(history: CircleHistoryItem) : CircleHistoryItemParcelable {
                return CircleHistoryItemParcelable(history.coordinates, history.radius)
            }

            @JvmField
            val CREATOR = object : Parcelable.Creator<CircleHistoryItemParcelable> {
                override fun createFromParcel(parcel: Parcel): CircleHistoryItemParcelable {
                    return CircleHistoryItemParcelable(parcel)
                }

                override fun newArray(size: Int): Array<CircleHistoryItemParcelable?> {
                    return arrayOfNulls(size)
                }
            }
        }
    }
}

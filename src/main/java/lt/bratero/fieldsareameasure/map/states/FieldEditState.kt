/*
 * Edits the outer boundary of one field on the map. onAttach binds the layout views and reads the
 * field model from the scene arguments. initForEditing then builds a polygon editor, with a
 * distance ruler when distance labels are enabled, and routes bottom-bar buttons, map gestures and
 * "more" menu actions to it. The editor reports history, shape and marker-selection changes back
 * to this class, which updates the toolbar and passes the new WKT to a metrics updater that shows
 * area and perimeter in the user's units. Holes are drawn as separate polygons, and clicking one
 * opens hole editing. Database, preference and polygon-difference work runs in a main-thread
 * coroutine scope whose children are cancelled on detach.
 */
package lt.bratero.fieldsareameasure.map.states

import android.graphics.Color
import android.graphics.Typeface
import android.os.Bundle
import android.os.Parcel
import android.os.Parcelable
import android.text.TextUtils
import android.view.HapticFeedbackConstants
import android.view.MotionEvent
import android.view.View
import android.widget.LinearLayout
import android.widget.TextView
import android.widget.Toast
import androidx.appcompat.widget.AppCompatImageView
import com.github.pengrad.mapscaleview.MapScaleView
import com.google.android.gms.maps.model.LatLng
import com.google.android.gms.maps.model.LatLngBounds
import com.google.android.gms.maps.model.Marker
import com.google.android.gms.maps.model.Polygon
import com.google.android.material.color.MaterialColors
import com.google.maps.android.SphericalUtil
import javax.inject.Inject
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.SupervisorJob
import kotlinx.coroutines.cancelChildren
import kotlinx.coroutines.flow.FlowCollector
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import lt.aldeto.libraries.map.measure.adapter.MapMeasuresAdapterLabeled
import lt.aldeto.libraries.map.measure.measures.PolygonMeasure
import lt.aldeto.libraries.map.measure.measures.edit.CenterLocationBasedMapScroller
import lt.aldeto.libraries.map.measure.measures.edit.MapCircleEditor
import lt.aldeto.libraries.map.measure.measures.edit.MapPolygonEditor
import lt.aldeto.libraries.map.measure.measures.edit.MapPolygonEditorRulered
import lt.aldeto.libraries.map.measure.measures.edit.gesture.GestureBlocker
import lt.aldeto.libraries.map.measure.measures.edit.history.PolygonHistoryItem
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
import lt.bratero.fieldsareameasure.core.metrics.MetricsCalculation
import lt.bratero.fieldsareameasure.core.metrics.PolygonMetricsUpdater
import lt.bratero.fieldsareameasure.core.models.ColorModel
import lt.bratero.fieldsareameasure.core.models.PolygonWktModel
import lt.bratero.fieldsareameasure.data.PreferencesManager
import lt.bratero.fieldsareameasure.db.RlDbProviderLive
import lt.bratero.fieldsareameasure.di.factory.UnitsRenderersFactory
import lt.bratero.fieldsareameasure.dialogs.CoordinatesEnterDialog
import lt.bratero.fieldsareameasure.dialogs.CoordinatesListDialog
import lt.bratero.fieldsareameasure.dialogs.EditRadiusDialog
import lt.bratero.fieldsareameasure.dialogs.HoleModeSelectionDialog
import lt.bratero.fieldsareameasure.dialogs.YesNoDialog
import lt.bratero.fieldsareameasure.map.manager.DraggingDrawManager
import lt.bratero.fieldsareameasure.map.manager.ZoomHoldManager
import lt.bratero.fieldsareameasure.map.manager.camera.CameraManager
import lt.bratero.fieldsareameasure.map.models.ActivityResult
import lt.bratero.fieldsareameasure.map.models.FieldHolePolygonModel
import lt.bratero.fieldsareameasure.map.models.FieldMapModel
import lt.bratero.fieldsareameasure.map.render.RulerRenderer
import lt.bratero.fieldsareameasure.map.views.CompassButton
import lt.bratero.fieldsareameasure.map.views.FieldEditMoreComponent
import lt.bratero.fieldsareameasure.map.views.FieldManualBottomBarView
import lt.bratero.fieldsareameasure.map.views.LockedTiltMyLocationButton
import lt.bratero.fieldsareameasure.utils.LocalMarkerMovingFacade
import lt.bratero.fieldsareameasure.utils.coordinates.MyGeoUtils
import lt.bratero.fieldsareameasure.utils.coordinates.MyPolygonDifference
import lt.bratero.fieldsareameasure.utils.picture.ChoosePicture
import lt.bratero.fieldsareameasure.utils.picture.OnPictureReadyListener
import lt.bratero.fieldsareameasure.utils.system.getParcelableCompat
import lt.bratero.fieldsareameasure.views.activities.login.CustomHeightView
import lt.bratero.fieldsareameasure.views.components.TooltipView

/**
 * Implements both the editor's actions listener and the manual bottom bar listener, so editor
 * events and bar buttons are handled in this one class.
 */
@Suppress("DEPRECATION")
class FieldEditState @Inject constructor() : MapState(),
    MapPolygonEditor.OnEditorActionsListener,
    FieldManualBottomBarView.OnManualBottomBarSelectionListener {

    /**
     * The SupervisorJob keeps one failing child from cancelling its siblings. onPreDetachFromView
     * cancels only the children, so the scope can still launch on a later attach.
     */
    private val scope = CoroutineScope(Dispatchers.Main + SupervisorJob())

    companion object {
        // Argument keys read back in onAttach, initForEditing and getArgument.
        const val EXTRA_FIELD = "extra_field"
        const val EXTRA_FIELD_FORCE_DIRTY = "extra_field_force_dirty"
        const val EXTRA_FIELD_HISTORY = "extra_field_history"
        const val EXTRA_SHOW_COORDINATES_DIALOG = "extra_show_coordinates_dialog"

        val ANALYTICS_TAG: UIAnalytics.Event = UIAnalytics.MAP_FIELD_EDIT

        // Builds the scene arguments that onAttach and initForEditing read. The history item is
        // stored only when it is non-null, and it is wrapped in PolygonHistoryItemParcelable so
        // the Bundle can hold it.
        fun bundleArguments(
            measure: FieldMapModel,
            defaultState: PolygonHistoryItem?,
            forceDirty: Boolean = false,
            coordinatesDialog: Boolean = false
        ): Bundle {
            val bundle = Bundle()
            bundle.putParcelable(EXTRA_FIELD, measure)
            // When true, initForEditing sets formDirtyFromExternalCauses, and cancelling then asks
            // for confirmation even when undo and redo are both empty.
            bundle.putBoolean(EXTRA_FIELD_FORCE_DIRTY, forceDirty)
            // When true, onAttach opens the coordinates list dialog as its last step.
            bundle.putBoolean(EXTRA_SHOW_COORDINATES_DIALOG, coordinatesDialog)
            if (defaultState != null) {
                bundle.putParcelable(
                    EXTRA_FIELD_HISTORY, PolygonHistoryItemParcelable
                        .fromPolygonHistoryItem(defaultState)
                )
            }
            return bundle
        }
    }

    @Inject
    lateinit var mCameraManager: CameraManager

    @Inject
    lateinit var metricsUpdater: PolygonMetricsUpdater

    @Inject
    lateinit var metricsCalculation: MetricsCalculation

    @Inject
    lateinit var rlDbProviderLive: RlDbProviderLive

    @Inject
    lateinit var mLocationProvider: AppLocationProvider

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
    lateinit var mDraggingDrawManager: DraggingDrawManager

    @Inject
    lateinit var blocker: GestureBlocker

    @Inject
    lateinit var mCoordinatesListDialog: CoordinatesListDialog

    @Inject
    lateinit var mChoosePicture: ChoosePicture

    @Inject
    lateinit var mFeatureLockManager: FeatureLockManager

    /**
     * Holds the last toast that showToast created. Each call cancels it before showing a new one,
     * so repeated messages replace each other instead of queueing.
     */
    var toast: Toast? = null

    fun showToast(text: String) {
        toast?.cancel()
        toast = Toast.makeText(mContext, text, Toast.LENGTH_SHORT)
        toast?.show()
    }

    /**
     * The rendered hole polygons of the edited field. displayHolePolygons rebuilds the list and
     * clearHolePolygons empties it. onMapClicked and onMapPolygonClick use it to find which hole
     * was hit.
     */
    var mHolePolygons: MutableList<PolygonMeasure> = mutableListOf()
    /**
     * Set from EXTRA_FIELD_FORCE_DIRTY on every initForEditing. It makes onCancelClicked ask for
     * confirmation even when the editor has no history.
     */
    var formDirtyFromExternalCauses = false
    /**
     * Shared by validateIfFieldIsCutableToSurroundings and cutFieldToSurroundings to test and
     * compute the subtraction of nearby fields.
     */
    val mMyPolygonDifference = MyPolygonDifference()

    /**
     * Setup order matters. Every lateinit view is bound first, then the listeners that use those
     * views are attached. The unit renderers are created before initForEditing sets the metrics
     * callback that writes into them. mMeasure is read from the arguments before initForEditing,
     * which depends on it.
     */
    override fun onAttach() {
        super.onAttach()

        // Each lateinit view field is assigned here. Any listener or method that runs before this
        // point would throw on access.
        mStateToolbar = scene.sceneRoot.findViewById(R.id.stateToolbar)
        mMapUiLocation = scene.sceneRoot.findViewById(R.id.mapUiLocation)
        mMapUiCenterMeasures = scene.sceneRoot.findViewById(R.id.mapUiCenterMeasures)
        mMapUiZoomLayout = scene.sceneRoot.findViewById(R.id.mapUiZoomLayout)
        mMapUiZoomIn = scene.sceneRoot.findViewById(R.id.mapUiZoomIn)
        mMapUiZoomOut = scene.sceneRoot.findViewById(R.id.mapUiZoomOut)
        mMapUiEnterLocation = scene.sceneRoot.findViewById(R.id.mapUiEnterLocation)
        mTopInset = scene.sceneRoot.findViewById(R.id.topInset)
        mBottomInset = scene.sceneRoot.findViewById(R.id.bottomInset)
        mButtonCancel = scene.sceneRoot.findViewById(R.id.buttonCancel)
        mButtonDone = scene.sceneRoot.findViewById(R.id.buttonDone)
        mArea = scene.sceneRoot.findViewById(R.id.area)
        mAreaValue = scene.sceneRoot.findViewById(R.id.areaValue)
        mPerimeter = scene.sceneRoot.findViewById(R.id.perimeter)
        mPerimeterValue = scene.sceneRoot.findViewById(R.id.perimeterValue)
        mMeassuringMenu = scene.sceneRoot.findViewById(R.id.measuringMenu)
        mDoneOrNext = scene.sceneRoot.findViewById(R.id.doneOrNext)
        mAreaPerimeterLayout = scene.sceneRoot.findViewById(R.id.areaPerimeterLayout)
        mMore = scene.sceneRoot.findViewById(R.id.more)
        scaleView = scene.sceneRoot.findViewById(R.id.scaleView)
        compass = scene.sceneRoot.findViewById(R.id.compass)
        mapUiMakeCircle = scene.sceneRoot.findViewById(R.id.mapUiMakeCircle)
        toolTipCircle = scene.sceneRoot.findViewById(R.id.toolTipCircle)
        mapUiSnapLocation = scene.sceneRoot.findViewById(R.id.mapUiSnapLocation)
        fieldVisibility = scene.sceneRoot.findViewById(R.id.fieldVisibility)

        // Both start hidden. onMarkerSelectionChange shows the snap button, and the tooltip
        // appears only through validateBtnVisibility or a long click.
        toolTipCircle.visibility = View.GONE
        mapUiSnapLocation.visibility = View.GONE

        // The premium flag comes from the feature lock manager. A denied tool asks the states
        // manager to show the premium dialog for the same feature.
        mMore.setPremium(mFeatureLockManager.isFeatureEnabled(FeatureGuard.FAM_FEATURE.MEASUREMENT_TOOLS))
        mMore.setOnPremiumToolDenied {
            mMapStatesManager.requestShowPremiumDialog(listOf(FeatureGuard.FAM_FEATURE.MEASUREMENT_TOOLS))
        }

        // Switches the other fields' active state between 3 and 2 and swaps the icon. With 3 the
        // cluster override is forced to false, and with 2 it is cleared. The logged value is false
        // when switching to 3 and true when switching back to 2. After either branch the edited
        // polygon's active value is set to 1.
        fieldVisibility.setOnClickListener {
            if (3 != mMapStatesManager.getFieldsActiveState()) {
                mMapStatesManager.changeFieldsActiveState(3)
                mMapStatesManager.clusterOverride(false)
                fieldVisibility.setImageResource(R.drawable.ict_unhide)
                mUIAnalytics.logUiEvent(
                    ANALYTICS_TAG + UIAnalytics.MEASURES_VISIBILITY + UIAnalytics.CLICK,
                    "measures_visible", false
                )
            } else {
                mUIAnalytics.logUiEvent(
                    ANALYTICS_TAG + UIAnalytics.MEASURES_VISIBILITY + UIAnalytics.CLICK,
                    "measures_visible", true
                )
                mMapStatesManager.changeFieldsActiveState(2)
                mMapStatesManager.clusterOverride(null)
                fieldVisibility.setImageResource(R.drawable.ict_hide)
            }
            polygonMeasure.active = 1
        }

        // The dragging-draw manager is passed as the blocker key. Unblocking therefore releases
        // only the block this manager placed, and onPreDetachFromView clears all blockers.
        mDraggingDrawManager.attach(object : DraggingDrawManager.DraggingDrawHostInterface {
            override fun blockMapDragEvents() {
                blocker.blockGestures(mDraggingDrawManager)
            }

            override fun unblockMapDragEvents() {
                blocker.unblockGestures(mDraggingDrawManager)
            }

            override val map get() = mMapStatesManager.map

            override fun vibrate() {
                scaleView.performHapticFeedback(HapticFeedbackConstants.LONG_PRESS)
            }
        })

        // Drawn points are inserted before the last boundary entry, so a closed ring keeps its
        // closing point at the end. Example: [A,B,C,A] plus [D,E] becomes [A,B,C,D,E,A]. With zero
        // or one point they are simply appended. After the change the measure is re-rendered, the
        // markers refreshed, a history step saved and the metrics recomputed.
        mDraggingDrawManager.onSelectionEnd = { poly ->
            val list = fieldEditor?.mMeasure?.mMapModel?.boundryCoordinates
            list?.toMutableList()?.let { mutableList ->
                if(mutableList.size > 1) {
                    // Inserting at size - 1 puts the new points between the last real corner and
                    // the repeated first corner.
                    mutableList.addAll(mutableList.size - 1, poly)
                } else {
                    mutableList.addAll(poly)
                }
                fieldEditor?.mMeasure?.mMapModel?.boundryCoordinates = mutableList
            }
            fieldEditor?.mMeasure?.render(mMapStatesManager.map, 1)
            fieldEditor?.invalidateEditorMarkers()
            fieldEditor?.saveState()
            onShapeChanged()
            mUIAnalytics.logUiEvent(ANALYTICS_TAG + UIAnalytics.DRAGGING_DRAW + UIAnalytics.END, null)
        }

        compass.compassClick = {
            mUIAnalytics.logUiEvent(ANALYTICS_TAG + UIAnalytics.COMPASS + UIAnalytics.CLICK, null)
            mCameraManager.resetCompass()
        }

        //Zoom changes:
        mZoomHoldManager.attachViews(mMapUiZoomIn, mMapUiZoomOut)
        mZoomHoldManager.onZoomInClick = {
            mUIAnalytics.logUiEvent(ANALYTICS_TAG + UIAnalytics.ZOOM_IN_OUT + UIAnalytics.CLICK, null)
            mMapStatesManager.zoomIn()
        }
        mZoomHoldManager.onZoomOutClick = {
            mUIAnalytics.logUiEvent(ANALYTICS_TAG + UIAnalytics.ZOOM_IN_OUT + UIAnalytics.CLICK, null)
            mMapStatesManager.zoomOut()
        }

        // Two separate renderers, one per text view. Each listener writes the rounded value and
        // its unit string whenever the value or the units change. The values come from
        // metricsUpdater.onAreaUpdate, which initForEditing assigns.
        mDistanceVariableRenderer = unitsRenderersFactory.newInstanceOfUnitRenderer()
        mAreaVariableRenderer = unitsRenderersFactory.newInstanceOfUnitRenderer()
        mDistanceVariableRenderer.valueChangedListener = {
            mPerimeterValue.text = "${it.roundedValue} ${it.unitString}"
        }
        mAreaVariableRenderer.valueChangedListener = {
            mAreaValue.text = "${it.roundedValue} ${it.unitString}"
        }

        // Unit preferences are collected on IO, but the units setter and invalidate drive the
        // TextView listeners, so both switch to Main.
        scope.launch(Dispatchers.IO) {
            // The collector keeps running until onPreDetachFromView cancels the scope's children.
            // Each emitted unit choice re-renders the current perimeter text.
            mPreferencesManager.getSelectedDistanceUnits().collect(FlowCollector {
                withContext(Dispatchers.Main) {
                    mDistanceVariableRenderer.units = it
                    mDistanceVariableRenderer.update()
                }
            })
        }
        scope.launch(Dispatchers.IO) {
            // Same pattern for area units. update() refreshes the text with the current value
            // under the new units.
            mPreferencesManager.getSelectedAreaUnits().collect(FlowCollector {
                withContext(Dispatchers.Main) {
                    mAreaVariableRenderer.units = it
                    mAreaVariableRenderer.update()
                }
            })
        }

        // The editing state starts with other fields in state 2, which matches the "visible"
        // branch of the fieldVisibility toggle. onPreDetachFromView restores state 1.
        mMapStatesManager.changeFieldsActiveState(2)

        // Bounds are recomputed before they are read, so the camera frames the current coordinates
        // rather than stale bounds. If there is no boundary yet, the bounds are null and the
        // camera stays put.
        mMapUiCenterMeasures.setOnClickListener {
            mUIAnalytics.logUiEvent(ANALYTICS_TAG + UIAnalytics.FOCUS + UIAnalytics.CLICK)
            fieldEditor?.mMeasure?.mMapModel?.let {
                it.updateBounds()
                val bounds = it.bounds
                if (bounds != null) {
                    mCameraManager.focusBoundsNormalized(bounds)
                }
            }
        }
        mButtonCancel.setOnClickListener {
            mUIAnalytics.logUiEvent(ANALYTICS_TAG + UIAnalytics.CANCEL + UIAnalytics.CLICK)
            onCancelClicked()
        }
        // Paired with detachFromCameraManager in onPreDetachFromView.
        mMapUiLocation.attachToCameraManager(mCameraManager)
        mMapUiLocation.myLocationButtonClickedListener = {
            mUIAnalytics.logUiEvent(ANALYTICS_TAG + UIAnalytics.GPS_FOCUS + UIAnalytics.CLICK)
        }
        // If permission was denied, only a toast is shown. Otherwise location is treated as
        // switched off, and a dialog offers to open the system location settings.
        mMapUiLocation.onMyLocationFailedListener = { isGPSPermissionAceesDenied ->
            if (isGPSPermissionAceesDenied) {
                Toast.makeText(
                    mContext,
                    mContext.getString(R.string.gps_record_service_status_3),
                    Toast.LENGTH_SHORT
                )
                    .show()
            } else {
                //Show setting page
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

        // Chooses the circle radius from the points placed so far. One point opens the radius
        // dialog. Two points use the distance between them as the radius. Three points count only
        // when closed, as in [A,B,A], and then use the distance from A to B. Any other size does
        // nothing.
        mapUiMakeCircle.setOnClickListener {
            mUIAnalytics.logUiEvent(ANALYTICS_TAG + UIAnalytics.CREATE_CIRCLE_FIELD + UIAnalytics.CLICK)
            fieldEditor?.mMeasure?.mMapModel?.boundryCoordinates?.let {
                if (it.size == 1) {
                    convertMeasureToCircle(it.first(), null, true)
                } else if (it.size == 2) {
                    convertMeasureToCircle(
                        it.first(), SphericalUtil.computeDistanceBetween(
                            it[0], it[1]
                        ), true
                    )
                } else if (it.size == 3 && it.first() == it.last()) {
                    convertMeasureToCircle(
                        it.first(), SphericalUtil.computeDistanceBetween(
                            it[0], it[1]
                        ), true
                    )
                }
            }
        }

        // Returning true consumes the long press so no click follows.
        mapUiMakeCircle.setOnLongClickListener {
            mUIAnalytics.logUiEvent(ANALYTICS_TAG + UIAnalytics.CREATE_CIRCLE_FIELD + UIAnalytics.LONG_CLICK)
            toolTipCircle.tooltipShow(true)
            true
        }

        // Requires more than three boundary entries. Because a stored ring repeats its first
        // corner at the end, a triangle stored as [A,B,C,A] is the smallest list that passes.
        // Fields with a positive rlLocalId are saved directly. Other fields get their WKT copied
        // into the field and are handed to the info screen.
        mButtonDone.setOnClickListener { view ->
            mUIAnalytics.logUiEvent(ANALYTICS_TAG + UIAnalytics.DONE + UIAnalytics.CLICK)

            if (mMeasure.boundryCoordinates.size > 3) {
                //Save:
                if (mMeasure.field.rlLocalId > 0) {
                    // The WKT is copied into the field on the main thread, and only the database
                    // save runs on IO. Navigation waits until the save has finished.
                    scope.launch {
                        mMeasure.field.coordinates = mMeasure.wktModel.wkt
                        withContext(Dispatchers.IO) {
                            rlDbProviderLive.save(mMeasure.field)
                        }
                        mMapStatesManager.navigateTo(MapStateType.IDLE_MAP_STATE, null)
                    }
                    // Ends the click here so the new-field path below does not also run for a
                    // saved field.
                    return@setOnClickListener
                }

                //Or proceed to Info!
                mMeasure.field.coordinates = mMeasure.wktModel.wkt
                mMapStatesManager.requestEditFieldInfo(mMeasure)
                mMapStatesManager.navigateTo(MapStateType.IDLE_MAP_STATE, null)
            } else {
                Toast.makeText(
                    view.context,
                    mContext.getString(R.string.error_map_not_enough_points_to_save),
                    Toast.LENGTH_SHORT
                ).show()
            }
        }

        mMore.setMovePolygonClicked {
            mUIAnalytics.logUiEvent(ANALYTICS_TAG + UIAnalytics.MOVE_POLYGON + UIAnalytics.CLICK)
            // Switches to the move state with the current model. The final false argument is
            // passed to changeStateTo, so this path uses changeStateTo rather than navigateTo.
            mMapStatesManager.changeStateTo(
                MapStateType.FIELD_MOVE_STATE, FieldMoveState.bundleArguments(
                    mMeasure
                ), false
            )
        }

        mMore.setCutHoleClicked {
            mUIAnalytics.logUiEvent(ANALYTICS_TAG + UIAnalytics.CREATE_HOLE + UIAnalytics.CLICK)
            // Uses the same minimum-entry rule as saving, so a hole can only be cut into a field
            // that has at least three corners.
            if (mMeasure.boundryCoordinates.size > 3) {
                val holeModeSelectionDialog = HoleModeSelectionDialog(mContext)
                // Manual mode opens hole editing at index holes.size, which is one past the last
                // existing hole. Example: a field with two holes opens index 2, a new hole.
                holeModeSelectionDialog.manualClicked = {
                    val defaultState = fieldEditor?.mHistory?.defaultState
                    mMapStatesManager.navigateTo(
                        MapStateType.FIELD_HOLE_EDIT_STATE,
                        FieldHoleEditState.bundleArguments(mMeasure, mMeasure.holes.size, defaultState),
                        false, true
                    )
                }
                // GPS mode records the hole in a separate state and passes the editor's default
                // history state along.
                holeModeSelectionDialog.gpsClicked = {
                    val defaultState = fieldEditor?.mHistory?.defaultState
                    mMapStatesManager.changeStateTo(
                        MapStateType.FIELD_HOLE_RECORD_STATE, FieldHoleRecordState.bundleArguments(
                            mMeasure, defaultState
                        ), false
                    )
                }
                holeModeSelectionDialog.importFieldsVisible = false
                holeModeSelectionDialog.show()
            } else {
                Toast.makeText(
                    mContext,
                    mContext.getString(R.string.error_map_not_enough_points_to_save),
                    Toast.LENGTH_SHORT
                ).show()
            }
        }

        mMore.setSplitClicked {
            mUIAnalytics.logUiEvent(ANALYTICS_TAG + UIAnalytics.SPLIT + UIAnalytics.CLICK)
            // Splitting is refused with a warning toast while the field has any pictures in the
            // database. Otherwise the split state opens with the current model.
            if (rlDbProviderLive.countFieldPictures(listOf(mMeasure.field)) > 0) {
                val warn = mContext.getString(R.string.map_split_warning1)
                showToast(warn)
            } else {
                mMapStatesManager.navigateTo(
                    MapStateType.FIELD_SPLIT_UP_STATE, FieldSplitState.bundleArguments(
                        mMeasure
                    ), false, true
                )
            }
        }

        mMore.setMergeClicked {
            mUIAnalytics.logUiEvent(ANALYTICS_TAG + UIAnalytics.MERGE + UIAnalytics.CLICK)
            // Merge selection opens with the edited field already in the selected list.
            mMapStatesManager.navigateTo(
                MapStateType.FIELD_MERGE_SELECT_STATE, FieldMergeSelectionState.bundleArguments(
                    mMeasure, mutableListOf(mMeasure)
                ), false, true
            )
        }

        // Shows the boundary in an editable list. Confirming replaces the boundary with the list
        // as the dialog returns it, then re-renders, refreshes the markers, saves a history step,
        // closes the dialog and frames the new bounds.
        mMore.onCoordinatesClick = {
            fieldEditor?.let { picked ->
                picked.mMeasure?.mMapModel?.boundryCoordinates?.let {
                    // A stored ring repeats its first corner at the end; the list shows each corner once.
                    mCoordinatesListDialog.setCoordinates(if (it.size > 1 && it.first() == it.last()) it.dropLast(1).toMutableList() else it)
                    mCoordinatesListDialog.onDataSetChanged = { coordinates ->
                        fieldEditor?.mMeasure?.mMapModel?.boundryCoordinates = coordinates.toMutableList()
                        fieldEditor?.mMeasure?.render(mMapStatesManager.map, 1)
                        fieldEditor?.invalidateEditorMarkers()
                        fieldEditor?.saveState()
                        mCoordinatesListDialog.dismiss()

                        fieldEditor?.let {
                            it.mMeasure?.mMapModel?.let {
                                it.updateBounds()
                                it.bounds?.let {
                                    mCameraManager.focusBoundsNormalized(it)
                                }
                            }
                        }
                    }
                    // Request 1 takes a camera picture, 2 picks from the album, and 3 uses the
                    // last taken photo. The result comes back through onActivityResult to
                    // mChoosePicture, then pictureReadyListener, then onPictureReceived on the
                    // dialog.
                    mCoordinatesListDialog.onPictureRequestListener = {
                        when (it) {
                            1 -> mChoosePicture.startCaptureIntent(Configs.IntentRequestCode.REQUEST_CAMERA_PICTURE_SELECTED_SCAN.code)
                            2 -> mChoosePicture.startAlbumIntent(Configs.IntentRequestCode.REQUEST_ALBUM_PICTURE_SELECTED_SCAN.code)
                            3 -> mChoosePicture.startLastTakenPhoto(Configs.IntentRequestCode.REQUEST_ALBUM_PICTURE_SELECTED_SCAN.code)
                        }
                    }
                    mCoordinatesListDialog.show()
                }
            }
        }

        // Runs the cut-to-surroundings flow. The heavy work inside it runs in its own IO launch.
        mMore.setOnDuplicateClick {
            scope.launch {
                cutFieldToSurroundings()
            }
        }

        // Each time the "more" menu expands, the state rechecks whether cutting to the
        // surroundings can work and shows or hides that button.
        mMore.setOnExpand {
            validateIfFieldIsCutableToSurroundings()
        }

        // When permission is already granted, free location updates are started. Any failure from
        // the provider is only printed, so editing still opens.
        if (isLocationPermissionGiven()) {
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
        mMapUiEnterLocation.visibility = View.GONE
        // The arguments and the field are required. The !! operators throw if either is missing.
        // mMeasure must be set before initForEditing, which reads it throughout.
        val args = sceneArgument!!
        mMeasure = args.getParcelableCompat(EXTRA_FIELD, FieldMapModel::class)!!
        initForEditing()

        // Only a field whose rlLocalId is exactly -1 is marked as new for the "more" menu.
        mMore.setNewField(mMeasure.field.rlLocalId == -1L)

        mMore.setPhotos(rlDbProviderLive.countFieldPictures(listOf(mMeasure.field)) > 0)

        // On every measurement-system change the metrics are recalculated on IO. On the main
        // thread, the ruler is then animated and the measure re-rendered, but only when the editor
        // is the ruled variant.
        scope.launch(Dispatchers.IO) {
            mPreferencesManager.measurementSystem.subscribe().collect(FlowCollector {
                metricsCalculation.updateMeasurementSystem()
                launch(Dispatchers.Main) {
                    (fieldEditor as? MapPolygonEditorRulered)?.let {
                        it.animateRuler(true)
                        fieldEditor?.mMeasure?.render(mMapStatesManager.map, 1)
                    }
                }
            })
        }

        // Starts the scale bar and compass from the current camera. The scale bar stays hidden for
        // 100 ms and is then shown.
        scaleView.setTextFont(Typeface.SANS_SERIF)
        val cameraPosition = mMapStatesManager.map.cameraPosition
        scaleView.update(cameraPosition.zoom, cameraPosition.target.latitude)
        compass.setInitial(cameraPosition.bearing, cameraPosition.tilt)

        scaleView.visibility = View.GONE
        scaleView.postDelayed({ scaleView.visibility = View.VISIBLE }, 100)

        // Paired with unlockTilt in onPreDetachFromView.
        mMapStatesManager.lockTilt()
        // getArgument() first writes the current model back into the arguments. The flag then
        // decides whether the coordinates dialog opens immediately.
        getArgument()?.let {
            if (it.getBoolean(EXTRA_SHOW_COORDINATES_DIALOG)) {
                mMore.onCoordinatesClick?.invoke()
            }
        }
    }

    /**
     * Builds the editing session around mMeasure. It is called from onAttach and again from
     * onUpdate when the displayed copy of the field changes. It redraws the holes, creates the
     * editor, restores history from the arguments, wires the marker-level buttons, and pushes the
     * first metrics set.
     */
    fun initForEditing() {
        formDirtyFromExternalCauses = sceneArgument!!.getBoolean(EXTRA_FIELD_FORCE_DIRTY)

        mHolePolygons.clear()
        val mutableListOf = mutableListOf<FieldHolePolygonModel>()
        // Each hole gets the identifier "<rlLocalId> <index>", for example "42 0" for the first
        // hole of field 42. onMapPolygonClick matches clicked polygons by this identifier.
        mMeasure.holes.forEachIndexed { index, it ->
            mutableListOf.add(
                FieldHolePolygonModel(
                    "${mMeasure.field.rlLocalId} $index", it, ColorModel.initializeTransparent()
                )
            )
        }
        displayHolePolygons(mutableListOf)

        // A field that starts with no coordinates is in creating mode. The flag becomes the
        // editor's allowNewPoints, and onMapClicked searches for holes only when it is false.
        creatingNew = mMeasure.boundryCoordinates.size == 0
        if (mMeasure.field.rlLocalId <= 0) {
            //Create new field
            mDoneOrNext.setText(mContext.getString(R.string.g_next_btn))
        } else {
            //Or update existing one
            mDoneOrNext.setText(mContext.getString(R.string.g_save_btn))
        }

        val googleMap = mMapStatesManager.map

        // If the map already displays this field, its model and PolygonMeasure are reused.
        // Otherwise a new PolygonMeasure wraps mMeasure.
        val oldMeasure = mMapStatesManager.getDisplayedMeasure(mMeasure)
        if (oldMeasure != null) {
            mMeasure = oldMeasure.mMapModel as FieldMapModel
        }
        //Primary edit
        val markerMovingFacade = LocalMarkerMovingFacade(googleMap, blocker)
        val calculationsHelper = markerMovingFacade.mCalculationsHelper
        markerMovingFacade.mMapScroller =
            CenterLocationBasedMapScroller(mMapStatesManager.map, calculationsHelper)
        polygonMeasure = oldMeasure as? PolygonMeasure ?: PolygonMeasure(mMeasure)
        // The ruled editor is used when distance labels are enabled in preferences. Both variants
        // share the same measure, map and facade.
        fieldEditor =
            if (mPreferencesManager.distanceLabelsEnabled.updated) MapPolygonEditorRulered(
                polygonMeasure, googleMap, markerMovingFacade, mRulerRenderer
            ) else MapPolygonEditor(
                polygonMeasure, googleMap, markerMovingFacade
            )

        fieldEditor?.allowNewPoints = creatingNew
        fieldEditor?.mMeasure?.render(googleMap, 1)
        fieldEditor?.actionsListener = this
        fieldEditor?.startEditing()

        // If the arguments carry a history item, it becomes the editor's original shape.
        var state: PolygonHistoryItemParcelable? = null
        sceneArgument?.let {
            state = it.getParcelable<PolygonHistoryItemParcelable>(EXTRA_FIELD_HISTORY)
        }
        if (state != null) {
            fieldEditor?.mHistory?.setOriginal(state!!.toPolygonHistoryItem())
        }

        fieldEditor?.hideFillWhenChangingShape = true
        mMeassuringMenu.currentState = FieldManualBottomBarView.MeasuringState.STATE_NOTHING_SELECTED
        mMeassuringMenu.validateButtonResources()
        mMeassuringMenu.manualStateListener = this
        // Moves the selected marker to the last known GPS location. The camera moves only when
        // that location is outside the visible region.
        mapUiSnapLocation.setOnClickListener {
            mUIAnalytics.logUiEvent(ANALYTICS_TAG + UIAnalytics.SNAP_TO_LOCATION + UIAnalytics.CLICK)
            mLocationProvider.getLastLocation {
                val receivedLocation = LatLng(it.latitude, it.longitude)
                fieldEditor?.moveSelectedMarkerToLocation(receivedLocation)
                if (!googleMap.projection.visibleRegion.latLngBounds.contains(
                        receivedLocation
                    )
                ) {
                    mCameraManager.focusCoordinates(receivedLocation)
                }
            }
        }
        // Works only while a marker is selected. If the entered point is on screen, the camera
        // moves to it. Otherwise the camera frames every boundary coordinate, and does nothing
        // when there are none.
        mMapUiEnterLocation.setOnClickListener {
            mUIAnalytics.logUiEvent(ANALYTICS_TAG + UIAnalytics.EDIT_COORDINATE + UIAnalytics.CLICK)
            fieldEditor?.getSelectedMarkerLocation()?.let { selectedLatLng ->
                coordinatesEnterDialog.initialCoordinates = selectedLatLng
                coordinatesEnterDialog.onCoordinatesChanged = {
                    fieldEditor?.moveSelectedMarkerToLocation(it)
                    if (googleMap.projection.visibleRegion.latLngBounds.contains(it)) {
                        mCameraManager.moveToCoordinates(it)
                    } else {
                        fieldEditor?.mMeasure?.mMapModel?.boundryCoordinates?.let {
                            if (it.isNotEmpty()) {
                                mCameraManager.focusCoordinateBounds(it)
                            }
                        }
                    }
                }
                coordinatesEnterDialog.show()
            }
        }

        // Pictures chosen for the coordinates list arrive here. Validation errors show a generic
        // error toast.
        mChoosePicture.pictureReadyListener = object : OnPictureReadyListener {
            override fun onPictureReady(requestInt: Int, localPath: String) {
                mCoordinatesListDialog.onPictureReceived(localPath)
            }

            override fun onPictureValidationError(requestInt: Int, localPath: String) {
                showToast(mContext.getString(R.string.error_happen))
            }
        }

        // Perimeter is given in meters and area in square meters, both with the "#.##" pattern.
        // The renderers convert these to the user's units. pushNewSet triggers the first
        // calculation for the loaded shape.
        metricsUpdater.onAreaUpdate = {
            mDistanceVariableRenderer.value = UnitVariable(it.perimeter, units.METER, "#.##")
            mAreaVariableRenderer.value = UnitVariable(it.area, units.SQUARE_METERS, "#.##")
        }
        metricsUpdater.pushNewSet(mMeasure.wktModel)
        areaPerimeterBarStateUpdate()
    }

    /**
     * Image results are handled by mChoosePicture first. Only results it does not consume reach
     * the base state.
     */
    override fun onActivityResult(activityResult: ActivityResult) {
        if (!mChoosePicture.processImageSelectionResult(activityResult.request, activityResult.result, activityResult.data)) {
            super.onActivityResult(activityResult)
        }
    }

    /**
     * Set in initForEditing to either the displayed measure or a new wrapper around mMeasure.
     */
    lateinit var polygonMeasure: PolygonMeasure
    lateinit var scaleView: MapScaleView
    lateinit var compass: CompassButton
    lateinit var mapUiMakeCircle: AppCompatImageView
    lateinit var mapUiSnapLocation: AppCompatImageView
    lateinit var toolTipCircle: TooltipView
    lateinit var mStateToolbar: LinearLayout
    lateinit var mMapUiLocation: LockedTiltMyLocationButton
    lateinit var mMapUiCenterMeasures: AppCompatImageView
    lateinit var mMapUiZoomLayout: LinearLayout
    lateinit var mMapUiZoomIn: AppCompatImageView
    lateinit var mMapUiZoomOut: AppCompatImageView
    lateinit var mMapUiEnterLocation: AppCompatImageView
    lateinit var fieldVisibility: AppCompatImageView

    lateinit var mTopInset: CustomHeightView
    lateinit var mBottomInset: CustomHeightView
    lateinit var mButtonCancel: AppCompatImageView
    lateinit var mButtonDone: LinearLayout
    lateinit var mArea: TextView
    lateinit var mAreaValue: TextView
    lateinit var mPerimeter: TextView
    lateinit var mPerimeterValue: TextView
    lateinit var mMeassuringMenu: FieldManualBottomBarView
    lateinit var mMore: FieldEditMoreComponent

    /**
     * Created in onAttach and fed by metricsUpdater.onAreaUpdate.
     */
    lateinit var mDistanceVariableRenderer: UnitVariableRenderer
    lateinit var mAreaVariableRenderer: UnitVariableRenderer

    lateinit var mMeasure: FieldMapModel
    /**
     * Null until initForEditing runs, which is why most callers use safe calls.
     */
    var fieldEditor: MapPolygonEditor? = null
    /**
     * Recomputed in initForEditing from whether the field had any coordinates.
     */
    var creatingNew = true

    lateinit var mDoneOrNext: TextView
    lateinit var mAreaPerimeterLayout: LinearLayout

    /**
     * Picks the header text from the number of boundary entries. Zero shows the create
     * instruction. One or two show the circle instruction. Three show the circle instruction when
     * closed, as in [A,B,A], and area with perimeter when open. Four or more always show area and
     * perimeter.
     */
    fun areaPerimeterBarStateUpdate() {
        when (mMeasure.boundryCoordinates.size) {
            0 -> {
                mArea.text =
                    mContext.getString(R.string.map_create_field_instruction)
                mAreaValue.visibility = View.GONE
                mPerimeter.visibility = View.GONE
                mPerimeterValue.visibility = View.GONE
            }
            1, 2 -> {
                mArea.text =
                    mContext.getString(R.string.map_create_circle_instruction)
                mAreaValue.visibility = View.GONE
                mPerimeter.visibility = View.GONE
                mPerimeterValue.visibility = View.GONE
            }
            3 -> {
                if (mMeasure.boundryCoordinates.first() != mMeasure.boundryCoordinates
                        .last()
                ) {
                    mArea.text = mContext.getString(R.string.g_area_label)
                    mAreaValue.visibility = View.VISIBLE
                    mPerimeter.visibility = View.VISIBLE
                    mPerimeterValue.visibility = View.VISIBLE
                } else {
                    mArea.text =
                        mContext.getString(R.string.map_create_circle_instruction)
                    mAreaValue.visibility = View.GONE
                    mPerimeter.visibility = View.GONE
                    mPerimeterValue.visibility = View.GONE
                }
            }
            else -> {
                mArea.text = mContext.getString(R.string.g_area_label)
                mAreaValue.visibility = View.VISIBLE
                mPerimeter.visibility = View.VISIBLE
                mPerimeterValue.visibility = View.VISIBLE
            }
        }
    }

    /**
     * Flushes the edited coordinates into mMeasure and writes it back under EXTRA_FIELD, so
     * whoever reads the arguments later sees the current shape.
     */
    override fun getArgument(): Bundle? {
        mMeasure.flushCoordinates()
        sceneArgument?.putParcelable(EXTRA_FIELD, mMeasure)
        return super.getArgument()
    }

    override fun onBackPressed(): Boolean {
        onCancelClicked()
        return true
    }

    /**
     * Asks for confirmation when there is anything to undo or redo, or when the form was forced
     * dirty. Either way the editor cancels its edits, and the state pops the back stack or falls
     * back to the idle state when nothing can be popped.
     */
    fun onCancelClicked() {
        val redoListSize = fieldEditor?.mHistory?.redoList?.size ?: 0
        val undoListSize = fieldEditor?.mHistory?.undoList?.size ?: 0
        if (undoListSize > 0 || redoListSize > 0 || formDirtyFromExternalCauses) {
            cancelConfirmationDialog.dialogTitle = mContext.getString(R.string.end_measure_without_saving)
            cancelConfirmationDialog.onYesClicked = {
                fieldEditor?.cancelEditing()
                if (!mMapStatesManager.popBackStack()) {
                    mMapStatesManager.changeStateTo(MapStateType.IDLE_MAP_STATE, null)
                }
            }
            cancelConfirmationDialog.show()
        } else {
            fieldEditor?.cancelEditing()
            if (!mMapStatesManager.popBackStack()) {
                mMapStatesManager.changeStateTo(MapStateType.IDLE_MAP_STATE, null)
            }
        }
    }

    /**
     * Reverses what attach set up. It restores field state 1 and clears the cluster override,
     * stops any drag and its blockers, removes the metrics callback, ends editing, clears the hole
     * polygons, detaches the location button, cancels coroutines and unlocks tilt.
     */
    override fun onPreDetachFromView() {
        mMapStatesManager.changeFieldsActiveState(1)
        mMapStatesManager.clusterOverride(null)
        mDraggingDrawManager.cancelDrag()
        blocker.clearBlockers()
        if (::scaleView.isInitialized) {
            scaleView.visibility = View.GONE
        }
        metricsUpdater.onAreaUpdate = null
        // The edited polygon is removed from the map only for fields with no positive rlLocalId.
        if (mMeasure.field.rlLocalId <= 0) {
            fieldEditor?.mMeasure?.removeFromMap()
        }
        fieldEditor?.endEditing()
        clearHolePolygons()
        mMapUiLocation.detachFromCameraManager(mCameraManager)

        // Stops the preference collectors and any database or polygon-difference jobs still
        // running.
        scope.coroutineContext.cancelChildren()

        mMapStatesManager.unlockTilt()
    }

    /**
     * The map's top padding is the toolbar height plus the area bar height. The bottom padding is
     * the measuring menu height plus the manager's bottom offset, so camera framing avoids the
     * overlays.
     */
    override fun onGlobalLayout() {
        super.onGlobalLayout()
        mMapStatesManager.map.setPadding(
            0,
            mStateToolbar.height + mAreaPerimeterLayout.height,
            0,
            mMeassuringMenu.height + mMapStatesManager.mBottom
        )
    }

    override fun onInsetsSet(
        left: Int, top: Int, right: Int, bottom: Int, bottomGesture: Boolean
    ) {
        // The inset views take the system bar sizes, and the map padding is then recomputed as in
        // onGlobalLayout.
        mTopInset.setViewHeight(top)
        mBottomInset.setViewHeight(bottom)
        mMapStatesManager.map.setPadding(
            0,
            mStateToolbar.height + mAreaPerimeterLayout.height,
            0,
            mMeassuringMenu.height + mMapStatesManager.mBottom
        )
        // With gesture navigation the bottom inset uses the theme's transparent panel color.
        // Otherwise it is solid black.
        if (bottomGesture) {
            mBottomInset.setBackgroundColor(
                MaterialColors.getColor(
                    mBottomInset, R.attr.colorTransparentPanel
                )
            )
        } else {
            mBottomInset.setBackgroundColor(Color.BLACK)
        }
    }

    override fun getMapStateType() = MapStateType.FIELD_EDIT_STATE

    override fun onUndoClicked() {
        mUIAnalytics.logUiEvent(ANALYTICS_TAG + UIAnalytics.UNDO + UIAnalytics.CLICK)
        fieldEditor?.undo()
    }

    override fun onRedoClicked() {
        mUIAnalytics.logUiEvent(ANALYTICS_TAG + UIAnalytics.REDO + UIAnalytics.CLICK)
        fieldEditor?.redo()
    }

    /**
     * Runs after every undo, redo or new step. It recomputes metrics and button visibility,
     * enables undo and redo by their counts, and refreshes the header text.
     */
    override fun onHistoryChanged(undoCount: Int, redoCount: Int) {
        onShapeChanged()
        mMeassuringMenu.setUndoAvailable(undoCount > 0)
        mMeassuringMenu.setRedoAvailable(redoCount > 0)
        areaPerimeterBarStateUpdate()
    }

    override fun onPreviousMarkerClicked() {
        mUIAnalytics.logUiEvent(ANALYTICS_TAG + UIAnalytics.PREVIOUS_POINT + UIAnalytics.CLICK)
        // The camera follows the newly selected marker. Nothing moves if no marker ends up
        // selected.
        fieldEditor?.selectPreviousMarker()
        fieldEditor?.getSelectedMarkerLocation()?.let {
            mCameraManager.moveToCoordinates(it)
        }
    }

    override fun onNextMarkerClicked() {
        mUIAnalytics.logUiEvent(ANALYTICS_TAG + UIAnalytics.NEXT_POINT + UIAnalytics.CLICK)
        fieldEditor?.selectNextMarker()
        fieldEditor?.getSelectedMarkerLocation()?.let {
            mCameraManager.moveToCoordinates(it)
        }
    }

    override fun onNextHoleClicked() {

    }

    override fun onPreviousHoleClicked() {

    }

    override fun onAddMarkerClicked() {
        mUIAnalytics.logUiEvent(ANALYTICS_TAG + UIAnalytics.ADD_POINT + UIAnalytics.CLICK)
        // Turns the selected mid-point marker into a real corner.
        fieldEditor?.convertSelectedMidMarkerToMainMarker()
    }

    override fun onRemoveMarkerClicked() {
        mUIAnalytics.logUiEvent(ANALYTICS_TAG + UIAnalytics.REMOVE_POINT + UIAnalytics.CLICK)
        fieldEditor?.removeSelectedPoint()
    }

    /**
     * Sets the bottom bar to main-marker, mid-marker or nothing-selected. Selecting a marker also
     * cancels any dragging draw. The coordinate entry and snap buttons appear only while something
     * is selected. The visibility, center and my-location buttons appear only while nothing is
     * selected.
     */
    override fun onMarkerSelectionChange(
        marker: Marker, mainMarker: Boolean, collectionIndex: Int, selected: Boolean
    ) {
        if (selected) {
            if (mainMarker) {
                mMeassuringMenu.currentState =
                    FieldManualBottomBarView.MeasuringState.STATE_MAIN_MARKER_SELECTED
            } else {
                mMeassuringMenu.currentState = FieldManualBottomBarView.MeasuringState.STATE_MID_MARKER_SELECTED
            }
            mDraggingDrawManager.cancelDrag()
        } else {
            mMeassuringMenu.currentState = FieldManualBottomBarView.MeasuringState.STATE_NOTHING_SELECTED
        }
        mMeassuringMenu.validateButtonResources()
        mMapUiEnterLocation.visibility = if (selected) View.VISIBLE else View.GONE
        mapUiSnapLocation.visibility = if (selected) View.VISIBLE else View.GONE
        fieldVisibility.visibility = if (!selected) View.VISIBLE else View.GONE
        mMapUiCenterMeasures.visibility = if (!selected) View.VISIBLE else View.GONE
        mMapUiLocation.visibility = if (selected) View.GONE else View.VISIBLE
        validateBtnVisibility()
    }

    /**
     * Collapses the "more" menu, sends the current WKT to the metrics updater, and re-evaluates
     * the circle and "more" buttons.
     */
    override fun onShapeChanged() {
        mMore.forceCollapse()
        metricsUpdater.pushNewSet(mMeasure.wktModel)
        validateBtnVisibility()
    }

    /**
     * The circle tooltip is shown only when the circle button changes from gone to visible. A
     * button that is already visible does not show the tooltip again.
     */
    fun validateBtnVisibility() {
        val isConversionToCircleAvailable = isConversionToCircleAvailable()
        val targetConversionBtnVisibility = if (isConversionToCircleAvailable) View.VISIBLE else View.GONE
        if (mapUiMakeCircle.visibility == View.GONE && targetConversionBtnVisibility == View.VISIBLE) {
            if (isConversionToCircleAvailable()) {
                toolTipCircle.tooltipShow(false)
            } else {
                toolTipCircle.hideTooltip()
            }
        }
        mapUiMakeCircle.visibility = targetConversionBtnVisibility

        val moreBtnVisibility = if (isMoreAvailable()) View.VISIBLE else View.GONE
        mMore.visibility = moreBtnVisibility
    }

    fun View.animateVisability(visible: Int) {
    }

    /**
     * Circle conversion is offered only when no marker is selected, the field has no positive
     * rlLocalId, and the boundary has one or two entries or three closed entries. These are the
     * same cases the circle button's click handles.
     */
    fun isConversionToCircleAvailable(): Boolean {
        if (fieldEditor?.getSelectedMarkerLocation()?.let { true } == true) return false
        fieldEditor?.mMeasure?.mMapModel?.boundryCoordinates?.let {
            return (mMeasure.field.rlLocalId <= 0 && it.size == 1) || (mMeasure.field.rlLocalId <= 0 && it.size == 2) || (mMeasure.field.rlLocalId <= 0 && it.size == 3 && it.first() == it.last())
        }
        return false
    }

    /**
     * The "more" menu is available exactly when the editor has no selected marker, including when
     * there is no editor.
     */
    fun isMoreAvailable(): Boolean {
        return fieldEditor?.getSelectedMarkerLocation()?.let { false } ?: true
    }

    override fun onEditLocationClicked() {

    }

    /**
     * A user camera drag collapses the menu and stops camera following before the base class
     * handles it.
     */
    override fun onMapCameraMoveStartedFromUser(): Boolean {
        mMore.forceCollapse()
        mCameraManager.cancelFollowing()
        return super.onMapCameraMoveStartedFromUser()
    }

    // Set when a label marker is clicked, so the following map click may open a hole under it
    var mapLick = false

    /**
     * The editor sees every click first. If the click that came just before was on a label marker
     * and the editor does not allow new points, hole polygons are filtered by bounding box and
     * then by exact point-in-polygon. One of the matching holes is handled as a polygon click. The
     * flag is cleared after every map click.
     */
    override fun onMapClicked(point: LatLng): Boolean {
        mMore.forceCollapse()
        fieldEditor?.onMapClicked(point)
        if (mapLick) {
            val editor = fieldEditor
            if (editor != null && !editor.allowNewPoints) {
                // The bounding-box check is a quick first filter before the exact point-in-polygon
                // test.
                val doubleClickPolygons = mHolePolygons.toList().filter {
                    it.mMapModel?.bounds?.contains(point) == true
                }.filter {
                    it.mMapModel?.let {
                        return@filter MyGeoUtils.isPointInsidePolygon(
                            point, it.boundryCoordinates
                        )
                    } ?: false
                }

                doubleClickPolygons.randomOrNull()?.mPolygon?.let {
                    onMapPolygonClick(it)
                }
            }
        }
        mapLick = false
        return true
    }

    /**
     * The editor gets the marker first. Label markers set mapLick and return false, which leaves
     * the click unconsumed so the map click that follows can look for a hole. Other markers are
     * consumed when the editor selected them, and otherwise go to the base class.
     */
    override fun onMapMarkerClick(marker: Marker): Boolean {
        mMore.forceCollapse()
        val wasSelected = fieldEditor?.onMarkerClick(marker) == true
        if (marker.tag is MapMeasuresAdapterLabeled.LabelTag) {
            mapLick = true
            return false
        }
        return if (wasSelected) true else {
            super.onMapMarkerClick(marker)
        }
    }

    /**
     * The editor sees every touch. The dragging-draw manager receives touches only while no marker
     * is selected, so drawing and marker dragging do not mix.
     */
    override fun onMapMotionEvent(event: MotionEvent): Boolean {
        fieldEditor?.onTouch(event)
        if (fieldEditor?.getSelectedMarkerLocation() == null) {
            mDraggingDrawManager.onMapMotionEvent(event)
        }
        return super.onMapMotionEvent(event)
    }

    /**
     * Finds the hole whose identifier matches the clicked polygon's tag. If several match, the
     * last index wins. On a match it opens hole editing at that index with the editor's default
     * state. The click is always passed on to the base class as well.
     */
    override fun onMapPolygonClick(polygon: Polygon): Boolean {
        mMore.forceCollapse()
        var selectedHoleCollectionIndex = -1
        var mutablePair: FieldHolePolygonModel? = null

        mHolePolygons.forEachIndexed { index, measure ->
            val selectedHolePolygonModel = measure.mMapModel as FieldHolePolygonModel
            (polygon.tag as? FieldHolePolygonModel)?.let { holePoly ->
                if (TextUtils.equals(
                        selectedHolePolygonModel.identifier, holePoly.identifier
                    )
                ) {
                    selectedHoleCollectionIndex = index
                    mutablePair = holePoly
                }
            }
        }

        mutablePair?.let {
            mUIAnalytics.logUiEvent(ANALYTICS_TAG + UIAnalytics.CREATE_HOLE + UIAnalytics.CLICK)
            mMapStatesManager.navigateTo(
                MapStateType.FIELD_HOLE_EDIT_STATE,
                FieldHoleEditState.bundleArguments(
                    mMeasure, selectedHoleCollectionIndex, fieldEditor?.mHistory?.defaultState
                ),
                false,
                true
            )
        }
        return super.onMapPolygonClick(polygon)
    }

    /**
     * Clears first so repeated calls from initForEditing do not leave earlier hole polygons on the
     * map.
     */
    fun displayHolePolygons(holesPolygons: List<FieldHolePolygonModel>) {
        clearHolePolygons()
        val map = mMapStatesManager.map
        holesPolygons.forEach {
            val polygonMeasure = PolygonMeasure(it)
            polygonMeasure.render(map, 1)
            mHolePolygons.add(polygonMeasure)
        }
    }

    /**
     * Removes each hole from the map before emptying the list, so no rendered hole is left behind.
     */
    fun clearHolePolygons() {
        mHolePolygons.forEach {
            it?.removeFromMap()
        }
        mHolePolygons.clear()
    }

    override fun onMapCameraIdle(): Boolean {
        val cameraPosition = mMapStatesManager.map.cameraPosition
        // The scale bar follows the final zoom and the latitude at the camera target.
        scaleView.update(cameraPosition.zoom, cameraPosition.target.latitude)
        return super.onMapCameraIdle()
    }

    /**
     * The isInitialized checks keep this from throwing if the camera moves before onAttach has
     * bound these views.
     */
    override fun onMapCameraMoved(): Boolean {
        fieldEditor?.onCameraIdle()
        val cameraPosition = mMapStatesManager.map.cameraPosition
        if (::compass.isInitialized) {
            compass.onCameraChanged(cameraPosition.bearing, cameraPosition.tilt)
        }
        if (::scaleView.isInitialized) {
            scaleView.update(cameraPosition.zoom, cameraPosition.target.latitude)
        }
        return super.onMapCameraMoved()
    }

    override fun onUpdate(
        added: Map<String, MapModelInterface>,
        updated: Map<String, MapModelInterface>,
        removed: Map<String, MapModelInterface>
    ) {
        super.onUpdate(added, updated, removed)
        // Updates can arrive before onAttach sets mMeasure. Without this check the idKey lookups
        // would throw.
        if (::mMeasure.isInitialized) {
            if (added[mMeasure.idKey] != null || updated[mMeasure.idKey] != null) {
                val oldMeasure = mMapStatesManager.getDisplayedMeasure(mMeasure)
                if (oldMeasure is PolygonMeasure) {
                    fieldEditor?.endEditing()
                    fieldEditor?.mMeasure?.removeFromMap()
                    // When the edited field is re-added or updated in the displayed set, the
                    // editor re-binds to the newly displayed model. It keeps the local WKT and the
                    // old editor's history so in-progress edits survive and can still be undone,
                    // then flushes and reinitializes the editor around them.
                    val history = fieldEditor?.mHistory
                    val wktModel = mMeasure.wktModel
                    mMeasure = oldMeasure.mMapModel as FieldMapModel
                    mMeasure.wktModel = wktModel

                    mMeasure.flushCoordinates()
                    initForEditing()
                    history?.let {
                        fieldEditor?.mHistory = it
                        onHistoryChanged(it.undoList.size, it.redoList.size)
                    }

                    mMore.setPhotos(rlDbProviderLive.countFieldPictures(listOf(mMeasure.field)) > 0)
                }
            }

            // If the edited field leaves the displayed set, editing ends and the state returns to
            // the idle map.
            if (removed[mMeasure.idKey] != null) {
                mMapStatesManager.navigateTo(MapStateType.IDLE_MAP_STATE, null)
            }
        }
    }

    /**
     * With a known radius the circle is built at once. Without one, the radius dialog opens. It
     * accepts values from 0.001 up to 1e11, since 100*1000*1000 is an Int and the final multiply
     * by 1000.0 makes it a Double. The dialog's default comes from the map's default circle
     * radius.
     */
    fun convertMeasureToCircle(center: LatLng, radius: Double?, newMode: Boolean) {
        if (radius != null) {
            centerAndRadiusSelected(center, radius, newMode)
        } else {
            mEditRadiusDialog.create()
            mEditRadiusDialog.highest = 100 * 1000 * 1000 * 1000.0
            mEditRadiusDialog.lowest = 0.001
            mEditRadiusDialog.setTitle(mContext.getString(R.string.dialog_enter_radius_title))
            mEditRadiusDialog.setHint(mContext.getString(R.string.dialog_enter_radius_subtitle))
            val snapPoint = MapCircleEditor.getDefaultRadius(mMapStatesManager.map)
            mEditRadiusDialog.setDefaultValue(snapPoint)
            mEditRadiusDialog.onDoubleSelected = {
                mUIAnalytics.logUiEvent(ANALYTICS_TAG + UIAnalytics.ENTER_RADIUS + UIAnalytics.CHOOSE)
                centerAndRadiusSelected(center, it, newMode)
            }
            mEditRadiusDialog.show()
        }
    }

    /**
     * Builds a ring from bearings 0, 20, ..., 360, which gives 19 points. The 360-degree point
     * falls on the 0-degree point and closes the ring. In new mode the model's boundary is
     * replaced, its holes cleared, and the circle edit state opens. Otherwise the editor's model
     * is updated in place and a history step is saved.
     */
    fun centerAndRadiusSelected(center: LatLng, radius: Double, newMode: Boolean) {
        val generatedPolygon = mutableListOf<MutableList<LatLng>>()
        val polygonPoints = mutableListOf<LatLng>()
        for (i in 0..360 step 20) {
            polygonPoints.add(
                SphericalUtil.computeOffset(
                    center, radius, i.toDouble()
                )
            )
        }
        generatedPolygon.add(polygonPoints)

        if (newMode) {
            mMeasure.boundryCoordinates = polygonPoints
            mMeasure.holes = mutableListOf()
            mMapStatesManager.navigateTo(
                MapStateType.FIELD_CIRCLE_EDIT_STATE,
                bundleArguments(mMeasure, null)
            )
        } else {
            fieldEditor?.mMeasure?.mMapModel?.boundryCoordinates = polygonPoints
            fieldEditor?.mMeasure?.render(mMapStatesManager.map, 1)
            fieldEditor?.saveState()
            fieldEditor?.invalidateEditorMarkers()
            onShapeChanged()
        }
    }

    /**
     * Always true while this state is active.
     */
    override fun shouldStateBlockNavigation(): Boolean {
        return true
    }

    override fun getLayoutRes(): Int {
        return R.layout.map_state_edit_field
    }

    override fun onColorThemeChanged(nightModeEnabled: Boolean) {

    }

    override fun mapZoomedByUserGesture() {
    }

    override fun onMarkerMoved(marker: Marker, mainMarker: Boolean, collectionIndex: Int) {

    }

    /**
     * Parcel form of PolygonHistoryItem. The boundary is written as a count followed by that many
     * LatLngs. The holes are written as a hole count, then each hole's size and its LatLngs.
     * Example: 3 corners and one 4-point hole give 3, p, p, p, 1, 4, p, p, p, p.
     */
    class PolygonHistoryItemParcelable(val boundry: List<LatLng>, val holes: List<List<LatLng>>) :
        Parcelable {

        /**
         * Copies into new mutable lists, so the history item can change them without touching this
         * parcelable's lists.
         */
        fun toPolygonHistoryItem() = PolygonHistoryItem(boundry.toMutableList(), holes.map { it.toMutableList() }.toMutableList())

        override fun describeContents(): Int {
            return 0
        }

        override fun writeToParcel(dest: Parcel, flags: Int) {
            val boundryIter = boundry.iterator()
            dest.writeInt(boundry.size)
            while (boundryIter.hasNext()) {
                dest.writeParcelable(boundryIter.next(), flags)
            }
            val holesIter = holes.iterator()
            dest.writeInt(holes.size)
            while (holesIter.hasNext()) {
                val hole = holesIter.next()
                val holeIter = hole.iterator()
                dest.writeInt(hole.size)
                while (holeIter.hasNext()) {
                    dest.writeParcelable(holeIter.next(), flags)
                }
            }
        }

        companion object {
            @JvmField
            val CREATOR: Parcelable.Creator<PolygonHistoryItemParcelable> = Creator()

            fun fromPolygonHistoryItem(history: PolygonHistoryItem): PolygonHistoryItemParcelable {
                return PolygonHistoryItemParcelable(history.boundry, history.holes)
            }
        }

        class Creator : Parcelable.Creator<PolygonHistoryItemParcelable> {
            override fun createFromParcel(parcel: Parcel): PolygonHistoryItemParcelable {
                val boundryList = mutableListOf<LatLng>()
                val boundrySize = parcel.readInt()
                // Reads in exactly the order writeToParcel wrote. A missing LatLng throws because
                // of the !!.
                repeat(boundrySize) {
                    boundryList.add(parcel.readParcelable(PolygonHistoryItemParcelable::class.java.classLoader)!!)
                }
                val holesList = mutableListOf<List<LatLng>>()
                val holessize = parcel.readInt()
                repeat(holessize) {
                    val holeList = mutableListOf<LatLng>()
                    val holesize = parcel.readInt()
                    repeat(holesize) {
                        holeList.add(parcel.readParcelable(PolygonHistoryItemParcelable::class.java.classLoader)!!)
                    }
                    holesList.add(holeList)
                }
                return PolygonHistoryItemParcelable(
                    boundryList, holesList
                )
            }

            override fun newArray(size: Int): Array<PolygonHistoryItemParcelable?> {
                return arrayOfNulls(size)
            }
        }
    }

    /**
     * Works on a clone of the edited model, so computing its bounds does not touch the live model.
     * On IO it collects the WKT of every other field with more than two boundary entries whose
     * bounding box overlaps the clone's box. It then asks whether subtraction is possible. The
     * result shows or hides the cut button, and any exception hides it with an error toast.
     */
    fun validateIfFieldIsCutableToSurroundings() {
        val tag = fieldEditor?.mMeasure?.mMapModel as? FieldMapModel
        val drawModelCutable = tag?.clone()
        drawModelCutable?.updateBounds()
        val cutableLatLngBounds = drawModelCutable?.bounds
        if (drawModelCutable != null && cutableLatLngBounds != null) {
            scope.launch(Dispatchers.IO) {
                val clippable = mutableListOf<PolygonWktModel>()
                rlDbProviderLive.getFieldMapModel().forEach {
                    val boundryCoordinates = it.boundryCoordinates
                    if (boundryCoordinates.size > 2) {
                        val surroundingLatLngBounds = LatLngBounds.builder()
                        boundryCoordinates.forEach {
                            surroundingLatLngBounds.include(it)
                        }
                        val surroundingBounds = surroundingLatLngBounds.build()
                        val boxesIntersect =
                            MyGeoUtils.boundingBoxesIntersect(cutableLatLngBounds, surroundingBounds)
                        // A field with the same rlLocalId is skipped, so a saved field is never
                        // subtracted from itself.
                        if (boxesIntersect && it.field.rlLocalId != drawModelCutable.field.rlLocalId) {
                            clippable.add(it.wktModel)
                        }
                    }
                }
                try {
                    val subtractionAvailable =
                        mMyPolygonDifference.isSubtractionAvailable(drawModelCutable.wktModel, clippable)
                    launch(Dispatchers.Main) {
                        mMore.setDuplicateButtonVisible(subtractionAvailable)
                        if (!subtractionAvailable) {
                            Toast.makeText(
                                mContext,
                                mContext.getString(R.string.cut_to_surroundings_error_fully_overlapping),
                                Toast.LENGTH_SHORT
                            ).show()
                        }
                    }
                } catch (t: Exception) {
                    t.printStackTrace()
                    launch(Dispatchers.Main) {
                        Toast.makeText(
                            mContext,
                            mContext.getString(R.string.cut_to_surroundings_error),
                            Toast.LENGTH_SHORT
                        ).show()
                        mMore.setDuplicateButtonVisible(false)
                    }
                }
            }
        }
    }

    /**
     * Builds the candidate list like validateIfFieldIsCutableToSurroundings, but from each field's
     * WKT outer boundary. The overlapping fields are subtracted from a clone of the edited shape.
     * A non-empty result replaces the editor model's WKT and goes through the usual render, save,
     * marker and metrics steps. An empty result or an exception only shows a toast.
     */
    fun cutFieldToSurroundings() {
        val tag = fieldEditor?.mMeasure?.mMapModel as? FieldMapModel
        val drawModelCutable = tag?.clone()
        drawModelCutable?.updateBounds()
        val cutableLatLngBounds = drawModelCutable?.bounds
        if (drawModelCutable != null && cutableLatLngBounds != null) {
            scope.launch(Dispatchers.IO) {
                val clippable = mutableListOf<PolygonWktModel>()
                rlDbProviderLive.getFieldMapModel().forEach {
                    val outerBoundary = it.wktModel.outerBoundary
                    if (outerBoundary.size > 2) {
                        val surroundingLatLngBounds = LatLngBounds.builder()
                        outerBoundary.forEach {
                            surroundingLatLngBounds.include(it)
                        }
                        val surroundingBounds = surroundingLatLngBounds.build()
                        val boxesIntersect =
                            MyGeoUtils.boundingBoxesIntersect(cutableLatLngBounds, surroundingBounds)
                        if (boxesIntersect && it.field.rlLocalId != drawModelCutable.field.rlLocalId) {
                            clippable.add(it.wktModel)
                        }
                    }
                }

                try {
                    val result =
                        mMyPolygonDifference.subtractFromPolygon(drawModelCutable.wktModel, clippable)
                    launch(Dispatchers.Main) {
                        // An empty outer boundary means the surrounding fields cover the whole
                        // shape, so the current shape is kept.
                        if (result.outerBoundary.isNotEmpty()) {
                            (fieldEditor?.mMeasure?.mMapModel as? FieldMapModel)?.wktModel = result
                            fieldEditor?.mMeasure?.render(mMapStatesManager.map, 1)
                            fieldEditor?.saveState()
                            fieldEditor?.invalidateEditorMarkers()
                            onShapeChanged()
                        } else {
                            Toast.makeText(
                                mContext,
                                mContext.getString(R.string.cut_to_surroundings_criticalerror_fully_overlapping),
                                Toast.LENGTH_SHORT
                            ).show()
                        }
                    }
                } catch (t: Exception) {
                    t.printStackTrace()
                    launch(Dispatchers.Main) {
                        Toast.makeText(
                            mContext,
                            mContext.getString(R.string.cut_to_surroundings_criticalerror),
                            Toast.LENGTH_SHORT
                        ).show()
                    }
                }
            }
        }
    }
}

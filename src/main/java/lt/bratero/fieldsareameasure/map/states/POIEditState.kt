/*
 * Runs the map screen where the user places or moves a single point-of-interest marker, then saves
 * it or passes it on for info editing. onAttach binds the views, wires the buttons, registers a
 * location source and reads the scene arguments before it calls initForEditing. initForEditing
 * wraps the model in a POIMeasure and a MyMapPOIEditor on the live map. Map touches, clicks and
 * marker clicks are forwarded to that editor, and onHistoryChanged refreshes the coordinate
 * labels. onUpdate rebuilds the editor when the same marker is re-added or updated, and
 * onPreDetachFromView undoes the setup. Throughout, an rlLocalId of zero or less marks a marker
 * that has not been saved yet.
 */
package lt.bratero.fieldsareameasure.map.states

import android.graphics.Color
import android.graphics.PointF
import android.graphics.Typeface
import android.location.Location
import android.os.Bundle
import android.os.Parcel
import android.os.Parcelable
import android.view.MotionEvent
import android.view.View
import android.widget.LinearLayout
import android.widget.TextView
import android.widget.Toast

import androidx.appcompat.widget.AppCompatImageView

import com.github.pengrad.mapscaleview.MapScaleView
import com.google.android.gms.maps.model.LatLng
import com.google.android.gms.maps.model.Marker
import com.google.android.gms.maps.model.Polygon
import com.google.android.material.color.MaterialColors

import java.math.BigDecimal
import java.math.RoundingMode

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
import lt.aldeto.libraries.map.measure.measures.POIMeasure
import lt.aldeto.libraries.map.measure.measures.edit.CenterLocationBasedMapScroller
import lt.aldeto.libraries.map.measure.measures.edit.MapPOIEditor
import lt.aldeto.libraries.map.measure.measures.edit.gesture.GestureBlocker
import lt.aldeto.libraries.map.measure.models.MapModelInterface
import lt.aldeto.libraries.unitslibrary.Units
import lt.bratero.fieldsareameasure.Configs
import lt.bratero.fieldsareameasure.R
import lt.bratero.fieldsareameasure.analytics.UIAnalytics
import lt.bratero.fieldsareameasure.core.gps.AppLocationProvider
import lt.bratero.fieldsareameasure.core.metrics.MetricsCalculation
import lt.bratero.fieldsareameasure.data.PreferencesManager
import lt.bratero.fieldsareameasure.db.RlDbProviderLive
import lt.bratero.fieldsareameasure.di.factory.UnitsRenderersFactory
import lt.bratero.fieldsareameasure.dialogs.CoordinatesEnterDialog
import lt.bratero.fieldsareameasure.dialogs.YesNoDialog
import lt.bratero.fieldsareameasure.map.manager.ZoomHoldManager
import lt.bratero.fieldsareameasure.map.manager.camera.CameraManager
import lt.bratero.fieldsareameasure.map.models.PoiMapModel
import lt.bratero.fieldsareameasure.map.render.RulerRenderer
import lt.bratero.fieldsareameasure.map.views.CompassButton
import lt.bratero.fieldsareameasure.utils.LocalMarkerMovingFacade
import lt.bratero.fieldsareameasure.utils.MyMapPOIEditor
import lt.bratero.fieldsareameasure.utils.system.getParcelableCompat
import lt.bratero.fieldsareameasure.views.activities.login.CustomHeightView

/**
 * A map state injected with its collaborators; it also acts as the editor's listener, so history
 * and location changes from MyMapPOIEditor come back into this class.
 */
class POIEditState @Inject constructor() : MapState(), MapPOIEditor.OnEditorActionsListener  {

    /**
     * Registered in mLocationProvider.locationSources under LOCATION_PROVIDER_KEY in onAttach and
     * removed on detach; its callback feeds each GPS fix into the editor.
     */
    @Inject
    lateinit var mLocationSource: AppLocationProvider.AppCustomLocationSource

    @Inject
    lateinit var mCameraManager: CameraManager

    @Inject
    lateinit var metricsCalculation: MetricsCalculation

    @Inject
    lateinit var fieldsRepository: RlDbProviderLive

    @Inject
    lateinit var mLocationProvider: AppLocationProvider

    /**
     * Shown by onCancelClicked only when there is something to lose: undo or redo history, or a
     * forced dirty flag.
     */
    @Inject
    lateinit var cancelConfirmationDialog: YesNoDialog

    /**
     * Reconfigured on every tap of the enter-location button, so its initial coordinates are
     * always the marker's current point.
     */
    @Inject
    lateinit var coordinatesEnterDialog: CoordinatesEnterDialog

    @Inject
    lateinit var configs: Configs

    @Inject
    lateinit var units: Units

    @Inject
    lateinit var mPreferencesManager: PreferencesManager

    @Inject
    lateinit var unitsRenderersFactory: UnitsRenderersFactory

    @Inject lateinit var mUIAnalytics: UIAnalytics

    @Inject
    lateinit var mRulerRenderer: RulerRenderer

    @Inject
    lateinit var mZoomHoldManager: ZoomHoldManager

    @Inject
    lateinit var mBitmapProvider: PoiMapModel.BitmapProvider

    /**
     * Shared with the LocalMarkerMovingFacade built in initForEditing and cleared on detach so no
     * gesture block outlives this state.
     */
    @Inject
    lateinit var blocker: GestureBlocker



    // views
    lateinit var mStateToolbar: LinearLayout
    /**
     * The view fields below are bound only in onAttach; touching them earlier throws, which is why
     * the setter and camera callbacks check isInitialized.
     */
    lateinit var mMapUiCenterMeasures: AppCompatImageView
    lateinit var mMapUiZoomLayout: LinearLayout
    lateinit var mMapUiZoomIn: AppCompatImageView
    lateinit var mMapUiZoomOut: AppCompatImageView
    lateinit var mTopInset: CustomHeightView
    lateinit var mBottomInset: CustomHeightView

    lateinit var mMapUiEnterLocation: AppCompatImageView
    lateinit var mButtonCancel: AppCompatImageView
    lateinit var mButtonDone: LinearLayout
    lateinit var mDoneOrNext: TextView
    lateinit var mLatitude: TextView
    lateinit var mLatitudeValue: TextView
    lateinit var mLongitude: TextView
    lateinit var mLongitudeValue: TextView

    lateinit var mapUiSnapLocation: AppCompatImageView
    lateinit var scaleView: MapScaleView
    lateinit var compass: CompassButton
    lateinit var fieldVisibility: AppCompatImageView

    //data
    lateinit var mMeasure: PoiMapModel

    /**
     * Null until initForEditing runs; it is replaced each time initForEditing is called again from
     * onUpdate.
     */
    var poiEditor: MyMapPOIEditor? = null
    var toast: Toast? = null
    /**
     * Either the measure the map already shows for this model, or a new POIMeasure wrapping
     * mMeasure; removed from the map on cancel or detach when the marker is new.
     */
    var poiMeasure: POIMeasure? = null
    /**
     * SupervisorJob keeps one failing child from cancelling the others; detach cancels only the
     * children, so the scope can launch again if the state is attached again.
     */
    private val scope: CoroutineScope = CoroutineScope(Dispatchers.Main + SupervisorJob())

    var creatingNew: Boolean = true

    /**
     * When true, every fix from mLocationSource moves the marker. The snap button sets it, while
     * cancel and a user camera drag clear it. The setter recolors the snap button if it is bound.
     */
    var followLocation: Boolean = false
        set(value) {
            field = value
            if (::mapUiSnapLocation.isInitialized) {
                mapUiSnapLocation.setColorFilter(
                    MaterialColors.getColor(
                        mapUiSnapLocation,
                        if (field) R.attr.colorPrimary else R.attr.colorOnSurface
                    )
                )
            }
        }

    /**
     * Loaded from EXTRA_FIELD_FORCE_DIRTY; when true, cancelling asks for confirmation even with
     * empty undo and redo history.
     */
    var formDirtyFromExternalCauses: Boolean = false


    /**
     * Order matters here: views are found first, mMeasure and initialPullGPS are read from the
     * arguments, and only then does initForEditing run, because it uses both.
     */
    override fun onAttach() {
        super.onAttach()
        mStateToolbar = getScene().sceneRoot.findViewById(R.id.stateToolbar)
        mMapUiCenterMeasures = getScene().sceneRoot.findViewById(R.id.mapUiCenterMeasures)
        mMapUiZoomLayout = getScene().sceneRoot.findViewById(R.id.mapUiZoomLayout)
        mMapUiZoomIn = getScene().sceneRoot.findViewById(R.id.mapUiZoomIn)
        mMapUiZoomOut = getScene().sceneRoot.findViewById(R.id.mapUiZoomOut)
        mMapUiEnterLocation = getScene().sceneRoot.findViewById(R.id.mapUiEnterLocation)
        mTopInset = getScene().sceneRoot.findViewById(R.id.topInset)
        mBottomInset = getScene().sceneRoot.findViewById(R.id.bottomInset)

        mButtonCancel = getScene().sceneRoot.findViewById(R.id.buttonCancel)
        mButtonDone = getScene().sceneRoot.findViewById(R.id.buttonDone)
        mDoneOrNext = getScene().sceneRoot.findViewById(R.id.doneOrNext)
        mapUiSnapLocation = getScene().sceneRoot.findViewById(R.id.mapUiSnapLocation)

        scaleView = getScene().sceneRoot.findViewById(R.id.scaleView)
        compass = getScene().sceneRoot.findViewById(R.id.compass)
        fieldVisibility = getScene().sceneRoot.findViewById(R.id.fieldVisibility)

        mLatitude = getScene().sceneRoot.findViewById(R.id.latitude)
        mLatitudeValue = getScene().sceneRoot.findViewById(R.id.latitudeValue)
        mLongitude = getScene().sceneRoot.findViewById(R.id.longitude)
        mLongitudeValue = getScene().sceneRoot.findViewById(R.id.longitudeValue)

        compass.compassClick = {
            mCameraManager.resetCompass()
        }
        mZoomHoldManager.attachViews(mMapUiZoomIn, mMapUiZoomOut)
        mZoomHoldManager.onZoomInClick = {
            mUIAnalytics.logUiEvent(UIAnalytics.MapPOIEditState.ZOOM_IN_OUT_CLICK, null)
            mMapStatesManager.zoomIn()
        }
        mZoomHoldManager.onZoomOutClick = {
            mUIAnalytics.logUiEvent(UIAnalytics.MapPOIEditState.ZOOM_IN_OUT_CLICK, null)
            mMapStatesManager.zoomOut()
        }

        // Forwards each zoom-hold state to the manager; the collection ends when cancelChildren
        // runs on detach.
        scope.launch {
            mZoomHoldManager
                .zoomHoldStateFlow
                .onEach { zoomHoldState ->
                    mMapStatesManager.onZoomHoldStateChanged(zoomHoldState)
                }
                .collect()
        }

        // Toggles the fields state between 3 and 2. Switching to 3 also forces clustering off and
        // swaps the icon, and going back to 2 drops the cluster override. The edited measure is
        // then set active again.
        fieldVisibility.setOnClickListener {
            if (3 != mMapStatesManager.getFieldsActiveState()) {
                mMapStatesManager.changeFieldsActiveState(3)
                mMapStatesManager.clusterOverride(false)
                fieldVisibility.setImageResource(R.drawable.ict_unhide)
            } else {
                mMapStatesManager.changeFieldsActiveState(2)
                mMapStatesManager.clusterOverride(null)
                fieldVisibility.setImageResource(R.drawable.ict_hide)
            }
            poiMeasure?.active = 1
        }
        // State 2 is where this screen starts, so the first tap on the visibility button moves to
        // 3; detach restores state 1.
        mMapStatesManager.changeFieldsActiveState(2)

        mMapUiCenterMeasures.setOnClickListener {
            mUIAnalytics.logUiEvent(UIAnalytics.MapPOIEditState.FOCUS_CLICK, null)
            // Bounds are recomputed before they are read so the focus uses the marker's current
            // position; if they stay null, the camera does not move.
            poiEditor?.mMeasure?.mMapModel?.let { model ->
                model.updateBounds()
                model.bounds?.let {
                    mCameraManager.focusBoundsNormalized(it)
                }
            }
        }

        mButtonCancel.setOnClickListener {
            onCancelClicked()
        }

        mapUiSnapLocation.setColorFilter(
            MaterialColors.getColor(
                    mapUiSnapLocation,
                    if (followLocation) R.attr.colorPrimary else R.attr.colorOnSurface
            )
        )

        // With no WKT there is no point to save, so a toast is shown. An existing marker is
        // written on IO and the screen returns to idle on Main. A new marker gets its WKT copied
        // and is handed to requestEditPoiInfo.
        mButtonDone.setOnClickListener { view ->
            mUIAnalytics.logUiEvent(UIAnalytics.MapPOIEditState.SAVE_CLICK)
            if (mMeasure.wktModel != null) {
                if (mMeasure.poi.rlLocalId > 0) {
                    // existing marker is saved right away
                    scope.launch(Dispatchers.IO) {
                        mMeasure.poi.pointString = mMeasure.wktModel!!.wkt
                        fieldsRepository.updatePoi(mMeasure.poi)
                        withContext(Dispatchers.Main) {
                            mMapStatesManager.navigateTo(MapStateType.IDLE_MAP_STATE, null)
                        }
                    }
                    // Ends the click here so an existing marker does not also go through the
                    // new-marker path below.
                    return@setOnClickListener
                }
                mMeasure.poi.pointString = mMeasure.wktModel!!.wkt
                mMapStatesManager.requestEditPoiInfo(mMeasure)
                mMapStatesManager.navigateTo(MapStateType.IDLE_MAP_STATE, null)
            } else {
                Toast.makeText(
                    view.context,
                    mContext.getString(R.string.error_map_not_enough_points_to_save),
                    Toast.LENGTH_SHORT
                ).show()
            }
        }
        // Registered before activate so the provider already knows this source when fixes start
        // arriving.
        mLocationProvider.locationSources[LOCATION_PROVIDER_KEY] = mLocationSource
        mLocationSource.activate {
            // Places the first fix when an initial GPS pull was requested and initForEditing has
            // not already placed one; the flag makes this happen once.
            if (initialPullGPS && !initialCoordinatesPulled) {
                poiEditor?.addPoint(LatLng(it.latitude, it.longitude))
                initialCoordinatesPulled = true
            }
            if (followLocation) {
                poiEditor?.addPoint(LatLng(it.latitude, it.longitude))
            }
        }

        // Without permission it asks and skips starting updates; a failure in startFree is only
        // printed, and the state carries on.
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

        // The scene must carry a PoiMapModel under EXTRA_POI; a missing bundle or entry makes the
        // non-null assertions throw.
        mMeasure = sceneArgument!!.getParcelableCompat(EXTRA_POI, PoiMapModel::class)!!
        initialPullGPS = sceneArgument!!.getBoolean(EXTRA_PULL_GPS)
        // Attached before initForEditing because that call renders the measure.
        PoiMapModel.attachCachedBitmapProvider(mBitmapProvider, mMeasure)
        initForEditing()
        // Collects the preference on IO and hops to Main for each value, since the scale view must
        // be changed on the UI thread; 0 selects meters and any other value selects miles.
        scope.launch(Dispatchers.IO) {
            mPreferencesManager.measurementSystem
                .subscribe()
                .collect { measurementSystem ->
                    launch(Dispatchers.Main) {
                        if (measurementSystem == 0) {
                            scaleView.metersOnly()
                        } else {
                            scaleView.milesOnly()
                        }
                    }
                }
        }
        scaleView.setTextFont(Typeface.SANS_SERIF)
        val cameraPosition = mMapStatesManager.getMap().cameraPosition
        scaleView.update(cameraPosition.zoom, cameraPosition.target.latitude)
        compass.setInitial(cameraPosition.bearing, cameraPosition.tilt)
        // The scale is filled from the current camera and stays hidden for 100 ms before it is
        // shown.
        scaleView.visibility = View.GONE
        scaleView.postDelayed({
            scaleView.visibility = View.VISIBLE
        }, 100)

        // getArgument also flushes and re-stores the model. performClick runs the listener set in
        // initForEditing, so this must come after that call.
        if (getArgument()?.getBoolean(EXTRA_SHOW_COORDINATES_DIALOG) == true) {
            mMapUiEnterLocation.performClick()
        }
        // Tilt stays locked while editing; onPreDetachFromView unlocks it.
        mMapStatesManager.lockTilt()
    }

    /**
     * Shared by initForEditing and the location callback so that only the first of them to get a
     * fix places the initial point.
     */
    var initialCoordinatesPulled: Boolean = false

    /**
     * Cancels the previous toast so repeated messages replace each other instead of queueing.
     */
    fun showToast(text: String) {
        toast?.cancel()
        toast = Toast.makeText(mContext, text, Toast.LENGTH_SHORT)
        toast?.show()
    }

    /**
     * Called from onAttach and again from onUpdate; it expects the views to be bound and mMeasure
     * to be set.
     */
    fun initForEditing() {
        formDirtyFromExternalCauses = sceneArgument!!.getBoolean(EXTRA_FIELD_FORCE_DIRTY)
        // A new marker shows the next label and an instruction in place of the coordinates until a
        // point exists.
        if (mMeasure.poi.rlLocalId <= 0) {
            mDoneOrNext.text = mContext.getString(R.string.g_next_btn)
            mLatitude.text = mContext.getString(R.string.map_create_marker_instruction)
            mLatitudeValue.visibility = View.GONE
            mLongitudeValue.visibility = View.GONE
            mLongitude.visibility = View.GONE
        } else {
            mDoneOrNext.text = mContext.getString(R.string.g_save_btn)
            mLatitude.text = mContext.getString(R.string.map_latitude_label)
            mLatitudeValue.visibility = View.VISIBLE
            mLongitudeValue.visibility = View.VISIBLE
            mLongitude.visibility = View.VISIBLE
        }

        val map = mMapStatesManager.getMap()
        // If the map already shows this model, its rendered measure and model are reused so edits
        // act on what is on screen.
        val displayedMeasure = mMapStatesManager.getDisplayedMeasure(mMeasure)
        if (displayedMeasure != null) {
            mMeasure = displayedMeasure.mMapModel as PoiMapModel
            val location = mMeasure.location
            if (location != null) {
                // Six decimals, half up: for example, 54.6872149 is shown as 54.687215.
                mLatitudeValue.text = round(location.latitude, 6).toString()
                mLongitudeValue.text = round(location.longitude, 6).toString()
            }
        }
        val markerMovingFacade = LocalMarkerMovingFacade(map, blocker)
        // The scroller uses the same map and the facade's own calculations helper, so drag
        // scrolling matches the facade's math.
        markerMovingFacade.mMapScroller = CenterLocationBasedMapScroller(
        mMapStatesManager.getMap(), markerMovingFacade.mCalculationsHelper
        )

        val poiMeasure = displayedMeasure as? POIMeasure ?: POIMeasure(mMeasure)
        this@POIEditState.poiMeasure = poiMeasure
        poiEditor = MyMapPOIEditor(poiMeasure, map, markerMovingFacade)
        val location = poiMeasure.mMapModel.location
        if (location != null) {
            // History starts at the current location; a history item passed under
            // EXTRA_FIELD_HISTORY replaces it a few lines below.
            poiEditor?.mHistory?.setOriginal(location)
        }
        // Anchors at the bottom centre, so the tip of the pin sits on the point both normally and
        // when selected.
        poiMeasure.anchor = PointF(0.5f, 1f)
        poiMeasure.anchorSelected = PointF(0.5f, 1f)

        // Renders first, registers this state as listener, then starts editing, so history
        // callbacks reach onHistoryChanged from the start.
        poiEditor?.mMeasure?.render(map, 1)
        poiEditor?.poiLocationChangeListener = this
        poiEditor?.startEditing()

        val hist = sceneArgument?.getParcelableCompat(EXTRA_FIELD_HISTORY, PoiHistoryItemParcelable::class)
        if (hist != null) {
            poiEditor?.mHistory?.setOriginal(hist.toPolygonHistoryItem())
        }

        mMapUiEnterLocation.setOnClickListener {
            mUIAnalytics.logUiEvent(UIAnalytics.MapPOIEditState.EDIT_COORDINATE_CLICK, null)
            // Does nothing until the model has a point, because the dialog needs initial
            // coordinates.
            val latLng = mMeasure.wktModel?.point ?: return@setOnClickListener

            coordinatesEnterDialog.initialCoordinates = latLng
            coordinatesEnterDialog.onCoordinatesChanged = {
                poiEditor?.addPoint(it)

                if (!map.projection.visibleRegion.latLngBounds.contains(it)) {
                    mCameraManager.focusCoordinates(it)
                }
            }
            coordinatesEnterDialog.show()
        }
        // Uses the cached fix at once, or otherwise asks for one asynchronously. If none comes, a
        // toast is shown and the flag stays false, so the location source callback can still place
        // the point later.
        if (initialPullGPS && !initialCoordinatesPulled) {
            val executeGot: (Location) -> Unit = {
                poiEditor?.addPoint(LatLng(it.latitude, it.longitude))
                initialCoordinatesPulled = true
            }
            val lastLocation = mLocationProvider.lastLocation
            if (lastLocation != null) {
                executeGot(lastLocation)
            }
            else {
                mLocationProvider.getLastLocationOrNull {
                    if (it != null) {
                        executeGot(it)
                    }
                    else {
                        showToast(mContext.getString(R.string.gps_record_service_status_3))
                    }
                }
            }
        }

        // Following starts only when a fix is available. The first fix moves the marker right
        // away, and the camera moves only if the point is off screen.
        mapUiSnapLocation.setOnClickListener {
            mUIAnalytics.logUiEvent(UIAnalytics.MapPOIEditState.MOVE_TO_GPS_CLICK)
            mLocationProvider.getLastLocationOrNull {
                if (it != null) {
                    followLocation = true
                    val latLng = LatLng(it.latitude, it.longitude)
                    poiEditor?.addPoint(latLng)
                    if (!map.projection.visibleRegion.latLngBounds.contains(latLng)) {
                        mCameraManager.focusCoordinates(latLng)
                    }
                }
                else {
                    showToast(mContext.getString(R.string.gps_record_service_status_3))
                }
            }
        }
    }

    /**
     * Read from EXTRA_PULL_GPS in onAttach; it requests that the marker be placed at the first GPS
     * fix.
     */
    var initialPullGPS: Boolean = false

    /**
     * Before returning the bundle, writes the current model, with its coordinates flushed, back
     * into it, so the arguments always hold the latest edit.
     */
    override fun getArgument(): Bundle? {
        mMeasure.flushCoordinates()
        sceneArgument?.putParcelable(EXTRA_POI, mMeasure)
        return sceneArgument
    }

    /**
     * Back is always consumed and handled like the cancel button.
     */
    override fun onBackPressed(): Boolean {
        onCancelClicked()
        return true
    }

    /**
     * Asks for confirmation only if undo or redo history exists or the form was forced dirty. Both
     * paths then stop following, cancel editing, remove a never-saved marker from the map and
     * switch to the idle state.
     */
    fun onCancelClicked() {
        mUIAnalytics.logUiEvent(UIAnalytics.MapPOIEditState.CANCEL_CLICK)
        val redoCount = poiEditor?.mHistory?.redoList?.size ?: 0
        val undoCount = poiEditor?.mHistory?.undoList?.size ?: 0
        if (undoCount > 0 || redoCount > 0 || formDirtyFromExternalCauses) {
            cancelConfirmationDialog.dialogTitle = mContext.getString(R.string.end_measure_without_saving)
            cancelConfirmationDialog.onYesClicked = {
                followLocation = false
                val poiMeasure = poiEditor?.mMeasure
                poiEditor?.cancelEditing()
                // if we created new measure, we need to remove created measure
                if (mMeasure.poi.rlLocalId <= 0 && poiMeasure != null) {
                    poiMeasure.removeFromMap()
                }
                mMapStatesManager.changeStateTo(MapStateType.IDLE_MAP_STATE, null)
            }
            cancelConfirmationDialog.show()
        } else {
            followLocation = false
            val poiMeasure = poiEditor?.mMeasure
            poiEditor?.cancelEditing()
            if (mMeasure.poi.rlLocalId <= 0 && poiMeasure != null) {
                poiMeasure.removeFromMap()
            }
            mMapStatesManager.changeStateTo(MapStateType.IDLE_MAP_STATE, null)
        }
    }

    /**
     * Reverses onAttach: fields state 1, no cluster override, editor ended, unsaved marker
     * removed, coroutine children cancelled, location source stopped and unregistered, tilt
     * unlocked.
     */
    override fun onPreDetachFromView() {
        blocker.clearBlockers()
        if (::scaleView.isInitialized) {
            scaleView.visibility = View.GONE
        }
        mMapStatesManager.changeFieldsActiveState(1)
        mMapStatesManager.clusterOverride(null)
        poiEditor?.endEditing()
        if (mMeasure.poi.rlLocalId <= 0) {
            poiMeasure?.removeFromMap()
        }
        scope.coroutineContext.cancelChildren()
        mLocationSource.deactivate()
        mLocationProvider.locationSources.remove(LOCATION_PROVIDER_KEY)
        mMapStatesManager.unlockTilt()
    }

    /**
     * If this marker's key shows up as added or updated and the map shows it as a POIMeasure, the
     * editor is rebuilt on the new measure. The incoming position becomes the history original
     * through EXTRA_FIELD_HISTORY, and the user's last location, captured before the swap, is
     * reapplied. Removal returns to idle.
     */
    override fun onUpdate(added: Map<String, MapModelInterface>, updated: Map<String, MapModelInterface>, removed: Map<String, MapModelInterface>) {
        super.onUpdate(added, updated, removed)
        if (::mMeasure.isInitialized) {
            if (added[mMeasure.idKey] != null
                || updated[mMeasure.idKey] != null
            ) {
                (mMapStatesManager.getDisplayedMeasure(mMeasure) as? POIMeasure)?.let {
                    poiEditor?.endEditing()
                    poiMeasure?.removeFromMap()
                    val lastLatLng = poiMeasure?.mMapModel?.location
                    sceneArgument?.putParcelable(EXTRA_FIELD_HISTORY, PoiHistoryItemParcelable.fromPOIHistoryItem(it.position))
                    mMeasure = it.mMapModel as PoiMapModel
                    poiMeasure = it
                    poiMeasure?.setSelected(true)
                    initForEditing()
                    if (lastLatLng != null) {
                        poiEditor?.addPoint(lastLatLng)
                    }
                }
            }
            if (removed[mMeasure.idKey] != null) {
                mMapStatesManager.navigateTo(MapStateType.IDLE_MAP_STATE, null)
            }
        }
    }

    /**
     * Inset views take the system inset sizes. Map padding comes from the manager's mTop and
     * mBottom. The bottom inset is see-through with gesture navigation and black otherwise.
     */
    override fun onInsetsSet(left: Int, top: Int, right: Int, bottom: Int, bottomGesture: Boolean) {
        mTopInset.setViewHeight(top)
        mBottomInset.setViewHeight(bottom)


        mMapStatesManager.getMap().setPadding(0, mMapStatesManager.mTop, 0, mMapStatesManager.mBottom)
        if (bottomGesture) {
            mBottomInset.setBackgroundColor(MaterialColors.getColor(mBottomInset, R.attr.colorTransparentPanel))
        } else {
            mBottomInset.setBackgroundColor(Color.BLACK)
        }
    }

    /**
     * Reapplies the map padding after each layout pass.
     */
    override fun onGlobalLayout() {
        super.onGlobalLayout()
        mMapStatesManager.getMap().setPadding(0, mMapStatesManager.mTop, 0, mMapStatesManager.mBottom)
    }

    override fun getMapStateType(): MapStateType {
        return MapStateType.POI_EDIT_STATE
    }

    override fun getLayoutRes(): Int {
        return R.layout.map_state_edit_poi
    }

    /**
     * Left empty; the labels are refreshed from onHistoryChanged instead.
     */
    override fun onPoiLocationChanged(location: LatLng) {
    }

    /**
     * The counts are ignored. The map label is moved to the model's location and the coordinate
     * texts are updated; when undo leaves no location, the instruction text comes back.
     */
    override fun onHistoryChanged(undoCount: Int, redoCount: Int) {
        mMapStatesManager.getMeasureLabel(mMeasure.idKey)?.let { marker ->
            mMeasure.location?.let { location ->
                marker.position = location
            }
        }
        mMeasure.location?.let { location ->
            mLatitudeValue.text = round(location.latitude, 6).toString()
            mLongitudeValue.text = round(location.longitude, 6).toString()
        }

        if (mMeasure.location == null) {
            mLatitude.text = mContext.getString(R.string.map_create_marker_instruction)
            mLatitudeValue.visibility = View.GONE
            mLongitudeValue.visibility = View.GONE
            mLongitude.visibility = View.GONE
        } else {
            mLatitude.text = mContext.getString(R.string.map_latitude_label)
            mLatitudeValue.visibility = View.VISIBLE
            mLongitudeValue.visibility = View.VISIBLE
            mLongitude.visibility = View.VISIBLE
        }
    }

    /**
     * Always blocks navigation while this state is active.
     */
    override fun shouldStateBlockNavigation(): Boolean {
        return true
    }

    /**
     * The focus button is hidden while a marker is selected.
     */
    override fun onMarkerSelectionChange(marker: Marker, isSelected: Boolean) {
        mMapUiCenterMeasures.visibility = if (isSelected) View.GONE else View.VISIBLE
    }

    /**
     * Every map click goes to the editor and is reported as handled.
     */
    override fun onMapClicked(latLng: LatLng): Boolean {
        poiEditor?.onMapClicked(latLng)
        return true
    }

    /**
     * The editor sees every marker click first. Label markers then return false so default
     * handling still runs; other clicks not handled by the editor fall through to the base class.
     */
    override fun onMapMarkerClick(marker: Marker): Boolean {
        val handledByEditor = poiEditor?.onMarkerClick(marker) ?: false
        if ( marker.tag is MapMeasuresAdapterLabeled.LabelTag) {
            return false
        }

        if (handledByEditor) return true
        return super.onMapMarkerClick(marker)

    }

    /**
     * Rounds half up on the exact binary value of the double, so round(1.25, 1) gives 1.3. NaN
     * gives 0.0, a negative precision throws IllegalArgumentException, and an infinite number
     * makes the BigDecimal constructor throw.
     */
    fun round(number: Double, precision: Int): Double {
        require(precision >= 0)
        if(number.isNaN()) return 0.0
        return BigDecimal(number).setScale(precision, RoundingMode.HALF_UP).toDouble()
    }

    override fun mapZoomedByUserGesture() {

    }

    /**
     * The editor sees each touch first, but the base class decides what is returned.
     */
    override fun onMapMotionEvent(event: MotionEvent): Boolean {
        poiEditor?.onTouch(event)
        return super.onMapMotionEvent(event)
    }

    override fun onMapPolygonClick(polygon: Polygon): Boolean {
        return super.onMapPolygonClick(polygon)
    }

    /**
     * Refreshes the scale when the camera settles, guarded in case the view is not bound yet.
     */
    override fun onMapCameraIdle(): Boolean {
        val cameraPosition = mMapStatesManager.getMap().cameraPosition
        if (::scaleView.isInitialized) {
            scaleView.update(cameraPosition.zoom, cameraPosition.target.latitude)
        }
        return super.onMapCameraIdle()
    }

    /**
     * Keeps the compass and the scale in step while the camera moves.
     */
    override fun onMapCameraMoved(): Boolean {
        val cameraPosition = mMapStatesManager.getMap().cameraPosition
        if (::compass.isInitialized) {
            compass.onCameraChanged(cameraPosition.bearing, cameraPosition.tilt)
        }
        if (::scaleView.isInitialized) {
            scaleView.update(cameraPosition.zoom, cameraPosition.target.latitude)
        }
        return super.onMapCameraMoved()
    }

    /**
     * A user drag stops camera following and marker following together.
     */
    override fun onMapCameraMoveStartedFromUser(): Boolean {
        mCameraManager.cancelFollowing()
        followLocation = false
        return super.onMapCameraMoveStartedFromUser()
    }

    companion object {

        const val EXTRA_POI = "extra_poi"
        const val EXTRA_FIELD_HISTORY = "extra_field_history"
        const val EXTRA_FIELD_FORCE_DIRTY = "extra_field_force_dirty"
        const val EXTRA_PULL_GPS = "extra_pull_gps"
        const val EXTRA_SHOW_COORDINATES_DIALOG = "extra_show_coordinates_dialog"

        /**
         * Builds the arguments read by onAttach and initForEditing. defaultState is stored as a
         * history item only when it is non-null; the dialog flag is read through getArgument.
         */
        fun bundleArguments(measure: PoiMapModel, defaultState: LatLng?, forceDirty: Boolean = false, pullGPS: Boolean = false, coordinatesDialog: Boolean = false): Bundle {
            val bundle = Bundle()
            bundle.putParcelable(EXTRA_POI, measure)
            bundle.putBoolean(EXTRA_FIELD_FORCE_DIRTY, forceDirty)
            bundle.putBoolean(EXTRA_PULL_GPS, pullGPS)
            bundle.putBoolean(EXTRA_SHOW_COORDINATES_DIALOG, coordinatesDialog)
            if (defaultState != null) {
                bundle.putParcelable(EXTRA_FIELD_HISTORY, PoiHistoryItemParcelable.fromPOIHistoryItem(defaultState))
            }
            return bundle
        }

        /**
         * Key under which this state's location source is added to and removed from the provider's
         * map.
         */
        const val LOCATION_PROVIDER_KEY = "poi_edit_state"

    }

    override fun onColorThemeChanged(nightModeEnabled: Boolean) {

    }

    /**
     * Wraps a single LatLng so a history position can travel in a Bundle; toPolygonHistoryItem
     * just returns that point.
     */
    class PoiHistoryItemParcelable(val point: LatLng) : Parcelable {

        fun toPolygonHistoryItem(): LatLng {
            return point
        }
        companion object {

            fun fromPOIHistoryItem(point: LatLng): PoiHistoryItemParcelable {
                return PoiHistoryItemParcelable(point)
            }

            @JvmField
            val CREATOR: Parcelable.Creator<PoiHistoryItemParcelable> = object : Parcelable.Creator<PoiHistoryItemParcelable> {
                override fun createFromParcel(source: Parcel): PoiHistoryItemParcelable {
                    // Reads back the single LatLng written by writeToParcel, using this class's
                    // class loader, and casts it.
                    return PoiHistoryItemParcelable(source.readParcelable<Parcelable>(
                        PoiHistoryItemParcelable::class.java.classLoader) as LatLng
                    )
                }

                override fun newArray(size: Int): Array<PoiHistoryItemParcelable?> {
                    return arrayOfNulls(size)
                }
            }
        }

        override fun describeContents(): Int {
            return 0
        }

        override fun writeToParcel(dest: Parcel, flags: Int) {
            dest.writeParcelable(point, flags)
        }
    }
}

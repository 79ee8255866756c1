/*
 * Runs the map screen while one point of interest is selected. onAttach binds the layout's views,
 * reads the POI id from the scene argument, loads the model from the database and connects the
 * toolbar, info card, zoom, location, GPS receiver and picture controls to the map states manager.
 * Several flows (pictures, distance units, arrow setting, measurement system, last GPS receiver)
 * are collected in one main-thread scope, and onPreDetachFromView cancels its children. Map
 * callbacks choose between re-centering, selecting another measure or returning to idle, with a
 * 300 ms window telling a single click from a double click. On each camera move, when the POI
 * falls outside the free screen area that calculateBuffer computes, the edge pointer view is
 * turned toward it and shows a distance in the chosen units.
 */
package lt.bratero.fieldsareameasure.map.states

import android.annotation.SuppressLint
import android.graphics.Color
import android.graphics.Point
import android.graphics.Typeface
import android.os.Bundle
import android.os.Handler
import android.os.Looper
import android.text.TextUtils
import android.view.HapticFeedbackConstants
import android.view.View
import android.view.ViewGroup
import android.view.ViewTreeObserver
import android.widget.LinearLayout
import android.widget.Toast

import androidx.appcompat.widget.AppCompatImageView
import androidx.appcompat.widget.LinearLayoutCompat
import androidx.appcompat.widget.Toolbar
import androidx.cardview.widget.CardView
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView

import com.github.pengrad.mapscaleview.MapScaleView
import com.google.android.gms.maps.model.LatLng
import com.google.android.gms.maps.model.Marker
import com.google.android.gms.maps.model.Polygon
import com.google.android.gms.maps.model.Polyline
import com.google.android.material.color.MaterialColors
import com.google.android.material.floatingactionbutton.FloatingActionButton
import com.google.android.material.textview.MaterialTextView
import com.google.maps.android.SphericalUtil

import javax.inject.Inject

import kotlin.math.PI
import kotlin.math.atan2

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.SupervisorJob
import kotlinx.coroutines.cancelChildren
import kotlinx.coroutines.launch
import kotlinx.coroutines.flow.collect
import kotlinx.coroutines.flow.launchIn
import kotlinx.coroutines.flow.onEach

import lt.aldeto.libraries.externalgps.transport.Status
import lt.aldeto.libraries.map.measure.adapter.MapMeasuresAdapterLabeled
import lt.aldeto.libraries.map.measure.measures.POIMeasure
import lt.aldeto.libraries.map.measure.models.MapModelInterface
import lt.aldeto.libraries.map.utils.getPx
import lt.aldeto.libraries.unitslibrary.UnitVariable
import lt.aldeto.libraries.unitslibrary.UnitVariableRenderer
import lt.aldeto.libraries.unitslibrary.Units
import lt.bratero.fieldsareameasure.Configs
import lt.bratero.fieldsareameasure.FeatureGuard
import lt.bratero.fieldsareameasure.FeatureLockManager
import lt.bratero.fieldsareameasure.R
import lt.bratero.fieldsareameasure.analytics.UIAnalytics
import lt.bratero.fieldsareameasure.core.gps.AppLocationProvider
import lt.bratero.fieldsareameasure.data.PreferencesManager
import lt.bratero.fieldsareameasure.db.RlDbProviderLive
import lt.bratero.fieldsareameasure.db.realm.model.RlPoiPhotoModel
import lt.bratero.fieldsareameasure.di.factory.UnitsRenderersFactory
import lt.bratero.fieldsareameasure.dialogs.GPSReceiverDialog
import lt.bratero.fieldsareameasure.dialogs.MultiOptionalDialog
import lt.bratero.fieldsareameasure.dialogs.YesNoDialog
import lt.bratero.fieldsareameasure.map.manager.ZoomHoldManager
import lt.bratero.fieldsareameasure.map.manager.camera.CameraManager
import lt.bratero.fieldsareameasure.map.models.ActivityResult
import lt.bratero.fieldsareameasure.map.models.DistanceMapModel
import lt.bratero.fieldsareameasure.map.models.FieldMapModel
import lt.bratero.fieldsareameasure.map.models.PoiMapModel
import lt.bratero.fieldsareameasure.map.states.outside_view.DistancePointerView
import lt.bratero.fieldsareameasure.map.views.BasicMyLocationButton
import lt.bratero.fieldsareameasure.map.views.CompassButton
import lt.bratero.fieldsareameasure.map.views.ExternalGPSStatusButton
import lt.bratero.fieldsareameasure.share.GeometryShareHandler
import lt.bratero.fieldsareameasure.utils.picture.ChoosePicture
import lt.bratero.fieldsareameasure.utils.picture.OnPictureReadyListener
import lt.bratero.fieldsareameasure.viewmodel.map.state.POISelectedStateViewModel
import lt.bratero.fieldsareameasure.views.activities.login.CustomHeightView
import lt.bratero.fieldsareameasure.views.adapters.pictures.PictureHorizontalRecyclerAdapter
import lt.bratero.fieldsareameasure.views.adapters.pictures.PictureItemInterface

import org.locationtech.jts.geom.Coordinate
import org.locationtech.jts.geom.Geometry
import org.locationtech.jts.geom.GeometryFactory
import org.locationtech.jts.geom.LineString
import org.locationtech.jts.geom.LinearRing
import org.locationtech.jts.geom.impl.CoordinateArraySequence
import org.locationtech.jts.geom.util.AffineTransformation
import org.locationtech.jts.operation.buffer.BufferOp
import org.locationtech.jts.operation.distance.DistanceOp

/**
 * After user clicks on existing marker onscreen
 */
class POISelectedState @Inject constructor() : MapState() {
    /**
     * bundleArguments puts only the POI's local database id into the Bundle under EXTRA_POI.
     * onAttach reads it back with a default of -1 and loads the model again from the database.
     */
    companion object {
        const val EXTRA_POI = "extra_poi"
        fun bundleArguments(measure: PoiMapModel): Bundle {
            val args = Bundle()
            args.putLong(
                EXTRA_POI,
                measure.poi.rlLocalId
            )
            return args
        }
    }

    /**
     * In onAttach the view model is attached to this state's scope and then gets the scene
     * argument, before the POI itself is loaded.
     */
    @Inject
    lateinit var mViewModel: POISelectedStateViewModel

    @Inject
    lateinit var mPreferencesManager: PreferencesManager

    @Inject
    lateinit var mCameraManager: CameraManager

    @Inject
    lateinit var units: Units

    @Inject
    lateinit var mMultiOptionalDialog: MultiOptionalDialog

    @Inject
    lateinit var mYesNoDialog: YesNoDialog

    /**
     * In this file, this dialog is only the prompt shown when the location permission is missing.
     * Delete confirmation uses mYesNoDialog.
     */
    @Inject
    lateinit var noLocationDialog: YesNoDialog

    @Inject
    lateinit var rlDbProviderLive: RlDbProviderLive

    @Inject
    lateinit var mShareManager: GeometryShareHandler

    @Inject
    lateinit var mLocationProvider: AppLocationProvider

    @Inject
    lateinit var mUIAnalytics: UIAnalytics

    @Inject
    lateinit var mChoosePicture: ChoosePicture

    @Inject
    lateinit var mGPSReceiverDialog: GPSReceiverDialog

    @Inject
    lateinit var mPreferenceManager: PreferencesManager

    @Inject
    lateinit var mZoomHoldManager: ZoomHoldManager

    @Inject
    lateinit var mFeatureLockManager : FeatureLockManager

    @Inject
    lateinit var unitsRenderersFactory: UnitsRenderersFactory

    @Inject
    lateinit var adapter: PictureHorizontalRecyclerAdapter

    /**
     * Set in onAttach only after the database lookup returns a model. When the lookup fails the
     * state navigates to idle and this stays uninitialized, which is why the marker click and
     * delete handlers check isInitialized.
     */
    lateinit var mMeasure: PoiMapModel

    lateinit var groupTextView: MaterialTextView
    lateinit var groupColor: View
    lateinit var fieldInfoCard: CardView
    lateinit var fieldName: MaterialTextView
    lateinit var descriptionTextView: MaterialTextView
    lateinit var coordinatesInfoLayout: LinearLayoutCompat
    lateinit var coordinatesIcon: AppCompatImageView
    lateinit var coordinates: MaterialTextView
    lateinit var closeSelection: AppCompatImageView
    lateinit var addPicture: FloatingActionButton
    lateinit var picturesList: RecyclerView
    lateinit var mapUiLocation: BasicMyLocationButton
    lateinit var mapUiCenterMeasures: AppCompatImageView
    lateinit var mapUiZoomLayout: LinearLayout
    lateinit var scaleView: MapScaleView
    lateinit var compass: CompassButton
    lateinit var bluetoothIndicator: ExternalGPSStatusButton
    lateinit var topInset: CustomHeightView
    lateinit var bottomInset: CustomHeightView
    lateinit var outsideView: DistancePointerView

    lateinit var mapUiZoomIn: AppCompatImageView
    lateinit var mapUiZoomOut: AppCompatImageView

    lateinit var toolbar: Toolbar

    /**
     * The measure currently drawn on the map for mMeasure, marked as selected while this state is
     * active and unmarked in onPreDetachFromView. It is null when the displayed measure is not a
     * POIMeasure.
     */
    var poiMeasure: POIMeasure? = null

    /**
     * The setter runs onMapCameraMoved at once, so turning the preference off hides the pointer
     * arrow, and turning it on re-evaluates it, without waiting for the camera to move.
     */
    var directionArrowEnabled = true
        set(value) {
            field = value
            onMapCameraMoved()
        }

    /**
     * Latest list from the pictures flow. The add-picture click is ignored until the first
     * emission sets it, and the full-screen viewer gets this list together with the tapped index.
     */
    lateinit var pictures: List<RlPoiPhotoModel>

    /**
     * Time in milliseconds of the last single click that scheduled nonDoubleClickRunnable. A later
     * click within 300 ms of it counts as a double click.
     */
    var lastSchedule = 0L
    /**
     * A SupervisorJob means one failing collector does not cancel the others. cancelChildren in
     * onPreDetachFromView stops the children but leaves the scope's own job active, so a later
     * onAttach can launch into it again.
     */
    private val scope = CoroutineScope(Dispatchers.Main + SupervisorJob())
    lateinit var handler: Handler
    /**
     * Posted 300 ms after a single click. A second click inside that window removes it, so the
     * state stays put instead of returning to idle.
     */
    var nonDoubleClickRunnable: Runnable = Runnable {
        getMMapStatesManager().changeStateTo(MapStateType.IDLE_MAP_STATE, null)
    }

    /**
     * Takes distances in meters from onMapCameraMoved and converts them to the preferred distance
     * units. Its listener passes each converted value on to the pointer view.
     */
    lateinit var distRenderer: UnitVariableRenderer

    /**
     * Shared by every JTS geometry built here. All of these geometries use screen-pixel
     * coordinates, not latitude and longitude.
     */
    val geometryFactory = GeometryFactory()

    /**
     * When true, the next onMapCameraMoved rebuilds buffer. It is set when the compass appears or
     * disappears, after the delayed scale view reappears, and when the last buffer came out empty.
     */
    var invalidateBufer = true

    override fun getMapStateType(): MapStateType = MapStateType.POI_SELECTED_STATE

    override fun getLayoutRes(): Int = R.layout.map_state_poi_selected

    override fun onColorThemeChanged(nightModeEnabled: Boolean) {}

    /**
     * Order matters here: all views are looked up first, because the listeners and flows below use
     * them. If the POI lookup fails, onAttach returns early and everything after it (picture flow,
     * card clicks, scale setup) stays unwired.
     */
    override fun onAttach() {
        super.onAttach()
        // The Handler is tied to the calling thread's looper and only runs the delayed
        // single-click runnable. The !! throws if the thread has no looper.
        handler = Handler(Looper.myLooper()!!)
        toolbar = getScene().getSceneRoot().findViewById(R.id.toolbar)
        fieldInfoCard = getScene().getSceneRoot().findViewById(R.id.fieldInfoCard)
        fieldName = getScene().getSceneRoot().findViewById(R.id.fieldName)
        descriptionTextView = getScene().getSceneRoot().findViewById(R.id.descriptionTextView)
        groupColor = getScene().getSceneRoot().findViewById(R.id.groupColor)
        groupTextView = getScene().getSceneRoot().findViewById(R.id.groupTextView)
        coordinatesInfoLayout = getScene().getSceneRoot().findViewById(R.id.coordinatesInfoLayout)
        coordinatesIcon = getScene().getSceneRoot().findViewById(R.id.coordinatesIcon)
        coordinates = getScene().getSceneRoot().findViewById(R.id.coordinates)
        closeSelection = getScene().getSceneRoot().findViewById(R.id.closeSelection)
        mapUiLocation = getScene().getSceneRoot().findViewById(R.id.mapUiLocation)
        mapUiCenterMeasures = getScene().getSceneRoot().findViewById(R.id.mapUiCenterMeasures)
        mapUiZoomLayout = getScene().getSceneRoot().findViewById(R.id.mapUiZoomLayout)
        mapUiZoomIn = getScene().getSceneRoot().findViewById(R.id.mapUiZoomIn)
        mapUiZoomOut = getScene().getSceneRoot().findViewById(R.id.mapUiZoomOut)
        bluetoothIndicator = getScene().getSceneRoot().findViewById(R.id.bluetoothIndicator)
        addPicture = getScene().getSceneRoot().findViewById(R.id.addPicture)
        picturesList = getScene().getSceneRoot().findViewById(R.id.picturesList)

        scaleView = getScene().getSceneRoot().findViewById(R.id.scaleView)
        compass = getScene().getSceneRoot().findViewById(R.id.compass)
        topInset = getScene().getSceneRoot().findViewById(R.id.topInset)
        bottomInset = getScene().getSceneRoot().findViewById(R.id.bottomInset)
        outsideView = getScene().getSceneRoot().findViewById(R.id.outsideView)


        outsideView.setVisibility(View.INVISIBLE)

        compass.compassClick = {
            mCameraManager.resetCompass()
        }

        outsideView.setOnClickListener {
            getMMapStatesManager().navigateTo(MapStateType.IDLE_MAP_STATE, null)
        }

        // A compass that appears or disappears changes which screen areas are covered, so the
        // free-area buffer has to be rebuilt on the next camera move.
        compass.compassVisibilityChange = {
            _ ->
            invalidateBufer = true
        }


        // A fresh renderer is created on every attach. Each value it produces is written straight
        // into the pointer view's distance label.
        this@POISelectedState.distRenderer = unitsRenderersFactory.newInstanceOfUnitRenderer()
        this@POISelectedState.distRenderer.valueChangedListener = {
            it: UnitVariable ->
            outsideView.distance = it
        }

        // disabled for now
        closeSelection.setVisibility(View.GONE)

        closeSelection.setOnClickListener {
            getMMapStatesManager().navigateTo(MapStateType.IDLE_MAP_STATE, null)
        }

        // Restores the picture-request state that getArgument saved into this same Bundle, so a
        // camera or gallery result that arrives after the scene is recreated can still be
        // processed.
        sceneArgument?.apply {
            mChoosePicture.restoreInstanceState(this)
        }


        picturesList.layoutManager = LinearLayoutManager(mContext, LinearLayoutManager.HORIZONTAL, false)
        picturesList.adapter = adapter

        // A ready picture is saved to the database for this POI and added to the adapter directly,
        // and then the carousel visibility is recomputed. A validation error shows a toast on the
        // main dispatcher.
        mChoosePicture.pictureReadyListener = object : OnPictureReadyListener {
            override fun onPictureReady(requestCode: Int, picPath: String) {
                val dbItem = rlDbProviderLive.savePoiPicture(
                        mMeasure.poi,
                        picPath, null)
                adapter.add(dbItem)
                picturesList.visibility = if (adapter.getItemCount() > 0) View.VISIBLE else View.GONE
            }

            override fun onPictureValidationError(requestCode: Int, picPath: String) {
                scope.launch(Dispatchers.Main) {
                    POISelectedStatePictureErrorToast(this@POISelectedState)()
                }
            }
        }


        // The zoom buttons log analytics and zoom one step on click. The hold-state flow below
        // forwards press-and-hold changes to the states manager for as long as the scope's
        // children are alive.
        mZoomHoldManager.attachViews(mapUiZoomIn, mapUiZoomOut)

        toolbar.inflateMenu(R.menu.selected_measure_menu)

        toolbar.setNavigationIcon(R.drawable.ict_close)
        toolbar.setNavigationOnClickListener {
            getMMapStatesManager().navigateTo(MapStateType.IDLE_MAP_STATE, null)
        }

        // Returning true for the four known ids tells the toolbar the item was handled. The
        // navigation entry passes location!! and throws if the model has no location.
        toolbar.setOnMenuItemClickListener { item ->
            when (item.itemId) {
                R.id.deleteMeasure -> {
                    mUIAnalytics.logUiEvent(UIAnalytics.MapPOISelectedState.DELETE_CLICK, null)
                    showDeleteConfirmationDialog()
                    true
                }

                R.id.navigateToMeasure -> {
                    mUIAnalytics.logUiEvent(UIAnalytics.MapPOISelectedState.NAVIGATION_CLICK, null)
                    getMMapStatesManager()
                        .launchGoogleMapsForLocation(mMeasure.location!!)
                    true
                }

                R.id.shareMeasure -> {
                    mUIAnalytics.logUiEvent(UIAnalytics.MapPOISelectedState.SHARE_CLICK, null)
                    getMMapStatesManager().requestShareFields(mutableListOf(mMeasure)) {}
                    true
                }

                R.id.editMeasure -> {
                    mUIAnalytics.logUiEvent(UIAnalytics.MapPOISelectedState.EDIT_CLICK, null)
                    showEditDialog()
                    true
                }

                else -> {
                    false
                }
            }
        }

        mZoomHoldManager.onZoomInClick = {
            mUIAnalytics.logUiEvent(UIAnalytics.MapPOISelectedState.ZOOM_IN_OUT_CLICK, null)
            getMMapStatesManager().zoomIn()
        }
        mZoomHoldManager.onZoomOutClick = {
            mUIAnalytics.logUiEvent(UIAnalytics.MapPOISelectedState.ZOOM_IN_OUT_CLICK, null)
            getMMapStatesManager().zoomOut()
        }

        // This collection never finishes by itself. It ends only when onPreDetachFromView cancels
        // the scope's children.
        scope.launch {
            mZoomHoldManager
                .zoomHoldStateFlow
                .onEach {
                    mMapStatesManager.onZoomHoldStateChanged(it)
                }
                .collect()
        }

        // setup external GPS plugin
        this@POISelectedState.bluetoothIndicator.setState(if (externalGPsState.first) 0 else 1, externalGPsState.second)
        // Indicator state 0 means external GPS mode is on and 1 means off. A click while a device
        // is connected opens the receiver dialog. Otherwise it opens external GPS settings and
        // passes whether the mode was on.
        this@POISelectedState.bluetoothIndicator.onClicked = setOnClicked@{
            buttonModes, isDeviceConnected ->

            if (isDeviceConnected) {
                mGPSReceiverDialog.show()
                return@setOnClicked
            } else {
                getMMapStatesManager().requestShowExternalGpsSettings(buttonModes == 0)
            }
        }
        mGPSReceiverDialog.onGpsReceiverSettingsClicked = {
            getMMapStatesManager().requestShowExternalGpsSettings(it)
        }
        mGPSReceiverDialog.onConnect = {
            getMMapStatesManager().attemptToConnectExternalGPSReceiver()
        }
        mGPSReceiverDialog.onDeleteClick = {
            getMMapStatesManager().forgetExternalGpsReceiver()
        }
        mapUiCenterMeasures.setOnClickListener {
            mUIAnalytics.logUiEvent(UIAnalytics.MapPOISelectedState.FOCUS_CLICK, null)
            mCameraManager.cancelFollowing()
            getMMapStatesManager().centerMeasure(mMeasure)
        }

        mapUiLocation.attachToCameraManager(mCameraManager)
        mapUiLocation.myLocationButtonClickedListener = {
            mUIAnalytics.logUiEvent(UIAnalytics.MapPOISelectedState.GPS_FOCUS_CLICK, null)
        }
        // The dispatcher lets the button go ahead only when the location permission is granted. On
        // failure, a granted permission leads to a short toast, and a missing one opens a dialog
        // whose positive button launches location settings.
        mapUiLocation.onMyLocationClickDispatcher = setOnMyLocationClickDispatcher@{
            return@setOnMyLocationClickDispatcher isLocationPermissionGiven()
        }
        mapUiLocation.onMyLocationFailedListener = { permissionsGiven ->
            if (permissionsGiven) {
                Toast.makeText(mContext, mContext.getString(R.string.gps_record_service_status_3), Toast.LENGTH_SHORT).show()
            } else  {
                // ask to approve location
                noLocationDialog.dialogTitle = mContext.getString(R.string.g_error_label)
                noLocationDialog.dialogMessage = mContext.getString(R.string.gps_record_service_status_4)
                noLocationDialog.dialogYesOverride = mContext.getString(R.string.action_settings)
                noLocationDialog.dialogNoOverride = mContext.getString(R.string.g_close_btn)
                noLocationDialog.onYesClicked = {
                    getMMapStatesManager().launchLocationSettings()
                }
                noLocationDialog.show()
            }
        }

        // sceneArgument!! throws if this state is attached without arguments. The view model gets
        // the same Bundle that the POI id is read from below.
        mViewModel.apply {
            attachToView(this@POISelectedState.scope)
            onAttach(this@POISelectedState.sceneArgument!!)
        }

        // A missing id reads as -1. When getPoiMapModel returns null, the state navigates to idle
        // and the return leaves onAttach completely.
        sceneArgument!!.apply {
            getLong(EXTRA_POI, -1).let{
                it:Long ->
                val poi = rlDbProviderLive.getPoiMapModel(mContext, it)
                    ?: run {
                        getMMapStatesManager().navigateTo(MapStateType.IDLE_MAP_STATE, null)
                        return
                    }

                mMeasure = poi

                // TextUtils.isEmpty treats both null and "" as empty, so a blank description hides
                // the view. The group label and swatch hide together when there is no group, so
                // the fixed fallback color only ever goes on a hidden view.
                descriptionTextView.setVisibility(if (TextUtils.isEmpty(mMeasure.poi.description)) View.GONE else View.VISIBLE)
                groupTextView.visibility = if (mMeasure.poi.group == null) View.GONE else View.VISIBLE
                groupColor.visibility = if (mMeasure.poi.group == null) View.GONE else View.VISIBLE

                descriptionTextView.setText(mMeasure.poi.description)
                groupTextView.setText(mMeasure.poi.group?.getName() ?: "")
                groupColor.setBackgroundColor(mMeasure.poi.group?.getColorInt() ?: 0xFF22EE22.toInt())


                // Raw doubles joined with a slash, for example latitude 12.5 and longitude -3.25
                // show as 12.5/-3.25.
                coordinates.setText(mMeasure.poi.latLng.let { "${it.latitude}/${it.longitude}" })


                // Each emission replaces the carousel's whole list, shows the carousel only when
                // it has items, and sets the bottom inset fill to black behind a visible carousel.
                rlDbProviderLive.getPoiPicturesFlow(mMeasure.poi).onEach {
                    pictures = it
                    adapter.setNewList(it)
                    picturesList.visibility = if (adapter.getItemCount() > 0) View.VISIBLE else View.GONE
                    invalidateInsetFill(adapter.getItemCount() > 0)
                }.launchIn(scope)

                // Clicks before the first pictures emission do nothing. The visibility recomputed
                // here reflects the adapter at click time, because a new picture only arrives
                // later through the picture listener or the flow.
                addPicture.setOnClickListener {
                    if (!this@POISelectedState::pictures.isInitialized) return@setOnClickListener
                    addPictureClicked(pictures)
                    picturesList.visibility = if (adapter.getItemCount() > 0) View.VISIBLE else View.GONE
                    invalidateInsetFill(adapter.getItemCount() > 0)
                }

                adapter.onClickListener = {
                    _ , pos ->
                    getMMapStatesManager().requestShowImageFullScreen(pos, pictures)
                }

                // Fetched again in onUpdate whenever this POI is added or updated, so the
                // selection flag is set on whichever measure object the map currently shows.
                poiMeasure = getMMapStatesManager().getDisplayedMeasure(mMeasure) as? POIMeasure
                poiMeasure?.setSelected(true)

                // Runs on the IO dispatcher. Each non-null last-connected receiver is handed to
                // the launcher together with this coroutine's scope, and null results are skipped.
                scope.launch(Dispatchers.IO) {
                    mPreferenceManager.getLastConnectedExternalGPS().onEach { result ->

                        result?.let {
                            POISelectedStatePairLauncher(
                                this,
                                this@POISelectedState
                            )(it)
                        }
                    }.collect()
                }

                // A change of distance units retargets the renderer. The next value it receives is
                // then shown in the new units.
                mPreferencesManager.getSelectedDistanceUnits().onEach {
                    this@POISelectedState.distRenderer.units = it
                }.launchIn(scope)

                // The setter calls onMapCameraMoved, which reads the map and moves views, so the
                // assignment is sent to the main dispatcher.
                mPreferenceManager.directionArrowEnabled.subscribe().onEach {
                    scope.launch(Dispatchers.Main) {
                        directionArrowEnabled = it
                    }
                }.launchIn(scope)



                // Tapping the card opens the POI info. Long-pressing opens the info editor, and
                // returning true consumes the long press so the tap handler does not fire as well.
                fieldInfoCard.setOnClickListener {
                    mUIAnalytics.logUiEvent(UIAnalytics.MapPOISelectedState.CARD_CLICK, null)
                    getMMapStatesManager().requestShowFieldInfo(mMeasure)
                }

                fieldInfoCard.setOnLongClickListener {
                    mUIAnalytics.logUiEvent(UIAnalytics.MapPOISelectedState.CARD_LONG_CLICK, null)
                    getMMapStatesManager().requestEditPoiInfo(mMeasure)
                    true
                }

                fieldName.setText(mMeasure.poi.name ?: "")

                // With permission granted, the manager is told, the location provider is started
                // (any throwable is only printed) and the default location layer is enabled.
                // Without permission, the permission is requested instead.
                if (isLocationPermissionGiven()) {
                    getMMapStatesManager().locationPermissionGiven()
                    try{
                        mLocationProvider.startFree()
                    }catch (t: Throwable) {
                        t.printStackTrace()
                    }

                    getMMapStatesManager().defaultMapLocationEnable(true)
                } else {
                    requestLocationPermission()
                }

                // The measurement system flow is collected on the IO dispatcher through a separate
                // collector that receives both this coroutine's scope and the state.
                scope.launch(Dispatchers.IO) {
                    mPreferenceManager.measurementSystem.subscribe().collect(POISelectedStateScaleFlowCollector(this, this@POISelectedState))}

                scaleView.setTextFont(Typeface.SANS_SERIF)
                // getCameraPosition!! throws if the map has no camera position yet. The scale bar
                // and compass start from the current zoom, latitude, bearing and tilt rather than
                // waiting for the first camera move.
                val currentCameraPosition = getMMapStatesManager().getMap().getCameraPosition()!!
                scaleView.update(currentCameraPosition.zoom, currentCameraPosition.target.latitude)
                compass.setInitial(currentCameraPosition.bearing, currentCameraPosition.tilt)

                // Hide the scale view and show it again after a short delay so it redraws itself
                scaleView.setVisibility(View.GONE)
                scaleView.postDelayed({
                    scaleView.setVisibility(View.VISIBLE)
                    invalidateBufer = true
                }, 100)

            }
        }
    }

    /**
     * Builds a three-option dialog: edit info, edit the shape in POI_EDIT_STATE, or delete with
     * confirmation. After showing it, a one-shot layout listener runs onMapCameraMoved after the
     * next layout pass and then removes itself so it fires only once.
     */
    fun showEditDialog() {
        mMultiOptionalDialog.dialogTitle = mContext.getString(R.string.g_edit_btn)
        mMultiOptionalDialog.setOptionsList(mutableListOf<MultiOptionalDialog.OptionItem>().apply {
            add(MultiOptionalDialog.OptionItem(mContext.getString(R.string.edit_measure_information), R.drawable.ic_edit_24dp_black) {
                mUIAnalytics.logUiEvent(UIAnalytics.MapPOISelectedState.EDIT_INFO_CLICK, null)
                getMMapStatesManager().requestEditPoiInfo(mMeasure)
            })
            add(MultiOptionalDialog.OptionItem(mContext.getString(R.string.edit_measure_form), R.drawable.ict_action_manual) {
                mUIAnalytics.logUiEvent(UIAnalytics.MapPOISelectedState.EDIT_CLICK, null)
                getMMapStatesManager().navigateTo(MapStateType.POI_EDIT_STATE, POIEditState.bundleArguments(mMeasure, null))
            })
            add(MultiOptionalDialog.OptionItem(mContext.getString(R.string.g_delete_btn), R.drawable.ict_delete_outline, true) {
                mUIAnalytics.logUiEvent(UIAnalytics.MapPOISelectedState.DELETE_CLICK, null)
                showDeleteConfirmationDialog()
            })
        })
        mUIAnalytics.logUiEvent(UIAnalytics.MapPOISelectedState.EDIT_DIALOG_SHOWN, null)
        mMultiOptionalDialog.show()

        outsideView.viewTreeObserver.addOnGlobalLayoutListener(object : ViewTreeObserver.OnGlobalLayoutListener{
            override fun onGlobalLayout() {
                onMapCameraMoved()
                outsideView.viewTreeObserver.removeOnGlobalLayoutListener(this)
            }

        })
    }

    /**
     * The picture chooser handles the result first. When it reports the result as its own, the
     * base state never sees it.
     */
    override fun onActivityResult(activityResult: ActivityResult) {
        if (mChoosePicture.processImageSelectionResult(activityResult.request, activityResult.result, activityResult.getData())) return

        super.onActivityResult(activityResult)
    }

    /**
     * Writes the chooser's pending state into the scene argument Bundle and returns that same
     * Bundle, so onAttach can restore it. When sceneArgument is null nothing is saved and null is
     * returned.
     */
    override fun getArgument(): Bundle? {
        sceneArgument?.apply {
            mChoosePicture.saveInstanceState(this)
        }
        return sceneArgument
    }

    /**
     * The yes handler copies the current mMeasure before launching the deletion coroutine, so the
     * coroutine keeps the POI that was confirmed. If no POI was loaded, confirming does nothing.
     */
    fun showDeleteConfirmationDialog() {
        val text = mContext.getString(R.string.delete_measure)
        mYesNoDialog.dialogTitle = text
        mYesNoDialog.onYesClicked = {
            if (this@POISelectedState::mMeasure.isInitialized) {
                val measure = mMeasure
                scope.launch {
                    POISelectedStateDeleteConfirmation(this@POISelectedState, measure)(this)
                }
            }
        }
        mYesNoDialog.show()
    }

    /**
     * Back switches straight to the idle state and always returns true, so the press counts as
     * handled whatever the base implementation does.
     */
    override fun onBackPressed(): Boolean {
        getMMapStatesManager().changeStateTo(MapStateType.IDLE_MAP_STATE, null)
        super.onBackPressed()
        return true
    }

    /**
     * Undoes what onAttach set up: removes the selection mark, hides the scale and pointer,
     * detaches the location button and drops a pending single-click runnable so it cannot change
     * state after detach. The isInitialized guards let this run even if onAttach never bound those
     * fields.
     */
    override fun onPreDetachFromView() {
        poiMeasure?.setSelected(false)
        if (this::scaleView.isInitialized) scaleView.setVisibility(View.GONE)
        if (this::outsideView.isInitialized) outsideView.setVisibility(View.GONE)
        if (this::mapUiLocation.isInitialized) mapUiLocation.detachFromCameraManager(mCameraManager)
        if (this::handler.isInitialized) handler.removeCallbacks(nonDoubleClickRunnable)
        scope.coroutineContext.cancelChildren()
    }

    /**
     * The top and bottom spacer views take the system inset heights. Map padding then reserves the
     * info card's height at the top and the inset plus carousel height at the bottom, so camera
     * centering and map controls avoid the covered areas.
     */
    override fun onInsetsSet(left: Int, top: Int, right: Int, bottom: Int, bottomGestureArea: Boolean) {
        topInset.setViewHeight(top)
        bottomInset.setViewHeight(bottom)
        invalidateInsetFill(picturesList.visibility == View.VISIBLE)

        getMMapStatesManager().getMap().setPadding(0,
            fieldInfoCard.height,
            0,
            bottom + picturesList.height)
    }

    /**
     * Three cases in priority order: a visible carousel gives a black fill, gesture navigation
     * gives a transparent fill, and otherwise the theme's colorTransparentPanel attribute is used.
     */
    fun invalidateInsetFill(isPicturesCarouselVisible: Boolean) {
        if (isPicturesCarouselVisible) bottomInset.setBackgroundColor(Color.BLACK)
        else if (getMMapStatesManager().mBottomGesture) bottomInset.setBackgroundColor(Color.TRANSPARENT)
        else bottomInset.setBackgroundColor(
            MaterialColors.getColor(
                bottomInset,
                R.attr.colorTransparentPanel,
            ),
        )
    }

    override fun shouldStateBlockNavigation(): Boolean = false

    override fun onExternalGpsStatusChanged(status: Status, bTModeEnabled: Boolean) {
        super.onExternalGpsStatusChanged(status, bTModeEnabled)
        if (this::bluetoothIndicator.isInitialized) bluetoothIndicator.setState(if (bTModeEnabled) 0 else 1, status)
    }

    /**
     * Every polygon click is logged. Only a polygon whose model is a FieldMapModel switches the
     * selection to that field, and any other polygon goes to the base handler.
     */
    override fun onMapPolygonClick(polygon: Polygon): Boolean {
        mUIAnalytics.logUiEvent(UIAnalytics.MapPOISelectedState.MEASURE_CLICK, null)
        getMMapStatesManager().getMapMeasureFromAdapter(polygon)?.mMapModel?.apply {
            if (this is FieldMapModel) {
                getMMapStatesManager().selectMeasure(this)
                return true
            }
        }
        return super.onMapPolygonClick(polygon)
    }

    /**
     * Works like the polygon handler, but for lines: a DistanceMapModel becomes the new selection,
     * and anything else goes to the base handler.
     */
    override fun onMapPolylineClick(polyline: Polyline): Boolean {
        mUIAnalytics.logUiEvent(UIAnalytics.MapPOISelectedState.MEASURE_CLICK, null)
        getMMapStatesManager().getMapMeasureFromAdapter(polyline)?.mMapModel?.apply {
            if (this is DistanceMapModel) {
                getMMapStatesManager().selectMeasure(this)
                return true
            }
        }
        return super.onMapPolylineClick(polyline)
    }

    override fun onMapClicked(pos: LatLng): Boolean {
        // A second click within 300 ms centers the measure, a single click
        // returns to the idle state once the 300 ms delay has passed.
        if ((System.currentTimeMillis() - lastSchedule) < 300L) {
            // Worked timing: a click at t=1000 posts the runnable for t=1300 and sets lastSchedule
            // to 1000. A click at t=1200 is 200 ms later, so it cancels the runnable and centers.
            // lastSchedule is not changed in this branch, so a third click at t=1250 also centers.
            handler.removeCallbacks(nonDoubleClickRunnable)
            getMMapStatesManager().centerMeasure(mMeasure)
        } else {
            handler.postDelayed(nonDoubleClickRunnable, 300)
            lastSchedule = System.currentTimeMillis()
        }
        return true
    }

    /**
     * A long press inside the POI's bounds gives haptic feedback on the card and opens the shape
     * editor. A press outside the bounds, or a model with null bounds, does nothing. The press is
     * consumed either way.
     */
    override fun onMapLongClick(latLng: LatLng): Boolean {
        mMeasure.bounds?.apply {
            if (this.contains(latLng)) {
                mUIAnalytics.logUiEvent(UIAnalytics.MapPOISelectedState.EDIT_CLICK, null)
                fieldInfoCard.performHapticFeedback(HapticFeedbackConstants.VIRTUAL_KEY)
                getMMapStatesManager().navigateTo(MapStateType.POI_EDIT_STATE, POIEditState.bundleArguments(mMeasure, null))
            }
        }
        return true
    }

    /**
     * With no POI loaded the click is consumed and ignored. Two kinds of marker tag are handled
     * below: map model tags, and label tags from the labeled adapter.
     */
    override fun onMapMarkerClick(marker: Marker): Boolean {
        if (!this::mMeasure.isInitialized) return true

        marker.tag?.apply {
            if (this is MapModelInterface) {
                mUIAnalytics.logUiEvent(UIAnalytics.MapPOISelectedState.MEASURE_CLICK, null)
                val clickedModel = getMMapStatesManager().getMapMeasureFromAdapter(marker)?.mMapModel as? PoiMapModel
                // Any click on a model marker first drops a pending single-click runnable. A click
                // on another measure therefore cancels a pending return to idle before selecting
                // the model that the tag holds.
                handler.removeCallbacks(nonDoubleClickRunnable)
                clickedModel?.apply {
                    // A second click on the selected POI within 300 ms centers it,
                    // a single click returns to the idle state after the delay.
                    if (this.poi?.rlLocalId == this@POISelectedState.mMeasure.poi.rlLocalId) {
                        if ((System.currentTimeMillis() - lastSchedule) < 300L) {
                            getMMapStatesManager().centerMeasure(this)
                        } else {
                            handler.postDelayed(nonDoubleClickRunnable, 300)
                            lastSchedule = System.currentTimeMillis()
                        }
                        return true
                    }
                }
                getMMapStatesManager().selectMeasure(this)
                return true
            }
        }

        // Clicking this POI's own label returns to idle at once, with no double-click window. For
        // any other label, a click is logged only when selectMeasureViaMarker reports that it
        // selected something.
        marker.tag?.apply {
            if (this is MapMeasuresAdapterLabeled.LabelTag) {
                when (val measure = this.measure) {
                    is PoiMapModel -> {
                        if (measure.poi.rlLocalId == mMeasure.poi.rlLocalId) {
                            getMMapStatesManager().changeStateTo(MapStateType.IDLE_MAP_STATE, null)
                            return true
                        }
                    }
                }

                if (getMMapStatesManager().selectMeasureViaMarker(this)) {
                    mUIAnalytics.logUiEvent(UIAnalytics.MapPOISelectedState.MEASURE_CLICK, null)
                    return true
                }
            }
        }

        return super.onMapMarkerClick(marker)
    }

    /**
     * All three maps are keyed by idKey and checked independently. If this POI is added or
     * updated, the displayed measure is fetched again and marked selected. If it is removed, a
     * toast with the delete label and the POI name appears and the state goes to idle.
     */
    @SuppressLint("CheckResult", "SetTextI18n")
    override fun onUpdate(added: Map<String, MapModelInterface>, updated: Map<String, MapModelInterface>, removed: Map<String, MapModelInterface>) {
        super.onUpdate(added, updated, removed)

        if (added[mMeasure.idKey] != null || updated[mMeasure.idKey] != null) {
            poiMeasure = getMMapStatesManager().getDisplayedMeasure(mMeasure) as? POIMeasure
            poiMeasure?.setSelected(true)
        }

        if (removed[mMeasure.idKey] != null) {
            // The POI was removed, notify the user and return to the idle state
            Toast.makeText(mContext, "${mContext.getString(R.string.g_delete_btn)} ${mMeasure.poi.name ?: ""}", Toast.LENGTH_SHORT).show()
            getMMapStatesManager().navigateTo(MapStateType.IDLE_MAP_STATE, null)
        }
    }

    /**
     * Unlike onInsetsSet, the bottom padding here uses the manager's mBottom value instead of the
     * inset passed in, added to the carousel height.
     */
    override fun onGlobalLayout() {
        super.onGlobalLayout()
        getMMapStatesManager().getMap().setPadding(0,
            fieldInfoCard.getHeight(),
            0,
            picturesList.height + getMMapStatesManager().mBottom)
    }

    /**
     * The camera stops following as soon as the user starts moving it, so the gesture is not
     * overridden by following.
     */
    override fun onMapCameraMoveStartedFromUser(): Boolean {
        mCameraManager.cancelFollowing()
        return super.onMapCameraMoveStartedFromUser()
    }

    override fun mapZoomedByUserGesture() {
        mUIAnalytics.logUiEvent(UIAnalytics.MapPOISelectedState.ZOOM_MAP_GESTURE, null)
    }

    /**
     * The scale bar is refreshed once more when the camera settles, using the final zoom and
     * target latitude.
     */
    override fun onMapCameraIdle(): Boolean {
        val currentCameraPosition = getMMapStatesManager().getMap().getCameraPosition()!!
        scaleView.update(currentCameraPosition.zoom, currentCameraPosition.target.latitude)
        return super.onMapCameraIdle()
    }

    /**
     * Refreshes the compass and scale. Then, if the arrow is enabled, it checks whether the POI's
     * screen point lies inside the free area from calculateBuffer. If not, it places the pointer
     * where the line from screen center to the POI leaves that area, turns the pointer toward the
     * POI and sends a distance in meters to the renderer.
     */
    override fun onMapCameraMoved(): Boolean {
        val currentCameraPosition = getMMapStatesManager().getMap().getCameraPosition()!!
        if (this::compass.isInitialized) compass.onCameraChanged(currentCameraPosition.bearing, currentCameraPosition.tilt)
        scaleView.update(currentCameraPosition.zoom, currentCameraPosition.target.latitude)

        if (directionArrowEnabled.not()) {
            outsideView.arrowActive(false, 1f)

        } else {

            // The buffer is built lazily and cached. It is rebuilt only when it is missing or has
            // been flagged as invalid.
            if (buffer == null || invalidateBufer) {
                buffer = calculateBuffer()
                invalidateBufer = false
            }

            if (this::mMeasure.isInitialized) {
                val buffer = buffer

                // An empty buffer can come from a layout that has not been measured yet, or from a
                // free area narrower than twice the inward shrink. For example, a 60-pixel-tall
                // region shrunk by 40 px on each side disappears. The flag makes the next move try
                // again.
                if (buffer == null || buffer.isEmpty()) {
                    invalidateBufer = true
                    return super.onMapCameraMoved()
                }

                val clickedLatlng = mMeasure.poi.latLng
                val proj = getMMapStatesManager().getMap().getProjection()
                // Two tests in turn: the POI must lie within the map's visible lat/lng bounds, and
                // its screen point must lie inside the free buffer. A POI hidden under the card or
                // a button therefore counts as not visible.
                var isPolygonVisible = proj.visibleRegion.latLngBounds.contains(clickedLatlng)
                val clickedCoordinate = proj.toScreenLocation(clickedLatlng)
                val cl = Coordinate(clickedCoordinate.x.toDouble(), clickedCoordinate.y.toDouble())
                val clickedPoint = org.locationtech.jts.geom.Point(CoordinateArraySequence(arrayOf(cl)), geometryFactory)

                if (isPolygonVisible) {
                    isPolygonVisible = this.buffer?.contains(clickedPoint) ?: false
                }

                outsideView.arrowActive(!isPolygonVisible, 1f)

                if (!isPolygonVisible) {
                    // A segment is drawn in screen pixels from the parent's center to the POI's
                    // screen point. Its intersection with the buffer is the part inside the free
                    // area, and the last coordinate of that intersection becomes the arrow anchor.
                    val midScreen =  Coordinate((outsideView.getParent() as ViewGroup).width / 2.0, (outsideView.getParent() as ViewGroup).height / 2.0)
                    val shadowLineScreen = LineString(CoordinateArraySequence(arrayOf(midScreen, cl)), geometryFactory)

                    DistanceOp.nearestPoints(buffer, clickedPoint)

                    val collision = shadowLineScreen.intersection(buffer)

                    val arra = collision.coordinates
                    val last = arra.lastOrNull()

                    // No intersection means the center segment never enters the free area, for
                    // example when the screen center itself is covered. The arrow is then switched
                    // off for this frame.
                    if (last == null) {
                        outsideView.arrowActive(false, 1f)
                        return super.onMapCameraMoved()
                    }


                    // dist is the pixel distance from the anchor to the POI's screen point. It
                    // decides between the two placements below.
                    val dist = last.distance(cl)
                    try {
                        // The first atan2 is the direction from the POI to the anchor.
                        // atan2(last.y, 0) is π/2 for any positive y, so the result is that angle
                        // minus 90°, then wrapped to [0, 2π). Examples: anchor 100 px above the
                        // POI gives -π/2 - π/2 = -π, which wraps to π (180°). Anchor 100 px left
                        // of it gives π - π/2 = 90°.
                        var rotInRadians = atan2(last.y - cl.y, last.x - cl.x) - atan2(last.y - 0, 0.0)

                        if (rotInRadians < 0) {
                            rotInRadians+=(2* PI)
                        }

                        // When the POI is closer than half the view width, the view is pinned by
                        // its top center onto the POI, and the arrow scale is dist / (width / 2).
                        // For example, width 200 and dist 50 give 0.5.
                        if (dist < outsideView.getWidth() /2f) {
                            outsideView.setRotation(Math.toDegrees(rotInRadians).toFloat())
                            outsideView.setPivotX(outsideView.getWidth() /2f)
                            outsideView.setPivotY(0f)

                            outsideView.setX(cl.x.toFloat()- (outsideView.getWidth()/2f) )
                            outsideView.setY(cl.y.toFloat() )

                            // The view's top-center point is rotated about the same pivot the view
                            // uses and offset by the view's position to get a screen point. Both
                            // that point and the POI are then projected to LatLng, and the
                            // spherical distance between them in meters goes to the renderer.
                            val transormation2 = AffineTransformation.rotationInstance(rotInRadians,outsideView.getWidth() /2.0, 0.0)

                            val xx = Coordinate()

                            val main = Coordinate(outsideView.getWidth() /2.0 , 0.0)

                            transormation2.transform(main, xx)

                            val x = (xx.x + outsideView.getX()).toInt()
                            val y = (xx.y + outsideView.getY()).toInt()

                            val msPointA = proj.fromScreenLocation(Point(x, y))

                            val fieldW = Point(cl.x.toInt(), cl.y.toInt())
                            val msPointB = proj.fromScreenLocation(fieldW)

                            val metersDist = SphericalUtil.computeDistanceBetween(msPointA, msPointB)
                            distRenderer.value = UnitVariable(metersDist, units.METER)

                            outsideView.arrowActive(true, dist.toFloat() / (outsideView.getWidth() /2f))
                        } else {
                            // Far case: the view is centered on the anchor, turns about its own
                            // center and shows the arrow at full scale.
                            outsideView.setRotation(Math.toDegrees(rotInRadians).toFloat())
                            outsideView.setPivotX(outsideView.getWidth() /2f)
                            outsideView.setPivotY(outsideView.getHeight() / 2f)
                            outsideView.arrowActive(true, 1f)

                            outsideView.setX(last.x.toFloat()- (outsideView.getWidth() /2f) )
                            outsideView.setY(last.y.toFloat()- (outsideView.getHeight() /2f) )

                            // The view's top-center point is rotated about the view's center to
                            // find the arrow tip on screen. The distance reported is the ground
                            // distance in meters from that tip to the POI.
                            val transormation2 = AffineTransformation.rotationInstance(rotInRadians, outsideView.getWidth() / 2.0, outsideView.getHeight() / 2.0)

                            val xx = Coordinate()

                            val main = Coordinate(outsideView.getWidth() /2.0 , 0.0)

                            transormation2.transform(main, xx)

                            val x = (xx.x + outsideView.getX()).toInt()
                            val y = (xx.y + outsideView.getY()).toInt()

                            val msPointA = proj.fromScreenLocation(Point(x, y))

                            val fieldW = Point(cl.x.toInt(), cl.y.toInt())
                            val msPointB = proj.fromScreenLocation(fieldW)

                            val dist = SphericalUtil.computeDistanceBetween(msPointA, msPointB)
                            distRenderer.value = UnitVariable(dist, units.METER)
                        }



                    } catch (e: Exception) {
                        // Any exception from the geometry or projection calls is printed and this
                        // frame is skipped. The pointer keeps whatever placement it already had.
                        e.printStackTrace()
                    }

                }

            }

        }
        return super.onMapCameraMoved()
    }

    @SuppressLint("InflateParams")
    fun addPictureClicked(mPoiPicturesList: List<PictureItemInterface>) {
        // The count limit comes first. For example, with a limit of 5 and 5 pictures already
        // attached, a long toast appears and no dialog opens.
        if (mPoiPicturesList.size >= mFeatureLockManager.picturesLimitations) {
            Toast.makeText(mContext, mContext.getString(R.string.error_cant_add_more_photos_description), Toast.LENGTH_LONG).show()
            return
        }

        val isPhotoEnableAll = mFeatureLockManager.isFeatureEnabled(FeatureGuard.FAM_FEATURE.MEASURE_PHOTOS)

        val itemsPerCameID = rlDbProviderLive.getItemsWithPicturesCount()
        // Without the photo feature, the premium dialog opens when three or more items anywhere
        // have pictures, or when this POI already has any picture. For example, two items with
        // pictures and none on this POI still lets the dialog open.
        if (isPhotoEnableAll.not() && (itemsPerCameID >= 3 || adapter.getItemCount() != 0 || mPoiPicturesList.isEmpty().not())) {
            getMMapStatesManager().requestShowPremiumPicturesDialog()
            return
        }

        // A new dialog is built on every click. The camera option uses the camera request code,
        // while gallery and last-taken-photo share the album code. The chosen image comes back
        // through onActivityResult, then mChoosePicture, then pictureReadyListener.
        val dialog = MultiOptionalDialog(mContext)
        dialog.apply {
            val optArray = mutableListOf<MultiOptionalDialog.OptionItem>()
            dialogTitle = mContext.getString(R.string.g_add_picture_btn)
            optArray.add( MultiOptionalDialog.OptionItem(mContext.getString(R.string.g_camera_btn), R.drawable.ic_camera_icon, false) { mChoosePicture.startCaptureIntent(Configs.IntentRequestCode.REQUEST_CAMERA_PICTURE_SELECTED_MEASURE.code) })
            optArray.add( MultiOptionalDialog.OptionItem(mContext.getString(R.string.g_gallery_btn), R.drawable.ic_gallery_icon, false) { mChoosePicture.startAlbumIntent(Configs.IntentRequestCode.REQUEST_ALBUM_PICTURE_SELECTED_MEASURE.code) })

            optArray.add(
                MultiOptionalDialog.OptionItem(mContext.getString(R.string.app_last_taken_photo_label), R.drawable.ic_camera_icon, false) { mChoosePicture.startLastTakenPhoto(Configs.IntentRequestCode.REQUEST_ALBUM_PICTURE_SELECTED_MEASURE.code) })

            setOptionsList(optArray)
            show()
        }
    }

    /**
     * Cached free-area geometry in screen pixels. onMapCameraMoved reads it and rebuilds it when
     * invalidateBufer is set.
     */
    var buffer: Geometry? = null
    /**
     * Builds a polygon covering the pointer's parent, with a rectangular hole for each qualifying
     * sibling view such as cards and buttons. It then shrinks the polygon inward so the pointer
     * view fits inside the remaining area without overlapping any edge or hole.
     */
    fun calculateBuffer(): Geometry {
        val parent = (outsideView.getParent() as ViewGroup)
        val elems  = mutableListOf<LinearRing>()

        for (i in 0 until parent.childCount) {
            // A child is skipped if it is not VISIBLE, is the pointer itself, has zero width, or
            // is as wide or as tall as the parent. A full-size map or overlay therefore never
            // becomes a hole.
            if (parent.getChildAt(i)?.visibility == View.VISIBLE && outsideView != parent.getChildAt(i) && parent.getChildAt(i)?.let { it.width > 0 && it.width != parent.width && it.height != parent.height } == true) {
                val leftTopX = (parent.getChildAt(i)?.x ?: 0f).toDouble()
                val leftTopY = (parent.getChildAt(i)?.y ?: 0f).toDouble()

                val rightBottomX = ((parent.getChildAt(i)?.x ?: 0f) + (parent.getChildAt(i)?.width ?: 0)).toDouble()
                val rightBottomY = ((parent.getChildAt(i)?.y ?: 0f) + (parent.getChildAt(i)?.height ?: 0)).toDouble()

                // The first corner is repeated at the end because a JTS LinearRing has to be
                // closed. The corners come from the child's x, y, width and height in the parent's
                // coordinates.
                elems.add(LinearRing(CoordinateArraySequence(mutableListOf<Coordinate>().apply {
                    add(Coordinate(leftTopX, leftTopY))
                    add(Coordinate(rightBottomX, leftTopY))
                    add(Coordinate(rightBottomX, rightBottomY))
                    add(Coordinate(leftTopX, rightBottomY))
                    add(Coordinate(leftTopX, leftTopY))
                }.toTypedArray()), geometryFactory))
            }
        }

        // The outer shell is the parent's full rectangle, starting at (0,0). Its size is the
        // parent's width and height at the moment this runs.
        val mainLRing = LinearRing(CoordinateArraySequence(mutableListOf<Coordinate>().apply {
            add(Coordinate(0.0, 0.0))
            add(Coordinate(parent.width.toDouble(), 0.0))
            add(Coordinate(parent.width.toDouble(), parent.height.toDouble()))
            add(Coordinate(0.0, parent.height.toDouble()))
            add(Coordinate(0.0, 0.0))
        }.toTypedArray()), geometryFactory)

        val mainPolygon = org.locationtech.jts.geom.Polygon(mainLRing, elems.toTypedArray(), geometryFactory)
        var polygon =  org.locationtech.jts.geom.Polygon(mainLRing, elems.toTypedArray(), geometryFactory)

        // The shrink distance is half the pointer's height plus getPx(8). For example, a 96 px
        // tall pointer with getPx(8) returning 24 gives 72 px.
        val dist = (outsideView.height / 2.toDouble()) + getPx(8)
        // A negative buffer distance pulls the outer edge inward and grows every hole outward by
        // that many pixels. Regions narrower than twice the distance disappear, which can leave an
        // empty geometry that the caller handles.
        val deLengthenedLine = BufferOp.bufferOp(polygon, -dist)

        return deLengthenedLine
    }

}

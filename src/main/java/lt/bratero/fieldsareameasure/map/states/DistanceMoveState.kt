/*
 * Runs a map editing mode in which one saved or unsaved distance line is moved, rotated and scaled
 * as a whole. onAttach loads the distance from the scene argument and keeps the loaded model in
 * mInitialMeasure. It then puts a draggable marker at the line's bounds center and draws a
 * bounding box with rotate and scale handle views. onMapMotionEvent and the marker callbacks turn
 * gestures into a rotation, a scale and a position, and updateMeasureGeometry rebuilds every point
 * from mInitialMeasure with them. Save stores the line or hands it on, Cancel restores the loaded
 * coordinates, and onPreDetachFromView removes the map objects this state added.
 */
package lt.bratero.fieldsareameasure.map.states

import android.graphics.Color
import android.graphics.Paint
import android.graphics.Point
import android.graphics.Rect
import android.graphics.Typeface
import android.os.Bundle
import android.os.Handler
import android.os.Looper
import android.view.MotionEvent
import android.view.View
import android.view.ViewGroup
import android.widget.LinearLayout
import android.widget.Toast

import androidx.appcompat.widget.AppCompatImageView
import androidx.cardview.widget.CardView
import androidx.core.content.ContextCompat

import com.google.android.gms.maps.model.BitmapDescriptorFactory
import com.google.android.gms.maps.model.LatLng
import com.google.android.gms.maps.model.Marker
import com.google.android.gms.maps.model.MarkerOptions
import com.google.android.gms.maps.model.Polygon
import com.google.android.gms.maps.model.PolygonOptions
import com.google.android.gms.maps.model.Polyline
import com.google.android.gms.maps.model.PolylineOptions
import com.google.android.material.button.MaterialButton
import com.google.android.material.color.MaterialColors
import com.google.android.material.textview.MaterialTextView
import com.google.maps.android.SphericalUtil
import com.google.maps.android.ui.IconGenerator

import javax.inject.Inject

import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.SupervisorJob
import kotlinx.coroutines.cancelChildren
import kotlinx.coroutines.flow.collect
import kotlinx.coroutines.flow.onEach
import kotlinx.coroutines.launch
import kotlinx.coroutines.CoroutineScope

import lt.aldeto.libraries.map.measure.measures.PolylineMeasure
import lt.aldeto.libraries.map.measure.measures.edit.CenterLocationBasedMapScroller
import lt.aldeto.libraries.map.measure.measures.edit.MapPolylineEditor
import lt.aldeto.libraries.map.measure.measures.edit.gesture.GestureBlocker
import lt.aldeto.libraries.map.measure.measures.edit.gesture.MarkerMovingFacade
import lt.aldeto.libraries.map.measure.models.MapModelInterface
import lt.aldeto.libraries.map.measure.models.PolylineModelInterface
import lt.aldeto.libraries.map.utils.RenderingHelper
import lt.aldeto.libraries.map.utils.px
import lt.aldeto.libraries.map.utils.toLatLng
import lt.aldeto.libraries.map.utils.toMercator
import lt.aldeto.libraries.unitslibrary.UnitVariable
import lt.aldeto.libraries.unitslibrary.UnitVariableRenderer
import lt.aldeto.libraries.unitslibrary.Units
import lt.bratero.fieldsareameasure.Configs
import lt.bratero.fieldsareameasure.FeatureLockManager
import lt.bratero.fieldsareameasure.R
import lt.bratero.fieldsareameasure.analytics.UIAnalytics
import lt.bratero.fieldsareameasure.analytics.UIAnalytics.MapDistanceMoveState
import lt.bratero.fieldsareameasure.core.gps.AppLocationProvider
import lt.bratero.fieldsareameasure.core.metrics.LineMetricsUpdater
import lt.bratero.fieldsareameasure.core.models.LineWktModel
import lt.bratero.fieldsareameasure.data.PreferencesManager
import lt.bratero.fieldsareameasure.db.RlDbProviderLive
import lt.bratero.fieldsareameasure.db.realm.model.RlDistancePhotoModel
import lt.bratero.fieldsareameasure.di.factory.UnitsRenderersFactory
import lt.bratero.fieldsareameasure.dialogs.CoordinatesEnterDialog
import lt.bratero.fieldsareameasure.dialogs.GPSReceiverDialog
import lt.bratero.fieldsareameasure.dialogs.MultiOptionalDialog
import lt.bratero.fieldsareameasure.dialogs.ProgressDialog
import lt.bratero.fieldsareameasure.dialogs.UnitsConversionDialog
import lt.bratero.fieldsareameasure.dialogs.YesNoDialog
import lt.bratero.fieldsareameasure.map.manager.ZoomHoldManager
import lt.bratero.fieldsareameasure.map.manager.camera.CameraManager
import lt.bratero.fieldsareameasure.map.models.AbPolylineWayLine
import lt.bratero.fieldsareameasure.map.models.ActivityResult
import lt.bratero.fieldsareameasure.map.models.DistanceMapModel
import lt.bratero.fieldsareameasure.map.models.FieldMapModel
import lt.bratero.fieldsareameasure.map.views.CompassButton
import lt.bratero.fieldsareameasure.map.views.LockedTiltMyLocationButton
import lt.bratero.fieldsareameasure.share.GeometryShareHandler
import lt.bratero.fieldsareameasure.utils.LocalMarkerMovingFacade
import lt.bratero.fieldsareameasure.utils.coordinates.MyGeoUtils
import lt.bratero.fieldsareameasure.utils.picture.ChoosePicture
import lt.bratero.fieldsareameasure.utils.system.getParcelableCompat
import lt.bratero.fieldsareameasure.views.activities.login.CustomHeightView
import lt.bratero.fieldsareameasure.views.adapters.pictures.PictureHorizontalRecyclerAdapter

import org.locationtech.jts.geom.Coordinate

/**
 * Acts as its own marker source and listener for the moving facade. getMarkers supplies the move
 * marker, onMarkerMoved rebuilds the line around the marker's new position, and
 * onMarkerSelectionChanged forwards the selection back to the facade.
 */
class DistanceMoveState @Inject constructor() : MapState(),
    MarkerMovingFacade.MarkerListProvider,
    MarkerMovingFacade.OnMarkerMovedListener,
    MarkerMovingFacade.OnMarkerSelectedListener {

    /**
     * The model as loaded from the database or the bundle. Its polylineCoordinates and bounds are
     * the fixed reference that every transform, the scale ratio and Cancel are computed from, so
     * they are read but never reassigned here.
     */
    lateinit var mInitialMeasure: DistanceMapModel
    /**
     * Second model, built from model.distance.clone() and its coordinate string. The displayed
     * PolylineMeasure is looked up by it and rendered from it, and its idKey and rlLocalId drive
     * onUpdate, cleanup and the save path.
     */
    lateinit var mMeasure: DistanceMapModel

    @Inject
    lateinit var mPreferencesManager: PreferencesManager

    @Inject
    lateinit var mCameraManager: CameraManager

    @Inject
    lateinit var unitsRenderersFactory: UnitsRenderersFactory

    @Inject
    lateinit var units: Units

    @Inject
    lateinit var mMultiOptionalDialog: MultiOptionalDialog

    @Inject
    lateinit var noLocationDialog: YesNoDialog

    @Inject
    lateinit var mYesNoDialog: YesNoDialog

    @Inject
    lateinit var fieldsRepository: RlDbProviderLive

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
    lateinit var rlDbProviderLive: RlDbProviderLive

    @Inject
    lateinit var mZoomHoldManager: ZoomHoldManager

    @Inject
    lateinit var mFeatureLockManager: FeatureLockManager

    @Inject
    lateinit var mUnitsConversionDialog: UnitsConversionDialog

    @Inject
    lateinit var adapter: PictureHorizontalRecyclerAdapter

    @Inject
    lateinit var coordinatesEnterDialog: CoordinatesEnterDialog

    @Inject
    lateinit var progressDialog: ProgressDialog

    @Inject
    lateinit var preferenceManager: PreferencesManager

    @Inject
    lateinit var config: Configs

    @Inject
    lateinit var blocker: GestureBlocker

    @Inject
    lateinit var metricsUpdater: LineMetricsUpdater

    lateinit var infoCard: CardView
    lateinit var instructionTextView: MaterialTextView
    lateinit var mapUiCenterMeasures: AppCompatImageView
    lateinit var mapUiLocation: LockedTiltMyLocationButton
    lateinit var mapUiSnapToCurrentLocation: AppCompatImageView
    lateinit var mapUiZoomLayout: LinearLayout
    lateinit var mapUiZoomIn: AppCompatImageView
    lateinit var mapUiZoomOut: AppCompatImageView
    lateinit var nextButton: MaterialButton
    lateinit var backButton: AppCompatImageView
    lateinit var mAreaVariableRenderer: UnitVariableRenderer
    lateinit var distRenderer: UnitVariableRenderer
    lateinit var areaRenderer: UnitVariableRenderer
    lateinit var rendererDistance: UnitVariableRenderer
    lateinit var rendererScaleDistance: UnitVariableRenderer
    lateinit var compass: CompassButton
    lateinit var fieldVisibility: AppCompatImageView
    lateinit var topInset: CustomHeightView
    lateinit var bottomInset: CustomHeightView
    lateinit var pictures: List<RlDistancePhotoModel>
    lateinit var mPolylinenMeasure: PolylineMeasure
    lateinit var rotate: AppCompatImageView
    lateinit var scale: AppCompatImageView

    /**
     * Main-thread scope for the preference and zoom-hold collectors started in onAttach.
     * onPreDetachFromView cancels its children. Because of the SupervisorJob, one failing
     * collector does not cancel the others.
     */
    private val scope = CoroutineScope(Dispatchers.Main + SupervisorJob())

    /**
     * Set by onUpdate when the map manager reports this distance as added or updated. It is
     * separate from mPolylinenMeasure, which is the object actually transformed and saved.
     */
    var mPolylineMeasure: PolylineMeasure? = null
    var mAbPolylineWayLine: AbPolylineWayLine? = null

    lateinit var labelPaint: RenderingHelper.PaintSet
    lateinit var iconFactory: IconGenerator
    /**
     * Time in ms when the last single tap was scheduled. A further tap within 300 ms of it is
     * handled as a double tap.
     */
    var lastSchedule: Long = 0
    /**
     * Kept so that showToast can cancel the previous toast before showing a new one.
     */
    var toast: Toast? = null

    /**
     * Runs 300 ms after a single tap, puts the initial coordinates back as Cancel does and leaves
     * for the idle state. A second tap inside that window centers the measure instead.
     */
    var nonDoubleClickRunnable: Runnable = Runnable {
        restoreInitialLine()
        mMapStatesManager.changeStateTo(MapStateType.IDLE_MAP_STATE, null)
    }

    /**
     * Created in onAttach on the calling thread's looper. It posts and removes
     * nonDoubleClickRunnable.
     */
    lateinit var handler: Handler

    val renderingHelper = RenderingHelper()
    /**
     * Read from config only on first use.
     */
    val fieldColors: Array<String> by lazy { config.getFieldColorOptions() }

    /**
     * Polygons owned by this state. onPreDetachFromView removes each one and empties the list.
     */
    var listOfPolys: MutableList<Polygon> = ArrayList()

    /**
     * Order matters. Views, renderers and paints are bound first, because the label listeners need
     * labelPaint. The measure must then be loaded before the editor, the marker and the bounding
     * box are created. The marker facade is wired last, once the marker it serves exists.
     */
    override fun onAttach() {
        super.onAttach()

        // Requires a looper on the current thread; the !! throws otherwise.
        handler = Handler(Looper.myLooper()!!)

        infoCard = scene.sceneRoot.findViewById(R.id.infoCard)
        instructionTextView = scene.sceneRoot.findViewById(R.id.instructionTextView)
        mapUiLocation = scene.sceneRoot.findViewById(R.id.mapUiLocation)
        mapUiCenterMeasures = scene.sceneRoot.findViewById(R.id.mapUiCenterMeasures)
        mapUiSnapToCurrentLocation = scene.sceneRoot.findViewById(R.id.mapUiSnapToCurrentLocation)
        mapUiZoomLayout = scene.sceneRoot.findViewById(R.id.mapUiZoomLayout)
        mapUiZoomIn = scene.sceneRoot.findViewById(R.id.mapUiZoomIn)
        mapUiZoomOut = scene.sceneRoot.findViewById(R.id.mapUiZoomOut)
        nextButton = scene.sceneRoot.findViewById(R.id.nextButton)
        backButton = scene.sceneRoot.findViewById(R.id.backButton)
        compass = scene.sceneRoot.findViewById(R.id.compass)
        fieldVisibility = scene.sceneRoot.findViewById(R.id.fieldVisibility)
        topInset = scene.sceneRoot.findViewById(R.id.topInset)
        bottomInset = scene.sceneRoot.findViewById(R.id.bottomInset)
        rotate = scene.sceneRoot.findViewById(R.id.rotate)
        scale = scene.sceneRoot.findViewById(R.id.scale)

        // Two renderers in the same distance units. One holds the marker's offset from
        // initialCenter and the other holds the line's perimeter. The collector below keeps both
        // on the selected unit preference.
        rendererDistance = unitsRenderersFactory.newInstanceOfUnitRenderer()
        rendererScaleDistance = unitsRenderersFactory.newInstanceOfUnitRenderer()

        scope.launch {
            preferenceManager.getSelectedDistanceUnits().onEach {
                rendererDistance.units = it
                rendererScaleDistance.units = it
            }.collect()
        }

        // Each metrics update puts the line's perimeter, in meters, into the scale-label renderer.
        // The "#.##" pattern rounds it to at most two decimals.
        metricsUpdater.onAreaUpdate = {
            rendererScaleDistance.value =
                UnitVariable(
                    it.perimeter,
                    units.METER,
                    "#.##"
                )

        }

        // Runs whenever the perimeter value changes. The label marker is created once at the move
        // marker's position and is only re-iconed and moved after that. Nothing happens while the
        // move marker is null. The new label's visibility follows distanceScaleEnabled.
        rendererScaleDistance.valueChangedListener = {
            val label = "${it.roundedValue} ${it.unit.name}"
            val labelText = renderingHelper.generateTextBitmapLabel(label, labelPaint)
            marker?.run {
                if (distanceScaleLabel == null) {
                    distanceScaleLabel = mMapStatesManager.map.addMarker(
                        MarkerOptions().position(position)
                            .icon(BitmapDescriptorFactory.fromBitmap(labelText)).zIndex(200f)
                            .rotation(0f).visible(distanceScaleEnabled)
                    )
                } else {
                    distanceScaleLabel?.apply {
                        setIcon(BitmapDescriptorFactory.fromBitmap(labelText))
                        setPosition(this@run.position)
                    }
                }
            }
        }
        // Same label handling for the offset distance, plus a red line from initialCenter to the
        // marker. The line needs initialCenter, so the listener returns early until it is known.
        // The line is created on the first change and only re-pointed after that.
        rendererDistance.valueChangedListener = setValueChangedListener@{
            val label = "${it.roundedValue} ${it.unit.name}"
            val labelText = renderingHelper.generateTextBitmapLabel(label, labelPaint)
            marker?.run {
                if (distanceLabel == null) {
                    distanceLabel = mMapStatesManager.map.addMarker(
                        MarkerOptions().position(position)
                            .icon(BitmapDescriptorFactory.fromBitmap(labelText)).zIndex(200f)
                            .rotation(0f).visible(distanceLabelEnabled)
                    )
                } else {
                    distanceLabel?.apply {
                        setIcon(BitmapDescriptorFactory.fromBitmap(labelText))
                        setPosition(this@run.position)
                    }
                }
            }
            val initialCenter = initialCenter ?: return@setValueChangedListener
            if (distanceLine == null) {
                distanceLine = mMapStatesManager.map.addPolyline(
                    PolylineOptions()
                        .add(initialCenter, marker!!.position)
                        .width(2.px.toFloat())
                        .zIndex(199f)
                        .color(ContextCompat.getColor(mContext, R.color.red))
                )
            } else {
                distanceLine?.apply {
                    points = listOf(initialCenter, marker!!.position)
                }
            }
        }

        // Four paints for the label bitmaps: white fills and black fill-and-stroke outlines with a
        // wider stroke, in a medium and a regular weight. RenderingHelper.PaintSet receives them
        // in this order.
        val tp1 = Paint().apply {
            style = Paint.Style.FILL
            strokeWidth = 3f
            color = Color.WHITE
            textSize = 16.px.toFloat()
        }
        val tp2 = Paint().apply {
            style = Paint.Style.FILL_AND_STROKE
            strokeWidth = 8f
            color = Color.BLACK
            textSize = 16.px.toFloat()
        }
        val tp3 = Paint().apply {
            style = Paint.Style.FILL
            strokeWidth = 3f
            color = Color.WHITE
            textSize = 16.px.toFloat()
        }
        val tp4 = Paint().apply {
            style = Paint.Style.FILL_AND_STROKE
            strokeWidth = 8f
            color = Color.BLACK
            textSize = 16.px.toFloat()
        }
        // Loaded from the app's assets; createFromAsset throws if a file is missing.
        val roboto400Regular = Typeface.createFromAsset(mContext.assets, "fonts/roboto_400_regular.ttf")
        val roboto500Medium = Typeface.createFromAsset(mContext.assets, "fonts/roboto_500_medium.ttf")

        tp1.typeface = roboto500Medium
        tp2.typeface = roboto500Medium
        tp3.typeface = roboto400Regular
        tp4.typeface = roboto400Regular

        tp1.textSize = 16.px.toFloat()
        tp2.textSize = 16.px.toFloat()
        tp3.textSize = 16.px.toFloat()
        tp4.textSize = 16.px.toFloat()

        labelPaint = RenderingHelper.PaintSet(tp1, tp2, tp3, tp4)

        // This facade drags the move marker. The editor below gets its own MarkerMovingFacade, and
        // both share the same gesture blocker.
        markerMovingFacade = LocalMarkerMovingFacade(mMapStatesManager.map, blocker)

        compass.compassClick = {
            mUIAnalytics.logUiEvent(MapDistanceMoveState.COMPASS_CLICKED)
            mCameraManager.resetCompass()
        }

        iconFactory = IconGenerator(mContext)

        // The hold manager owns both zoom buttons. Each click is logged before the map manager
        // zooms.
        mZoomHoldManager.attachViews(mapUiZoomIn, mapUiZoomOut)
        mZoomHoldManager.onZoomInClick = {
            mUIAnalytics.logUiEvent(MapDistanceMoveState.ZOOM_IN_OUT_CLICK)
            mMapStatesManager.zoomIn()
        }
        mZoomHoldManager.onZoomOutClick = {
            mUIAnalytics.logUiEvent(MapDistanceMoveState.ZOOM_IN_OUT_CLICK)
            mMapStatesManager.zoomOut()
        }
        scope.launch {
            mZoomHoldManager.zoomHoldStateFlow.onEach {
                mapZoomedByUserGesture()
            }.collect()
        }

        backButton.setOnClickListener {
            onBackPressed()
        }

        areaRenderer = unitsRenderersFactory.newInstanceOfUnitRenderer()
        scope.launch {
            preferenceManager.getSelectedAreaUnits().onEach {
                areaRenderer.units = it
            }.collect()
        }

        // Attached here and detached again in onPreDetachFromView.
        mapUiLocation.attachToCameraManager(mCameraManager)

        mapUiLocation.myLocationButtonClickedListener = {
            mUIAnalytics.logUiEvent(MapDistanceMoveState.GPS_FOCUS_CLICK)
        }

        // When missing permission is the cause, only a short toast is shown. Any other failure
        // opens a dialog whose Yes button launches the location settings.
        mapUiLocation.onMyLocationFailedListener = { permissionRequire ->
            if (permissionRequire) {
                Toast.makeText(
                    mContext,
                    mContext.getString(R.string.gps_record_service_status_3),
                    Toast.LENGTH_SHORT
                ).show()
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

        // onPreDetachFromView sets this back to 1, and the visibility toggle switches between this
        // value and 3.
        mMapStatesManager.changeFieldsActiveState(2)

        // Fits the camera to the edited line's current coordinates. The fit stays inside the
        // rectangle left free by the info card, the Save button and the center button.
        mapUiCenterMeasures.setOnClickListener {
            mUIAnalytics.logUiEvent(MapDistanceMoveState.FOCUS_CLICK)
            if (::mPolylinenMeasure.isInitialized) {
                val list = mPolylinenMeasure.mMapModel.polylineCoordinates.toMutableList()
                mCameraManager.focusCoordinateBounds(getCameraSizeConstraint(), list)
            }
        }

        rlDbProviderLive.getDistanceMapModel(sceneArgument!!.getLong(EXTRA_DISTANCE))
            ?.let { model ->
                mInitialMeasure = model
                mMeasure = DistanceMapModel(
                    model.distance.clone(),
                    emptyList(),
                    LineWktModel(model.distance.coordinates ?: "LINESTRING EMPTY")
                )
            } ?: sceneArgument!!.getParcelableCompat(EXTRA_DISTANCE_BUNDLED, DistanceMapModel::class)
            ?.let { model ->
                mInitialMeasure = model
                mMeasure = DistanceMapModel(
                    model.distance.clone(),
                    emptyList(),
                    LineWktModel(model.distance.coordinates ?: "LINESTRING EMPTY" )
                )
            }

        // Reuses the measure already displayed for this model when the map manager has one.
        // Otherwise a new PolylineMeasure is created and rendered here.
        mPolylinenMeasure = mMapStatesManager.getDisplayedMeasure(mMeasure) as? PolylineMeasure
            ?: PolylineMeasure(mMeasure).apply {
                render(mMapStatesManager.map, 1)
            }
        // The editor is cleared again in onPreDetachFromView.
        mPolylinenMeasure.mEditor = MapPolylineEditor(
            mPolylinenMeasure,
            mMapStatesManager.map,
            MarkerMovingFacade(mMapStatesManager.map, blocker)
        )
        mPolylinenMeasure.setSelected(true)
        mPolylinenMeasure.active = 1
        mMapStatesManager.centerMeasure(mPolylinenMeasure.mMapModel)

        // initialCenter is the center of the line's bounds on entry. The move marker starts there,
        // and every later offset is measured from it. If the model has no bounds, no marker or
        // center is set, and marker drags then leave the line unchanged.
        mPolylinenMeasure.mMapModel.bounds?.run {
            initialCenter = center
            // Anchor (0.5, 0.0) places the icon's top middle on the point.
            marker = mMapStatesManager.map.addMarker(
                MarkerOptions()
                    .position(initialCenter!!)
                    .anchor(0.5f, 0.0f)
                    .icon(BitmapDescriptorFactory.fromResource(R.drawable.marker_selected)),
            )
            markerMovingFacade?.selectedMarker = marker
        }

        // Draws the box and applies idle visibility before any gesture. The handles are first
        // positioned on a camera move or at the end of a gesture.
        updateBoundingBox()
        onIdle()

        fieldVisibility.setOnClickListener {
            // Toggles between the two field states and sets the cluster override to match. The
            // icon and the logged flag show which way the toggle went.
            if (3 != mMapStatesManager.getFieldsActiveState()) {
                mMapStatesManager.changeFieldsActiveState(3)
                mMapStatesManager.clusterOverride(false)
                fieldVisibility.setImageResource(R.drawable.ict_unhide)
                mUIAnalytics.logUiEvent(
                    MapDistanceMoveState.MEASURES_VISIBILITY_TOGGLE,
                    "measures_visible",
                    false,
                )
            } else {
                mUIAnalytics.logUiEvent(
                    MapDistanceMoveState.MEASURES_VISIBILITY_TOGGLE,
                    "measures_visible",
                    true,
                )
                mMapStatesManager.changeFieldsActiveState(2)
                mMapStatesManager.clusterOverride(null)
                fieldVisibility.setImageResource(R.drawable.ict_hide)
            }
            // In both branches the active value is set back to 1 on both edited-measure objects
            // after the field state changes.
            if (::mPolylinenMeasure.isInitialized) mPolylinenMeasure.active = 1
            mPolylineMeasure?.apply {
                active = 1
            }
        }

        // Kept hidden until invalidateState, at the end of onAttach, labels it Save and shows it.
        nextButton.visibility = View.GONE

        // Without permission, a request is made instead. Failures while starting the location
        // provider are printed and otherwise ignored, so the state still opens.
        if (isLocationPermissionGiven()) {
            mMapStatesManager.locationPermissionGiven()
            try {
                mLocationProvider.startFree()
            } catch (ignore: Throwable) {
                ignore.printStackTrace()
            }
            mMapStatesManager.defaultMapLocationEnable(true)
        } else {
            requestLocationPermission()
        }

        nextButton.setOnClickListener {
            onNextButtonClicked()
        }

        // Kept hidden. Its click only asks for the last location and discards the result.
        mapUiSnapToCurrentLocation.visibility = View.GONE
        mapUiSnapToCurrentLocation.setOnClickListener {
            mLocationProvider.getLastLocationOrNull {
                // ignore
            }
        }

        // Starts the compass from the current bearing and tilt; onMapCameraMoved keeps it updated.
        val cameraPosition = mMapStatesManager.map.cameraPosition
        compass.setInitial(cameraPosition.bearing, cameraPosition.tilt)

        // Makes this state the marker source and listener. The scroller pans the map based on the
        // center location while the marker is dragged.
        markerMovingFacade?.apply {
            markersProvider = this@DistanceMoveState
            mMapScroller = CenterLocationBasedMapScroller(mMapStatesManager.map, mCalculationsHelper)
            onMarkerMovedListener = this@DistanceMoveState
            onMarkerSelectedListener = this@DistanceMoveState
        }
        invalidateState()
        mMapStatesManager.lockTilt()

    }

    /**
     * The picture chooser gets the result first. Only results it does not handle reach the base
     * class.
     */
    override fun onActivityResult(activityResult: ActivityResult) {
        if (!mChoosePicture.processImageSelectionResult(
                activityResult.request,
                activityResult.result,
                activityResult.data
            )
        ) {
            super.onActivityResult(activityResult)
        }
    }

    /**
     * Runs when the map manager reports model changes. If this distance's key was added or
     * updated, mPolylineMeasure switches to the newly displayed measure, and the previous one is
     * removed from the map when it is a different object. If the key was removed, the state goes
     * back to idle.
     */
    override fun onUpdate(
        added: Map<String, MapModelInterface>,
        updated: Map<String, MapModelInterface>,
        removed: Map<String, MapModelInterface>
    ) {
        super.onUpdate(added, updated, removed)
        if (added[mMeasure.idKey] != null || updated[mMeasure.idKey] != null) {
            val measure = mMapStatesManager.getDisplayedMeasure(mMeasure) as? PolylineMeasure
            if (measure != null) {
                val current = mPolylineMeasure
                if (current != measure && current != null) {
                    current.removeFromMap()
                }
                mPolylineMeasure = measure
                measure.setSelected(true)
            }
        }
        if (removed[mMeasure.idKey] != null) {
            mMapStatesManager.navigateTo(MapStateType.IDLE_MAP_STATE, null)
        }
    }

    /**
     * Undoes what onAttach added: the editor, the selection, the marker, the labels, the distance
     * line, the bounding box, the camera manager link and the collectors. It also returns the
     * field state, the cluster override and the tilt lock to their normal values.
     */
    override fun onPreDetachFromView() {
        mPolylinenMeasure.mEditor = null
        mPolylinenMeasure.setSelected(false)
        // unsaved distances are only shown while this state is active
        if (mMeasure.distance.rlLocalId <= 0L) {
            mPolylinenMeasure.removeFromMap()
        }
        // Clears the blockers so that map gestures are not left disabled after leaving this state.
        blocker.clearBlockers()
        for (polygon in listOfPolys) {
            polygon.remove()
        }
        listOfPolys.clear()
        marker?.remove()
        marker = null
        distanceLine?.remove()
        distanceLine = null
        distanceLabel?.remove()
        distanceLabel = null
        distanceScaleLabel?.remove()
        distanceScaleLabel = null
        mBoundingBox?.remove()
        mBoundingBox = null
        mapUiLocation.detachFromCameraManager(mCameraManager)
        scope.coroutineContext.cancelChildren()
        mMapStatesManager.changeFieldsActiveState(1)
        mMapStatesManager.clusterOverride(null)
        mMapStatesManager.unlockTilt()
        mPolylineMeasure?.setSelected(false)
        if (::mapUiLocation.isInitialized) {
            mapUiLocation.detachFromCameraManager(mCameraManager)
        }
        // Stops a pending single-tap runnable so that it cannot restore the line and change state
        // after this state has left.
        if (::handler.isInitialized) {
            handler.removeCallbacks(nonDoubleClickRunnable)
        }
        scope.coroutineContext.cancelChildren()
    }

    /**
     * Sizes the inset spacers to the system bars. With gesture navigation the bottom spacer is
     * transparent; otherwise it uses the panel color.
     */
    override fun onInsetsSet(left: Int, top: Int, right: Int, bottom: Int, bottomGesture: Boolean) {
        topInset.setViewHeight(top)
        bottomInset.setViewHeight(bottom)
        if (bottomGesture) {
            bottomInset.setBackgroundColor(Color.TRANSPARENT)
        } else {
            bottomInset.setBackgroundColor(MaterialColors.getColor(bottomInset, R.attr.colorTransparentPanel))
        }
        // Top padding equals the info card's height, so the map's own UI and camera fits stay
        // clear of it.
        mMapStatesManager.map.setPadding(0, infoCard.height, 0, bottom)
    }

    /**
     * Projects the northeast and southeast corners of the current bounds to screen pixels. Scale's
     * top-left goes on the southeast corner. Rotate goes on the northeast corner, lifted by
     * scale's height. For example, with ne at (800, 300), se at (800, 700) and a 48 px handle,
     * scale sits at (800, 700) and rotate at (800, 252).
     */
    private fun updateRotationScaleHandlePlacement() {
        val projection = mMapStatesManager.map.projection
        mPolylinenMeasure.mMapModel.bounds?.let { bounds ->
            val ne = projection.toScreenLocation(bounds.northeast)
            val se = projection.toScreenLocation(LatLng(bounds.southwest.latitude, bounds.northeast.longitude))
            scale.translationY = se.y.toFloat()
            scale.translationX = se.x.toFloat()
            rotate.translationY = ne.y.toFloat() - scale.height
            rotate.translationX = ne.x.toFloat()
        }
    }

    /**
     * Rectangle around the edited line; it is created on first use and only its points are updated
     * after that.
     */
    var mBoundingBox: Polygon? = null

    /**
     * Recomputes the bounds, then draws them as a closed five-point ring that is axis-aligned in
     * latitude and longitude. The ring turns with the line's extent, not with the line's rotation.
     */
    private fun updateBoundingBox() {
        mPolylinenMeasure.mMapModel.updateBounds()
        mPolylinenMeasure.mMapModel.bounds?.let { bounds ->
            val list = listOf(
                // tr
                bounds.northeast,
                // tl
                LatLng(bounds.northeast.latitude, bounds.southwest.longitude),
                // bl
                bounds.southwest,
                // br
                LatLng(bounds.southwest.latitude, bounds.northeast.longitude),
                // tr
                bounds.northeast,
            )
            if (null == mBoundingBox) {
                mBoundingBox = mMapStatesManager.map.addPolygon(
                    PolygonOptions()
                        .addAll(list)
                        .fillColor(Color.TRANSPARENT)
                        .strokeWidth(2.px.toFloat())
                        .strokeColor(Color.BLUE),
                )
            } else {
                mBoundingBox!!.points = list
            }
        }
    }

    /**
     * Turns the hidden next button into a visible Save button.
     */
    fun invalidateState() {
        nextButton.text = mContext.getString(R.string.g_save_btn)
        nextButton.visibility = View.VISIBLE
    }

    /**
     * Cancelling the previous toast first stops toasts from queuing up on quick repeated calls.
     */
    fun showToast(text: String) {
        toast?.cancel()
        toast = Toast.makeText(mContext, text, Toast.LENGTH_SHORT)
        toast?.show()
    }

    /**
     * Screen area for camera fits. The top excludes the info card's height and top margin, the
     * bottom excludes the Save button's height, and the center button's width is removed on the
     * left and on the right. Example: with a 1080×1920 root, a 200 px card with a 16 px margin, a
     * 150 px button and a 120 px center button, the result is Rect(120, 216, 960, 1770).
     */
    fun getCameraSizeConstraint(): Rect {
        val h = scene.sceneRoot.height
        val w = scene.sceneRoot.width
        val t = infoCard.height + ((infoCard.layoutParams as? ViewGroup.MarginLayoutParams)?.topMargin ?: 0)
        val b = nextButton.height
        val l = mapUiCenterMeasures.width
        val r = w - mapUiCenterMeasures.width
        return Rect(l, t, r, h - b)
    }

    /**
     * Commits the transformed line. The coordinates are flushed and the bounds refreshed before
     * either branch reads the model.
     */
    fun onNextButtonClicked() {
        mUIAnalytics.logUiEvent(MapDistanceMoveState.SAVE_CLICK)
        with(mPolylinenMeasure.mMapModel as DistanceMapModel) {
            flushCoordinates()
            mPolylinenMeasure.mMapModel.updateBounds()
            // new distance
            if (0L >= distance.rlLocalId) {
                // Unsaved lines go on to the info-editing flow with the edited model instead of
                // being written here. The return inside with leaves the whole method, so the save
                // below is skipped.
                mMapStatesManager.requestEditDistanceInfo(this)
                mMapStatesManager.navigateTo(MapStateType.IDLE_MAP_STATE, null)
                return
            }
            rlDbProviderLive.save(distance)
        }
        mMapStatesManager.navigateTo(MapStateType.IDLE_MAP_STATE, null)
    }

    /**
     * Scale factor against the initial line's size. It is set directly from each scale gesture,
     * not multiplied across gestures.
     */
    var fieldScale: Float = 1f
    /**
     * Total rotation in degrees. Each rotate gesture adds its final angle on release.
     */
    var fieldRotation: Float = 0f
    var rotationEngaged: Boolean = false
    var scaleEngaged: Boolean = false
    var initialCenter: LatLng? = null
    /**
     * Angle of the rotate gesture in progress, measured from where the finger first touched.
     */
    var currentRotation: Float = 0f

    /**
     * Back from the toolbar is treated as Cancel and always reports the event as handled.
     */
    override fun onBackPressed(): Boolean {
        mUIAnalytics.logUiEvent(MapDistanceMoveState.CANCEL_MODE_CLICK)
        onCancelClicked()
        return true
    }

    /**
     * Restores the loaded coordinates, then leaves by popping the back stack instead of navigating
     * to idle.
     */
    fun onCancelClicked() {
        restoreInitialLine()
        mMapStatesManager.popBackStack()
    }

    /**
     * Puts the loaded coordinates back on both the model and the drawn polyline, and refreshes the
     * bounds. Both are set because the model and the drawn line are updated separately throughout
     * this state.
     */
    private fun restoreInitialLine() {
        with(mPolylinenMeasure.mMapModel) {
            polylineCoordinates = mInitialMeasure.polylineCoordinates
            updateBounds()
            mPolylinenMeasure.mPolyline?.setPoints(mInitialMeasure.polylineCoordinates)
        }
    }

    /**
     * Captured when a handle is pressed. The scale and rotation centers are the bounds center at
     * that moment. currentRotationBearing is the heading from that center to the touch point.
     */
    var currentScaleCenter: LatLng? = null
    var currentScaleInitDistance: Double? = null
    var currentRotationCenter: LatLng? = null
    var currentRotationBearing: Double? = null
    /**
     * Routes raw map touches. A press on a handle starts a rotate or scale gesture, blocks map
     * gestures and consumes the event. Other presses and moves go to the marker facade. On
     * release, gestures are re-enabled and the box, handles and idle visibility are refreshed.
     */
    override fun onMapMotionEvent(event: MotionEvent): Boolean {
        when (event.action) {
            MotionEvent.ACTION_DOWN -> {
                // The rotate handle is tested first, so if the two handles overlap, rotate wins.
                // Hit tests use the views' current x and y, which include the translation set by
                // updateRotationScaleHandlePlacement.
                val rotateHandle = markerMovingFacade?.mCalculationsHelper?.isPointsCollide(
                    Point(event.x.toInt(), event.y.toInt()),
                    Point(rotate.x.toInt(), rotate.y.toInt()),
                    rotate.width,
                    rotate.height,
                    0f
                )
                if (rotateHandle == true) {
                    mPolylinenMeasure.mMapModel.updateBounds()
                    currentRotationCenter = mPolylinenMeasure.mMapModel.bounds!!.center
                    currentRotation = 0f
                    rotationEngaged = true
                    val mP = mMapStatesManager.map.projection.fromScreenLocation(
                        Point(event.x.toInt(), event.y.toInt())
                    )
                    currentRotationBearing = SphericalUtil.computeHeading(currentRotationCenter!!, mP)
                    // Stops the map from panning or zooming under the finger while the handle is
                    // dragged.
                    blocker.setGesturesEnabled(this, false)
                    onRotateDown()
                    return true
                }
                val scaleHandle = markerMovingFacade?.mCalculationsHelper?.isPointsCollide(
                    Point(event.x.toInt(), event.y.toInt()),
                    Point(scale.x.toInt(), scale.y.toInt()),
                    scale.width,
                    scale.height,
                    0f
                )
                // Bounds are refreshed first so that the scale center matches the line as it is
                // drawn now.
                if (scaleHandle == true) {
                    onScaleDown()
                    scaleEngaged = true
                    mPolylinenMeasure.mMapModel.updateBounds()
                    currentScaleCenter = mPolylinenMeasure.mMapModel.bounds!!.center
                    // compute initial distance
                    val initialBounds = mInitialMeasure.bounds!!
                    val ne = initialBounds.northeast
                    val sw = initialBounds.southwest
                    currentScaleInitDistance = SphericalUtil.computeDistanceBetween(
                        initialBounds.center,
                        LatLng(sw.latitude, ne.longitude)
                    )
                    blocker.setGesturesEnabled(this, false)
                    return true
                }
                // Touches that miss both handles start a marker drag through the facade and still
                // reach the base class.
                markerMovingFacade?.down(event)
            }
            MotionEvent.ACTION_MOVE -> {
                // The line is drawn at fieldRotation plus the signed heading difference since the
                // press. For example, with fieldRotation 10 and a headingDiffSigned result of 20,
                // the line is drawn at 30, and on release fieldRotation becomes 30. Nothing
                // changes while initialCenter is null.
                if (rotationEngaged) {
                    val mP = mMapStatesManager.map.projection.fromScreenLocation(
                        Point(event.x.toInt(), event.y.toInt())
                    )
                    val heading = SphericalUtil.computeHeading(currentRotationCenter!!, mP)
                    val newRotation = MyGeoUtils.headingDiffSigned(heading, currentRotationBearing!!)
                    initialCenter?.let {
                        it.toMercator()
                        currentRotation = newRotation.toFloat()
                        updateMeasureGeometry(
                            (fieldRotation + newRotation).toFloat(),
                            fieldScale,
                            marker!!.position
                        )
                    }
                    return true
                }
                // The scale is the finger's distance from the current center divided by the
                // distance from initialCenter to the initial bounds' southeast corner. For
                // example, if that corner is 400 m away and the finger is 600 m away, the scale is
                // 1.5. Touching at the corner's distance gives 1, whatever earlier gestures did.
                if (scaleEngaged) {
                    initialCenter?.let {
                        val mP = mMapStatesManager.map.projection.fromScreenLocation(
                            Point(event.x.toInt(), event.y.toInt())
                        )
                        val ne = mInitialMeasure.bounds!!.northeast
                        val sw = mInitialMeasure.bounds!!.southwest
                        val d = SphericalUtil.computeDistanceBetween(it, LatLng(sw.latitude, ne.longitude))
                        val s = Math.abs(SphericalUtil.computeDistanceBetween(currentScaleCenter!!, mP) / d)
                        fieldScale = s.toFloat()
                        updateMeasureGeometry(fieldRotation, s.toFloat(), marker!!.position)
                    }
                    return true
                }
                markerMovingFacade?.move(event)
            }
            MotionEvent.ACTION_UP -> {
                if (rotationEngaged) {
                    rotationEngaged = false
                    // Only the angle of the finished gesture is added, so the next rotate gesture
                    // starts from the total so far.
                    fieldRotation += currentRotation
                }
                if (scaleEngaged) {
                    scaleEngaged = false
                }
                // Re-enabled on every release, including drags that never touched a handle.
                blocker.setGesturesEnabled(this, true)
                markerMovingFacade?.up(event)
                updateBoundingBox()
                updateRotationScaleHandlePlacement()
                onIdle()
            }
        }
        // Events that were not consumed above, including every ACTION_UP, also reach the base
        // class.
        return super.onMapMotionEvent(event)
    }

    override fun onMarkerDown(marker: Marker) {
        onMarkerDown()
    }

    /**
     * A marker drag moves the whole line so that its original center follows the marker. The
     * current rotation and scale are kept.
     */
    override fun onMarkerMoved(marker: Marker) {
        initialCenter?.let {
            updateMeasureGeometry(fieldRotation, fieldScale, marker.position)
            updateBoundingBox()
            updateRotationScaleHandlePlacement()
        }
    }

    /**
     * Rebuilds each point from mInitialMeasure instead of from the current line, so repeated
     * gestures never compound error. Each point keeps its heading and distance from initialCenter,
     * and is then placed relative to position with the given rotation and scale. For example, a
     * point 100 m east (heading 90) with rotation 30 and scale 1.5 ends up 150 m from position at
     * heading 60.
     */
    private fun updateMeasureGeometry(rotation: Float, scale: Float, position: LatLng) {
        initialCenter?.let { center ->
            val newCoordinates: MutableList<LatLng> = mutableListOf<LatLng>().apply {
                mInitialMeasure.polylineCoordinates.forEachIndexed { _, latLng ->
                    add(applyTransformations(
                        position,
                        bearing = SphericalUtil.computeHeading(center, latLng),
                        distance = SphericalUtil.computeDistanceBetween(center, latLng),
                        angle = rotation.toDouble(),
                        scale = scale.toDouble()
                    ))
                }
            }
            (mPolylinenMeasure.mMapModel as PolylineModelInterface).polylineCoordinates = newCoordinates
            mPolylinenMeasure.mMapModel.updateBounds()
            mPolylinenMeasure.mPolyline?.setPoints(newCoordinates)

            // Feeds the new coordinates to the metrics updater, whose onAreaUpdate callback drives
            // the perimeter label.
            metricsUpdater.pushNewSet((mPolylinenMeasure.mMapModel as DistanceMapModel).polylineCoordinates)
            // The offset label shows how far the marker now sits from initialCenter, in meters
            // before unit conversion.
            val newDistance = SphericalUtil.computeDistanceBetween(position, center)
            rendererDistance.value = UnitVariable(newDistance, units.METER, "#.##")
        }
    }

    /**
     * Offsets newPos by distance times scale along bearing minus angle, so a positive angle turns
     * points against the heading direction. The result then goes through Mercator coordinates and
     * back to LatLng.
     */
    private fun applyTransformations(
        newPos: LatLng,
        bearing: Double,
        distance: Double,
        angle: Double,
        scale: Double
    ): LatLng {
        val mP2 = SphericalUtil.computeOffset(newPos, distance * scale, bearing - angle).toMercator()
        return Coordinate(mP2.x, mP2.y).toLatLng()
    }

    override fun onMarkerUp(marker: Marker, positionChanged: Boolean) {
    }

    /**
     * Forwards the selected marker to the facade so that it stays the drag target.
     */
    override fun onMarkerSelectionChanged(marker: Marker, selected: Boolean) {
        markerMovingFacade?.selectedMarker = marker
    }

    /**
     * Marker-drag visuals: the handles and the box are hidden, and the distance line and its
     * offset label are shown.
     */
    fun onMarkerDown() {
        rotate.visibility = View.INVISIBLE
        scale.visibility = View.INVISIBLE
        mBoundingBox?.isVisible = false
        distanceLine?.isVisible = true
        distanceLabelEnabled = true
        distanceScaleEnabled = false
        marker?.isVisible = true
    }

    /**
     * Scale visuals: everything is hidden except the perimeter label.
     */
    fun onScaleDown() {
        rotate.visibility = View.INVISIBLE
        scale.visibility = View.INVISIBLE
        mBoundingBox?.isVisible = false
        distanceLine?.isVisible = false
        distanceLabelEnabled = false
        distanceScaleEnabled = true
        marker?.isVisible = false
    }
    /**
     * Rotate visuals: the handles, the box, the marker, the line and both labels are hidden.
     */
    fun onRotateDown() {
        rotate.visibility = View.INVISIBLE
        scale.visibility = View.INVISIBLE
        mBoundingBox?.isVisible = false
        distanceLine?.isVisible = false
        distanceLabelEnabled = false
        distanceScaleEnabled = false
        marker?.isVisible = false
    }
    /**
     * Rest visuals: the handles, the box and the marker are shown, and the line and both labels
     * are hidden.
     */
    fun onIdle() {
        rotate.visibility = View.VISIBLE
        scale.visibility = View.VISIBLE
        mBoundingBox?.isVisible = true
        distanceLine?.isVisible = false
        distanceLabelEnabled = false
        distanceScaleEnabled = false
        marker?.isVisible = true
    }

    /**
     * The move marker, created in onAttach at initialCenter. It is the only marker getMarkers
     * reports and where both labels are placed.
     */
    var marker: Marker? = null
    var markerMovingFacade: LocalMarkerMovingFacade? = null
    var distanceLine: Polyline? = null

    var distanceLabel: Marker? = null
    /**
     * Setting the flag also shows or hides an existing label. A label created later takes the flag
     * as its initial visibility.
     */
    var distanceLabelEnabled: Boolean = false
        set(value) {
            field = value
            distanceLabel?.isVisible = value
        }
    var distanceScaleLabel: Marker? = null
    /**
     * Same rule as distanceLabelEnabled, applied to the perimeter label.
     */
    var distanceScaleEnabled: Boolean = false
        set(value) {
            field = value
            distanceScaleLabel?.isVisible = value
        }

    override fun getLayoutRes(): Int {
        return R.layout.map_state_distance_move
    }

    override fun mapZoomedByUserGesture() {
    }

    override fun onColorThemeChanged(nightModeEnabled: Boolean) {
    }

    /**
     * Tapping this same distance, matched by rlLocalId, uses the 300 ms single- and double-tap
     * logic, as onMapClicked does. Tapping another distance selects that distance. Polylines whose
     * model is not a DistanceMapModel fall through to the base class.
     */
    override fun onMapPolylineClick(polyline: Polyline): Boolean {
        val measure: DistanceMapModel? = mMapStatesManager.getMapMeasureFromAdapter(polyline)?.mMapModel as? DistanceMapModel
        // Any polyline tap first cancels a pending single tap, even when it then falls through to
        // the base class.
        handler.removeCallbacks(nonDoubleClickRunnable)
        if (::mMeasure.isInitialized) { measure?.apply {
            if (distance.rlLocalId == mMeasure.distance.rlLocalId) {
                // For example, a tap at 0 ms schedules the runnable for 300 ms. A second tap at
                // 180 ms cancels it and centers the line. Without a second tap, the line is
                // restored and the state goes idle at 300 ms.
                if (System.currentTimeMillis() - lastSchedule < 300) {
                    mMapStatesManager.centerMeasure(measure)
                } else {
                    handler.postDelayed(nonDoubleClickRunnable, 300)
                    lastSchedule = System.currentTimeMillis()
                }
                return true
            } else {
                mMapStatesManager.selectMeasure(measure)
                return true
            }
        } }

        return super.onMapPolylineClick(polyline)
    }

    override fun onMapMarkerClick(marker: Marker): Boolean {
        // Marker taps are left to the facade. Without a facade, the tap is not consumed.
        return markerMovingFacade?.onMarkerClick(marker) ?: false
    }

    /**
     * An empty-map tap acts only once the initial measure is loaded. A single tap restores the
     * line and goes idle after 300 ms; a double tap centers the line and stays.
     */
    override fun onMapClicked(point: LatLng): Boolean {
        if (::mInitialMeasure.isInitialized) {
            handler.removeCallbacks(nonDoubleClickRunnable)
            if (System.currentTimeMillis() - lastSchedule < 300) {
                mMapStatesManager.centerMeasure(mPolylinenMeasure.mMapModel)
            } else {
                handler.postDelayed(nonDoubleClickRunnable, 300)
                lastSchedule = System.currentTimeMillis()
            }
            return true
        }
        return false
    }

    override fun onMapPolygonClick(polygon: Polygon): Boolean {
        // Tapping a field polygon logs the click and selects that field. Any other polygon goes to
        // the base class.
        val measure = mMapStatesManager.getMapMeasureFromAdapter(polygon)?.mMapModel as? FieldMapModel
        measure?.apply {
            mUIAnalytics.logUiEvent(MapDistanceMoveState.MEASURE_CLICK, null)
            mMapStatesManager.selectMeasure(measure)
            return true
        }
        return super.onMapPolygonClick(polygon)
    }

    override fun onGlobalLayout() {
        super.onGlobalLayout()
        // Recomputed after each layout pass, because the info card's height is only known then.
        // The bottom padding comes from the manager's stored value.
        mMapStatesManager.map.setPadding(0, infoCard.height, 0, mMapStatesManager.mBottom)
    }

    override fun getArgument(): Bundle? {
        // Stores the picture chooser's state in the scene argument before returning it, so the
        // state is kept with the argument.
        sceneArgument?.let { mChoosePicture.saveInstanceState(it) }
        return sceneArgument
    }

    override fun getMapStateType() : MapStateType = MapStateType.DISTANCE_MOVE_STATE

    override fun shouldStateBlockNavigation(): Boolean = false

    override fun onMapCameraMoveStartedFromUser(): Boolean {
        // A user pan stops camera following, so the camera is not pulled back to the location.
        mCameraManager.cancelFollowing()
        return super.onMapCameraMoveStartedFromUser()
    }

    override fun onMapCameraIdle(): Boolean {
        mMapStatesManager.map.cameraPosition
        return super.onMapCameraIdle()
    }

    /**
     * Updates the compass on every move. The handles are re-projected only once the measure is
     * loaded, because they sit on the line's screen-space bounds.
     */
    override fun onMapCameraMoved(): Boolean {
        val cameraPosition = mMapStatesManager.map.cameraPosition
        if (::compass.isInitialized) {
            compass.onCameraChanged(cameraPosition.bearing, cameraPosition.tilt)
        }
        if (!::mMeasure.isInitialized) {
            return super.onMapCameraMoved()
        }
        updateRotationScaleHandlePlacement()
        return super.onMapCameraMoved()
    }

    override fun getMarkerIconSize(marker: Marker, inedx: Int): Pair<Point, Float> {
        return Pair(Point(40, 40), 0.5f)
    }

    /**
     * Only the move marker is offered to the facade.
     */
    override fun getMarkers(): List<Marker> = MyGeoUtils.transformNullSkipped(mutableListOf(marker)) { it }

    override fun getSelectedMarkerIconSize(): Pair<Point, Float> {
        return Pair(Point(40, 40), 0.5f)
    }

    /**
     * System back is also treated as Cancel, logged as its own event.
     */
    override fun onSystemBackClicked(): Boolean {
        mUIAnalytics.logUiEvent(MapDistanceMoveState.SYSTEM_BACK_CLICKED, null)
        onCancelClicked()
        return true
    }

    companion object {
        const val EXTRA_DISTANCE_BUNDLED = "extra_measure_bundled"
        const val EXTRA_DISTANCE = "extra_distance"
        /**
         * Always stores the distance's id. Distances with an id of 0 or less have no database row
         * to load, so for them the whole model is also parcelled, and onAttach falls back to it.
         */
        fun bundleArguments(measure: DistanceMapModel): Bundle {
            val bundle = Bundle()
            bundle.putLong(EXTRA_DISTANCE, measure.distance.rlLocalId)
            if (0L >= measure.distance.rlLocalId) {
                bundle.putParcelable(EXTRA_DISTANCE_BUNDLED, measure)
            }
            return bundle
        }
    }

}

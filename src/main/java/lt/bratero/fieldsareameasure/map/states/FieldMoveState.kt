/*
 * onAttach binds the views, loads the field by id or from the parcel, and reuses or renders its
 * polygon. It then places a center marker at the bounds center, plus a bounds outline with rotate
 * and scale handles. onMapMotionEvent routes touches: a touch-down on a handle starts rotating or
 * scaling and blocks map gestures, and other touches drive the marker facade, whose moved callback
 * translates the field. updateMeasureGeometry rebuilds the polygon from the initial rings,
 * fieldRotation, fieldScale and the marker position. It also feeds the area and distance
 * renderers, whose listeners redraw the labels. Save goes through onNextButtonClicked; back,
 * cancel or a single map tap restore the initial coordinates, and onPreDetachFromView removes what
 * this state added.
 */
package lt.bratero.fieldsareameasure.map.states

import android.graphics.Color
import android.graphics.Point
import android.graphics.Rect
import android.os.Bundle
import android.os.Handler
import android.os.Looper
import android.text.TextPaint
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

import javax.inject.Inject

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.SupervisorJob
import kotlinx.coroutines.cancelChildren
import kotlinx.coroutines.flow.collect
import kotlinx.coroutines.flow.onEach
import kotlinx.coroutines.launch

import lt.aldeto.libraries.map.measure.measures.PolygonMeasure
import lt.aldeto.libraries.map.measure.measures.edit.CenterLocationBasedMapScroller
import lt.aldeto.libraries.map.measure.measures.edit.gesture.GestureBlocker
import lt.aldeto.libraries.map.measure.measures.edit.gesture.MarkerMovingFacade
import lt.aldeto.libraries.map.measure.models.MapModelInterface
import lt.aldeto.libraries.map.utils.RenderingHelper
import lt.aldeto.libraries.map.utils.px
import lt.aldeto.libraries.map.utils.toLatLng
import lt.aldeto.libraries.map.utils.toMercator
import lt.aldeto.libraries.unitslibrary.UnitVariable
import lt.aldeto.libraries.unitslibrary.UnitVariableRenderer
import lt.aldeto.libraries.unitslibrary.Units
import lt.bratero.fieldsareameasure.Configs
import lt.bratero.fieldsareameasure.R
import lt.bratero.fieldsareameasure.analytics.UIAnalytics
import lt.bratero.fieldsareameasure.analytics.UIAnalytics.MapFieldSplitState
import lt.bratero.fieldsareameasure.core.gps.AppLocationProvider
import lt.bratero.fieldsareameasure.core.metrics.PolygonMetricsUpdater
import lt.bratero.fieldsareameasure.core.models.PolygonWktModel
import lt.bratero.fieldsareameasure.data.FieldMergeSplitManager
import lt.bratero.fieldsareameasure.data.PreferencesManager
import lt.bratero.fieldsareameasure.db.RlDbProviderLive
import lt.bratero.fieldsareameasure.di.factory.UnitsRenderersFactory
import lt.bratero.fieldsareameasure.dialogs.CoordinatesEnterDialog
import lt.bratero.fieldsareameasure.dialogs.ProgressDialog
import lt.bratero.fieldsareameasure.dialogs.YesNoDialog
import lt.bratero.fieldsareameasure.map.manager.ZoomHoldManager
import lt.bratero.fieldsareameasure.map.manager.camera.CameraManager
import lt.bratero.fieldsareameasure.map.models.FieldMapModel
import lt.bratero.fieldsareameasure.map.views.CompassButton
import lt.bratero.fieldsareameasure.map.views.LockedTiltMyLocationButton
import lt.bratero.fieldsareameasure.utils.LocalMarkerMovingFacade
import lt.bratero.fieldsareameasure.utils.coordinates.MyGeoUtils
import lt.bratero.fieldsareameasure.utils.system.getParcelableCompat
import lt.bratero.fieldsareameasure.views.activities.login.CustomHeightView

import org.locationtech.jts.geom.Coordinate

/**
 * Map state that moves, rotates and scales a whole field (boundary and holes) around a center
 * marker, the field counterpart of DistanceMoveState. Every change is recomputed from the
 * untouched coordinates in mInitialMeasure, so repeated drags never build on earlier results.
 */
class FieldMoveState @Inject constructor() : MapState(),
    MarkerMovingFacade.MarkerListProvider,
    MarkerMovingFacade.OnMarkerMovedListener,
    MarkerMovingFacade.OnMarkerSelectedListener {

    /** The field as it was on entry; cancel restores it and every transformation starts from it. */
    lateinit var mInitialMeasure: FieldMapModel
    /** Working copy built from a clone of the field. */
    lateinit var mMeasure: FieldMapModel
    /**
     * Polygon drawing mMeasure, assigned in onAttach. Callbacks that can run before that check
     * isInitialized.
     */
    lateinit var mPolygonMeasure: PolygonMeasure

    @Inject
    lateinit var mCameraManager: CameraManager

    @Inject
    lateinit var mLocationProvider: AppLocationProvider

    @Inject
    lateinit var coordinatesEnterDialog: CoordinatesEnterDialog

    /**
     * Configured and shown when locating fails without a permission problem.
     */
    @Inject
    lateinit var noLocationDialog: YesNoDialog

    @Inject
    lateinit var progressDialog: ProgressDialog

    @Inject
    lateinit var mFieldMergeSplitManager: FieldMergeSplitManager

    @Inject
    lateinit var preferenceManager: PreferencesManager

    @Inject
    lateinit var mZoomHoldManager: ZoomHoldManager

    @Inject
    lateinit var rlDbProviderLive: RlDbProviderLive

    @Inject
    lateinit var mUIAnalytics: UIAnalytics

    @Inject
    lateinit var config: Configs

    @Inject
    lateinit var unitsRenderersFactory: UnitsRenderersFactory

    @Inject
    lateinit var units: Units

    /**
     * Map gestures are turned off through it while a handle is dragged, and its blockers are
     * cleared on detach.
     */
    @Inject
    lateinit var blocker: GestureBlocker

    /**
     * Gets the field's WKT on every geometry change and reports the area back through
     * onAreaUpdate.
     */
    @Inject
    lateinit var metricsUpdater: PolygonMetricsUpdater

    /**
     * These views are looked up from the scene root in onAttach; reading any of them earlier
     * throws.
     */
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
    lateinit var compass: CompassButton
    lateinit var fieldVisibility: AppCompatImageView
    lateinit var topInset: CustomHeightView
    lateinit var bottomInset: CustomHeightView
    /**
     * Handle images positioned by updateRotationScaleHandlePlacement and hit-tested by view
     * position and size in onMapMotionEvent.
     */
    lateinit var rotate: AppCompatImageView
    lateinit var scale: AppCompatImageView

    /** Distance of the center marker from the original center. */
    lateinit var rendererDistance: UnitVariableRenderer
    lateinit var areaRenderer: UnitVariableRenderer
    /** Area of the field while it is scaled. */
    lateinit var rendererArea: UnitVariableRenderer

    /**
     * Main-thread scope for the preference, zoom-hold and save coroutines. SupervisorJob keeps one
     * failing child from cancelling the others, and detach cancels only the children, so the scope
     * stays usable.
     */
    private val scope = CoroutineScope(Dispatchers.Main + SupervisorJob())

    lateinit var labelPaint: RenderingHelper.PaintSet
    val renderingHelper = RenderingHelper()
    /**
     * The last toast shown, cancelled before the next one so that toasts do not queue up.
     */
    var toast: Toast? = null
    /**
     * Created in onAttach, so onPreDetachFromView checks it is set before removing the pending
     * runnable.
     */
    lateinit var handler: Handler
    /**
     * Time in milliseconds of the last tap that scheduled nonDoubleClickRunnable. A tap less than
     * 300 ms later counts as a double tap.
     */
    var lastSchedule: Long = 0

    /** Runs 300 ms after a single tap, puts the initial coordinates back as Cancel does and leaves for the idle state. */
    var nonDoubleClickRunnable: Runnable = Runnable {
        restoreInitialField()
        mMapStatesManager.changeStateTo(MapStateType.IDLE_MAP_STATE, null)
    }

    override fun onAttach() {
        super.onAttach()
        // The !! requires onAttach to run on a thread that has a looper; it throws otherwise.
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

        rendererDistance = unitsRenderersFactory.newInstanceOfUnitRenderer()
        areaRenderer = unitsRenderersFactory.newInstanceOfUnitRenderer()
        rendererArea = unitsRenderersFactory.newInstanceOfUnitRenderer()
        // Each unit collector lives until detach cancels the scope's children. Every new selection
        // is applied again.
        scope.launch {
            preferenceManager.getSelectedDistanceUnits().onEach { applyDistanceUnits(it) }.collect()
        }
        scope.launch {
            preferenceManager.getSelectedAreaUnits().onEach { applyAreaUnits(it) }.collect()
        }

        // One paint of size 16.px fills all four slots of the label PaintSet.
        val textPaint = TextPaint().apply {
            isAntiAlias = true
            color = Color.BLACK
            textSize = 16.px.toFloat()
        }
        labelPaint = RenderingHelper.PaintSet(textPaint, textPaint, textPaint, textPaint)

        // The area of the scaled field is pushed in square metres and shown at the center marker.
        metricsUpdater.onAreaUpdate = {
            rendererArea.value = UnitVariable(it.area, units.SQUARE_METERS, "#.##")
        }
        // Each area value redraws the area label. The label is created on first use by updateLabel
        // and stays hidden unless areaLabelEnabled.
        rendererArea.valueChangedListener = {
            areaLabel = updateLabel(areaLabel, "${it.roundedValue} ${it.unit.name}", areaLabelEnabled)
        }
        // On each distance value the label is updated, and the red line from the initial center to
        // the marker is added once; after that, only its two ends move.
        rendererDistance.valueChangedListener = {
            distanceLabel = updateLabel(distanceLabel, "${it.roundedValue} ${it.unit.name}", distanceLabelEnabled)
            val initialCenter = initialCenter
            val position = marker?.position
            if (initialCenter != null && position != null) {
                if (distanceLine == null) {
                    distanceLine = mMapStatesManager.map.addPolyline(
                        PolylineOptions().add(initialCenter, position).width(2.px.toFloat())
                            .zIndex(199f).color(ContextCompat.getColor(mContext, R.color.red))
                    )
                } else {
                    distanceLine?.points = listOf(initialCenter, position)
                }
            }
        }

        // Created early, because the center marker is preselected on it further down.
        markerMovingFacade = LocalMarkerMovingFacade(mMapStatesManager.map, blocker)

        compass.compassClick = {
            mCameraManager.resetCompass()
        }

        mZoomHoldManager.attachViews(mapUiZoomIn, mapUiZoomOut)
        mZoomHoldManager.onZoomInClick = {
            mUIAnalytics.logUiEvent(MapFieldSplitState.ZOOM_IN_OUT_CLICK)
            mMapStatesManager.zoomIn()
        }
        mZoomHoldManager.onZoomOutClick = {
            mUIAnalytics.logUiEvent(MapFieldSplitState.ZOOM_IN_OUT_CLICK)
            mMapStatesManager.zoomOut()
        }
        scope.launch {
            mZoomHoldManager.zoomHoldStateFlow.onEach { logZoomGesture(it) }.collect()
        }

        backButton.setOnClickListener {
            onBackPressed()
        }

        // Detached again in onPreDetachFromView.
        mapUiLocation.attachToCameraManager(mCameraManager)
        mapUiLocation.myLocationButtonClickedListener = {
            mUIAnalytics.logUiEvent(MapFieldSplitState.GPS_FOCUS_CLICK)
        }
        // A permission problem only shows a toast; any other failure opens a dialog that leads to
        // the location settings.
        mapUiLocation.onMyLocationFailedListener = { permissionRequire ->
            if (permissionRequire) {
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

        // Fields active state 2 here; the visibility button toggles between 2 and 3, and detach
        // sets 1.
        mMapStatesManager.changeFieldsActiveState(2)

        mapUiCenterMeasures.setOnClickListener {
            mUIAnalytics.logUiEvent(MapFieldSplitState.FOCUS_CLICK)
            // Guarded because mPolygonMeasure is only assigned further down.
            if (::mPolygonMeasure.isInitialized) {
                mCameraManager.focusCoordinateBounds(getCameraSizeConstraint(), mPolygonMeasure.mMapModel.boundryCoordinates.toMutableList())
            }
        }

        // An existing field is loaded by id; an unsaved one comes from the parcel written by
        // bundleArguments.
        (rlDbProviderLive.getFieldMapModel(sceneArgument!!.getLong(EXTRA_FIELD))
            ?: sceneArgument!!.getParcelableCompat(EXTRA_FIELD_BUNDLED, FieldMapModel::class))?.let { model ->
            mInitialMeasure = model
            // Clone of the field, no extra list, and WKT from the field's coordinates, or an empty
            // polygon when those are null. If neither source yields a model, both lateinit models
            // stay unassigned and the next statement throws.
            mMeasure = FieldMapModel(
                model.field.clone(),
                emptyList(),
                PolygonWktModel(model.field.coordinates ?: "POLYGON EMPTY")
            )
        }

        // Reuses the field already drawn on the map and renders a new one only when none is shown.
        mPolygonMeasure = mMapStatesManager.getDisplayedMeasure(mMeasure) as? PolygonMeasure
            ?: PolygonMeasure(mMeasure).apply { render(mMapStatesManager.map, 1) }
        // Selected here; detach deselects it. active is set to 1 again after each visibility
        // toggle.
        mPolygonMeasure.setSelected(true)
        mPolygonMeasure.active = 1
        mMapStatesManager.centerMeasure(mPolygonMeasure.mMapModel)

        // Bounds are refreshed before their center is taken. With no bounds, neither the marker
        // nor initialCenter exists, and updateMeasureGeometry returns early.
        mPolygonMeasure.mMapModel.updateBounds()
        mPolygonMeasure.mMapModel.bounds?.run {
            initialCenter = center
            // Anchor (0.5, 0.0) pins the marker's top center to the position, so the icon hangs
            // below it.
            marker = mMapStatesManager.map.addMarker(
                MarkerOptions()
                    .position(initialCenter!!)
                    .anchor(0.5f, 0.0f)
                    .icon(BitmapDescriptorFactory.fromResource(R.drawable.marker_selected)),
            )
            // Preselected so the first drag moves this marker without a separate selection tap.
            markerMovingFacade?.selectedMarker = marker
        }

        // The outline must exist before onIdle, which shows it together with the handles. Handle
        // positions are only computed on camera moves, touch-ups and marker drags.
        updateBoundingBox()
        onIdle()

        fieldVisibility.setOnClickListener {
            // Switches to state 3 with clustering forced off, or back to 2 with the override
            // cleared; the icon follows the switch.
            if (3 != mMapStatesManager.getFieldsActiveState()) {
                mMapStatesManager.changeFieldsActiveState(3)
                mMapStatesManager.clusterOverride(false)
                fieldVisibility.setImageResource(R.drawable.ict_unhide)
            } else {
                mMapStatesManager.changeFieldsActiveState(2)
                mMapStatesManager.clusterOverride(null)
                fieldVisibility.setImageResource(R.drawable.ict_hide)
            }
            // Set again after each toggle so the moved field keeps active value 1.
            mPolygonMeasure.active = 1
        }

        // With permission, location updates start (a failure is only printed) and the map's
        // location layer is enabled. Without it, permission is requested.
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
        nextButton.text = mContext.getString(R.string.g_save_btn)
        nextButton.visibility = View.VISIBLE

        mapUiSnapToCurrentLocation.visibility = View.GONE

        val cameraPosition = mMapStatesManager.map.cameraPosition
        // The compass starts from the current bearing and tilt, and onMapCameraMoved keeps it in
        // step.
        compass.setInitial(cameraPosition.bearing, cameraPosition.tilt)

        // The facade asks this state for its markers and reports moves and selection back to it;
        // its scroller follows the center location.
        markerMovingFacade?.apply {
            markersProvider = this@FieldMoveState
            mMapScroller = CenterLocationBasedMapScroller(mMapStatesManager.map, mCalculationsHelper)
            onMarkerMovedListener = this@FieldMoveState
            onMarkerSelectedListener = this@FieldMoveState
        }
        // Stays locked until onPreDetachFromView unlocks it.
        mMapStatesManager.lockTilt()
    }

    /** Creates the label marker at the center marker on its first value, then only updates it. */
    private fun updateLabel(label: Marker?, text: String, visible: Boolean): Marker? {
        // Before the center marker exists nothing is drawn, and the given label, possibly null, is
        // returned.
        val position = marker?.position ?: return label
        // A new bitmap is rendered on every call, even when only the position changes.
        val icon = BitmapDescriptorFactory.fromBitmap(renderingHelper.generateTextBitmapLabel(text, labelPaint))
        // A new label starts with the current enabled flag. Later visibility changes come from the
        // distanceLabelEnabled and areaLabelEnabled setters.
        if (label == null) {
            return mMapStatesManager.map.addMarker(
                MarkerOptions().position(position).icon(icon).zIndex(200f).visible(visible)
            )
        }
        label.setIcon(icon)
        label.position = position
        return label
    }

    override fun onPreDetachFromView() {
        mPolygonMeasure.setSelected(false)
        // unsaved fields are only shown while this state is active
        if (mMeasure.field.rlLocalId <= 0L) {
            mPolygonMeasure.removeFromMap()
        }
        // Every map object this state added is removed and set to null, so the null checks on the
        // next attach create fresh ones instead of updating removed objects.
        blocker.clearBlockers()
        marker?.remove()
        marker = null
        distanceLine?.remove()
        distanceLine = null
        distanceLabel?.remove()
        distanceLabel = null
        areaLabel?.remove()
        areaLabel = null
        mBoundingBox?.remove()
        mBoundingBox = null
        mapUiLocation.detachFromCameraManager(mCameraManager)
        // Cancels the collectors and any unfinished save while leaving the scope alive for a later
        // attach.
        scope.coroutineContext.cancelChildren()
        // Undoes onAttach: fields active state 1, cluster override cleared, tilt unlocked.
        mMapStatesManager.changeFieldsActiveState(1)
        mMapStatesManager.clusterOverride(null)
        mMapStatesManager.unlockTilt()
        // handler is only set in onAttach, so a detach without an attach must skip this.
        if (::handler.isInitialized) {
            handler.removeCallbacks(nonDoubleClickRunnable)
        }
    }

    override fun onUpdate(
        added: Map<String, MapModelInterface>,
        updated: Map<String, MapModelInterface>,
        removed: Map<String, MapModelInterface>
    ) {
        super.onUpdate(added, updated, removed)
        // The moved field no longer exists, so moving cannot continue.
        if (::mMeasure.isInitialized && removed[mMeasure.idKey] != null) {
            mMapStatesManager.navigateTo(MapStateType.IDLE_MAP_STATE, null)
        }
    }

    override fun onInsetsSet(left: Int, top: Int, right: Int, bottom: Int, bottomGesture: Boolean) {
        topInset.setViewHeight(top)
        bottomInset.setViewHeight(bottom)
        if (bottomGesture) {
            bottomInset.setBackgroundColor(Color.TRANSPARENT)
        } else {
            bottomInset.setBackgroundColor(MaterialColors.getColor(bottomInset, R.attr.colorTransparentPanel))
        }
        // Top padding equals the info card's height, so the map's camera and controls keep clear
        // of the card.
        mMapStatesManager.map.setPadding(0, infoCard.height, 0, bottom)
    }

    override fun onGlobalLayout() {
        super.onGlobalLayout()
        // Reapplied after layout, when the card's height is known; the bottom padding comes from
        // the state manager.
        mMapStatesManager.map.setPadding(0, infoCard.height, 0, mMapStatesManager.mBottom)
    }

    /**
     * The scale handle goes on the south-east corner of the field's bounds in screen pixels, the
     * rotate handle on the north-east corner raised by the scale handle's height.
     */
    private fun updateRotationScaleHandlePlacement() {
        val projection = mMapStatesManager.map.projection
        mPolygonMeasure.mMapModel.bounds?.let { bounds ->
            val ne = projection.toScreenLocation(bounds.northeast)
            // South latitude with east longitude gives the south-east corner.
            val se = projection.toScreenLocation(LatLng(bounds.southwest.latitude, bounds.northeast.longitude))
            scale.translationY = se.y.toFloat()
            scale.translationX = se.x.toFloat()
            // Example: a north-east corner at screen (500, 200) and a 48 px tall scale handle put
            // the rotate handle at translation (500, 152).
            rotate.translationY = ne.y.toFloat() - scale.height
            rotate.translationX = ne.x.toFloat()
        }
    }

    var mBoundingBox: Polygon? = null

    /** Outline of the current bounds; created once, afterwards only its points are replaced. */
    private fun updateBoundingBox() {
        // Bounds are refreshed first, so the outline matches the current geometry.
        mPolygonMeasure.mMapModel.updateBounds()
        // Five points: NE, NW, SW, SE and NE again, closing the ring.
        mPolygonMeasure.mMapModel.bounds?.let { bounds ->
            val list = listOf(
                bounds.northeast,
                LatLng(bounds.northeast.latitude, bounds.southwest.longitude),
                bounds.southwest,
                LatLng(bounds.southwest.latitude, bounds.northeast.longitude),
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

    fun showToast(text: String) {
        toast?.cancel()
        toast = Toast.makeText(mContext, text, Toast.LENGTH_SHORT)
        toast?.show()
    }

    /**
     * Screen area used to fit the field: without the info card, the next button and a strip as
     * wide as the center button on both sides.
     */
    fun getCameraSizeConstraint(): Rect {
        // Example: a 1080×2000 root, a 200 px card with a 16 px top margin, a 150 px next button
        // and a 120 px center button give Rect(120, 216, 960, 1850).
        val h = scene.sceneRoot.height
        val w = scene.sceneRoot.width
        val t = infoCard.height + ((infoCard.layoutParams as? ViewGroup.MarginLayoutParams)?.topMargin ?: 0)
        val b = nextButton.height
        val l = mapUiCenterMeasures.width
        val r = w - mapUiCenterMeasures.width
        return Rect(l, t, r, h - b)
    }

    /**
     * A field not saved yet goes on to the info form; a stored one is saved with the moved
     * coordinates. Both then return to the idle state.
     */
    fun onNextButtonClicked() {
        mUIAnalytics.logUiEvent(MapFieldSplitState.SAVE_CLICK)
        val model = mPolygonMeasure.mMapModel as FieldMapModel
        // Bounds are refreshed before the model is handed on to saving.
        model.updateBounds()
        scope.launch {
            // rlLocalId ≤ 0 is passed as the unsaved flag. The call runs in the state's scope, so
            // detaching cancels a save still in progress.
            onNextButtonClicked(this, 0L >= mInitialMeasure.field.rlLocalId, model)
        }
    }

    override fun onBackPressed(): Boolean {
        mUIAnalytics.logUiEvent(MapFieldSplitState.CANCEL_MODE_CLICK)
        onCancelClicked()
        // Returning true consumes the back press.
        return true
    }

    override fun onSystemBackClicked(): Boolean {
        // Same as the back button, but not logged.
        onCancelClicked()
        return true
    }

    /** Puts the initial coordinates back into the model and the drawn field, then pops this state. */
    fun onCancelClicked() {
        restoreInitialField()
        mMapStatesManager.popBackStack()
    }

    private fun restoreInitialField() {
        // The model is reset first, then the drawn polygon if one exists. fieldRotation and
        // fieldScale are left as they are.
        with(mPolygonMeasure.mMapModel) {
            boundryCoordinates = mInitialMeasure.boundryCoordinates
            holes = mInitialMeasure.holes
            updateBounds()
        }
        mPolygonMeasure.mPolygon?.points = mInitialMeasure.boundryCoordinates
        mPolygonMeasure.mPolygon?.holes = mInitialMeasure.holes
    }

    /**
     * Rotation in degrees and scale committed by finished handle drags; every geometry update
     * applies both to the initial rings. 0 and 1 leave the shape as it was.
     */
    var fieldScale: Float = 1f
    var fieldRotation: Float = 0f
    /**
     * True from a touch-down on that handle until the touch-up.
     */
    var rotationEngaged: Boolean = false
    var scaleEngaged: Boolean = false
    /**
     * Center of the field's bounds on entry. It is the fixed origin for all transformations and
     * for the distance line.
     */
    var initialCenter: LatLng? = null
    /**
     * Signed degrees turned in the current rotate drag, added to fieldRotation on release.
     */
    var currentRotation: Float = 0f
    /**
     * Bounds center at the start of a scale drag; finger distance is measured from it.
     */
    var currentScaleCenter: LatLng? = null
    var currentRotationCenter: LatLng? = null
    /**
     * Heading from the rotation center to the touch-down point; headings during the drag are
     * compared with it.
     */
    var currentRotationBearing: Double? = null

    /**
     * On a touch-down the rotate handle is hit-tested first, then the scale handle. A hit consumes
     * the event and blocks map gestures until the touch-up. Any other touch goes to the marker
     * facade.
     */
    override fun onMapMotionEvent(event: MotionEvent): Boolean {
        val touch = Point(event.x.toInt(), event.y.toInt())
        when (event.action) {
            MotionEvent.ACTION_DOWN -> {
                val helper = markerMovingFacade?.mCalculationsHelper
                // Hit-tested against the handle's view position and size. Without a facade the
                // helper is null and no handle is hit.
                if (helper?.isPointsCollide(touch, Point(rotate.x.toInt(), rotate.y.toInt()), rotate.width, rotate.height, 0f) == true) {
                    mPolygonMeasure.mMapModel.updateBounds()
                    currentRotationCenter = mPolygonMeasure.mMapModel.bounds!!.center
                    currentRotation = 0f
                    rotationEngaged = true
                    // Rotation is measured around the current bounds center, while the geometry is
                    // rebuilt around initialCenter and the marker.
                    val mP = mMapStatesManager.map.projection.fromScreenLocation(touch)
                    currentRotationBearing = SphericalUtil.computeHeading(currentRotationCenter!!, mP)
                    blocker.setGesturesEnabled(this, false)
                    onRotateDown()
                    return true
                }
                if (helper?.isPointsCollide(touch, Point(scale.x.toInt(), scale.y.toInt()), scale.width, scale.height, 0f) == true) {
                    onScaleDown()
                    scaleEngaged = true
                    mPolygonMeasure.mMapModel.updateBounds()
                    currentScaleCenter = mPolygonMeasure.mMapModel.bounds!!.center
                    blocker.setGesturesEnabled(this, false)
                    return true
                }
                // A touch-down off the handles goes to the facade and then also reaches super
                // below.
                markerMovingFacade?.down(event)
            }
            MotionEvent.ACTION_MOVE -> {
                if (rotationEngaged) {
                    val mP = mMapStatesManager.map.projection.fromScreenLocation(touch)
                    val heading = SphericalUtil.computeHeading(currentRotationCenter!!, mP)
                    // The difference from the touch-down heading is this drag's angle.
                    currentRotation = MyGeoUtils.headingDiffSigned(heading, currentRotationBearing!!).toFloat()
                    // Geometry uses the running total while dragging; fieldRotation itself only
                    // changes at touch-up.
                    updateMeasureGeometry(fieldRotation + currentRotation, fieldScale, marker!!.position)
                    return true
                }
                if (scaleEngaged) {
                    initialCenter?.let {
                        val mP = mMapStatesManager.map.projection.fromScreenLocation(touch)
                        val ne = mInitialMeasure.bounds!!.northeast
                        val sw = mInitialMeasure.bounds!!.southwest
                        // The scale is absolute: finger distance from the center divided by the
                        // distance from the initial center to the south-east corner.
                        val d = SphericalUtil.computeDistanceBetween(it, LatLng(sw.latitude, ne.longitude))
                        // Example: with the corner 100 m from the initial center and the finger
                        // 150 m from the scale center, fieldScale becomes 1.5 and the area grows
                        // about 2.25 times.
                        fieldScale = Math.abs(SphericalUtil.computeDistanceBetween(currentScaleCenter!!, mP) / d).toFloat()
                        updateMeasureGeometry(fieldRotation, fieldScale, marker!!.position)
                    }
                    // Consumed even when initialCenter is null, so the facade never sees scale
                    // drags.
                    return true
                }
                markerMovingFacade?.move(event)
            }
            MotionEvent.ACTION_UP -> {
                // Only a rotate drag has a pending angle to commit; scaling already wrote
                // fieldScale while moving.
                if (rotationEngaged) {
                    rotationEngaged = false
                    fieldRotation += currentRotation
                }
                scaleEngaged = false
                // Every touch-up re-enables gestures, is forwarded to the facade and redraws the
                // outline and handles before returning to the idle visuals.
                blocker.setGesturesEnabled(this, true)
                markerMovingFacade?.up(event)
                updateBoundingBox()
                updateRotationScaleHandlePlacement()
                onIdle()
            }
        }
        // Events not consumed above also reach the base state.
        return super.onMapMotionEvent(event)
    }

    override fun onMarkerDown(marker: Marker) {
        onMarkerDown()
    }

    /** Dragging the marker translates the whole field and keeps the current rotation and scale. */
    override fun onMarkerMoved(marker: Marker) {
        updateMeasureGeometry(fieldRotation, fieldScale, marker.position)
        updateBoundingBox()
        updateRotationScaleHandlePlacement()
    }

    /**
     * Nothing to do here; the touch-up in onMapMotionEvent already restores the idle visuals.
     */
    override fun onMarkerUp(marker: Marker, positionChanged: Boolean) {
    }

    override fun onMarkerSelectionChanged(marker: Marker, selected: Boolean) {
        // Keeps the reported marker selected, so later drags keep moving it.
        markerMovingFacade?.selectedMarker = marker
    }

    /**
     * Each original point (boundary and holes) is expressed as a heading and distance from
     * initialCenter, then re-placed from the new position with the distance times scale and the
     * heading minus rotation.
     */
    private fun updateMeasureGeometry(rotation: Float, scale: Float, position: LatLng) {
        // Without an initial center (the field had no bounds), nothing changes.
        val center = initialCenter ?: return
        // Example: a point 100 m due east of the initial center (heading 90°) with scale 2 and
        // rotation 30 ends up 200 m from the position, at heading 60°.
        val transform = { ring: List<LatLng> ->
            ring.map { latLng ->
                applyTransformations(
                    position,
                    bearing = SphericalUtil.computeHeading(center, latLng),
                    distance = SphericalUtil.computeDistanceBetween(center, latLng),
                    angle = rotation.toDouble(),
                    scale = scale.toDouble()
                )
            }.toMutableList()
        }
        val boundary = transform(mInitialMeasure.boundryCoordinates)
        val holes = mInitialMeasure.holes.map { transform(it) }.toMutableList()
        with(mPolygonMeasure.mMapModel) {
            boundryCoordinates = boundary
            this.holes = holes
            updateBounds()
        }
        mPolygonMeasure.mPolygon?.points = boundary
        mPolygonMeasure.mPolygon?.holes = holes

        // The new WKT goes to the metrics updater, whose area callback set in onAttach updates the
        // area label.
        metricsUpdater.pushNewSet((mPolygonMeasure.mMapModel as FieldMapModel).wktModel)
        // Only moving the marker changes this distance; rotating or scaling alone keeps it.
        rendererDistance.value = UnitVariable(SphericalUtil.computeDistanceBetween(position, center), units.METER, "#.##")
    }

    /** Offsets newPos by distance times scale at heading (bearing − angle), through Mercator. */
    private fun applyTransformations(newPos: LatLng, bearing: Double, distance: Double, angle: Double, scale: Double): LatLng {
        val mP2 = SphericalUtil.computeOffset(newPos, distance * scale, bearing - angle).toMercator()
        return Coordinate(mP2.x, mP2.y).toLatLng()
    }

    /** Marker drag: handles and outline hidden, distance line and label shown. */
    fun onMarkerDown() {
        setHandles(false)
        distanceLine?.isVisible = true
        distanceLabelEnabled = true
        areaLabelEnabled = false
        marker?.isVisible = true
    }

    /** Scale drag: only the area label stays visible. */
    fun onScaleDown() {
        setHandles(false)
        distanceLine?.isVisible = false
        distanceLabelEnabled = false
        areaLabelEnabled = true
        marker?.isVisible = false
    }

    /** Rotate drag: marker, labels, line, outline and handles are all hidden. */
    fun onRotateDown() {
        setHandles(false)
        distanceLine?.isVisible = false
        distanceLabelEnabled = false
        areaLabelEnabled = false
        marker?.isVisible = false
    }

    /** Idle: handles, outline and marker shown, both labels hidden. */
    fun onIdle() {
        setHandles(true)
        distanceLine?.isVisible = false
        distanceLabelEnabled = false
        areaLabelEnabled = false
        marker?.isVisible = true
    }

    private fun setHandles(visible: Boolean) {
        rotate.visibility = if (visible) View.VISIBLE else View.INVISIBLE
        scale.visibility = if (visible) View.VISIBLE else View.INVISIBLE
        mBoundingBox?.isVisible = visible
    }

    /**
     * Center marker. Its position is the translation target for every geometry update.
     */
    var marker: Marker? = null
    /**
     * Created in onAttach; marker drags and marker clicks go through it.
     */
    var markerMovingFacade: LocalMarkerMovingFacade? = null
    var distanceLine: Polyline? = null
    var distanceLabel: Marker? = null
    /**
     * The setter also shows or hides an existing label, and updateLabel reads the flag when it
     * creates one, so both orders give the same visibility.
     */
    var distanceLabelEnabled: Boolean = false
        set(value) {
            field = value
            distanceLabel?.isVisible = value
        }
    var areaLabel: Marker? = null
    var areaLabelEnabled: Boolean = false
        set(value) {
            field = value
            areaLabel?.isVisible = value
        }

    override fun getLayoutRes(): Int = R.layout.map_state_field_move

    override fun onColorThemeChanged(nightModeEnabled: Boolean) {
    }

    override fun mapZoomedByUserGesture() {
    }

    /** A tap on the map centers the field when it follows the previous tap within 300 ms, else leaves. */
    override fun onMapClicked(point: LatLng): Boolean {
        // Taps before the field is loaded are not handled.
        if (::mInitialMeasure.isInitialized) {
            handler.removeCallbacks(nonDoubleClickRunnable)
            // Example: taps at 1000 ms and 1200 ms. The first posts the runnable and records 1000;
            // the second removes it and, since 200 < 300, centers the field. After a single tap,
            // the runnable fires 300 ms later and leaves.
            if (System.currentTimeMillis() - lastSchedule < 300) {
                mMapStatesManager.centerMeasure(mPolygonMeasure.mMapModel)
            } else {
                handler.postDelayed(nonDoubleClickRunnable, 300)
                lastSchedule = System.currentTimeMillis()
            }
            return true
        }
        return false
    }

    override fun onMapMarkerClick(marker: Marker): Boolean {
        // Marker clicks go to the facade; without one they are not consumed.
        return markerMovingFacade?.onMarkerClick(marker) ?: false
    }

    override fun getMapStateType(): MapStateType = MapStateType.FIELD_MOVE_STATE

    override fun shouldStateBlockNavigation(): Boolean = false

    override fun onMapCameraMoveStartedFromUser(): Boolean {
        // A camera move by the user stops location following.
        mCameraManager.cancelFollowing()
        return super.onMapCameraMoveStartedFromUser()
    }

    override fun onMapCameraMoved(): Boolean {
        val cameraPosition = mMapStatesManager.map.cameraPosition
        // Camera moves can arrive before onAttach has bound the compass or the polygon, hence the
        // checks.
        if (::compass.isInitialized) {
            compass.onCameraChanged(cameraPosition.bearing, cameraPosition.tilt)
        }
        if (::mPolygonMeasure.isInitialized) {
            updateRotationScaleHandlePlacement()
        }
        return super.onMapCameraMoved()
    }

    override fun getMarkerIconSize(marker: Marker, inedx: Int): Pair<Point, Float> = Pair(Point(40, 40), 0.5f)

    /** Only the center marker takes part in dragging. */
    override fun getMarkers(): List<Marker> = MyGeoUtils.transformNullSkipped(mutableListOf(marker)) { it }

    override fun getSelectedMarkerIconSize(): Pair<Point, Float> = Pair(Point(40, 40), 0.5f)

    companion object {
        const val EXTRA_FIELD_BUNDLED = "extra_measure_bundled"
        const val EXTRA_FIELD = "extra_field"

        /**
         * The id is always stored. The model itself is parcelled only for unsaved fields, id <= 0,
         * which cannot be loaded from the database.
         */
        fun bundleArguments(measure: FieldMapModel): Bundle {
            // Example: a field with id 0 gets both extras; a field with id 42 only gets
            // EXTRA_FIELD.
            val bundle = Bundle()
            bundle.putLong(EXTRA_FIELD, measure.field.rlLocalId)
            if (0L >= measure.field.rlLocalId) {
                bundle.putParcelable(EXTRA_FIELD_BUNDLED, measure)
            }
            return bundle
        }
    }
}

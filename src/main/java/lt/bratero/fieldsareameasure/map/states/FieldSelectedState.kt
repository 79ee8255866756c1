/*
 * Runs the map screen while one saved field is selected: it binds the info card, toolbar menu,
 * zoom, compass, scale and picture strip, loads the field by the id stored in the scene argument,
 * and reacts to map clicks, camera moves and data updates. onAttach must run first, since it binds
 * the views and assigns mMeasure; many callbacks check isInitialized because setup stops early
 * when the field cannot be loaded. Units, pictures, GPS state and settings arrive through flows
 * collected in one coroutine scope, whose children are cancelled on detach. On each camera move
 * the field outline is projected to screen pixels and tested against a shrunken free-screen
 * region; when the field lies outside that region, a pointer view is placed on its edge, rotated
 * toward the field and labelled with a ground distance.
 */
package lt.bratero.fieldsareameasure.map.states

import android.bluetooth.BluetoothAdapter
import android.bluetooth.BluetoothDevice
import android.content.res.ColorStateList
import android.graphics.Color
import android.graphics.Point
import android.graphics.Typeface
import android.os.Bundle
import android.os.Handler
import android.os.Looper
import android.text.TextUtils
import android.view.HapticFeedbackConstants
import android.view.MotionEvent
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
import com.google.firebase.crashlytics.FirebaseCrashlytics
import com.google.maps.android.SphericalUtil
import javax.inject.Inject
import kotlin.math.atan2
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.SupervisorJob
import kotlinx.coroutines.cancelChildren
import kotlinx.coroutines.flow.collect
import kotlinx.coroutines.flow.launchIn
import kotlinx.coroutines.flow.onEach
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import lt.aldeto.libraries.externalgps.transport.Status
import lt.aldeto.libraries.map.measure.adapter.MapMeasuresAdapterLabeled
import lt.aldeto.libraries.map.measure.measures.PolygonMeasure
import lt.aldeto.libraries.map.measure.models.MapModelInterface
import lt.aldeto.libraries.map.utils.CalculationsHelper
import lt.aldeto.libraries.map.utils.px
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
import lt.bratero.fieldsareameasure.db.realm.model.RlFieldPhotoModel
import lt.bratero.fieldsareameasure.di.factory.UnitsRenderersFactory
import lt.bratero.fieldsareameasure.dialogs.GPSReceiverDialog
import lt.bratero.fieldsareameasure.dialogs.MultiOptionalDialog
import lt.bratero.fieldsareameasure.dialogs.UnitsConversionDialog
import lt.bratero.fieldsareameasure.dialogs.YesNoDialog
import lt.bratero.fieldsareameasure.map.manager.ZoomHoldManager
import lt.bratero.fieldsareameasure.map.manager.ZoomHoldState
import lt.bratero.fieldsareameasure.map.manager.camera.CameraManager
import lt.bratero.fieldsareameasure.map.models.ActivityResult
import lt.bratero.fieldsareameasure.map.models.DistanceMapModel
import lt.bratero.fieldsareameasure.map.models.FieldMapModel
import lt.bratero.fieldsareameasure.map.states.outside_view.DistancePointerView
import lt.bratero.fieldsareameasure.map.views.BasicMyLocationButton
import lt.bratero.fieldsareameasure.map.views.CompassButton
import lt.bratero.fieldsareameasure.map.views.ExternalGPSStatusButton
import lt.bratero.fieldsareameasure.share.GeometryShareHandler
import lt.bratero.fieldsareameasure.utils.coordinates.MyGeoUtils
import lt.bratero.fieldsareameasure.utils.picture.ChoosePicture
import lt.bratero.fieldsareameasure.utils.picture.OnPictureReadyListener
import lt.bratero.fieldsareameasure.views.PolyDrawView
import lt.bratero.fieldsareameasure.views.activities.login.CustomHeightView
import lt.bratero.fieldsareameasure.views.adapters.pictures.PictureHorizontalRecyclerAdapter
import lt.bratero.fieldsareameasure.views.adapters.pictures.PictureItemInterface
import org.locationtech.jts.geom.Coordinate
import org.locationtech.jts.geom.Geometry
import org.locationtech.jts.geom.GeometryFactory
import org.locationtech.jts.geom.LineString
import org.locationtech.jts.geom.LinearRing
import org.locationtech.jts.geom.TopologyException
import org.locationtech.jts.geom.impl.CoordinateArraySequence
import org.locationtech.jts.geom.util.AffineTransformation
import org.locationtech.jts.operation.buffer.BufferOp

/**
 * Everything what we need in this state:
 *  - selected field info card
 *  - icon button to focus selected measure in the center
 *  - delete selected measure option
 *  - edit selected measure option
 *  - navigate option
 *  - click on other measure - quit this state and select this measure
 *
 */
class FieldSelectedState @Inject constructor() : MapState() {

    /**
     * Source of the area and distance unit flows, the measurement system and the direction-arrow
     * setting; the last-connected GPS flow is read through mPreferenceManager instead.
     */
    @Inject lateinit var mPreferencesManager: PreferencesManager
    @Inject lateinit var mCameraManager: CameraManager
    @Inject lateinit var unitsRenderersFactory: UnitsRenderersFactory
    @Inject lateinit var units: Units
    @Inject lateinit var mMultiOptionalDialog: MultiOptionalDialog
    /**
     * Configured and shown only from the my-location failure callback, with a title, message,
     * settings button and close button.
     */
    @Inject lateinit var noLocationDialog: YesNoDialog
    /**
     * Used for the delete confirmation in showDeleteConfirmationDialog.
     */
    @Inject lateinit var mYesNoDialog: YesNoDialog
    @Inject
    lateinit var rlDbProviderLive: RlDbProviderLive
    @Inject lateinit var mShareManager: GeometryShareHandler
    @Inject lateinit var mLocationProvider: AppLocationProvider
    @Inject lateinit var mUIAnalytics: UIAnalytics
    @Inject lateinit var mChoosePicture: ChoosePicture
    @Inject lateinit var mGPSReceiverDialog: GPSReceiverDialog
    /**
     * Read only for the last-connected external GPS receiver, collected on the IO dispatcher in
     * onAttach.
     */
    @Inject lateinit var mPreferenceManager: PreferencesManager
    @Inject lateinit var mZoomHoldManager: ZoomHoldManager
    @Inject lateinit var mFeatureLockManager: FeatureLockManager
    @Inject lateinit var mRenderersFactory: UnitsRenderersFactory
    @Inject lateinit var mUnitsConversionDialog: UnitsConversionDialog
    /**
     * Holds the field's pictures; its itemCount decides whether the picture strip is shown, how
     * the bottom inset is filled and, in addPictureClicked, whether the premium gate applies.
     */
    @Inject lateinit var adapter: PictureHorizontalRecyclerAdapter
    /**
     * Main-dispatcher scope for all collectors started in onAttach. The SupervisorJob keeps one
     * failing child from cancelling its siblings, and onPreDetachFromView cancels only the
     * children, so the scope stays usable if the state is attached again.
     */
    internal val scope = CoroutineScope(Dispatchers.Main + SupervisorJob())


    override fun getLayoutRes(): Int = R.layout.map_state_field_selected

    /**
     * The views below are bound by findViewById in onAttach; reading one before that throws, which
     * is why several callbacks check isInitialized first.
     */
    lateinit var fieldInfoCard: CardView
    lateinit var toolbar: Toolbar
    lateinit var fieldName: MaterialTextView
    lateinit var areaInfoLayout: LinearLayoutCompat
    lateinit var areaIcon: AppCompatImageView
    lateinit var area: MaterialTextView
    lateinit var descriptionTextView: MaterialTextView

    lateinit var groupTextView: MaterialTextView
    lateinit var groupColor: View
    /**
     * Area and perimeter renderers write the card's text fields; distRenderer feeds the distance
     * shown on the off-screen pointer. Both distance renderers follow the selected distance units.
     */
    lateinit var mAreaVariableRenderer: UnitVariableRenderer
    lateinit var mDistanceVariableRenderer: UnitVariableRenderer
    lateinit var distRenderer: UnitVariableRenderer

    lateinit var distanceInfoLayout: LinearLayoutCompat
    lateinit var distanceCountIcon: AppCompatImageView
    lateinit var distance: MaterialTextView

    lateinit var closeSelection: AppCompatImageView
    lateinit var mapUiLocation: BasicMyLocationButton
    lateinit var mapUiCenterMeasures: AppCompatImageView
    lateinit var mapUiZoomLayout: LinearLayout
    lateinit var mapUiZoomIn: AppCompatImageView
    lateinit var mapUiZoomOut: AppCompatImageView
    lateinit var bluetoothIndicator: ExternalGPSStatusButton
    lateinit var addPicture: FloatingActionButton
    lateinit var picturesList: RecyclerView
    lateinit var scaleView: MapScaleView
    lateinit var compass: CompassButton
    lateinit var outsideView: DistancePointerView
    lateinit var polydraw: PolyDrawView
    lateinit var topInset: CustomHeightView
    lateinit var bottomInset: CustomHeightView
    /**
     * Created in onAttach on the current thread's looper; it delays nonDoubleClickRunnable so a
     * second tap can cancel it.
     */
    lateinit var handler: Handler
    /**
     * Time in milliseconds when the last single-tap runnable was scheduled. Starting at 0 makes
     * the first tap always fall outside the 300 ms double-tap window.
     */
    var lastSchedule = 0L

    /**
     * Latest picture list emitted by the database flow; it stays uninitialized until the first
     * emission, and the add-picture button ignores taps until then.
     */
    lateinit var pictures: List<RlFieldPhotoModel>

    /**
     * Posted 300 ms after a tap on the map or on this field's polygon; if a second tap arrives
     * within that window it is removed and the field is centered instead, otherwise it leaves for
     * the idle state.
     */
    var nonDoubleClickRunnable = Runnable {
        mMapStatesManager.changeStateTo(MapStateType.IDLE_MAP_STATE, null)
    }

    /**
     * Writes the picture chooser's pending state into the scene argument bundle before handing it
     * out, so a capture or gallery request started here can be restored by restoreInstanceState in
     * onAttach. Returns null and saves nothing when there is no argument.
     */
    override fun getArgument(): Bundle? {
        sceneArgument?.let {
            mChoosePicture.saveInstanceState(it)
        }
        return sceneArgument
    }

    /**
     * This state lets map navigation proceed.
     */
    override fun shouldStateBlockNavigation(): Boolean {
        return false
    }

    /**
     * The picture chooser gets the result first; only results it reports as not processed are
     * passed to the base state.
     */
    override fun onActivityResult(activityResult: ActivityResult) {
        if (!mChoosePicture.processImageSelectionResult(
                activityResult.request,
                activityResult.result,
                activityResult.data
            )) {
            super.onActivityResult(activityResult)
        }
    }

    /**
     * Shared by every JTS ring, polygon and line built in calculateBuffer and onMapCameraMoved.
     */
    val geometryFactory =
        GeometryFactory()

    /**
     * Order matters: views are bound and listeners set before the field is loaded, and if the
     * lookup fails the method returns early, leaving the renderers, pictures flow and picture
     * listeners unassigned. Later callbacks rely on this order through their isInitialized checks.
     */
    override fun onAttach() {
        super.onAttach()

        // Requires the calling thread to have a Looper; the !! throws otherwise.
        handler = Handler(Looper.myLooper()!!)

        toolbar = scene.sceneRoot.findViewById(R.id.toolbar)

        fieldInfoCard = scene.sceneRoot.findViewById(R.id.fieldInfoCard)
        fieldName = scene.sceneRoot.findViewById(R.id.fieldName)
        areaInfoLayout = scene.sceneRoot.findViewById(R.id.areaInfoLayout)
        areaIcon = scene.sceneRoot.findViewById(R.id.areaIcon)
        area = scene.sceneRoot.findViewById(R.id.area)
        descriptionTextView = scene.sceneRoot.findViewById(R.id.descriptionTextView)
        groupTextView = scene.sceneRoot.findViewById(R.id.groupTextView)
        groupColor = scene.sceneRoot.findViewById(R.id.groupColor)

        distanceInfoLayout = scene.sceneRoot.findViewById(R.id.distanceInfoLayout)
        distanceCountIcon = scene.sceneRoot.findViewById(R.id.distanceCountIcon)
        distance = scene.sceneRoot.findViewById(R.id.distance)

        closeSelection = scene.sceneRoot.findViewById(R.id.closeSelection)
        mapUiLocation = scene.sceneRoot.findViewById(R.id.mapUiLocation)
        mapUiCenterMeasures = scene.sceneRoot.findViewById(R.id.mapUiCenterMeasures)
        mapUiZoomLayout = scene.sceneRoot.findViewById(R.id.mapUiZoomLayout)

        mapUiZoomIn = scene.sceneRoot.findViewById(R.id.mapUiZoomIn)
        mapUiZoomOut = scene.sceneRoot.findViewById(R.id.mapUiZoomOut)
        bluetoothIndicator = scene.sceneRoot.findViewById(R.id.bluetoothIndicator)

        addPicture = scene.sceneRoot.findViewById(R.id.addPicture)
        picturesList = scene.sceneRoot.findViewById(R.id.picturesList)
        scaleView = scene.sceneRoot.findViewById(R.id.scaleView)
        compass = scene.sceneRoot.findViewById(R.id.compass)
        outsideView = scene.sceneRoot.findViewById(R.id.outsideView)
        polydraw = scene.sceneRoot.findViewById(R.id.polydraw)

        topInset = scene.sceneRoot.findViewById(R.id.topInset)
        bottomInset = scene.sceneRoot.findViewById(R.id.bottomInset)

        // The pointer stays hidden until the first camera-move pass decides whether it is needed,
        // and the picture strip stays gone until the pictures flow emits a non-empty list.
        outsideView.visibility = View.INVISIBLE
        picturesList.visibility = View.GONE

        // Area and perimeter open the units conversion dialog
        areaInfoLayout.setOnClickListener {
            // The renderers are assigned further down in onAttach and not at all when the field
            // fails to load, so a tap before then, or with a null value, does nothing.
            if (::mAreaVariableRenderer.isInitialized && ::mDistanceVariableRenderer.isInitialized) {
                val area = mAreaVariableRenderer.value
                val perimeter = mDistanceVariableRenderer.value
                if (area != null && perimeter != null) {
                    mUnitsConversionDialog.area = area
                    mUnitsConversionDialog.perimeter = perimeter
                    mUnitsConversionDialog.show()
                }
            }
        }
        // The perimeter row opens the same conversion dialog with the same area and perimeter
        // values as the area row.
        distanceInfoLayout.setOnClickListener {
            if (::mAreaVariableRenderer.isInitialized && ::mDistanceVariableRenderer.isInitialized) {
                val area = mAreaVariableRenderer.value
                val perimeter = mDistanceVariableRenderer.value
                if (area != null && perimeter != null) {
                    mUnitsConversionDialog.area = area
                    mUnitsConversionDialog.perimeter = perimeter
                    mUnitsConversionDialog.show()
                }
            }
        }
        compass.compassClick = {
            mCameraManager.resetCompass()
        }
        // Tapping the off-screen pointer behaves exactly like the center-measure button, including
        // its analytics event.
        outsideView.setOnClickListener {
            mapUiCenterMeasures.performClick()
        }

        // Showing or hiding the compass changes which sibling views are visible, so the
        // free-screen region must be rebuilt on the next camera move.
        compass.compassVisibilityChange = {
            invalidateBufer = true
        }

        // Kept hidden; the toolbar's close icon performs the same navigation to the idle state.
        closeSelection.visibility = View.GONE
        closeSelection.setOnClickListener {
            mMapStatesManager.navigateTo(MapStateType.IDLE_MAP_STATE, null)
        }

        // The argument must exist or the !! throws; a missing key yields -1. The id is the field's
        // rlLocalId, as written by bundleArguments.
        val measureId = sceneArgument!!.getLong(EXTRA_FIELD, -1)
        val model = rlDbProviderLive.getFieldMapModel(measureId)

        // With no stored field for this id, the state leaves at once and skips the rest of setup.
        if (model == null) {
            // Something is wrong
            mMapStatesManager.navigateTo(MapStateType.IDLE_MAP_STATE, null)
            return
        } else {
            mMeasure = model
        }

        // Pairs with getArgument: restores a pending picture request saved before the state was
        // rebuilt.
        sceneArgument?.let {
            mChoosePicture.restoreInstanceState(it)
        }

        picturesList.layoutManager = LinearLayoutManager(mContext, RecyclerView.HORIZONTAL, false)
        picturesList.adapter = adapter
        mZoomHoldManager.attachViews(mapUiZoomIn, mapUiZoomOut)

        // A ready picture is saved against this field; the strip is refreshed from the adapter
        // here, while the list itself is refreshed by the pictures flow below.
        mChoosePicture.pictureReadyListener = object: OnPictureReadyListener {
            override fun onPictureReady(requestInt: Int, localPath: String) {
                rlDbProviderLive.saveFieldsPicture(mMeasure.field, localPath, null)
                picturesList.visibility = if (adapter.itemCount > 0) View.VISIBLE else View.GONE
            }
            // The validation error message is shown from a coroutine on the main dispatcher.
            override fun onPictureValidationError(requestInt: Int, localPath: String) {
                scope.launch(Dispatchers.Main) {
                    PictureValidationErrorToast(this@FieldSelectedState)()
                }

            }
        }
        // Whenever onMapCameraMoved assigns a value, the formatted result is pushed into the
        // pointer view's distance label.
        distRenderer = unitsRenderersFactory.newInstanceOfUnitRenderer()
        distRenderer.valueChangedListener = {
            outsideView.distance = it
        }

        toolbar.inflateMenu(R.menu.selected_measure_menu)
        toolbar.setNavigationIcon(R.drawable.ict_close)
        toolbar.setNavigationOnClickListener {
            mMapStatesManager.navigateTo(MapStateType.IDLE_MAP_STATE, null)
        }
        // Each handled item logs its analytics event, runs its action and returns true; unknown
        // items return false so the toolbar can handle them.
        toolbar.setOnMenuItemClickListener { v ->
            when (v?.itemId) {
                R.id.editMeasure -> {
                    mUIAnalytics.logUiEvent(UIAnalytics.MapFieldSelectedState.EDIT_CLICK, null)
                    showEditDialog()
                    return@setOnMenuItemClickListener true
                }
                R.id.deleteMeasure -> {
                    mUIAnalytics.logUiEvent(UIAnalytics.MapFieldSelectedState.DELETE_CLICK, null)
                    showDeleteConfirmationDialog()
                    return@setOnMenuItemClickListener true
                }
                R.id.shareMeasure -> {
                    mUIAnalytics.logUiEvent(UIAnalytics.MapFieldSelectedState.SHARE_CLICK, null)
                    // Shares only this field, as a one-element list, and ignores the completion
                    // callback.
                    mMapStatesManager.requestShareFields(mutableListOf(mMeasure)){}
                    return@setOnMenuItemClickListener true
                }
                R.id.navigateToMeasure -> {
                    mUIAnalytics.logUiEvent(UIAnalytics.MapFieldSelectedState.NAVIGATION_CLICK, null)
                    // Navigation targets the first boundary coordinate of the field, not its
                    // center.
                    mMapStatesManager.launchGoogleMapsForLocation(mMeasure.boundryCoordinates[0])
                    return@setOnMenuItemClickListener true
                }
            }
            false
        }

        // Zoom button taps are logged and forwarded to the state manager; holding the buttons is
        // handled inside ZoomHoldManager.
        mZoomHoldManager.onZoomInClick = {
            mUIAnalytics.logUiEvent(UIAnalytics.MapFieldSelectedState.ZOOM_IN_OUT_CLICK, null)
            mMapStatesManager.zoomIn()
        }
        mZoomHoldManager.onZoomOutClick = {
            mUIAnalytics.logUiEvent(UIAnalytics.MapFieldSelectedState.ZOOM_IN_OUT_CLICK, null)
            mMapStatesManager.zoomOut()
        }

        // Tints the zoom buttons by zoom limit: the button that can no longer act gets
        // colorGrey100 and the other gets colorOnSurface; at normal zoom both use colorOnSurface.
        scope.launch {
            mZoomHoldManager.zoomHoldStateFlow.onEach { state ->
                when(state as Any) {
                    ZoomHoldState.MAX_ZOOM_REACHED -> {
                        mapUiZoomIn.foregroundTintList = ColorStateList.valueOf(
                            MaterialColors.getColor(mapUiZoomIn, R.attr.colorGrey100))
                        mapUiZoomOut.foregroundTintList = ColorStateList.valueOf(MaterialColors.getColor(mapUiZoomOut, R.attr.colorOnSurface))
                    }
                    ZoomHoldState.MIN_ZOOM_REACHED -> {
                        mapUiZoomOut.foregroundTintList = ColorStateList.valueOf(MaterialColors.getColor(mapUiZoomOut, R.attr.colorGrey100))
                        mapUiZoomIn.foregroundTintList = ColorStateList.valueOf(MaterialColors.getColor(mapUiZoomIn, R.attr.colorOnSurface))
                    }
                    ZoomHoldState.NORMAL_ZOOM -> {
                        mapUiZoomIn.foregroundTintList = ColorStateList.valueOf(MaterialColors.getColor(mapUiZoomIn, R.attr.colorOnSurface))
                        mapUiZoomOut.foregroundTintList = ColorStateList.valueOf(MaterialColors.getColor(mapUiZoomOut, R.attr.colorOnSurface))
                    }
                    else -> {
                        // Nothing
                    }
                }
            }.collect()
        }

        // Indicator code 0 when the first flag of externalGPsState is set and 1 otherwise, the
        // same mapping as isBluetooth in onExternalGpsStatusChanged.
        bluetoothIndicator.setState(
            if (externalGPsState.first) {
                0
            }
            else {
                1
            },  externalGPsState.second
        )
        // forget opens the receiver dialog; otherwise GPS settings open, with true passed only for
        // indicator code 0.
        bluetoothIndicator.onClicked = { externalDevice, forget ->
            if (forget) {
                mGPSReceiverDialog.show()
            } else {
                mMapStatesManager.requestShowExternalGpsSettings(externalDevice == 0)
            }
        }

        // The receiver dialog's buttons are forwarded directly to the state manager.
        mGPSReceiverDialog.onGpsReceiverSettingsClicked = {
            mMapStatesManager.requestShowExternalGpsSettings(it)
        }
        mGPSReceiverDialog.onConnect = {
            mMapStatesManager.attemptToConnectExternalGPSReceiver()
        }
        mGPSReceiverDialog.onDeleteClick = {
            mMapStatesManager.forgetExternalGpsReceiver()
        }

        // Follow mode is cancelled before centering the camera on this field.
        mapUiCenterMeasures.setOnClickListener {
            mUIAnalytics.logUiEvent(UIAnalytics.MapFieldSelectedState.FOCUS_CLICK, null)
            mCameraManager.cancelFollowing()
            mMapStatesManager.centerMeasure(mMeasure)
        }

        mapUiLocation.attachToCameraManager(mCameraManager)
        mapUiLocation.myLocationButtonClickedListener = {
            mUIAnalytics.logUiEvent(UIAnalytics.MapFieldSelectedState.GPS_FOCUS_CLICK, null)
        }
        // The location button is given the current permission state as the result of this
        // dispatcher.
        mapUiLocation.onMyLocationClickDispatcher = setOnMyLocationClickDispatcher@{
            return@setOnMyLocationClickDispatcher isLocationPermissionGiven()
        }
        // true shows a short toast; false opens the no-location dialog, whose yes button launches
        // the system location settings.
        mapUiLocation.onMyLocationFailedListener = {
            if (it) {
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

        // TextUtils.isEmpty treats null and "" alike, so the description row shows only when
        // uniqueMeasureId has text; group name and color show only when the field has a group,
        // with a fixed ARGB color as fallback.
        descriptionTextView.visibility = if (TextUtils.isEmpty(mMeasure.field.uniqueMeasureId)) View.GONE else View.VISIBLE
        groupTextView.visibility = if (mMeasure.field.group == null) View.GONE else View.VISIBLE
        groupColor.visibility = if (mMeasure.field.group == null) View.GONE else View.VISIBLE
        descriptionTextView.text = mMeasure.field.uniqueMeasureId
        groupTextView.text = mMeasure.field.group?.name ?: ""
        groupColor.setBackgroundColor(mMeasure.field.group?.colorInt ?: 0xff22ee22.toInt())

        // Each emission replaces the stored list and the adapter data, then sets strip visibility
        // and the bottom inset fill from the new count. Collected in scope on the main dispatcher
        // and cancelled on detach.
        rlDbProviderLive.getFieldPicturesFlow(mMeasure.field).onEach {
            pictures = it
            adapter.setNewList(it)
            picturesList.visibility = if (adapter.itemCount > 0) View.VISIBLE else View.GONE
            invalidateInsetFill(adapter.itemCount > 0)
        }.launchIn(scope)

        // Ignored until the pictures flow has emitted, so the limit and premium checks in
        // addPictureClicked see the real list.
        addPicture.setOnClickListener {
            if (!::pictures.isInitialized) return@setOnClickListener
            addPictureClicked(pictures)
            picturesList.visibility = if (adapter.itemCount > 0) View.VISIBLE else View.GONE
            invalidateInsetFill(adapter.itemCount > 0)
        }
        // Full-screen viewer opens at the tapped position within the current picture list.
        adapter.onClickListener = { _, position ->
            mMapStatesManager.requestShowImageFullScreen(position, pictures)
        }

        // Created after the field is known; each value change writes "rounded value + unit string"
        // into the card.
        mAreaVariableRenderer = unitsRenderersFactory.newInstanceOfUnitRenderer()
        mDistanceVariableRenderer = unitsRenderersFactory.newInstanceOfUnitRenderer()

        mAreaVariableRenderer.valueChangedListener = {
            area.text = "${it.roundedValue} ${it.unitString}"
        }
        mDistanceVariableRenderer.valueChangedListener = {
            distance.text = "${it.roundedValue} ${it.unitString}"
        }

        // Selected units feed the renderers; distance units go to both the pointer renderer and
        // the perimeter renderer so they always agree.
        mPreferencesManager.getSelectedAreaUnits().onEach {
            mAreaVariableRenderer.units = it
        }.launchIn(scope)

        mPreferencesManager.getSelectedDistanceUnits().onEach {u ->
            distRenderer.units = u
            mDistanceVariableRenderer.units = u
        }.launchIn(scope)

        // Select measure, so it changes its state
        mPolygonMeasure = mMapStatesManager.getDisplayedMeasure(mMeasure) as? PolygonMeasure
        // Undone in onPreDetachFromView and reapplied in onUpdate when this field is added or
        // updated.
        mPolygonMeasure?.setSelected(true)

        // getRemoteDevice throws for an address it rejects, and getDefaultAdapter can return null.
        // In both cases a toast is shown, and the dialog is still updated from the stored receiver.
        scope.launch(Dispatchers.IO) {
            // Runs only for a non-empty stored receiver name; the pair is then handed to
            // BluetoothStatePairHandler with this coroutine and this state, whether or not the
            // device lookup above succeeded.
            mPreferenceManager.getLastConnectedExternalGPS().onEach { gpsName ->
                gpsName.first.let {
                    if (it.isNotEmpty()) {
                        var bluetoothDevice: BluetoothDevice? = null
                        try {
                            bluetoothDevice = BluetoothAdapter.getDefaultAdapter().getRemoteDevice(it)
                        } catch (e: Throwable) {
                            withContext(Dispatchers.Main) {
                                Toast.makeText(mContext, R.string.unable_to_connect_to_external_gps_receiver, Toast.LENGTH_SHORT).show()
                            }
                        }
                        BluetoothStatePairHandler(this@launch, this@FieldSelectedState)(gpsName)
                    }
                }
            }.collect()
        }

        // Tap opens the field information, long press opens its editor; the long-click listener
        // returns true so the tap does not fire as well.
        fieldInfoCard.setOnClickListener {
            mUIAnalytics.logUiEvent(UIAnalytics.MapFieldSelectedState.CARD_CLICK, null)
            mMapStatesManager.requestShowFieldInfo(mMeasure)
        }

        fieldInfoCard.setOnLongClickListener {
            mUIAnalytics.logUiEvent(UIAnalytics.MapFieldSelectedState.CARD_LONG_CLICK, null)
            mMapStatesManager.requestEditFieldInfo(mMeasure)
            true
        }

        fieldName.text = mMeasure.field.name ?: ""

        // Area is given in square metres and perimeter in metres, both with the "#.###" pattern;
        // the renderers' listeners then write the card text.
        mAreaVariableRenderer.value = UnitVariable(mMeasure.area, units.SQUARE_METERS, "#.###")
        mDistanceVariableRenderer.value = UnitVariable(mMeasure.field.distance, units.METER, "#.###")

        // With permission, a failure of startFree is only printed and the map's location layer is
        // still enabled; without it, permission is requested instead.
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

        // Checks on the IO dispatcher that the field row still exists; if the lookup returns null,
        // MapStateNavigator is invoked for this state on the main dispatcher.
        scope.launch(Dispatchers.IO) {
            // Make sure field is still there
            rlDbProviderLive.getField(mMeasure.field.rlLocalId) ?: run {

                launch(Dispatchers.Main) {
                    MapStateNavigator(this@FieldSelectedState)()
                }
            }
        }

        /**
         * LAUNCH MEASUREMENT SCOPES
         */
        scope.launch(Dispatchers.IO) {
            // The scale collector gets this coroutine and the state; the direction-arrow collector
            // gets only the state. Both collect on the IO dispatcher until the scope's children
            // are cancelled.
            mPreferencesManager.measurementSystem.subscribe().collect(FieldSelectedStateScaleUnitCollector(this, this@FieldSelectedState))
        }
        scope.launch(Dispatchers.IO) {
            mPreferencesManager.directionArrowEnabled.subscribe().collect(FieldSelectedStateDirectionArrowCollector(this@FieldSelectedState))
        }

        scaleView.setTextFont(Typeface.SANS_SERIF)

        // Initial setup of the scale and the compass
        val initialCameraPosition = mMapStatesManager.map.cameraPosition
        // Seeds the scale and compass from the current camera so they are right before the first
        // camera-move callback.
        scaleView.update(initialCameraPosition.zoom, initialCameraPosition.target.latitude);
        compass.setInitial(initialCameraPosition.bearing, initialCameraPosition.tilt)

        // One-shot: once the pointer view has been laid out and has a size, run the camera-move
        // pass so the pointer is placed immediately, then remove the listener so it runs only
        // once.
        outsideView.viewTreeObserver.addOnGlobalLayoutListener(object: ViewTreeObserver.OnGlobalLayoutListener {
            override fun onGlobalLayout() {
                onMapCameraMoved()
                outsideView.viewTreeObserver.removeOnGlobalLayoutListener(this)
            }
        })

        // The scale view is revealed 100 ms later; because calculateBuffer skips invisible
        // children, revealing it changes the free region, hence the invalidation.
        scaleView.visibility = View.GONE
        scaleView.postDelayed({
            scaleView.visibility = View.VISIBLE
            invalidateBufer = true
        }, 100)
    }

    /**
     * Builds three options on the injected dialog: edit details, edit shape and delete, each
     * logging its own event.
     */
    fun showEditDialog() {
        mMultiOptionalDialog.dialogTitle = mContext.getString(R.string.g_edit_btn)
        val options = mutableListOf<MultiOptionalDialog.OptionItem>()
        options.add(MultiOptionalDialog.OptionItem(mContext.getString(R.string.edit_measure_information), R.drawable.ic_edit_24dp_black) {
            mUIAnalytics.logUiEvent(UIAnalytics.FieldEditOption.EDIT_DETAILS_CLICK, null)
            mMapStatesManager.requestEditFieldInfo(mMeasure)
        })
        options.add(MultiOptionalDialog.OptionItem(mContext.getString(R.string.edit_measure_form), R.drawable.area) {
            // Shape editing picks the circle editor only when the field has no holes and its
            // circle match ratio exceeds 0.98, e.g. 0.99 with no holes goes to
            // FIELD_CIRCLE_EDIT_STATE while 0.95 goes to FIELD_EDIT_STATE; onMapLongClick applies
            // the same rule.
            if (mMeasure.holes.size == 0 && CalculationsHelper().calculateCircleMatchRatio(mMeasure.boundryCoordinates) > 0.98) {
                mUIAnalytics.logUiEvent(UIAnalytics.FieldEditOption.EDIT_SHAPE_CLICK, null)
                mMapStatesManager.navigateTo(
                    MapStateType.FIELD_CIRCLE_EDIT_STATE, FieldEditState.bundleArguments(
                        mMeasure, null
                    ))
            } else {
                mUIAnalytics.logUiEvent(UIAnalytics.FieldEditOption.EDIT_SHAPE_CLICK, null)
                mMapStatesManager.navigateTo(
                    MapStateType.FIELD_EDIT_STATE, FieldEditState.bundleArguments(
                        mMeasure, null
                    ))
            }
        })
        options.add(MultiOptionalDialog.OptionItem(mContext.getString(R.string.g_delete_btn), R.drawable.ict_delete_outline, true) {
            mUIAnalytics.logUiEvent(UIAnalytics.FieldEditOption.DELETE_CLICK, null)
            showDeleteConfirmationDialog()
        })
        mMultiOptionalDialog.setOptionsList(options)
        mUIAnalytics.logUiEvent(UIAnalytics.FieldEditOption.SHOWN, null)
        mMultiOptionalDialog.show()
    }

    /**
     * Confirming runs DeleteFieldRunner for this state inside a new coroutine of scope, passing
     * that coroutine.
     */
    fun showDeleteConfirmationDialog() {
        mYesNoDialog.dialogTitle = mContext.getString(R.string.delete_measure)
        mYesNoDialog.onYesClicked = {
            scope.launch {
                DeleteFieldRunner(this@FieldSelectedState)(this)
            }
        }
        mYesNoDialog.show()
    }

    /**
     * Checks run in order: first the per-field picture limit, then the premium gate. Without the
     * MEASURE_PHOTOS feature, the premium dialog appears if three or more items already have
     * pictures or this field has any picture; for example, a count of 2 and an empty list still
     * reach the source chooser.
     */
    fun addPictureClicked(mPoiPicturesList: List<PictureItemInterface>) {
        if (mPoiPicturesList.size >= mFeatureLockManager.picturesLimitations) {
            Toast.makeText(mContext, mContext.getString(R.string.error_cant_add_more_photos_description), Toast.LENGTH_LONG).show()
            return
        }
        val featureEnabled = mFeatureLockManager.isFeatureEnabled(FeatureGuard.FAM_FEATURE.MEASURE_PHOTOS)
        val itemsWithPicturesCount = rlDbProviderLive.getItemsWithPicturesCount()
        if (!featureEnabled && (itemsWithPicturesCount >= 3L || adapter.itemCount != 0 || mPoiPicturesList.isNotEmpty())) {
            mMapStatesManager.requestShowPremiumPicturesDialog()
            return
        }

        // A new dialog instance is built here rather than reusing the injected one, so the edit
        // dialog's options are not overwritten.
        val dialog = MultiOptionalDialog(mContext)
        val options = mutableListOf<MultiOptionalDialog.OptionItem>()
        dialog.dialogTitle = mContext.getString(R.string.g_add_picture_btn)
        options.add(MultiOptionalDialog.OptionItem(mContext.getString(R.string.g_camera_btn), R.drawable.ic_camera_icon, false) {
            mChoosePicture.startCaptureIntent(Configs.IntentRequestCode.REQUEST_CAMERA_PICTURE_SELECTED_MEASURE.code)
        })
        options.add(MultiOptionalDialog.OptionItem(mContext.getString(R.string.g_gallery_btn), R.drawable.ic_gallery_icon, false) {
            mChoosePicture.startAlbumIntent(Configs.IntentRequestCode.REQUEST_ALBUM_PICTURE_SELECTED_MEASURE.code)
        })
        // The last-taken-photo option uses the album request code, so its result is handled like a
        // gallery pick.
        options.add(MultiOptionalDialog.OptionItem(mContext.getString(R.string.app_last_taken_photo_label), R.drawable.ic_camera_icon, false) {
            mChoosePicture.startLastTakenPhoto(Configs.IntentRequestCode.REQUEST_ALBUM_PICTURE_SELECTED_MEASURE.code)
        })
        dialog.setOptionsList(options)
        dialog.show()
    }

    /**
     * Cached free-screen region in screen pixels, rebuilt when invalidateBufer is set (compass
     * visibility change, scale reveal, or an empty result) or when nothing is cached yet.
     */
    var buffer: Geometry? = null
    var invalidateBufer = true

    /**
     * Builds the screen area where the off-screen pointer may sit: a rectangle from the info
     * card's top to the bottom of the parent, with a hole for each visible sibling control, then
     * eroded by a negative buffer of half the pointer's height plus 8.px. Erosion shrinks the
     * outer edge and grows the holes, so a pointer centered anywhere inside stays clear of them;
     * the result can be empty when the free space is too small.
     */
    fun calculateBuffer(): Geometry {
        val screen = (outsideView.parent as ViewGroup)
        val holes = mutableListOf<LinearRing>()
        for (i in 0 until screen.childCount) {
            val child = screen.getChildAt(i)

            // Skipped: hidden siblings, the pointer itself, views not yet laid out (width 0) and
            // views spanning the full width or height of the parent, which would otherwise cut the
            // region apart.
            if (child.visibility != View.VISIBLE) {
                continue
            }

            if (outsideView == child) {
                continue
            }

            if (child.width <= 0) {
                continue
            }

            if (child.width == screen.width) {
                continue
            }

            if (child.height == screen.height) {
                continue
            }

            // View.x and View.y include translation and are in the parent's coordinates, the same
            // space as the outer ring.
            val left = child.x.toDouble()
            val top = child.y.toDouble()
            val right = child.x.toDouble() + child.width
            val bottom = child.y.toDouble() + child.height

            holes.add(
                    LinearRing(
                            CoordinateArraySequence(
                                    listOf(
                                            Coordinate(left, top),
                                            Coordinate(right, top),
                                            Coordinate(right, bottom),
                                            Coordinate(left, bottom),
                                            Coordinate(left, top)
                                    ).toTypedArray()
                            ), geometryFactory))
        }

        // The outer ring starts at fieldInfoCard.top instead of 0; the JTS ring is closed by
        // repeating its first corner.
        val polygon = org.locationtech.jts.geom.Polygon(
                LinearRing(CoordinateArraySequence(
                        listOf(
                                Coordinate(0.0, 0.0 + fieldInfoCard.top),
                                Coordinate(screen.width.toDouble(), 0.0 + fieldInfoCard.top),
                                Coordinate(screen.width.toDouble(), screen.height.toDouble()),
                                Coordinate(0.0, screen.height.toDouble()),
                                Coordinate(0.0, 0.0 + fieldInfoCard.top)
                        ).toTypedArray()
                ), geometryFactory),
                holes.toTypedArray(),
                geometryFactory)

        // Example: a pointer 48 px high gives 24 px plus 8.px of inward shrink.
        val distance = outsideView.height / 2.0 + 8.px
        return BufferOp.bufferOp(polygon, -distance)
    }

    /**
     * Updates compass and scale, then, when the arrow is enabled, projects the field to screen
     * pixels and tests it against the cached free region. If the field reaches into that region
     * the pointer is switched off; otherwise a line from the screen center to the field's centroid
     * is cut by both shapes to find where the pointer sits and which field point it aims at.
     */
    override fun onMapCameraMoved(): Boolean {

        val cameraPosition = mMapStatesManager.map.cameraPosition
        // May run from the directionArrowEnabled setter before onAttach, hence the compass guard.
        if (::compass.isInitialized) {
            compass.onCameraChanged(cameraPosition.bearing, cameraPosition.tilt)
        }
        scaleView.update(cameraPosition.zoom, cameraPosition.target.latitude)

        // mMeasure is missing before onAttach or when the field could not be loaded.
        if (!::mMeasure.isInitialized) {
            return super.onMapCameraMoved()
        }

        if (!directionArrowEnabled) {
            outsideView.arrowActive(false, 1f)
            return super.onMapCameraMoved()
        }

        // Without field bounds there is nothing to point at, so the pointer is left as it is.
        val fieldBounds = mMeasure.fieldBoundaries ?: return super.onMapCameraMoved()

        if (buffer == null || invalidateBufer) {
            buffer = calculateBuffer()
            invalidateBufer = false
        }

        // An empty region cannot hold the pointer; the flag forces a rebuild on the next camera
        // move, when layout may have changed.
        if (buffer == null || buffer!!.isEmpty) {
            invalidateBufer = true
            return super.onMapCameraMoved()
        }

        val projection = mMapStatesManager.map.projection
        // Cheap bounding-box test first: if the field's box does not overlap the visible region,
        // the field is treated as off screen without running the JTS intersection.
        val intersects = MyGeoUtils.boundingBoxesIntersect(
            projection.visibleRegion.latLngBounds,
            fieldBounds
        )

        val points = MyGeoUtils.transform(mMeasure.boundryCoordinates) {
            val point = projection.toScreenLocation(it)
            return@transform Coordinate(point.x.toDouble(), point.y.toDouble())
        }.toMutableList()
        // A JTS LinearRing needs its last coordinate equal to its first, so the first projected
        // point is appended.
        if (points.size > 2 || points.last() != points.first()) {
            points.add(points.first())
        }

        if (points.size < 3) {
            outsideView.arrowActive(false, 1f)
            return super.onMapCameraMoved()
        }

        // The field outline in screen pixels; its centroid sets the line's direction and its edge
        // is where the pointer aims.
        val centroid = org.locationtech.jts.geom.Polygon(
            LinearRing(
                CoordinateArraySequence(points.toTypedArray()),
                geometryFactory
            ),
            emptyArray(),
            geometryFactory
        )

        // A JTS TopologyException is recorded to Crashlytics and counted as intersecting, which
        // hides the pointer for this frame.
        val bufferIntersects = if (intersects) {
            try {
                centroid.intersects(buffer)
            } catch (e: TopologyException) {
                e.printStackTrace()
                FirebaseCrashlytics.getInstance().recordException(e)
                true
            }
        }
        else false

        // The pointer is active only while the field is outside the free region.
        outsideView.arrowActive(!bufferIntersects, 1f)
        if (!bufferIntersects) {
            // From the screen center to measure
            // If measure is outside of screen, get intersection with buffer
            // If measure is inside buffer, get intersection with polygon centroid
            // Calculate rotation

            val l = LineString(
                CoordinateArraySequence(arrayOf(
                    Coordinate((outsideView.parent as ViewGroup).width / 2.0, (outsideView.parent as ViewGroup).height / 2.0),
                    centroid.centroid.coordinate
                )), geometryFactory)

            try {
                // The last coordinate of the line within the free region is where the pointer
                // sits; the first coordinate inside the field outline is the field point it aims
                // at. An empty intersection makes last() or first() throw, which lands in the
                // catch below and leaves the pointer unchanged.
                val intersectionPoint = l.intersection(buffer).coordinates.last()
                val center = l.intersection(centroid).coordinates.first()
                val distance = intersectionPoint.distance(center)

                // The angle of the vector from the field point to the pointer, minus atan2(y,
                // 0.0), which is a quarter turn for any point below the top edge, then moved into
                // 0..2π. Example: pointer at (100, 500), field point at (400, 500): atan2(0, -300)
                // = π, minus π/2 gives π/2, so the view is rotated 90 degrees.
                val angle1 = atan2(intersectionPoint.y - center!!.y, intersectionPoint.x - center!!.x) - atan2(intersectionPoint.y, 0.0)
                val correctAngle = if (angle1 < 0) angle1 + 2 * Math.PI else angle1

                // When the field edge is closer than half the pointer's width, the arrow is scaled
                // by distance over half width, e.g. 30 px with a 96 px wide pointer gives 0.625,
                // and pinned by its top center to the field point.
                if (distance < outsideView.width / 2f) {
                    outsideView.arrowActive(true, distance.toFloat() / (outsideView.width / 2f))
                    outsideView.rotation = Math.toDegrees(correctAngle).toFloat()
                    outsideView.pivotX = outsideView.width / 2f
                    outsideView.pivotY = 0f
                    outsideView.x = center.x.toFloat() - outsideView.width / 2f
                    outsideView.y = center.y.toFloat()

                    // The pointer's top center is rotated about the pivot to find its screen
                    // position, converted to LatLng and measured on the sphere to the field point;
                    // the metres go to distRenderer.
                    val transformation = AffineTransformation.rotationInstance(
                        correctAngle,
                        outsideView.width / 2.0,
                        0.0
                    )
                    val result = Coordinate()
                    transformation.transform(Coordinate(outsideView.width / 2.0, 0.0), result)
                    val point1 = projection.fromScreenLocation(
                        Point(
                            (outsideView.x + result.x).toInt(),
                            (outsideView.y + result.y).toInt()
                        )
                    )
                    val point2 =
                        projection.fromScreenLocation(Point(center.x.toInt(), center.y.toInt()))
                    distRenderer.value = UnitVariable(
                        SphericalUtil.computeDistanceBetween(point1, point2),
                        units.METER)

                } else {
                    // Otherwise the full-size arrow is centered on the region's edge point and
                    // rotated about its own center.
                    outsideView.arrowActive(true, 1f)
                    outsideView.rotation = Math.toDegrees(correctAngle).toFloat()
                    outsideView.pivotX = outsideView.width / 2f
                    outsideView.pivotY = outsideView.height / 2f
                    outsideView.x = intersectionPoint.x.toFloat() - outsideView.width / 2f
                    outsideView.y = intersectionPoint.y.toFloat() - outsideView.height / 2f

                    // Same distance rule as above, but rotating about the view's center, so the
                    // rotated top-center point lies on the side facing the field.
                    val transformation = AffineTransformation.rotationInstance(
                        correctAngle,
                        outsideView.width / 2.0,
                        (outsideView.height / 2.0)
                    )
                    val result = Coordinate()
                    transformation.transform(Coordinate(outsideView.width / 2.0, 0.0), result)
                    val point1 = projection.fromScreenLocation(
                        Point(
                            (outsideView.x + result.x).toInt(),
                            (outsideView.y + result.y).toInt()
                        )
                    )
                    val point2 =
                        projection.fromScreenLocation(Point(center.x.toInt(), center.y.toInt()))
                    distRenderer.value = UnitVariable(
                        SphericalUtil.computeDistanceBetween(point1, point2),
                        units.METER)
                }
            } catch (e: Exception) {
                e.printStackTrace()
            }
        }

        return super.onMapCameraMoved()
    }

    /**
     * Refreshes the scale once the camera settles.
     */
    override fun onMapCameraIdle(): Boolean {
        val cameraPosition = mMapStatesManager.map.cameraPosition
        scaleView.update(cameraPosition.zoom, cameraPosition.target.latitude);

        return super.onMapCameraIdle()
    }

    /**
     * A user-started camera move stops follow mode.
     */
    override fun onMapCameraMoveStartedFromUser(): Boolean {
        mCameraManager.cancelFollowing()
        return super.onMapCameraMoveStartedFromUser()
    }

    override fun onMapMotionEvent(event:MotionEvent): Boolean {
        return super.onMapMotionEvent(event)
    }

    /**
     * Back always returns to the idle state and reports the event as consumed.
     */
    override fun onBackPressed(): Boolean {
        mMapStatesManager.changeStateTo(MapStateType.IDLE_MAP_STATE, null)
        super.onBackPressed()
        return true
    }

    /**
     * Changing the setting re-runs the camera-move pass at once, so the pointer appears or
     * disappears without waiting for the camera.
     */
    var directionArrowEnabled = true
    set(value) {
        field = value
        onMapCameraMoved()
    }

    /**
     * Teardown mirrors onAttach: hide scale and pointer, deselect the polygon, detach the location
     * button, drop a pending single-tap runnable and cancel all collectors. The guards cover
     * detaching before the views or handler were assigned.
     */
    override fun onPreDetachFromView() {
        if (::scaleView.isInitialized) {
            scaleView.visibility = View.GONE
        }
        if (::outsideView.isInitialized) {
            outsideView.visibility = View.GONE
        }
        mPolygonMeasure?.setSelected(false)
        if (::mapUiLocation.isInitialized) mapUiLocation.detachFromCameraManager(mCameraManager)
        if (::handler.isInitialized) handler.removeCallbacks(nonDoubleClickRunnable)
        scope.coroutineContext.cancelChildren()
    }

    override fun onColorThemeChanged(nightModeEnabled: Boolean) {

    }

    override fun mapZoomedByUserGesture() {

    }

    /**
     * The map's top padding equals the info card's height and its bottom padding the bottom inset
     * plus the picture strip, so map padding keeps camera centering and map controls clear of
     * these overlays.
     */
    override fun onInsetsSet(left: Int, top: Int, right: Int, bottom: Int, bottomGesture: Boolean) {
        topInset.setViewHeight(top)
        bottomInset.setViewHeight(bottom)
        invalidateInsetFill(picturesList.visibility == View.VISIBLE)
        mMapStatesManager.map.setPadding(0, fieldInfoCard.height, 0, bottom + picturesList.height)
    }

    /**
     * Re-applies the padding after layout, using the inset height stored by the state manager.
     */
    override fun onGlobalLayout() {
        super.onGlobalLayout()
        mMapStatesManager.map.setPadding(0, fieldInfoCard.height, 0, picturesList.height + mMapStatesManager.mBottom)
    }

    /**
     * Bottom inset fill: black while pictures are shown, transparent with gesture navigation,
     * otherwise the theme's colorTransparentPanel.
     */
    fun invalidateInsetFill(show: Boolean) {
        if (show) {
            bottomInset.setBackgroundColor(Color.BLACK)
            return
        }
        if (mMapStatesManager.mBottomGesture) {
            bottomInset.setBackgroundColor(Color.TRANSPARENT)
            return
        }
        bottomInset.setBackgroundColor(
            MaterialColors.getColor(bottomInset, R.attr.colorTransparentPanel))
    }

    /**
     * Guarded because status changes can arrive before onAttach binds the indicator; the 0/1 codes
     * match the initial setState.
     */
    override fun onExternalGpsStatusChanged(status: Status, isBluetooth: Boolean) {
        super.onExternalGpsStatusChanged(status, isBluetooth)
        if (::bluetoothIndicator.isInitialized) {
            bluetoothIndicator.setState(if (isBluetooth) {
                0
            }
            else {
                1
            },  status)
        }
    }

    /**
     * Double-tap detection: a tap at 1000 ms schedules the idle runnable for 1300 ms and records
     * 1000; a second tap at 1200 ms is within 300 ms, so the runnable is removed and the field
     * centered instead. A tap after 1300 ms finds the state already leaving.
     */
    override fun onMapClicked(point: LatLng): Boolean {
        if (System.currentTimeMillis() - lastSchedule < 300L) {
            handler.removeCallbacks(nonDoubleClickRunnable)
            mMapStatesManager.centerMeasure(mMeasure)
        } else {
            handler.postDelayed(nonDoubleClickRunnable, 300L)
            lastSchedule = System.currentTimeMillis()
        }
        return true
    }

    /**
     * The test uses the field's bounding box, so a long press anywhere in that rectangle opens the
     * shape editor under the same circle rule as showEditDialog. The event is consumed whenever
     * the field is loaded.
     */
    override fun onMapLongClick(latLng: LatLng): Boolean {
        if (!::mMeasure.isInitialized) {
            return false
        }
        if (mMeasure.bounds?.contains(latLng) == true) {
            mUIAnalytics.logUiEvent(UIAnalytics.MapFieldSelectedState.THIS_MEASURE_LONG_CLICK, null)
            fieldInfoCard.performHapticFeedback(HapticFeedbackConstants.KEYBOARD_TAP)
            if (mMeasure.holes.size == 0 && CalculationsHelper().calculateCircleMatchRatio(mMeasure.boundryCoordinates) > 0.98) {
                mMapStatesManager.navigateTo(
                    MapStateType.FIELD_CIRCLE_EDIT_STATE, FieldEditState.bundleArguments(
                        mMeasure, null
                    ))
            } else {
                mMapStatesManager.navigateTo(
                    MapStateType.FIELD_EDIT_STATE, FieldEditState.bundleArguments(
                        mMeasure, null
                    ))
            }
        }
        return true
    }

    /**
     * A label marker of this same field deselects by returning to idle; any other labelled measure
     * is handed to selectMeasureViaMarker, and the click is logged only when that call returns
     * true. Markers without a label tag go to the base state.
     */
    override fun onMapMarkerClick(marker: Marker): Boolean {
        if (!::mMeasure.isInitialized) {
            return super.onMapMarkerClick(marker)
        }
        val tag = marker.tag
        if (tag is MapMeasuresAdapterLabeled.LabelTag) {
            if (tag.measure is FieldMapModel) {
                if ((tag.measure as FieldMapModel).field.rlLocalId == mMeasure.field.rlLocalId) {
                    // This measure
                    mMapStatesManager.changeStateTo(MapStateType.IDLE_MAP_STATE, null)
                    return true
                }
                if (mMapStatesManager.selectMeasureViaMarker(tag)) {
                    mUIAnalytics.logUiEvent(UIAnalytics.MapFieldSelectedState.MEASURE_CLICK, null)
                }
                return true
            }
            if (mMapStatesManager.selectMeasureViaMarker(tag)) {
                mUIAnalytics.logUiEvent(UIAnalytics.MapFieldSelectedState.MEASURE_CLICK, null)
            }
            return true
        }
        return super.onMapMarkerClick(marker)
    }

    /**
     * Any pending single-tap runnable is dropped first. A tap on this field's polygon uses the
     * same 300 ms double-tap rule as onMapClicked; a tap on another field reopens this state for
     * that field's id.
     */
    override fun onMapPolygonClick(polygon: Polygon): Boolean {
        if (!::mMeasure.isInitialized) {
            return super.onMapPolygonClick(polygon)
        }
        val clickedModel = mMapStatesManager.getMapMeasureFromAdapter(polygon)?.mMapModel as? FieldMapModel
        handler.removeCallbacks(nonDoubleClickRunnable)

        if (clickedModel != null && clickedModel.field?.rlLocalId == mMeasure.field.rlLocalId) {
            if (System.currentTimeMillis() - lastSchedule < 300L) {
                mMapStatesManager.centerMeasure(clickedModel)
            } else {
                handler.postDelayed(nonDoubleClickRunnable, 300L)
                lastSchedule = System.currentTimeMillis()
            }
            return true
        }
        if (clickedModel != null) {
            mUIAnalytics.logUiEvent(UIAnalytics.MapFieldSelectedState.MEASURE_CLICK, null)
            mMapStatesManager.changeStateTo(MapStateType.FIELD_SELECTED_STATE, bundleArguments(clickedModel))
            return true
        }
        return super.onMapPolygonClick(polygon)
    }

    /**
     * Only polylines that map to a distance measure are handled here; the rest go to the base
     * state.
     */
    override fun onMapPolylineClick(polyline: Polyline): Boolean {
        val clickedModel = mMapStatesManager.getMapMeasureFromAdapter(polyline)?.mMapModel as? DistanceMapModel
        if (clickedModel != null) {
            mUIAnalytics.logUiEvent(UIAnalytics.MapFieldSelectedState.MEASURE_CLICK, null)
            mMapStatesManager.selectMeasure(clickedModel)
            return true
        }
        return super.onMapPolylineClick(polyline)
    }

    override fun getMapStateType(): MapStateType = MapStateType.FIELD_SELECTED_STATE

    /**
     * Loaded from the database in onAttach; checked with isInitialized wherever a callback may run
     * before that.
     */
    lateinit var mMeasure: FieldMapModel
    /**
     * The on-map object for this field; null when the displayed measure is not a PolygonMeasure.
     */
    var mPolygonMeasure: PolygonMeasure? = null

    /**
     * When the update lists this field as added or updated, the displayed object is fetched again
     * and marked selected; when it is removed, the state returns to idle. The lookups use
     * mMeasure.idKey.
     */
    override fun onUpdate(
        added: Map<String, MapModelInterface>,
        updated: Map<String, MapModelInterface>,
        removed: Map<String, MapModelInterface>
    ) {
        super.onUpdate(added, updated, removed)
        if (!::mMeasure.isInitialized) {
            return
        }

        (added[mMeasure.idKey] ?: updated[mMeasure.idKey])?.let {
            mPolygonMeasure = mMapStatesManager.getDisplayedMeasure(mMeasure) as? PolygonMeasure
            mPolygonMeasure?.setSelected(true)
        }

        if (removed[mMeasure.idKey] != null) {
            mMapStatesManager.navigateTo(MapStateType.IDLE_MAP_STATE, null)
            return
        }
    }

    companion object {

        const val EXTRA_FIELD = "extra_field"

        /**
         * Stores the field's rlLocalId under EXTRA_FIELD, which onAttach reads back with -1 as the
         * default.
         */
        fun bundleArguments(measure: FieldMapModel): Bundle {
            return Bundle().apply {
                putLong(EXTRA_FIELD, measure.field.rlLocalId)
            }
        }
    }
}

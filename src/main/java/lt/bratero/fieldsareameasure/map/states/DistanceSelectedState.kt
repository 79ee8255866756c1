/*
 * Drives the map screen while a single saved distance (polyline) measure is selected. onAttach
 * reloads the measure by the local id that bundleArguments stored, binds the card, toolbar, zoom,
 * GPS and picture views, and starts the preference and database flows that feed them. Tap handlers
 * share the handler, lastSchedule and nonDoubleClickRunnable to tell single taps from double taps.
 * onMapCameraMoved projects the polyline to screen pixels and tests it against a cached JTS area
 * of free screen space (buffer, rebuilt when invalidateBufer is set) to place an off-screen
 * pointer arrow and its distance label. onAttach can return early, so later callbacks check
 * lateinit fields, and onPreDetachFromView cancels all coroutines and pending taps.
 */
package lt.bratero.fieldsareameasure.map.states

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

import androidx.annotation.LayoutRes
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
import kotlinx.coroutines.flow.collect
import kotlinx.coroutines.flow.launchIn
import kotlinx.coroutines.flow.onEach
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext

import lt.aldeto.libraries.externalgps.transport.Status
import lt.aldeto.libraries.map.measure.adapter.MapMeasuresAdapterLabeled
import lt.aldeto.libraries.map.measure.measures.PolylineMeasure
import lt.aldeto.libraries.map.measure.models.MapModelInterface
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
import lt.bratero.fieldsareameasure.db.realm.model.RlDistancePhotoModel
import lt.bratero.fieldsareameasure.di.factory.UnitsRenderersFactory
import lt.bratero.fieldsareameasure.dialogs.GPSReceiverDialog
import lt.bratero.fieldsareameasure.dialogs.MultiOptionalDialog
import lt.bratero.fieldsareameasure.dialogs.MultiOptionalDialog.OptionItem
import lt.bratero.fieldsareameasure.dialogs.UnitsConversionDialog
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
import lt.bratero.fieldsareameasure.utils.coordinates.MyGeoUtils
import lt.bratero.fieldsareameasure.utils.picture.ChoosePicture
import lt.bratero.fieldsareameasure.utils.picture.OnPictureReadyListener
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
import org.locationtech.jts.operation.distance.DistanceOp

class DistanceSelectedState @Inject constructor() : MapState() {
  companion object {
    val ANALYTICS_TAG: UIAnalytics.Event = UIAnalytics.MAP_DISTANCE_SELECTED
    const val EXTRA_DISTANCE = "extra_distance"
    /**
     * Only the distance's local database id goes into the bundle; onAttach reads it back with a
     * default of -1 and reloads the model from the repository, so a stale model is never carried
     * across.
     */
    fun bundleArguments(measure: DistanceMapModel): Bundle {
      val bundle = Bundle()
      bundle.putLong(EXTRA_DISTANCE, measure.distance.rlLocalId)
      return bundle
    }
  }

  /**
   * Created in onAttach from the calling thread's looper and used only to delay or cancel
   * nonDoubleClickRunnable.
   */
  lateinit var handler: Handler

  /**
   * The SupervisorJob stops one failing collector from cancelling its siblings;
   * onPreDetachFromView cancels only the children, so the same scope can launch again on the next
   * attach.
   */
  val scope = CoroutineScope(Dispatchers.Main + SupervisorJob())

  lateinit var topInset: CustomHeightView
  lateinit var bottomInset: CustomHeightView
  lateinit var toolbar: Toolbar

  lateinit var mAreaVariableRenderer: UnitVariableRenderer
  lateinit var picturesList: RecyclerView
  lateinit var outsideView: DistancePointerView;
  lateinit var mMeasure: DistanceMapModel
  lateinit var mapUiLocation: BasicMyLocationButton
  lateinit var mapUiCenterMeasures: AppCompatImageView
  lateinit var mapUiZoomLayout: LinearLayout
  lateinit var mapUiZoomIn: AppCompatImageView
  lateinit var mapUiZoomOut: AppCompatImageView
  lateinit var distanceInfoLayout: LinearLayoutCompat
  lateinit var distanceInfoIcon: AppCompatImageView
  lateinit var distanceTextview: MaterialTextView

  lateinit var descriptionTextView: MaterialTextView
  lateinit var groupTextView: MaterialTextView
  lateinit var groupColor: View
  /**
   * Set by the pictures flow in onAttach; the add-picture button does nothing until the first
   * emission has set this list.
   */
  lateinit var pictures: List<RlDistancePhotoModel>
  lateinit var fieldName: MaterialTextView
  lateinit var closeSelection: AppCompatImageView
  lateinit var fieldInfoCard: CardView

  lateinit var scaleView: MapScaleView
  /**
   * The drawn map object for mMeasure, or null when the displayed measure is not a
   * PolylineMeasure; onUpdate fetches it again when the measure is added or updated.
   */
  var mPolylineMeasure: PolylineMeasure? = null
  /**
   * Wall-clock time in ms of the last single tap that scheduled nonDoubleClickRunnable; a new tap
   * less than 300 ms after it counts as a double tap.
   */
  var lastSchedule = 0L

  /**
   * Screen-space polygon of the map area not covered by overlay views, shrunk inward by
   * calculateBuffer; cached between camera moves.
   */
  var buffer: Geometry? = null
  val geometryFactory = GeometryFactory()
  /**
   * Set when the overlay layout may have changed (compass visibility, scale view shown, empty
   * buffer) so the next camera move rebuilds buffer.
   */
  var invalidateBufer = true
  var directionArrowEnabled = true
    set(value) {
      field = value
      onMapCameraMoved()
    }
  /**
   * Renders the arrow's distance into outsideView; it is kept apart from mAreaVariableRenderer,
   * which shows the total length, though both follow the same unit preference.
   */
  lateinit var distRenderer: UnitVariableRenderer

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

  lateinit var compass: CompassButton

  lateinit var bluetoothIndicator: ExternalGPSStatusButton
  lateinit var addPicture: FloatingActionButton;
  override fun onAttach() {
    super.onAttach()

    // The non-null assertion requires onAttach to run on a thread that has a Looper, such as the
    // main thread.
    handler = Handler(Looper.myLooper()!!)

    toolbar = scene.sceneRoot.findViewById(R.id.toolbar)
    fieldInfoCard = scene.sceneRoot.findViewById(R.id.fieldInfoCard)
    fieldName = scene.sceneRoot.findViewById(R.id.fieldName)
    distanceInfoLayout = scene.sceneRoot.findViewById(R.id.distanceInfoLayout)
    distanceInfoIcon = scene.sceneRoot.findViewById(R.id.distanceInfoIcon)
    distanceTextview = scene.sceneRoot.findViewById(R.id.distanceTextview)
    descriptionTextView = scene.sceneRoot.findViewById(R.id.descriptionTextView)
    groupTextView = scene.sceneRoot.findViewById(R.id.groupTextView)
    groupColor = scene.sceneRoot.findViewById(R.id.groupColor)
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
    // The arrow starts invisible and the picture strip starts gone; later calls from
    // onMapCameraMoved and the pictures flow update them.
    outsideView.visibility = View.INVISIBLE
    picturesList.visibility = View.GONE

    topInset = scene.sceneRoot.findViewById(R.id.topInset)
    bottomInset = scene.sceneRoot.findViewById(R.id.bottomInset)

    // Opens the conversion dialog with the currently rendered total length; a tap does nothing
    // while the renderer has no value.
    distanceInfoLayout.setOnClickListener {
      mAreaVariableRenderer.value?.let {
        mUnitsConversionDialog.distance = it
        mUnitsConversionDialog.show()
      }
    }


    compass.compassClick = {
      mUIAnalytics.logUiEvent(UIAnalytics.MapDistanceSelectedState.COMPASS_CLICK)
      mCameraManager.resetCompass()
    }

    // Tapping the off-screen arrow reuses the center button's click, so it cancels camera
    // following and centers the measure the same way.
    outsideView.setOnClickListener {
      mUIAnalytics.logUiEvent(UIAnalytics.MAP_DISTANCE_SELECTED.plus(UIAnalytics.OFFSCREEN_ARROW).plus(UIAnalytics.CLICK))
      mapUiCenterMeasures.performClick()
    }

    // The compass is one of the sibling views that calculateBuffer cuts out, so its visibility
    // change must force a rebuild.
    compass.compassVisibilityChange = {
      invalidateBufer = true
    }


    closeSelection.visibility = View.GONE
    closeSelection.setOnClickListener {
      mMapStatesManager.navigateTo(MapStateType.IDLE_MAP_STATE, null)
    }
    // Restores the picture chooser's pending request from the same bundle that getArgument saves
    // into, so a capture in progress survives the state being recreated.
    sceneArgument?.let {
      mChoosePicture.restoreInstanceState(it)
    }
    picturesList.layoutManager = LinearLayoutManager(mContext, LinearLayoutManager.HORIZONTAL, false)
    picturesList.adapter = adapter


    // A missing argument throws here; a missing id reads as -1. When no model is found, the method
    // returns before the rest of its setup, which is why the other callbacks check isInitialized
    // first.
    val id: Long = sceneArgument!!.getLong(EXTRA_DISTANCE, -1)
    val modelById = fieldsRepository.getDistanceMapModel(id)
    if (modelById == null) {
      mMapStatesManager.navigateTo(MapStateType.IDLE_MAP_STATE, null)
      return
    }
    mMeasure = modelById

    // A picture is saved to the database and added to the adapter at once, then the strip and the
    // bottom inset color are updated to match the new count.
    mChoosePicture.pictureReadyListener = object : OnPictureReadyListener {
      override fun onPictureReady(requestInt: Int, localPath: String) {
        val photo = rlDbProviderLive.saveDistancesPicture(mMeasure.distance, localPath, null)
        adapter.add(photo)
        picturesList.visibility = if (adapter.itemCount > 0) View.VISIBLE else View.GONE
        invalidateInsetFill(adapter.itemCount > 0)
      }

      override fun onPictureValidationError(requestInt: Int, localPath: String) {
        // The toast is posted through scope on the main dispatcher, so the error is shown on the
        // UI thread.
        scope.launch(Dispatchers.Main) {
          Toast.makeText(mContext, mContext!!.getString(R.string.g_error_label), Toast.LENGTH_SHORT).show()
        }
      }
    }
    mZoomHoldManager.attachViews(mapUiZoomIn, mapUiZoomOut)

    // Each menu action returns true to consume the click; unknown ids return false so the toolbar
    // can handle them.
    toolbar.inflateMenu(R.menu.selected_measure_menu)
    toolbar.setNavigationIcon(R.drawable.ict_close)
    toolbar.setNavigationOnClickListener {
      mMapStatesManager.navigateTo(MapStateType.IDLE_MAP_STATE, null)
    }
    toolbar.setOnMenuItemClickListener { item ->
      when (item.itemId) {
        R.id.deleteMeasure -> {
          mUIAnalytics.logUiEvent(UIAnalytics.MapDistanceSelectedState.DELETE_CLICK, null)
          showDeleteConfirmationDialog()
          return@setOnMenuItemClickListener true
        }

        R.id.editMeasure -> {
          mUIAnalytics.logUiEvent(UIAnalytics.MapDistanceSelectedState.EDIT_CLICK, null)
          showEditDialog()
          return@setOnMenuItemClickListener true
        }

        R.id.navigateToMeasure -> {
          val muiAnalytics = mUIAnalytics
          val event = ANALYTICS_TAG.plus(UIAnalytics.NAVIGATION).plus(UIAnalytics.CLICK)
          muiAnalytics.logUiEvent(event, null)

          val polylineCoordinates = mMeasure.polylineCoordinates
          // Navigation targets the first vertex of the measure's polyline.
          mMapStatesManager.launchGoogleMapsForLocation(polylineCoordinates.get(0))
          return@setOnMenuItemClickListener true
        }

        R.id.shareMeasure -> {

          mUIAnalytics.logUiEvent(UIAnalytics.MapDistanceSelectedState.SHARE_CLICK, null)
          mMapStatesManager.requestShareFields(mutableListOf(mMeasure)) {

          }
          return@setOnMenuItemClickListener true
        }

        else -> return@setOnMenuItemClickListener false
      }
    }


    mZoomHoldManager.onZoomInClick = {
      mUIAnalytics.logUiEvent(UIAnalytics.MapDistanceSelectedState.ZOOM_IN_OUT_CLICK, null)
      mMapStatesManager.zoomIn()
    }
    mZoomHoldManager.onZoomOutClick = {
      mUIAnalytics.logUiEvent(UIAnalytics.MapDistanceSelectedState.ZOOM_IN_OUT_CLICK, null)
      mMapStatesManager.zoomOut()
    }
    // Each zoom hold state is copied into the manager's status-bar color theme for as long as
    // scope is active.
    scope.launch {
      mZoomHoldManager.zoomHoldStateFlow.onEach {
        mMapStatesManager.mapColorThemeForStatusBar = it
      }.collect()
    }
    // State code 0 means a Bluetooth receiver and 1 any other source, the same mapping as
    // onExternalGpsStatusChanged; when not connected, the click opens the GPS settings with true
    // for the Bluetooth case.
    bluetoothIndicator.setState(if (!externalGPsState.first) 1 else 0, externalGPsState.second)
    bluetoothIndicator.onClicked = { stateCode, connected ->
      mUIAnalytics.logUiEvent(ANALYTICS_TAG.plus(UIAnalytics.BT_STATUS).plus(UIAnalytics.CLICK))
      if (connected) {
        mGPSReceiverDialog.show()
      } else {
        mMapStatesManager.requestShowExternalGpsSettings(stateCode == 0)
      }
    }
    mGPSReceiverDialog.onGpsReceiverSettingsClicked = {
      mMapStatesManager.requestShowExternalGpsSettings(it)
    }
    mGPSReceiverDialog.onConnect = {
      mMapStatesManager.attemptToConnectExternalGPSReceiver()
    }
    mGPSReceiverDialog.onDeleteClick = {
      mMapStatesManager.forgetExternalGpsReceiver()
    }

    mapUiCenterMeasures.setOnClickListener {
      mUIAnalytics.logUiEvent(UIAnalytics.MapDistanceSelectedState.FOCUS_CLICK, null)
      mCameraManager.cancelFollowing()
      mMapStatesManager.centerMeasure(mMeasure)
    }
    mapUiLocation.attachToCameraManager(mCameraManager)
    mapUiLocation.myLocationButtonClickedListener = {
      mUIAnalytics.logUiEvent(UIAnalytics.MapDistanceSelectedState.GPS_FOCUS_CLICK, null)
    }
    // A tap on the location button goes ahead only when isLocationPermissionGiven returns true.
    mapUiLocation.onMyLocationClickDispatcher = {
      isLocationPermissionGiven()
    }
    // If location is enabled but still fails, a toast is shown; otherwise a dialog is shown that
    // offers the system location settings.
    mapUiLocation.onMyLocationFailedListener = { enabled ->
      if (enabled) {
        Toast.makeText(mContext, mContext!!.getString(R.string.gps_record_service_status_3), Toast.LENGTH_SHORT).show()
      } else {
        noLocationDialog.dialogTitle = mContext!!.getString(R.string.g_error_label)
        noLocationDialog.dialogMessage = mContext!!.getString(R.string.gps_record_service_status_4)
        noLocationDialog.dialogYesOverride = mContext!!.getString(R.string.action_settings)
        noLocationDialog.dialogNoOverride = mContext!!.getString(R.string.g_close_btn)
        noLocationDialog.onYesClicked = {
          mMapStatesManager.launchLocationSettings()
        }
        noLocationDialog.show()
      }
    }

    // TextUtils.isEmpty treats null and "" alike, so a measure without a unique id hides the
    // description, and the group label and swatch are hidden when there is no group.
    descriptionTextView.visibility = if (TextUtils.isEmpty(mMeasure.distance.uniqueMeasureId)) View.GONE else View.VISIBLE
    groupTextView.visibility = if (mMeasure.distance.group == null) View.GONE else View.VISIBLE
    groupColor.visibility = if (mMeasure.distance.group == null) View.GONE else View.VISIBLE
    descriptionTextView.text = mMeasure.distance.uniqueMeasureId
    groupTextView.text = if (mMeasure.distance.group?.name != null) mMeasure.distance.group?.name else ""
    // Without a group the swatch still gets a fixed fallback color even though it is hidden.
    groupColor.setBackgroundColor(mMeasure.distance.group?.colorInt ?: 0xFF22EE22.toInt())
    // Each emission replaces the whole adapter list and the pictures field, then syncs the strip
    // visibility and the inset fill.
    rlDbProviderLive.getDistancePicturesFlow(mMeasure.distance).onEach {
      pictures = it
      adapter.setNewList(it)
      picturesList.visibility = if (adapter.itemCount > 0) View.VISIBLE else View.GONE
      invalidateInsetFill(adapter.itemCount > 0)
    }.launchIn(scope)
    addPicture.setOnClickListener {
      val muiAnalytics = mUIAnalytics
      val event = ANALYTICS_TAG.plus(UIAnalytics.ADD_PICTURE).plus(UIAnalytics.CLICK)
      muiAnalytics.logUiEvent(event)
      // Before the first flow emission the picture limits cannot be checked, so the click is
      // ignored.
      if (!this::pictures.isInitialized) return@setOnClickListener
      addPictureClicked(pictures)
      picturesList.visibility = if (adapter.itemCount > 0) View.VISIBLE else View.GONE
      invalidateInsetFill(adapter.itemCount > 0)
    }
    // The full-screen viewer gets the adapter position together with the pictures list from the
    // last flow emission.
    adapter.onClickListener = { item, pos ->
      val muiAnalytics = mUIAnalytics
      val event = ANALYTICS_TAG.plus(UIAnalytics.SHOW_PICTURE).plus(UIAnalytics.CLICK)
      muiAnalytics.logUiEvent(event)
      mMapStatesManager.requestShowImageFullScreen(pos ,pictures)
    }
    // Both renderers get their units from the selected distance unit preference below; each change
    // re-renders through its valueChangedListener.
    distRenderer = unitsRenderersFactory.newInstanceOfUnitRenderer()

    distRenderer.valueChangedListener = {
      outsideView.distance = it
    }
    mAreaVariableRenderer = unitsRenderersFactory.newInstanceOfUnitRenderer()
    mAreaVariableRenderer.valueChangedListener = {
      distanceTextview.text = "${it.roundedValue} ${it.unitString}"
    }
    mPreferencesManager.getSelectedDistanceUnits().onEach {
      mAreaVariableRenderer.units = it
      distRenderer.units = it
    }.launchIn(scope)
    // A safe cast leaves mPolylineMeasure null when the displayed object is not a PolylineMeasure,
    // and selection is then skipped.
    mPolylineMeasure = mMapStatesManager.getDisplayedMeasure(mMeasure) as? PolylineMeasure
    mPolylineMeasure?.setSelected(true)
    // The last connected external GPS id is collected on IO and handed on with this coroutine's
    // scope.
    scope.launch(Dispatchers.IO) {
      mPreferenceManager.getLastConnectedExternalGPS().onEach { externalGPSId ->
        forwardDialogPair(this, externalGPSId)
      }.collect()
    }
    // Collected on IO, but the assignment hops to Main because the setter calls onMapCameraMoved,
    // which touches views.
    scope.launch(Dispatchers.IO) {
      mPreferencesManager.directionArrowEnabled.subscribe().collect {
        withContext(Dispatchers.Main) {
          directionArrowEnabled = it
        }
      }
    }
    fieldInfoCard.setOnClickListener {
      mUIAnalytics.logUiEvent(UIAnalytics.MapDistanceSelectedState.CARD_CLICK, null)
      mMapStatesManager.requestShowFieldInfo(mMeasure)
    }
    fieldInfoCard.setOnLongClickListener {
      mUIAnalytics.logUiEvent(UIAnalytics.MapDistanceSelectedState.CARD_LONG_CLICK, null)
      mMapStatesManager.requestEditDistanceInfo(mMeasure)
      true
    }
    fieldName.text = mMeasure.distance.name ?: ""
    // The stored length is in meters and is shown to three decimals after conversion to the
    // selected units.
    mAreaVariableRenderer.value = UnitVariable(mMeasure.distance.distance, units.METER, "#.###")

    // With permission, location tracking starts, and a failure is only printed; without it,
    // permission is requested.
    if (isLocationPermissionGiven()) {
      mMapStatesManager.locationPermissionGiven()
      runCatching { mLocationProvider.startFree() }.onFailure { it.printStackTrace() }
      mMapStatesManager.defaultMapLocationEnable(true)
    } else {
      requestLocationPermission()
    }
    // Looks up the field by the distance's local id on IO and switches to Main to leave the state
    // when nothing is found.
    scope.launch(Dispatchers.IO) {
      if (fieldsRepository.getField(mMeasure.distance.rlLocalId) == null) {
        this.launch(Dispatchers.Main) {
          mMapStatesManager.navigateTo(MapStateType.IDLE_MAP_STATE, null)
        }
      }
    }
    // Measurement system 0 draws a metric scale; any other value draws miles.
    scope.launch(Dispatchers.IO) {
      mPreferencesManager.measurementSystem.subscribe().collect { system ->
        launch(Dispatchers.Main) {
          if (system == 0) scaleView.metersOnly() else scaleView.milesOnly()
        }
      }
    }

    scaleView.setTextFont(Typeface.SANS_SERIF)
    // Seeds the scale and compass from the current camera so they are right before the first move
    // event.
    mMapStatesManager.map?.cameraPosition?.let {
      scaleView.update(it.zoom, it.target.latitude)
      compass.setInitial(it.bearing, it.tilt)
    }
    // The scale view is shown 100 ms later, and the buffer is marked stale because a newly visible
    // sibling changes the free area.
    scaleView.visibility = View.GONE
    scaleView.postDelayed({
      scaleView.visibility = View.VISIBLE
      invalidateBufer = true
    }, 100)
    // One-shot listener: the first layout gives the views real sizes, so the arrow is placed once
    // and the listener removes itself.
    outsideView.viewTreeObserver.addOnGlobalLayoutListener(object : ViewTreeObserver.OnGlobalLayoutListener {
      override fun onGlobalLayout() {
        onMapCameraMoved()
        outsideView.viewTreeObserver.removeOnGlobalLayoutListener(this)
      }

    })

  }

  /**
   * Fills the shared injected dialog with three options each time: edit info, edit shape in
   * DISTANCE_EDIT_STATE, and delete, which is flagged true and leads to the confirmation dialog.
   */
  fun showEditDialog() {
    mMultiOptionalDialog.dialogTitle = mContext!!.getString(R.string.g_edit_btn)
    val options = ArrayList<OptionItem>()
    options.add(
      OptionItem(
        mContext!!.getString(R.string.edit_measure_information),
        R.drawable.ic_edit_24dp_black
      ) {
        mUIAnalytics.logUiEvent(UIAnalytics.MapDistanceSelectedState.EDIT_INFO_CLICK, null)
        mMapStatesManager.requestEditDistanceInfo(mMeasure)
      })
    options.add(
      OptionItem(
        mContext!!.getString(R.string.edit_measure_form),
        R.drawable.ict_action_manual
      ) {
        mUIAnalytics.logUiEvent(UIAnalytics.MapDistanceSelectedState.EDIT_CLICK, null)
        mMapStatesManager.navigateTo(MapStateType.DISTANCE_EDIT_STATE, DistanceEditState.bundleArguments(mMeasure, null))
      })
    options.add(
      OptionItem(
        mContext!!.getString(R.string.g_delete_btn),
        R.drawable.ict_delete_outline, true
      ) {
        mUIAnalytics.logUiEvent(UIAnalytics.MapDistanceSelectedState.DELETE_CLICK, null)
        showDeleteConfirmationDialog()
      })
    mMultiOptionalDialog.setOptionsList(options)
    mUIAnalytics.logUiEvent(UIAnalytics.MapDistanceSelectedState.EDIT_DIALOG_SHOWN, null)
    mMultiOptionalDialog.show()
  }

  /**
   * The picture chooser gets the first chance at every activity result; only results it does not
   * consume go to the base class.
   */
  override fun onActivityResult(activityResult: ActivityResult) {
    if (!mChoosePicture.processImageSelectionResult(activityResult.request, activityResult.result, activityResult.data)) {
      super.onActivityResult(activityResult)
    }
  }

  /**
   * On yes, a coroutine in scope passes itself to deleteMeasureAndNavigate, so deletion is
   * cancelled if the state detaches first.
   */
  fun showDeleteConfirmationDialog() {
    mYesNoDialog.dialogTitle = mContext!!.getString(R.string.delete_measure)
    mYesNoDialog.onYesClicked = {
      scope.launch {
        deleteMeasureAndNavigate(this)
      }
    }
    mYesNoDialog.show()
  }

  /**
   * When this measure is added or updated, its drawn object may have been replaced, so it is
   * fetched again and marked selected; removal returns to the idle state.
   */
  override fun onUpdate(
    added: Map<String, MapModelInterface>,
    updated: Map<String, MapModelInterface>,
    removed: Map<String, MapModelInterface>
  ) {
    super.onUpdate(added, updated, removed)
    if (added[mMeasure.idKey] != null || updated[mMeasure.idKey] != null) {
      mPolylineMeasure = mMapStatesManager.getDisplayedMeasure(mMeasure) as? PolylineMeasure
      mPolylineMeasure?.setSelected(true)
    }
    if (removed[mMeasure.idKey] != null) {
      mMapStatesManager.navigateTo(MapStateType.IDLE_MAP_STATE, null)
    }
  }

  /**
   * Logs the back press, switches to the idle state and consumes the event by returning true.
   */
  override fun onBackPressed(): Boolean {
    mUIAnalytics.logUiEvent(ANALYTICS_TAG.plus(UIAnalytics.SYSTEM_BACK).plus(UIAnalytics.CLICK))
    mMapStatesManager.changeStateTo(MapStateType.IDLE_MAP_STATE, null)
    super.onBackPressed()
    return true
  }

  override fun shouldStateBlockNavigation(): Boolean {
    return false
  }

  /**
   * Each view is checked because onAttach may have returned early; a pending single-tap deselect
   * is cancelled, and all coroutines are cancelled so flows stop touching detached views.
   */
  override fun onPreDetachFromView() {
    if (this::scaleView.isInitialized) scaleView.visibility = View.GONE
    mPolylineMeasure?.setSelected(false)
    if (this::outsideView.isInitialized)
      outsideView.visibility = View.GONE
    if (this::mapUiLocation.isInitialized)
      mapUiLocation.detachFromCameraManager(mCameraManager)
    if (this::handler.isInitialized) {
      handler.removeCallbacks(nonDoubleClickRunnable)
    }
    scope.coroutineContext.cancelChildren()
  }

  override fun getMapStateType(): MapStateType {
    return MapStateType.DISTANCE_SELECTED_STATE
  }

  /**
   * The map's top padding equals the info card height and its bottom padding the picture strip
   * height plus the manager's bottom inset, so map controls and centering avoid the overlays.
   */
  override fun onInsetsSet(left: Int, top: Int, right: Int, bottom: Int, bottomGesture: Boolean) {
    topInset.setViewHeight(top)
    bottomInset.setViewHeight(bottom)
    invalidateInsetFill(picturesList.visibility == View.VISIBLE)
    mMapStatesManager.map?.setPadding(0, fieldInfoCard.height, 0, picturesList.height + mMapStatesManager.mBottom)
  }

  /**
   * Black shows behind the picture strip; without it the inset is transparent under gesture
   * navigation and the theme's panel color otherwise.
   */
  fun invalidateInsetFill(show: Boolean) {
    if (show) {
      bottomInset.setBackgroundColor(Color.BLACK)
    } else {

      if (mMapStatesManager.mBottomGesture) {
        bottomInset.setBackgroundColor(Color.TRANSPARENT)
      } else {
        bottomInset.setBackgroundColor(MaterialColors.getColor(bottomInset, R.attr.colorTransparentPanel))
      }
    }
  }

  override fun onExternalGpsStatusChanged(status: Status, isBluetooth: Boolean) {
    super.onExternalGpsStatusChanged(status, isBluetooth)
    if (!this::bluetoothIndicator.isInitialized) {
      return
    }
    bluetoothIndicator.setState(if (!isBluetooth) 1 else 0, status)
  }

  /**
   * Taps on this measure use the double-tap scheme: a tap at 1000 ms schedules deselect for 1300
   * ms and sets lastSchedule=1000; a tap at 1200 ms cancels it and, since 200 < 300, centers the
   * measure. A tap on another distance selects it instead.
   */
  override fun onMapPolylineClick(polyline: Polyline): Boolean {
    val model = mMapStatesManager.getMapMeasureFromAdapter(polyline)?.mMapModel as? DistanceMapModel
    handler.removeCallbacks(nonDoubleClickRunnable)


    if (this::mMeasure.isInitialized && (model?.distance?.rlLocalId == mMeasure.distance.rlLocalId)) {
      if (System.currentTimeMillis() - lastSchedule < 300) {
        mMapStatesManager.centerMeasure(model)
      } else {
        handler.postDelayed(nonDoubleClickRunnable, 300)
        lastSchedule = System.currentTimeMillis()
      }
      return true
    }
    if (this::mMeasure.isInitialized && model != null) {
      mUIAnalytics.logUiEvent(UIAnalytics.MapDistanceSelectedState.MEASURE_CLICK)
      mMapStatesManager.selectMeasure(model)
      return true
    }
    return super.onMapPolylineClick(polyline)
  }


  /**
   * Runs 300 ms after a single tap that no second tap cancelled, and returns to the idle state.
   */
  var nonDoubleClickRunnable = Runnable {
    mMapStatesManager.changeStateTo(MapStateType.IDLE_MAP_STATE, null)
  }

  /**
   * Tapping a field polygon switches the selection to that field.
   */
  override fun onMapPolygonClick(polygon: Polygon): Boolean {
    val model = mMapStatesManager.getMapMeasureFromAdapter(polygon)?.mMapModel as? FieldMapModel
    if (model != null) {
      mUIAnalytics.logUiEvent(UIAnalytics.MapDistanceSelectedState.MEASURE_CLICK, null)
      mMapStatesManager.selectMeasure(model)
      return true
    }
    return super.onMapPolygonClick(polygon)
  }

  /**
   * Empty-map taps use the same 300 ms single/double scheme as polyline taps: a single tap
   * deselects, and a double tap centers the measure.
   */
  override fun onMapClicked(point: LatLng): Boolean {
    if (this::mMeasure.isInitialized) {
      handler.removeCallbacks(nonDoubleClickRunnable)
      if (System.currentTimeMillis() - lastSchedule < 300) {
        mMapStatesManager.centerMeasure(mMeasure)
      } else {
        handler.postDelayed(nonDoubleClickRunnable, 300)
        lastSchedule = System.currentTimeMillis()
      }

      return true
    }
    return false
  }

  /**
   * The long press is tested against the measure's bounding box, not the line itself, and is
   * always consumed even outside it.
   */
  override fun onMapLongClick(latLng: LatLng): Boolean {
    if (mMeasure.bounds?.contains(latLng) == true) {
      mUIAnalytics.logUiEvent(UIAnalytics.MapDistanceSelectedState.THIS_MEASURE_LONG_CLICK, null)
      fieldInfoCard.performHapticFeedback(HapticFeedbackConstants.KEYBOARD_TAP);
      mMapStatesManager.navigateTo(MapStateType.DISTANCE_EDIT_STATE, DistanceEditState.bundleArguments(mMeasure, null))
    }
    return true
  }

  /**
   * A label marker of this measure deselects it, another label selects its measure, and otherwise
   * a POI marker selects that POI.
   */
  override fun onMapMarkerClick(marker: Marker): Boolean {
    val tag = marker.tag
    if (tag is MapMeasuresAdapterLabeled.LabelTag && this::mMeasure.isInitialized) {
      val model = tag.measure
      if (model is DistanceMapModel && (model.distance.rlLocalId == mMeasure.distance.rlLocalId)) {
        mMapStatesManager.changeStateTo(MapStateType.IDLE_MAP_STATE, null)
      } else {
        mUIAnalytics.logUiEvent(UIAnalytics.MapDistanceSelectedState.MEASURE_CLICK, null)
        mMapStatesManager.selectMeasureViaMarker(tag)
      }
      return true
    }
    val model = mMapStatesManager.getMapMeasureFromAdapter(marker)?.mMapModel as? PoiMapModel
    if (model != null) {
      mUIAnalytics.logUiEvent(UIAnalytics.MapDistanceSelectedState.MEASURE_CLICK, null)
      mMapStatesManager.selectMeasure(model)
      return true
    }
    return super.onMapMarkerClick(marker)
  }

  /**
   * Recomputes the map padding on every layout pass, because the card and strip heights can change
   * after binding.
   */
  override fun onGlobalLayout() {
    super.onGlobalLayout()
    mMapStatesManager.map?.setPadding(0, fieldInfoCard.height, 0, picturesList.height + mMapStatesManager.mBottom)
  }

  /**
   * Saves the chooser's state into the scene argument before it is handed out, so the matching
   * restore in onAttach finds it.
   */
  override fun getArgument(): Bundle? {
    sceneArgument?.let {
      mChoosePicture.saveInstanceState(it)
    }
    return sceneArgument
  }

  override fun mapZoomedByUserGesture() {

  }

  /**
   * Any user drag stops camera following so the map is not pulled back to the location.
   */
  override fun onMapCameraMoveStartedFromUser(): Boolean {
    mCameraManager.cancelFollowing()
    return super.onMapCameraMoveStartedFromUser()
  }

  override fun onMapMotionEvent(event: MotionEvent): Boolean {
    return super.onMapMotionEvent(event)
  }

  /**
   * Updates the scale for the final zoom and latitude once the camera settles.
   */
  override fun onMapCameraIdle(): Boolean {
    val cameraPosition = mMapStatesManager.map?.cameraPosition
    cameraPosition?.let {
      scaleView.update(it.zoom, it.target.latitude)
    }
    return super.onMapCameraIdle()
  }

  override fun onColorThemeChanged(nightModeEnabled: Boolean) {

  }

  /**
   * Also called from the arrow setter and the first layout; the compass and scale update even
   * before the measure is loaded.
   */
  override fun onMapCameraMoved(): Boolean {

    val cameraPosition = mMapStatesManager.map?.cameraPosition
    cameraPosition?.let {
      if (this::compass.isInitialized)
        compass.onCameraChanged(it.bearing, it.tilt)
      scaleView.update(it.zoom, it.target.latitude)
    }
    // If onAttach returned early there is no measure, so the arrow logic is skipped.
    if (!this::mMeasure.isInitialized) return super.onMapCameraMoved()
    if (directionArrowEnabled)
      mMeasure.fieldBoundaries?.let { fieldBoundaries ->
        if (buffer == null || invalidateBufer) {
          buffer = calculateBuffer()
          invalidateBufer = false
        }
        buffer?.let { buffer ->
          if (!buffer.isEmpty) {

            val projection = mMapStatesManager.map.projection
            // A cheap bounding-box test against the visible region runs first; only if it passes
            // is the exact pixel test against the buffer done.
            var boundsVisible =
              MyGeoUtils.boundingBoxesIntersect(projection.visibleRegion.latLngBounds, fieldBoundaries)
            // Each polyline vertex is projected to screen pixels, so all later JTS geometry is in
            // view coordinates with y growing downward.
            val polylineString=MyGeoUtils.transform(mMeasure.polylineCoordinates) {
              val point = projection.toScreenLocation(it)
              Coordinate(point.x.toDouble(), point.y.toDouble())
            }.toTypedArray()
            val linearRing = LineString(
              CoordinateArraySequence(
                polylineString
              ), geometryFactory
            )
            /**
             * Check does polygon intersects with buffer
             */
            if (boundsVisible) {
              // Visible means some part of the line lies inside the free area, not just somewhere
              // on screen behind an overlay.
              boundsVisible = linearRing.intersects(this.buffer)
            }
            outsideView.arrowActive(!boundsVisible, 1f)
            if (boundsVisible) {
              outsideView.arrowActive(false, 1f)
            } else {
              // A segment from the center of the arrow's parent to the line's pixel centroid picks
              // the side the arrow should point from.
              val centerLine = LineString(
                CoordinateArraySequence(
                  arrayOf(
                    Coordinate((outsideView.parent as ViewGroup).width / 2.0, (outsideView.parent as ViewGroup).height / 2.0),
                    linearRing.centroid.coordinate
                  )
                ), geometryFactory
              )
              var p1: Coordinate
              var p2: Coordinate
              try {

                // p2 is the first place where the center segment meets the line and p1 the last
                // place where it meets the free area; if either is missing, or JTS raises a
                // TopologyException, the nearest pair between buffer and line is used instead.
                val intersectionPolygon = centerLine.intersection(linearRing).coordinates.firstOrNull()
                if (intersectionPolygon != null) {
                  val intersectionBuffer =
                    centerLine.intersection(this.buffer).coordinates.lastOrNull()
                  if (intersectionBuffer != null) {
                    p1 = intersectionBuffer
                    p2 = intersectionPolygon
                  } else {
                    val nearestPoints = DistanceOp.nearestPoints(this.buffer, linearRing)
                    p1 = nearestPoints[0]
                    p2 = nearestPoints[1]
                  }
                } else {
                  val nearestPoints = DistanceOp.nearestPoints(this.buffer, linearRing)
                  p1 = nearestPoints[0]
                  p2 = nearestPoints[1]
                }
              } catch (exception: TopologyException) {
                val nearestPoints = DistanceOp.nearestPoints(this.buffer, linearRing)
                p1 = nearestPoints[0]
                p2 = nearestPoints[1]
              }
              // Pixel gap between the point in the free area (p1) and the point on the line (p2);
              // it decides which placement branch is used.
              val distance = p1.distance(p2)
              /**
               * Get angle between center of points
               */
              val angle = atan2((p1.y - p2.y), (p1.x - p2.x))
              // With a zero x argument, s is π/2 for a positive p1.y (the usual case on screen),
              // −π/2 for a negative one and 0 at zero. Example: p1 100 px straight below p2 gives
              // angle π/2 and rotation 0°, and straight above gives −π, normalized to 180°.
              val s = atan2(p1.y, (0 - 0).toDouble())
              try {
                var angleRad = angle - s
                // angle lies in (−π, π] and s in [−π/2, π/2], so one 2π addition always brings a
                // negative result into range.
                if (angleRad < 0) {
                  angleRad += 2 * PI
                }
                // Close case: the view hangs from its top-center pivot placed on p2, and the
                // second arrowActive argument is distance/(width/2), below 1; rotating (width/2,
                // 0) about that same pivot leaves it unchanged, so the distance is measured from
                // p2 rounded to whole pixels.
                if (distance < outsideView.width / 2f) {

                  outsideView.rotation = Math.toDegrees(angleRad).toFloat()
                  outsideView.pivotX = outsideView.width / 2f
                  outsideView.pivotY = 0f
                  outsideView.x = p2.x.toFloat() - outsideView.width / 2f
                  outsideView.y = p2.y.toFloat()

                  val affine = AffineTransformation.rotationInstance(angleRad, outsideView.width / 2.0, 0.0)

                  val point = Coordinate()
                  affine.transform(Coordinate(outsideView.width / 2f.toDouble(), 0.0), point)
                  val latLng1 = projection.fromScreenLocation(Point((outsideView.x + point.x).toInt(), (outsideView.y + point.y).toInt()))
                  val latLng2 = projection.fromScreenLocation(Point(p2.x.toInt(), p2.y.toInt()))

                  val computeDistanceBetween =
                    SphericalUtil.computeDistanceBetween(latLng1, latLng2)
                  distRenderer.value =
                    UnitVariable(
                      computeDistanceBetween,
                      units.METER
                    )


                  outsideView.arrowActive(true, distance.toFloat() / (outsideView.width / 2f))

                } else {
                  // Far case: the view is centered on p1, inside the free area's edge, and rotated
                  // about its center; its rotated top-center point is converted to LatLng and its
                  // distance in meters to p2 on the line goes to distRenderer.
                  outsideView.rotation = Math.toDegrees(angleRad).toFloat()

                  outsideView.pivotX = outsideView.width / 2f
                  outsideView.pivotY = outsideView.height / 2f
                  outsideView.x = p1.x.toFloat() - outsideView.width / 2f
                  outsideView.y = p1.y.toFloat() - outsideView.height / 2f
                  val affine = AffineTransformation.rotationInstance(
                    angleRad,
                    outsideView.width.div(2f).toDouble(),
                    outsideView.height.div(2f).toDouble()
                  )

                  val point = Coordinate()
                  affine.transform(Coordinate(outsideView.width / 2f.toDouble(), 0.0), point)
                  val latLng1 = projection.fromScreenLocation(Point((outsideView.x + point.x).toInt(), (outsideView.y + point.y).toInt()))

                  val latLng2 = projection.fromScreenLocation(Point(p2.x.toInt(), p2.y.toInt()))
                  val distBetween = SphericalUtil.computeDistanceBetween(latLng1, latLng2)
                  distRenderer.value =
                    UnitVariable(
                      distBetween,
                      units.METER
                    )
                  outsideView.arrowActive(true, 1f)
                }
              } catch (e: Exception) {
                e.printStackTrace()
              }
            }
          } else {
            // An empty buffer means the shrink used up the free area, so it is marked for
            // rebuilding on the next camera move.
            invalidateBufer = true
          }
        }
      }
    else outsideView.arrowActive(false, 1f)
    return super.onMapCameraMoved()
  }


  /**
   * Blocks at the plan's picture limit; without the premium photo feature, a measure may get only
   * its first picture while fewer than 3 measures have any. Example: 2 such measures and none here
   * is allowed; the next try sees a non-empty adapter and shows the premium dialog.
   */
  fun addPictureClicked(mPoiPicturesList: List<PictureItemInterface>) {
    if (mPoiPicturesList.size >= mFeatureLockManager.picturesLimitations) {
      Toast.makeText(mContext, mContext!!.getString(R.string.error_cant_add_more_photos_description), Toast.LENGTH_LONG).show()
      return
    }
    val hasMeasurePhotos = mFeatureLockManager.isFeatureEnabled(FeatureGuard.FAM_FEATURE.MEASURE_PHOTOS)
    var measuresWithPictures = rlDbProviderLive.getItemsWithPicturesCount()
    if (!hasMeasurePhotos && (measuresWithPictures >= 3 || adapter.itemCount != 0 || mPoiPicturesList.isNotEmpty())) {
      mMapStatesManager.requestShowPremiumPicturesDialog()
      return
    }

    // A new local dialog is built here, so the shared injected edit dialog keeps its own options.
    val mMultiOptionalDialog = MultiOptionalDialog(mContext!!)
    val options = ArrayList<OptionItem>()
    mMultiOptionalDialog.dialogTitle = mContext!!.getString(R.string.g_add_picture_btn)
    options.add(OptionItem(mContext!!.getString(R.string.g_camera_btn), R.drawable.ic_camera_icon, false) {
      mChoosePicture.startCaptureIntent(Configs.IntentRequestCode.REQUEST_CAMERA_PICTURE_SELECTED_MEASURE.code)
    })
    // Gallery and last-taken-photo share one request code, so onActivityResult cannot tell them
    // apart.
    options.add(OptionItem(mContext!!.getString(R.string.g_gallery_btn), R.drawable.ic_gallery_icon, false) {
      mChoosePicture.startAlbumIntent(Configs.IntentRequestCode.REQUEST_ALBUM_PICTURE_SELECTED_MEASURE.code)
    })
    options.add(OptionItem(mContext!!.getString(R.string.app_last_taken_photo_label), R.drawable.ic_camera_icon, false) {
      mChoosePicture.startLastTakenPhoto(Configs.IntentRequestCode.REQUEST_ALBUM_PICTURE_SELECTED_MEASURE.code)
    })
    mMultiOptionalDialog.setOptionsList(options)
    mMultiOptionalDialog.show()
  }

  /**
   * Builds a screen polygon of the area from the info card's top edge to the parent's bottom with
   * a rectangular hole for each visible sibling except the arrow, zero-width views and views as
   * wide or as tall as the parent.
   */
  fun calculateBuffer(): Geometry {
    val viewGroup = outsideView.parent as ViewGroup
    val polygonsList = ArrayList<LinearRing>()
    for (i in 0 until viewGroup.childCount) {
      val v = viewGroup.getChildAt(i)
      if (v.visibility == View.VISIBLE && outsideView != v) {
        // Both the width and height must differ from the parent's, so full-width bars and
        // full-height panes are left out.
        if (v.width > 0 && v.width != viewGroup.width && v.height != viewGroup.height) {

          val p1x = v.x.toDouble()
          val p1y = v.y.toDouble()
          val p2x = (v.x + v.width).toDouble()
          val p2y = (v.y + v.height).toDouble()
          val list = ArrayList<Coordinate>()
          list.add(Coordinate(p1x, p1y))
          list.add(Coordinate(p2x, p1y))
          list.add(Coordinate(p2x, p2y))
          list.add(Coordinate(p1x, p2y))
          list.add(Coordinate(p1x, p1y))


          polygonsList.add(LinearRing(CoordinateArraySequence(list.toTypedArray()), geometryFactory))
        }
      }
    }
    val exterior = LinearRing(
      CoordinateArraySequence(
        arrayOf(
          Coordinate(0.0, (0 + fieldInfoCard.top).toDouble()),
          Coordinate(viewGroup.width.toDouble(), (0 + fieldInfoCard.top).toDouble()),
          Coordinate(viewGroup.width.toDouble(), viewGroup.height.toDouble()),
          Coordinate(0.0, viewGroup.height.toDouble()),
          Coordinate(0.0, (0 + fieldInfoCard.top).toDouble())
        )
      ), geometryFactory
    )

    val buffer2 = org.locationtech.jts.geom.Polygon(exterior, polygonsList.toTypedArray(), geometryFactory)

    // A negative buffer of half the arrow's height plus 8 px shrinks the exterior and grows the
    // holes, so an arrow centered on the edge does not overlap overlays. Example: a 48 px arrow
    // gives −(24 + 8.px).
    return BufferOp.bufferOp(
      buffer2,
      -(outsideView.height / 2.0 + 8.px)
    )!!
  }

  /**
   * The scene layout whose ids onAttach looks up.
   */
  @LayoutRes
  override fun getLayoutRes(): Int = R.layout.map_state_distance_selected
}

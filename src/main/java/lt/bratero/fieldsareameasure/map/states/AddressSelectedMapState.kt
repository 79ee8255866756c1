/*
 * Shows a map state for one selected search result. It reads an RlSearchModel from the scene
 * argument, pins it with a marker, moves the camera to it, and fills a card with its description
 * and coordinates. onAttach binds every view and wires zoom, compass, location, layers,
 * navigation, copy and close controls. A main-thread coroutine scope holds two flow collectors,
 * and onPreDetachFromView cancels them, removes the marker and detaches the location button. Taps
 * on existing measures select them through mMapStatesManager, while close and back both return to
 * the idle state.
 */
package lt.bratero.fieldsareameasure.map.states

import android.content.ActivityNotFoundException
import android.content.ClipData
import android.content.ClipboardManager
import android.content.Context
import android.content.Intent
import android.graphics.BitmapFactory
import android.graphics.Typeface
import android.net.Uri
import android.os.Bundle
import android.view.View
import android.widget.LinearLayout
import android.widget.Toast

import androidx.appcompat.widget.AppCompatImageView
import androidx.cardview.widget.CardView

import com.github.pengrad.mapscaleview.MapScaleView
import com.google.android.gms.maps.model.BitmapDescriptorFactory
import com.google.android.gms.maps.model.LatLng
import com.google.android.gms.maps.model.Marker
import com.google.android.gms.maps.model.MarkerOptions
import com.google.android.gms.maps.model.Polygon
import com.google.android.gms.maps.model.Polyline
import com.google.android.material.color.MaterialColors
import com.google.android.material.textview.MaterialTextView

import javax.inject.Inject

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.SupervisorJob
import kotlinx.coroutines.cancelChildren
import kotlinx.coroutines.flow.collect
import kotlinx.coroutines.flow.onEach
import kotlinx.coroutines.launch

import lt.aldeto.libraries.map.measure.adapter.MapMeasuresAdapterLabeled
import lt.aldeto.libraries.map.measure.measures.MapMeasure
import lt.aldeto.libraries.map.measure.measures.POIMeasure
import lt.aldeto.libraries.map.measure.measures.PolygonMeasure
import lt.aldeto.libraries.map.measure.measures.PolylineMeasure
import lt.bratero.fieldsareameasure.Configs
import lt.bratero.fieldsareameasure.R
import lt.bratero.fieldsareameasure.analytics.UIAnalytics
import lt.bratero.fieldsareameasure.core.gps.AppLocationProvider
import lt.bratero.fieldsareameasure.data.PreferencesManager
import lt.bratero.fieldsareameasure.db.realm.model.RlSearchModel
import lt.bratero.fieldsareameasure.dialogs.MessageDialog
import lt.bratero.fieldsareameasure.dialogs.YesNoDialog
import lt.bratero.fieldsareameasure.map.manager.ZoomHoldManager
import lt.bratero.fieldsareameasure.map.manager.camera.CameraManager
import lt.bratero.fieldsareameasure.map.views.BasicMyLocationButton
import lt.bratero.fieldsareameasure.map.views.CompassButton
import lt.bratero.fieldsareameasure.map.views.LayersButton
import lt.bratero.fieldsareameasure.map.views.MapLayersListProvider
import lt.bratero.fieldsareameasure.utils.coordinates.round
import lt.bratero.fieldsareameasure.utils.system.getSerializableCompat
import lt.bratero.fieldsareameasure.viewmodel.map.state.IdleStateViewModel
import lt.bratero.fieldsareameasure.views.activities.login.CustomHeightView

/**
 * Built with an empty injected constructor, so every collaborator arrives by field injection and
 * must be set before onAttach runs.
 */
class AddressSelectedMapState @Inject constructor() : MapState() {

    @Inject
    lateinit var mViewModel: IdleStateViewModel

    @Inject
    lateinit var layersListProvider: MapLayersListProvider

    @Inject
    lateinit var mCameraManager: CameraManager

    @Inject
    lateinit var mLocationProvider: AppLocationProvider

    @Inject
    lateinit var configs: Configs

    @Inject
    lateinit var mShapeHelpDialog: MessageDialog

    @Inject
    lateinit var navigateWarning: YesNoDialog

    @Inject
    lateinit var noLocationDialog: YesNoDialog

    @Inject
    lateinit var mUIAnalytics: UIAnalytics

    @Inject
    lateinit var mPreferencesManager: PreferencesManager

    @Inject
    lateinit var mZoomHoldManager: ZoomHoldManager

    /**
     * View fields are bound only in onAttach, so reading them earlier throws
     * UninitializedPropertyAccessException.
     */
    lateinit var addressDetails: CardView
    lateinit var addressDetailsText: MaterialTextView
    lateinit var fieldInfoNavigationButton: AppCompatImageView

    /**
     * Set in onAttach from the scene argument under EXTRA_SEARCH_OPTION; bundleArguments builds
     * that argument.
     */
    lateinit var searchEntity: RlSearchModel
    lateinit var mapUiLocation: BasicMyLocationButton
    lateinit var mapUiCenterMeasures: AppCompatImageView
    lateinit var mapUiZoomLayout: LinearLayout
    lateinit var mapUiZoomIn: AppCompatImageView
    lateinit var mapUiZoomOut: AppCompatImageView

    lateinit var layersButton: LayersButton

    /**
     * SupervisorJob keeps one failing collector from cancelling the other or the scope.
     * onPreDetachFromView cancels only the children, so the same scope can launch again on the
     * next attach.
     */
    private val scope = CoroutineScope(Dispatchers.Main + SupervisorJob())

    /**
     * Returns true, consuming the click, only when the adapter maps this polyline to a measure;
     * that measure's model is then selected.
     */
    override fun onMapPolylineClick(polyline: Polyline): Boolean {
        val measurePolyline = mMapStatesManager.getMapMeasureFromAdapter(polyline)
        measurePolyline?.let { measure ->
            mUIAnalytics.logUiEvent(UIAnalytics.MapAddressSelectedState.MEASURE_CLICK, null)
            mMapStatesManager.selectMeasure(measure.mMapModel)
        }
        return measurePolyline != null
    }

    /**
     * Same rule as polylines: consumed and selected only when the polygon belongs to a known
     * measure.
     */
    override fun onMapPolygonClick(polygon: Polygon): Boolean {
        val measurePolygon = mMapStatesManager.getMapMeasureFromAdapter(polygon)
        measurePolygon?.let { measure ->
            mUIAnalytics.logUiEvent(UIAnalytics.MapAddressSelectedState.MEASURE_CLICK, null)
            mMapStatesManager.selectMeasure(measure.mMapModel)
        }

        return measurePolygon != null
    }

    override fun onMapMarkerClick(marker: Marker): Boolean {

        // addSearchMarker gives the search pin the snippet "NONE". While a pin exists, tapping any
        // marker with that snippet is consumed with no effect, so it never reaches measure
        // selection or the base handler.
        if (
            this.marker != null &&
            marker.snippet != null && marker.snippet.equals("NONE")
        ) {
            // do nothing
            return true
        }

        val tag = marker.tag
        // For label markers, a true result from selectMeasureViaMarker ends handling. Otherwise
        // the tap falls through to the plain adapter lookup below.
        if (tag is MapMeasuresAdapterLabeled.LabelTag) {
            val isLabelClickedOnSelected = mMapStatesManager.selectMeasureViaMarker(tag)
            if (isLabelClickedOnSelected) {
                mUIAnalytics.logUiEvent(UIAnalytics.MapAddressSelectedState.MEASURE_CLICK, null)
                return true
            }
        }
        val measureMarker = mMapStatesManager.getMapMeasureFromAdapter(marker)
        measureMarker?.let { measure ->
            mUIAnalytics.logUiEvent(UIAnalytics.MapAddressSelectedState.MEASURE_CLICK, null)
            mMapStatesManager.selectMeasure(measure.mMapModel)
            return true
        }
        // Reached only when the marker is neither the search pin, a handled label nor a measure
        // marker.
        return super.onMapMarkerClick(marker)
    }

    lateinit var topInset: CustomHeightView
    lateinit var bottomInset: CustomHeightView

    override fun getLayoutRes(): Int {
        return R.layout.map_state_addres
    }

    var marker: Marker? = null

    /**
     * Pads the bottom of the map by mBottom pixels after each global layout pass.
     */
    override fun onGlobalLayout() {
        super.onGlobalLayout()
        mMapStatesManager.map.setPadding(0, 0, 0, mMapStatesManager.mBottom)
    }

    override fun onDetachedFromView() {

    }

    /**
     * Removing and nulling the marker also turns off the search-pin guard in onMapMarkerClick. The
     * detach pairs with attachToCameraManager in onAttach. The scale view is checked first because
     * it may never have been bound.
     */
    override fun onPreDetachFromView() {
        if (::scaleView.isInitialized) {
            scaleView.visibility = View.GONE
        }
        marker?.remove()
        marker = null
        mapUiLocation.detachFromCameraManager(mCameraManager)
        scope.coroutineContext.cancelChildren()
    }

    override fun onInsetsSet(
        left: Int,
        top: Int,
        right: Int,
        bottom: Int,
        bottomGesture: Boolean
    ) {
        topInset.setViewHeight(top)
        bottomInset.setViewHeight(bottom)
        // With gesture navigation the bottom inset is fully transparent (color 0); otherwise it
        // uses the theme's transparent-panel color.
        if (bottomGesture) {
            bottomInset.setBackgroundColor(0)
        } else {
            bottomInset.setBackgroundColor(
                MaterialColors.getColor(
                    bottomInset,
                    R.attr.colorTransparentPanel
                )
            )
        }

        // Map content is padded by the bottom system inset so it is not drawn under that strip.
        mMapStatesManager.map.setPadding(0, 0, 0, bottom)

    }

    lateinit var scaleView: MapScaleView
    lateinit var addressDetailsCoordinates: MaterialTextView

    /**
     * The order matters: views are bound first, then the search argument is read, and the marker
     * and camera focus come last. The listeners set in between all capture searchEntity or views
     * that must already exist.
     */
    override fun onAttach() {
        super.onAttach()
        addressDetails = scene.sceneRoot.findViewById(R.id.addressDetails)
        closeBtn = scene.sceneRoot.findViewById(R.id.closeBtn)
        addressDetailsText = scene.sceneRoot.findViewById(R.id.addressDetailsText)
        fieldInfoNavigationButton = scene.sceneRoot.findViewById(R.id.fieldInfoNavigationButton)
        mapUiLocation = scene.sceneRoot.findViewById(R.id.mapUiLocation)
        mapUiCenterMeasures = scene.sceneRoot.findViewById(R.id.mapUiCenterMeasures)
        mapUiZoomLayout = scene.sceneRoot.findViewById(R.id.mapUiZoomLayout)
        mapUiZoomIn = scene.sceneRoot.findViewById(R.id.mapUiZoomIn)
        mapUiZoomOut = scene.sceneRoot.findViewById(R.id.mapUiZoomOut)
        layersButton = scene.sceneRoot.findViewById(R.id.layersButton)
        addressDetailsCoordinates = scene.sceneRoot.findViewById(R.id.addressDetailsCoordinates)
        scaleView = scene.sceneRoot.findViewById(R.id.scaleView)
        topInset = scene.sceneRoot.findViewById(R.id.topInset)
        bottomInset = scene.sceneRoot.findViewById(R.id.bottomInset)
        compass = scene.sceneRoot.findViewById(R.id.compass)

        compass.compassClick = {
            mUIAnalytics.logUiEvent(UIAnalytics.MapAddressSelectedState.COMPASS_CLICKED, null)
            mCameraManager.resetCompass()
        }


        mZoomHoldManager.attachViews(mapUiZoomIn, mapUiZoomOut)
        mZoomHoldManager.onZoomInClick = {
            mUIAnalytics.logUiEvent(UIAnalytics.MapAddressSelectedState.ZOOM_IN_OUT_CLICK, null)
            mMapStatesManager.zoomIn()
        }
        mZoomHoldManager.onZoomOutClick = {
            mUIAnalytics.logUiEvent(UIAnalytics.MapAddressSelectedState.ZOOM_IN_OUT_CLICK, null)
            mMapStatesManager.zoomOut()
        }

        // Collects only to log: each true emission from the zoom-hold flow records a gesture
        // event. Collection runs until the scope's children are cancelled.
        scope.launch {
            mZoomHoldManager.zoomHoldStateFlow
                .onEach {
                    if (it) {
                        mUIAnalytics.logUiEvent(UIAnalytics.MapAddressSelectedState.ZOOM_MAP_GESTURE, null)
                    }
                }
                .collect()
        }

        // Both !! assertions make onAttach throw if the scene argument or the serialized search
        // model is missing.
        searchEntity =
            sceneArgument!!.getSerializableCompat(
                EXTRA_SEARCH_OPTION,
                RlSearchModel::class
            )!! as RlSearchModel

        mapUiLocation.attachToCameraManager(mCameraManager)
        // Returning true lets the location button go ahead. Without permission it asks for
        // permission and returns false.
        mapUiLocation.onMyLocationClickDispatcher = {
            mUIAnalytics.logUiEvent(UIAnalytics.MapAddressSelectedState.MAP_GPS_FOCUS_CLICK, null)
            if (isLocationPermissionGiven()) {
                true
            } else {
                requestLocationPermission()
                false
            }
        }
        // If a last location is known, only a short toast is shown. If not, a dialog offers to
        // open location settings.
        mapUiLocation.onMyLocationFailedListener = { hasLatestLocation ->

            if (hasLatestLocation) {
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

        // A throwing startFree is printed and ignored, and the manager is still told permission is
        // given.
        if (isLocationPermissionGiven()) {
            try {
                mLocationProvider.startFree()
            } catch (e: Throwable) {
                e.printStackTrace()
            }
            mMapStatesManager.locationPermissionGiven()
        } else {
            requestLocationPermission()
        }

        // Following is cancelled first, then the camera moves to the search location. A result
        // without a location only cancels following and logs the click.
        mapUiCenterMeasures.setOnClickListener {
            mCameraManager.cancelFollowing()
            searchEntity.getLocation()?.let {
                mCameraManager.focusCoordinates(it)
            }
            mUIAnalytics.logUiEvent(UIAnalytics.MapAddressSelectedState.MAP_FOCUS_CLICK, null)
        }
        fieldInfoNavigationButton.setOnClickListener {

            mUIAnalytics.logUiEvent(UIAnalytics.MapAddressSelectedState.NAVIGATE_TO_LOCATION_CLICKED, null)

            try {
                // The destination comes from the marker, not from searchEntity. With no marker the
                // click returns without launching anything.
                val position = marker?.position ?: return@setOnClickListener
                val uri =
                    Uri.parse("http://maps.google.com/maps?daddr=${position.latitude},${position.longitude}")
                val intent = Intent(Intent.ACTION_VIEW, uri)
                mContext.startActivity(intent)
            } catch (ex: ActivityNotFoundException) {
                // Shown when no activity can handle the view intent.
                Toast.makeText(mContext, R.string.error_google_map_not_exist, Toast.LENGTH_SHORT)
                    .show()
            }


        }
        // Coordinates are shown with round(6) after the lat/lon label. Tapping them copies the
        // same rounded values without the label.
        searchEntity.getLocation()?.let { latLng ->
            addressDetailsCoordinates.text = "${mContext.getString(R.string.lat_lon)}${
                latLng.latitude.round(
                    6
                )
            }, ${latLng.longitude.round(6)}"

            addressDetailsCoordinates.setOnClickListener {
                copyCoordinatesToClipboard(latLng)
            }
        }

        closeBtn.setOnClickListener {
            mUIAnalytics.logUiEvent(UIAnalytics.MapAddressSelectedState.CLOSE_CLICKED, null)
            mMapStatesManager.changeStateTo(MapStateType.IDLE_MAP_STATE, null)
        }

        initializeLayersButton(layersListProvider.mapTypeToKey(mMapStatesManager.getMapType()))

        // The preference flow is collected on IO, and each value hops to Main because the scale
        // view is a UI view.
        scope.launch(Dispatchers.IO) {
            mPreferencesManager.measurementSystem.subscribe().collect {
                launch(Dispatchers.Main) {
                    // measurement system 2 shows miles
                    if (it == 2) {
                        scaleView.milesOnly()
                    } else {
                        scaleView.metersOnly()
                    }
                }
            }
        }
        scaleView.setTextFont(Typeface.SANS_SERIF)

        // initial scale and compass orientation from the current camera
        val cameraPosition = mMapStatesManager.map.cameraPosition
        // The scale depends on zoom and on latitude, since ground distance per pixel changes with
        // latitude.
        scaleView.update(cameraPosition.zoom, cameraPosition.target.latitude)
        compass.setInitial(cameraPosition.bearing, cameraPosition.tilt)

        // A result without a location gets no marker and no camera move, so the navigation button
        // later does nothing.
        searchEntity.getLocation()?.let {
            addSearchMarker(it)
            mCameraManager.focusCoordinates(it)
        }

        addressDetailsText.text = searchEntity.description

        // The scale view is hidden and then made visible again 100 ms later.
        scaleView.visibility = View.GONE
        scaleView.postDelayed({
            scaleView.visibility = View.VISIBLE
        }, 100)
    }

    lateinit var closeBtn: AppCompatImageView

    /**
     * If the clipboard service cannot be cast to ClipboardManager, nothing is copied and no toast
     * appears. The clip text is "lat, lon" rounded with round(6).
     */
    fun copyCoordinatesToClipboard(latLng: LatLng) {
        val clipboard =
            mContext.getSystemService(Context.CLIPBOARD_SERVICE) as? ClipboardManager
        val clip = ClipData.newPlainText(
            "label",
            "${latLng.latitude.round(6)}, ${latLng.longitude.round(6)}"
        )

        clipboard?.apply {
            setPrimaryClip(clip)
            Toast.makeText(
                mContext,
                R.string.toast_copied_to_clipboard,
                Toast.LENGTH_SHORT
            ).show()
        }
    }

    /**
     * Any earlier pin is removed first, so at most one search marker exists. position!! throws on
     * null; onAttach calls this only with a non-null location.
     */
    fun addSearchMarker(position: LatLng?) {
        marker?.remove()
        val markerOptions = MarkerOptions()
        markerOptions.position(position!!)
        markerOptions.icon(
            BitmapDescriptorFactory.fromBitmap(
                BitmapFactory.decodeResource(
                    mContext.resources,
                    R.drawable.ic_search_marker
                )
            )
        )
        val snippet = "NONE"
        // This snippet is what onMapMarkerClick checks to recognise the search pin.
        markerOptions.snippet(snippet)
        marker = mMapStatesManager.map.addMarker(markerOptions)
    }

    /**
     * This state never blocks navigation.
     */
    override fun shouldStateBlockNavigation(): Boolean {
        return false
    }

    /**
     * On grant, the manager is notified before startFree is called. Here startFree is not wrapped
     * in try as it is in onAttach.
     */
    override fun onLocationPermissionsResult(isGiven: Boolean) {
        super.onLocationPermissionsResult(isGiven)
        if (isGiven) {
            mMapStatesManager.locationPermissionGiven()
            mLocationProvider.startFree()
        }
    }

    /**
     * Back is always consumed and switches to the idle state with no argument.
     */
    override fun onBackPressed(): Boolean {
        mUIAnalytics.logUiEvent(UIAnalytics.MapAddressSelectedState.SYSTEM_BACK_CLICKED, null)
        mMapStatesManager.changeStateTo(MapStateType.IDLE_MAP_STATE, null)
        return true
    }

    override fun onSelectionChanged(selectedMeasure: List<MapMeasure<*>>) {
        // do nothing
    }

    /**
     * Rebuilds the layer list for the given map type key, passing an empty list as the third
     * argument, and reinstalls both listeners.
     */
    private fun initializeLayersButton(mapType: String) {
        val context = scene.sceneRoot.context

        layersButton.setLayersList(
            layersListProvider.provideList(
                context,
                mapType,
                emptyList()
            )
        )

        layersButton.onLayerButtonClicked = {
            mUIAnalytics.logUiEvent(UIAnalytics.MapAddressSelectedState.MAP_LAYER_CLICK, null)
        }

        layersButton.layerSelectChangeListener = (object :
            LayersButton.OnLayerSelectionChangeListener {
            override fun layerVisibilityChangedByUser(
                layer: LayersButton.LayerItem,
                isNowVisible: Boolean
            ) {
                // Only layers in the radio group keyed "1" change the map type, and only when they
                // become visible. Deselection and all other layers are ignored here.
                val isRadioButton = layer.radioGroup?.groupKey == "1"

                if (isRadioButton && isNowVisible) {
                    mMapStatesManager.setMapType(
                        layersListProvider.keyToMapType(layer.key)
                    )

                    val bundle = Bundle()
                    // The analytics bundle carries the chosen layer key under "type".
                    bundle.putString("type", layer.key)
                    mUIAnalytics.logUiEvent(
                        UIAnalytics.MapAddressSelectedState.MAP_LAYER_CHANGE,
                        bundle
                    )
                }
            }
        })
    }

    override fun mapZoomedByUserGesture() {
        // skip at this moment
    }

    /**
     * When the camera settles, the scale is refreshed once more.
     */
    override fun onMapCameraIdle(): Boolean {
        val cameraPosition = mMapStatesManager.map.cameraPosition
        scaleView.update(cameraPosition.zoom, cameraPosition.target.latitude)
        return super.onMapCameraIdle()
    }

    lateinit var compass: CompassButton

    override fun onMapCameraMoved(): Boolean {
        val cameraPosition = mMapStatesManager.map.cameraPosition
        // Camera callbacks can arrive before onAttach binds the compass and scale view, hence the
        // initialization checks.
        if (::compass.isInitialized) {
            compass.onCameraChanged(cameraPosition.bearing, cameraPosition.tilt)
        }
        if (::scaleView.isInitialized) {
            scaleView.update(cameraPosition.zoom, cameraPosition.target.latitude)
        }
        return super.onMapCameraMoved()
    }

    override fun getMapStateType(): MapStateType {
        return MapStateType.ADDRESS_SELECTED_STATE
    }

    /**
     * Rebuilds the layers list so its selection matches the map type set in code.
     */
    override fun onMapTypeChangedFromDeveloper(mMapType: Int) {
        super.onMapTypeChangedFromDeveloper(mMapType)
        initializeLayersButton(layersListProvider.mapTypeToKey(mMapType))
    }

    override fun onColorThemeChanged(isDark: Boolean) {
        // do nothing for now
    }

    /**
     * A user-started camera drag stops any camera following.
     */
    override fun onMapCameraMoveStartedFromUser(): Boolean {
        mCameraManager.cancelFollowing()
        return super.onMapCameraMoveStartedFromUser()
    }

    companion object {
        const val EXTRA_SEARCH_OPTION = "extra_search_opt"

        /**
         * Packs the search model under EXTRA_SEARCH_OPTION, the key onAttach reads it back from.
         */
        fun bundleArguments(searchEntity: RlSearchModel): Bundle {
            val bundle = Bundle()
            bundle.putSerializable(EXTRA_SEARCH_OPTION, searchEntity)
            return bundle
        }
    }


}

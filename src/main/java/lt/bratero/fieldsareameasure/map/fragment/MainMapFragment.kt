/*
 * Hosts the Google map screen. It owns the MapView, forwards the fragment lifecycle to it, and
 * implements MapStateHostInterface so that MapStatesManager can drive the map, camera, dialogs and
 * navigation through this fragment. In onCreate it wires the share-manager callbacks and registers
 * activity-result launchers for permissions and for creating or editing fields, distances and
 * POIs; their results become state changes on MapFragmentViewModel. When getMapAsync delivers the
 * map, it configures it and connects the measures adapter, event manager, camera manager and
 * states manager in that order, then observes preferences, fields and the current state. A state
 * change requested through changeStateTo goes to the view model and returns through
 * stateObservable to MapStatesManager.onStateChanged.
 */
package lt.bratero.fieldsareameasure.map.fragment

import android.Manifest
import android.content.ActivityNotFoundException
import android.content.Intent
import android.content.pm.PackageManager
import android.content.res.Configuration
import android.net.Uri
import android.os.Bundle
import android.provider.Settings
import android.text.TextUtils
import android.util.Log
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.WindowManager
import android.widget.FrameLayout
import android.widget.Toast
import androidx.activity.result.ActivityResultLauncher
import androidx.activity.result.contract.ActivityResultContracts
import androidx.appcompat.app.AppCompatActivity
import androidx.core.content.ContextCompat
import androidx.core.view.GravityCompat
import androidx.core.view.WindowCompat
import androidx.drawerlayout.widget.DrawerLayout
import androidx.fragment.app.FragmentManager
import androidx.fragment.app.setFragmentResult
import androidx.fragment.app.viewModels
import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.Observer
import androidx.lifecycle.ViewModelStoreOwner
import androidx.lifecycle.asLiveData
import androidx.lifecycle.lifecycleScope
import androidx.navigation.fragment.findNavController
import androidx.savedstate.SavedStateRegistryOwner
import com.google.android.gms.maps.CameraUpdateFactory
import com.google.android.gms.maps.GoogleMap
import com.google.android.gms.maps.MapView
import com.google.android.gms.maps.model.Circle
import com.google.android.gms.maps.model.LatLng
import com.google.android.gms.maps.model.LatLngBounds
import com.google.android.gms.maps.model.MapStyleOptions
import com.google.android.gms.maps.model.Marker
import com.google.android.gms.maps.model.Polygon
import com.google.android.gms.maps.model.Polyline
import com.google.firebase.crashlytics.FirebaseCrashlytics
import dagger.hilt.android.AndroidEntryPoint
import javax.inject.Inject
import kotlin.random.Random
import kotlinx.coroutines.launch
import lt.aldeto.libraries.map.measure.measures.CircleMeasure
import lt.aldeto.libraries.map.measure.measures.MapMeasure
import lt.aldeto.libraries.map.measure.measures.POIMeasure
import lt.aldeto.libraries.map.measure.measures.PolygonMeasure
import lt.aldeto.libraries.map.measure.measures.PolylineMeasure
import lt.aldeto.libraries.map.measure.measures.edit.gesture.GestureBlocker
import lt.aldeto.libraries.map.measure.models.MapModelInterface
import lt.aldeto.libraries.map.utils.CalculationsHelper
import lt.aldeto.libraries.map.utils.MapWrapperLayout
import lt.bratero.fieldsareameasure.FeatureGuard
import lt.bratero.fieldsareameasure.FeatureLockManager
import lt.bratero.fieldsareameasure.FireConfigs
import lt.bratero.fieldsareameasure.R
import lt.bratero.fieldsareameasure.analytics.UIAnalytics
import lt.bratero.fieldsareameasure.data.FirebaseRemoteConfigManager
import lt.bratero.fieldsareameasure.controllers.GroupsController
import lt.bratero.fieldsareameasure.core.gps.AppLocationProvider
import lt.bratero.fieldsareameasure.db.realm.model.MeasurementModelInterface
import lt.bratero.fieldsareameasure.db.realm.model.RlDistanceModel
import lt.bratero.fieldsareameasure.db.realm.model.RlFieldModel
import lt.bratero.fieldsareameasure.db.realm.model.RlGroupModel
import lt.bratero.fieldsareameasure.db.realm.model.RlPoiModel
import lt.bratero.fieldsareameasure.dialogs.GroupSelectionDialog
import lt.bratero.fieldsareameasure.dialogs.LocationPermissionDialog
import lt.bratero.fieldsareameasure.dialogs.LoginSuggestionDialog
import lt.bratero.fieldsareameasure.dialogs.MessageDialog
import lt.bratero.fieldsareameasure.dialogs.NavigatorAppPromotionDialog
import lt.bratero.fieldsareameasure.dialogs.ProAdDialogFragment
import lt.bratero.fieldsareameasure.dialogs.PromoPremiumDialogController
import lt.bratero.fieldsareameasure.events.AppEvents
import lt.bratero.fieldsareameasure.map.adapters.MapMeasuresAdapterPhotos
import lt.bratero.fieldsareameasure.map.contract.DistanceCreateContract
import lt.bratero.fieldsareameasure.map.contract.DistanceEditContract
import lt.bratero.fieldsareameasure.map.contract.FieldCreateContract
import lt.bratero.fieldsareameasure.map.contract.FieldEditContract
import lt.bratero.fieldsareameasure.map.contract.POICreateContract
import lt.bratero.fieldsareameasure.map.contract.POIEditContract
import lt.bratero.fieldsareameasure.map.manager.FAMMapMeasuresFactory
import lt.bratero.fieldsareameasure.map.manager.MapEventManager
import lt.bratero.fieldsareameasure.map.manager.MapStatesManager
import lt.bratero.fieldsareameasure.map.manager.MapWMSTileManager
import lt.bratero.fieldsareameasure.map.manager.camera.CameraManager
import lt.bratero.fieldsareameasure.map.models.ActivityResult
import lt.bratero.fieldsareameasure.map.models.DistanceMapModel
import lt.bratero.fieldsareameasure.map.models.FieldMapModel
import lt.bratero.fieldsareameasure.map.models.PoiMapModel
import lt.bratero.fieldsareameasure.map.render.RulerRenderer
import lt.bratero.fieldsareameasure.map.service.MapTaskService
import lt.bratero.fieldsareameasure.map.service.StartedTaskInfo
import lt.bratero.fieldsareameasure.map.states.DistanceEditState
import lt.bratero.fieldsareameasure.map.states.DistanceSelectedState
import lt.bratero.fieldsareameasure.map.states.FieldCircularEditState
import lt.bratero.fieldsareameasure.map.states.FieldEditState
import lt.bratero.fieldsareameasure.map.states.FieldSelectedState
import lt.bratero.fieldsareameasure.map.states.MapStateHostInterface
import lt.bratero.fieldsareameasure.map.states.MapStateType
import lt.bratero.fieldsareameasure.map.states.POIEditState
import lt.bratero.fieldsareameasure.map.states.POISelectedState
import lt.bratero.fieldsareameasure.measurement_import.MeasurementImporter
import lt.bratero.fieldsareameasure.rating.AppReviewManager
import lt.bratero.fieldsareameasure.share.MeasureShareManager
import lt.bratero.fieldsareameasure.utils.AppHooks
import lt.bratero.fieldsareameasure.utils.PrefsK
import lt.bratero.fieldsareameasure.utils.coordinates.MyGeoUtils
import lt.bratero.fieldsareameasure.utils.wkt.WKTReader
import lt.bratero.fieldsareameasure.viewmodel.map.MapFragmentViewModel
import lt.bratero.fieldsareameasure.views.activities.ActivityDrawer
import lt.bratero.fieldsareameasure.views.activities.ActivityImageFullScreen
import lt.bratero.fieldsareameasure.views.activities.ExternalGpsSettingsActivity
import lt.bratero.fieldsareameasure.views.activities.login.LoginActivity
import lt.bratero.fieldsareameasure.views.adapters.pictures.PictureItemInterface
import lt.bratero.fieldsareameasure.views.adapters.pictures.SimplePictureModel
import lt.bratero.fieldsareameasure.views.fragments.FragmentGroups
import lt.bratero.fieldsareameasure.views.fragments.FragmentWMSLayers

@AndroidEntryPoint
class MainMapFragment : Hilt_MainMapFragment(), MapStateHostInterface {


    /**
     * TAG is also the screen name passed to mUIAnalytics.logScreen in onCreate.
     */
    companion object {
        const val TAG: String = "FragmentMap"
        val EXTRA_RQUEST_TYPE: String = "request_type"
        val EXTRA_MEASURE_TYPE: String = "measure_type"
        val EXTRA_MEASURE_ID: String = "measure_id"
        val EXTRA_MEASURE_PARCELABLE: String = "measure_parcelable"
    }

    /**
     * The views are bound in onCreateView, but googleMap is set only inside the getMapAsync
     * callback. Members that read it directly, such as getMap, getMapType, lockTilt and
     * onCameraIdle, need the map to be ready first. defaultMapLocationEnable checks isInitialized
     * before it touches the map.
     */
    lateinit var mapViewHolder: MapWrapperLayout
    lateinit var mapContent: FrameLayout
    lateinit var uiStateHolder: FrameLayout
    lateinit var mapView: MapView
    lateinit var googleMap: GoogleMap


    @Inject lateinit var mLocationProvider: AppLocationProvider
    @Inject lateinit var mCameraManager: CameraManager
    @Inject lateinit var mFAMMapMeasuresFactory: FAMMapMeasuresFactory
    @Inject lateinit var mMapFieldsAdapter: MapMeasuresAdapterPhotos
    /**
     * The launcher built from this contract in onCreate sends its grant map to
     * mMapStatesManager.onPermissionResult.
     */
    @Inject lateinit var mMultiplePermissionsActivityResultContract: ActivityResultContracts.RequestMultiplePermissions
    @Inject lateinit var mMapEventManager: MapEventManager
    @Inject lateinit var mMapStatesManager: MapStatesManager
    @Inject lateinit var mRulerRenderer: RulerRenderer
    @Inject lateinit var mMeasureShareManager: MeasureShareManager
    @Inject lateinit var shareErrorDialog: MessageDialog
    @Inject lateinit var mLocationPermissionDialog: LocationPermissionDialog
    @Inject lateinit var mAppReviewManager: AppReviewManager
    @Inject lateinit var mAppHooks: AppHooks
    @Inject lateinit var mUIAnalytics: UIAnalytics

    @Inject lateinit var mFeatureLockManager: FeatureLockManager

    // Contracts
    @Inject lateinit var mPOIEditContract: POIEditContract
    /**
     * The edit contracts serve records with a positive rlLocalId, and the create contracts serve
     * records whose rlLocalId is zero or less; requestEditFieldInfo and its two siblings choose
     * between them.
     */
    @Inject lateinit var mFieldEditContract: FieldEditContract
    @Inject lateinit var mDistanceEditContract: DistanceEditContract
    @Inject lateinit var mPOIEditCreateContract: POICreateContract
    @Inject lateinit var mFieldEditCreateContract: FieldCreateContract
    @Inject lateinit var mDistanceEditCreateContract: DistanceCreateContract

    // Importer
    @Inject lateinit var mMeasurementImporter: MeasurementImporter

    /**
     * When this is non-null, it replaces the clustering preference inside invalidatedCluster. Null
     * means the stored preference decides.
     */
    var clusterEnabledOverride: Boolean? = null

    /**
     * All six launchers are registered in onCreate. On a non-OK result the create launchers reopen
     * the edit state, while the edit launchers always return to the selected state.
     */
    lateinit var mPOICreateLauncher: ActivityResultLauncher<RlPoiModel>
    lateinit var mFieldCreateLauncher: ActivityResultLauncher<RlFieldModel>
    lateinit var mDistanceCreateLauncher: ActivityResultLauncher<RlDistanceModel>

    lateinit var mPOIEditLauncher: ActivityResultLauncher<RlPoiModel>
    lateinit var mFieldEditLauncher: ActivityResultLauncher<RlFieldModel>
    lateinit var mDistanceEditLauncher: ActivityResultLauncher<RlDistanceModel>

    /**
     * This is assigned in onViewCreated only when the host activity is an AppCompatActivity, and
     * igniteAdShit reads it.
     */
    lateinit var promoDialogController: PromoPremiumDialogController

    private var pendingInstanceState: Bundle? = null

    /**
     * Holds the wanted state of the map's my-location layer so it can be applied later: in
     * getMapAsync once the map exists, and in locationPermissionGiven once permission arrives.
     */
    var defaultMapLocationMarkerEnabled = true

    enum class RequestType {
        NO_REQUEST,
        EDIT_MEASURE,
        CREATE_MEASURE,
        FOCUS_MEASURE,
    }

    /**
     * The view model is scoped to this fragment, so it outlives view recreation. The cached camera
     * position and the map-state instance state are kept there.
     */
    val mViewModel: MapFragmentViewModel by viewModels()


    /**
     * The map reference is handed to this blocker inside the getMapAsync callback.
     */
    @Inject lateinit var blocker: GestureBlocker

    lateinit var mPermissionLauncher: ActivityResultLauncher<Array<String>>

    @Inject lateinit var mBitmapProvider: PoiMapModel.BitmapProvider

    @Inject lateinit var mLoginSuggestionDialog: LoginSuggestionDialog
    @Inject lateinit var mFirebaseRemoteConfigManager: FirebaseRemoteConfigManager
    @Inject lateinit var mMapWMSTileManager: MapWMSTileManager

    /**
     * Registers every result launcher here. AndroidX requires registerForActivityResult to be
     * called before the fragment is started, so these calls cannot be moved into the map callback.
     */
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        mUIAnalytics.logScreen(TAG)

        mMeasureShareManager.onCreate(this)
        // Builds the error dialog text from the code and the message. With errorCode 5 and message
        // "x" the text is "5 x". With errorCode -1 and message "x" it is just "x". With an empty
        // message it is the generic error string, ": " and the code.
        mMeasureShareManager.errorListener = { errorCode, message ->
            shareErrorDialog.dialogTitle = getString(R.string.error_happen)
            if (TextUtils.isEmpty(message) ) {
                shareErrorDialog.dialogMessage = getString(R.string.error_happen)+": " + errorCode
            } else {
                if (errorCode > -1) {
                    shareErrorDialog.dialogMessage = "${errorCode} ${message}"
                } else {
                    shareErrorDialog.dialogMessage = message
                }
            }
            shareErrorDialog.show()
        }

        // Opens the pro ad dialog listing only the one feature that was refused.
        mMeasureShareManager.featureDeniedListener = { feature ->
            ProAdDialogFragment.show(requireActivity(), arrayListOf(feature))
        }
        mAppReviewManager.attachScope(lifecycleScope)

        // Shows the saved file's path after the file-saved string.
        mMeasureShareManager.shareSuccessListener = { path ->
            Toast.makeText(context, getString(R.string.file_chooser_save_file) + ' ' + path, Toast.LENGTH_LONG).show()
        }

        // Handlers for pemissions and result
        mPermissionLauncher = registerForActivityResult(mMultiplePermissionsActivityResultContract) { result ->
            mMapStatesManager.onPermissionResult(result)
            // After the grant map is forwarded, the camera focuses on the last known location,
            // whichever permissions were granted.
            mLocationProvider.getLastLocation { location ->
                mCameraManager.focusCoordinates( LatLng(location.latitude, location.longitude))
            }
        }

        // result.first carries the activity result code and result.second the returned record. A
        // null record leaves the map state unchanged.
        mDistanceCreateLauncher = registerForActivityResult(mDistanceEditCreateContract) { result ->
            if (result.second != null) {
                if (result.first == android.app.Activity.RESULT_OK) {
                    mViewModel.changeState(
                        MapStateType.DISTANCE_SELECTED_STATE,
                        DistanceSelectedState.bundleArguments( DistanceMapModel(result.second!!, emptyList())
                    ))
                    // Only a successful creation calls igniteAdShit.
                    igniteAdShit()
                } else {
                    // A result other than RESULT_OK reopens the distance edit state with the
                    // returned record.
                    mViewModel.changeState(
                        MapStateType.DISTANCE_EDIT_STATE,
                        DistanceEditState.bundleArguments( DistanceMapModel(result.second!!, emptyList()),
                            null,
                            true
                        ))
                }
            }
        }

        mFieldCreateLauncher = registerForActivityResult(mFieldEditCreateContract) { result ->
            if (result.second != null) {
                if (result.first == android.app.Activity.RESULT_OK) {
                    mViewModel.changeState(MapStateType.FIELD_SELECTED_STATE,
                        FieldSelectedState.bundleArguments( FieldMapModel(result.second!!, emptyList())
                        ))
                    igniteAdShit()
                } else {
                    // The field's coordinates are read as WKT. A single polygon whose circle match
                    // ratio exceeds 0.995 goes back to the circular edit state; anything else goes
                    // to the plain edit state. For example, one polygon with ratio 0.998 selects
                    // FIELD_CIRCLE_EDIT_STATE, while ratio 0.99, or two polygons, selects
                    // FIELD_EDIT_STATE.
                    val polygons = WKTReader().readPolygon(  result.second!!.coordinates!! )
                    if ( polygons.size == 1 && CalculationsHelper().calculateCircleMatchRatio(polygons[0]) > 0.995) {
                        mViewModel.changeState(MapStateType.FIELD_CIRCLE_EDIT_STATE,
                            FieldCircularEditState.bundleArguments( FieldMapModel(result.second!!, emptyList()),
                                null,
                                true
                            ))
                    } else {
                        mViewModel.changeState(MapStateType.FIELD_EDIT_STATE,
                            FieldEditState.bundleArguments( FieldMapModel(result.second!!, emptyList()),
                                null,
                                true
                            ))
                    }
                }
            }
        }

        // POI map models also need mBitmapProvider, unlike field and distance models.
        mPOICreateLauncher = registerForActivityResult(mPOIEditCreateContract) { result ->
            if (result.second != null) {
                if (result.first == android.app.Activity.RESULT_OK) {
                    mViewModel.changeState(MapStateType.POI_SELECTED_STATE,
                        POISelectedState.bundleArguments( PoiMapModel( mBitmapProvider,
                            result.second!!, emptyList())
                        ))
                    igniteAdShit()
                } else {
                    mViewModel.changeState(MapStateType.POI_EDIT_STATE,
                        POIEditState.bundleArguments( PoiMapModel( mBitmapProvider,
                            result.second!!, emptyList()),
                            null,
                            true
                        ))
                }
            }
        }

        // Edit results always move to the selected state when a record comes back, whatever the
        // result code. Only RESULT_OK also runs igniteAdShit.
        mDistanceEditLauncher = registerForActivityResult(mDistanceEditContract) { result ->
            if (result.second != null) {
                mViewModel.changeState(MapStateType.DISTANCE_SELECTED_STATE,
                    DistanceSelectedState.bundleArguments( DistanceMapModel(result.second!!, emptyList())
                    ))
                if (result.first == android.app.Activity.RESULT_OK) {
                    igniteAdShit()
                }
            }
        }

        mFieldEditLauncher = registerForActivityResult(mFieldEditContract) { result ->
             if (result.second != null) {
                 mViewModel.changeState(MapStateType.FIELD_SELECTED_STATE,
                     FieldSelectedState.bundleArguments( FieldMapModel(result.second!!, emptyList())
                 ))
                 if (result.first == android.app.Activity.RESULT_OK) {
                     igniteAdShit()
                 }
            }
        }
        mPOIEditLauncher = registerForActivityResult(mPOIEditContract) { result ->
            if (result.second != null) {
                mViewModel.changeState(MapStateType.POI_SELECTED_STATE,
                    POISelectedState.bundleArguments( PoiMapModel(mBitmapProvider,
                        result.second!!, emptyList())
                    ))
                if (result.first == android.app.Activity.RESULT_OK) {
                    igniteAdShit()
                }
            }
        }
    }

    /**
     * Returns whatever the states manager reports for the back press.
     */
    fun onBackPressed(): Boolean {
        return mMapStatesManager.onBackPressed()
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        val mMainView = layoutInflater.inflate(R.layout.fragment_main_map, container, false)
        mapContent = mMainView.findViewById(R.id.mapContent)
        mapViewHolder = mMainView.findViewById(R.id.mapViewHolder)
        uiStateHolder = mMainView.findViewById(R.id.uiStateHolder)
        mapView = mMainView.findViewById(R.id.mapView)

        // The MapView must receive onCreate with the saved bundle. The other lifecycle overrides
        // below forward onStart, onResume, onPause, onStop, onDestroy and onLowMemory to it.
        mapView.onCreate(savedInstanceState)
        pendingInstanceState = savedInstanceState

        // The share manager's work is tied to the fragment's lifecycle scope.
        mMeasureShareManager.attachScope(lifecycleScope)

        return mMainView
    }

    override fun onViewStateRestored(savedInstanceState: Bundle?) {
        if (savedInstanceState != null) {
            // Restores the share-manager state that onSaveInstanceState wrote into the same
            // bundle.
            mMeasureShareManager.onRestoreInstanceState(savedInstanceState)
        }
        super.onViewStateRestored(savedInstanceState)
    }

    override fun onDestroy() {
        super.onDestroy()
    }

    override fun onPause() {
        super.onPause()
        // The check avoids an uninitialized-property exception if the view was never created,
        // because mapView is assigned only in onCreateView.
        if (this::mapView.isInitialized) {
            mapView.onPause()
        }
    }

    override fun onResume() {
        super.onResume()
        mapView.onResume()
    }

    override fun onStart() {
        super.onStart()
        mapView.onStart()
    }

    override fun onStop() {
        super.onStop()
        mapView.onStop()
    }

    /**
     * The map is set up asynchronously. Everything that needs googleMap, including every
     * view-model observer, is attached only after getMapAsync calls back.
     */
    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // Instantiate the view model
        mViewModel.initiate()

        // Init promo dialog controller here
        (requireActivity() as? AppCompatActivity)?.let {
            promoDialogController = PromoPremiumDialogController( it )
        }

        // The callback runs once the map is ready and may arrive after the view is gone; the
        // viewLifecycleOwner check further down handles that case.
        mapView.getMapAsync { map ->
            googleMap = map


            googleMap.let {
                blocker.mMap = it
                // Clears any earlier drawings, then installs the app's location source and turns
                // off the built-in my-location button, compass, buildings, indoor maps and
                // traffic.
                it.clear()
                it.setLocationSource(mLocationProvider.mainLocationSource)
                it.uiSettings.isMyLocationButtonEnabled = false
                it.uiSettings.isCompassEnabled = false
                it.isBuildingsEnabled = false
                it.isIndoorEnabled = false
                it.isTrafficEnabled = false
                mLocationProvider.forceMainLocationUpdate()

                // A camera position cached by onCameraIdle in the view model is restored as it
                // was. With no cache, the camera focuses on the last known location.
                val cameraCache = mViewModel.getCurrentCameraLocation()
                if ( cameraCache != null ) {
                    googleMap.moveCamera(CameraUpdateFactory.newCameraPosition(cameraCache))
                } else {
                    mLocationProvider.getLastLocation { location ->
                        mCameraManager.focusCoordinates( LatLng(location.latitude, location.longitude))
                    }
                }

                // The adapter is given its factory, scope and chunk settings (100 and 100) before
                // attachMap.
                mRulerRenderer.attach(lifecycleScope)
                mMapFieldsAdapter.mMapMeasureFactory = mFAMMapMeasuresFactory
                mMapFieldsAdapter.attachScope(lifecycleScope)
                mMapFieldsAdapter.loadChunkSize = 100
                mMapFieldsAdapter.loadPauseBetweenChunks = 100
                mMapFieldsAdapter.attachMap(map)


                // Touches arrive from the wrapper layout at mMapEventManager, which works on both
                // the adapter and the map.
                mMapEventManager.attach(mMapFieldsAdapter, map)
                mapViewHolder.addOnMapTouchListener(mMapEventManager)
                mCameraManager.attachMap(map)

                // Applies the my-location flag that may have been set before the map existed.
                defaultMapLocationEnable(defaultMapLocationMarkerEnabled)
                // Now we finally ready to handle all touches
                mMapEventManager.mapEventsListener = mMapStatesManager
                mMapFieldsAdapter.onAdapterUpdated = mMapStatesManager

                // The host interface is attached before initializeMapStatesManager, and the
                // listeners above are assigned first, so the states manager can reach the map and
                // receive events as soon as it starts.
                mMapStatesManager.attachMapStateHostInterface(this)
                mMapStatesManager.initializeMapStatesManager(uiStateHolder)

                // If a GPS recording service is already running, the matching record state is
                // shown now.
                handleRecordStateService()

                // The view may already be gone when the map becomes ready
                try {
                    viewLifecycleOwner
                } catch (e: Exception) {
                    return@getMapAsync
                }.let {

                    // Each preference flow is observed for the view's lifetime and pushed into the
                    // matching label or picture flag on the adapter.
                    mViewModel.preferencesManager.mapFieldLabelsEnabled.subscribe().asLiveData().observe(it) { show ->
                        mMapFieldsAdapter.polygonLabelEnabled = show
                    }
                    mViewModel.preferencesManager.mapDistanceLabelsEnabled.subscribe().asLiveData().observe(viewLifecycleOwner) { show ->
                        mMapFieldsAdapter.polylineLabelEnabled = show
                    }
                    mViewModel.preferencesManager.mapPoiLabelsEnabled.subscribe().asLiveData().observe(viewLifecycleOwner) { show ->
                        mMapFieldsAdapter.poiLabelEnabled = show
                    }
                    mViewModel.preferencesManager.mapPicturesEnabled.subscribe().asLiveData().observe(viewLifecycleOwner) { show ->
                        mMapFieldsAdapter.picsEnabled = show
                    }
                    // Feeds the stored clustering preference into invalidatedCluster; a non-null
                    // clusterEnabledOverride still wins there.
                    mViewModel.preferencesManager.mapClustering.subscribe().asLiveData().observe(viewLifecycleOwner) {show: Boolean? ->
                        invalidatedCluster(show!!)
                    }

                    // The map type is assigned only when it differs from the current one.
                    mViewModel.preferencesManager.mapLayerType.subscribe().asLiveData().observe(viewLifecycleOwner) { type ->
                        val previousMapType = googleMap.mapType
                        if (previousMapType != type) {
                            googleMap.mapType = type
                        }
                        // The dark style is loaded only for the normal map type while night mode
                        // is on; every other case clears the style. For example, a satellite map
                        // at night gets the null style.
                        if (type != GoogleMap.MAP_TYPE_NORMAL || (requireContext().resources.configuration.uiMode and Configuration.UI_MODE_NIGHT_MASK) != Configuration.UI_MODE_NIGHT_YES) {
                            googleMap.setMapStyle(null)
                        } else {
                            googleMap
                                .setMapStyle(
                                    MapStyleOptions.loadRawResourceStyle( requireContext(), R.raw.dark_map_style)
                                )
                        }
                    }

                    // WMS layers switched on in the layers popup are drawn as tile overlays.
                    mViewModel.mRlDbProviderLive.getWMSCapabilitiesLive().asLiveData().observe(viewLifecycleOwner) { layers ->
                        viewLifecycleOwner.lifecycleScope.launch { mMapWMSTileManager.setAllVisibleWMS(googleMap, layers.filter { it.visible && it.provider?.visible == true }) }
                    }
                    // fieldsObserver pushes database updates into the adapter, and stateObservable
                    // forwards every state change to the states manager.
                    mViewModel.fields.observe( viewLifecycleOwner, fieldsObserver )
                    mViewModel.currentState.observe( viewLifecycleOwner, stateObservable)

                    // Filter on/off changes reach the states manager.
                    mViewModel.filterActivationStatus().asLiveData().observe(viewLifecycleOwner) { status ->
                        mMapStatesManager.onFilterStatusChanged(status)
                    }

                    // When the ruler units change, the labels are redrawn so they show the new
                    // units.
                    mRulerRenderer.onUnitsChanged = {
                        mMapFieldsAdapter.renderLabels()
                    }
                }
            }
        }
    }

    override fun clearFilter() {
        mViewModel.clearFilter()
    }

    /**
     * Stores the override and re-evaluates clustering with the stored preference as the default
     * argument.
     */
    override fun clusterOverride(forceEnabled: Boolean?) {
        this.clusterEnabledOverride = forceEnabled
        invalidatedCluster()
    }

    /**
     * The default argument is read from the preference at each call. The override, when set,
     * decides instead. For example, preference true with override false removes the cluster
     * manager; preference false with override null does the same.
     */
    fun invalidatedCluster(preference: Boolean = mViewModel.preferencesManager.mapClustering.updated) {
        var preference1 = preference
        if (clusterEnabledOverride != null) {
            preference1 = clusterEnabledOverride!!
        }
        // A cluster manager is attached only when clustering is wanted and none exists yet, so
        // repeated calls do not attach a second one. A NullPointerException while attaching is
        // recorded in Crashlytics instead of being thrown.
        if (preference1 && mMapFieldsAdapter.manager == null) {
            try {
                mMapFieldsAdapter.attachClusterManager(requireContext(), mMapEventManager)
                mMapFieldsAdapter.onCameraIdle()
            } catch (e: NullPointerException) {
                FirebaseCrashlytics.getInstance().recordException( e);
            }
        }

        // Turning clustering off clears and re-clusters the manager's items, drops the manager,
        // then runs the adapter's camera-idle pass without it.
        if (!preference1) {
            val manager = mMapFieldsAdapter.manager
            if (manager != null) {
                manager.clearItems()
                manager.cluster()
                mMapFieldsAdapter.manager = null
                mMapFieldsAdapter.onCameraIdle()
            }
        }
    }

    /**
     * Acts only while MapTaskService is running. The recording type stored in StartedTaskInfo
     * picks the record state; only HOLE passes info.additional as the state argument.
     */
    fun handleRecordStateService() {
        if (this::mMapStatesManager.isInitialized && MapTaskService.running) {
            val info = StartedTaskInfo.sStartedTaskInfo
            if (info != null) {
                when (info.type) {
                    StartedTaskInfo.GpsRecordType.FIELD -> {
                        mMapStatesManager.navigateTo(
                            MapStateType.FIELD_RECORD_STATE,
                            null
                        )
                    }
                    StartedTaskInfo.GpsRecordType.DISTANCE -> {
                        mMapStatesManager.navigateTo(
                            MapStateType.DISTANCE_RECORD_STATE,
                            null
                        )
                    }
                    StartedTaskInfo.GpsRecordType.HOLE -> {
                        mMapStatesManager.navigateTo(
                            MapStateType.FIELD_HOLE_RECORD_STATE,
                            info.additional
                        )
                    }
                }
            } else {
                // The service is running but no task info exists, so a toast is shown and the
                // service is sent the STOP action.
                Toast.makeText(requireContext(), "Measure record inconsistency error: Service running, but not recording.", Toast.LENGTH_LONG).show()
                val serviceIntent = Intent(requireContext().applicationContext, MapTaskService::class.java)
                serviceIntent.action = MapTaskService.Actions.STOP.toString()
                requireContext().startService(serviceIntent)
            }
        }
    }

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        // Forwards old-style activity results to the states manager as an ActivityResult before
        // the base class handles them.
        mMapStatesManager.onActivityResult(ActivityResult( requestCode, resultCode, data))
        super.onActivityResult(requestCode, resultCode, data)
    }

    /**
     * Map touch views and the camera manager are released while the view still exists, and the
     * MapView of this view is forwarded onDestroy, as a view kept on the back stack is recreated.
     */
    override fun onDestroyView() {
        mapViewHolder.removeAllViews()
        mCameraManager.detachMap()

        mMapStatesManager.onDestroy()
        mapView.onDestroy()
        super.onDestroyView()
    }

    /**
     * Forwards low-memory callbacks to the MapView.
     */
    override fun onLowMemory() {
        mapView.onLowMemory()
        super.onLowMemory()
    }

    override fun onSaveInstanceState(outState: Bundle) {
        // The share manager writes its state into outState. The current map state's instance state
        // is handed to the view model instead of the bundle.
        mMeasureShareManager.onSaveInstanceState(outState)
        val currentState = mMapStatesManager.getCurrentStateInstanceState()
        mViewModel.saveCurrentMapStateInstanceState(currentState)
        super.onSaveInstanceState(outState)
    }

    /**
     * This fragment serves as its own view model store owner, lifecycle owner and saved-state
     * registry owner for the states manager.
     */
    override fun getViewModelStoreOwner(): ViewModelStoreOwner {
        return this
    }

    override fun changeStateTo(
        mapStateType: MapStateType,
        argument: Bundle?,
        clearStack: Boolean,
        addToBackstack: Boolean
    ) {
        // State changes go through the view model; they return to the map through stateObservable.
        mViewModel.changeState(mapStateType, argument, clearStack, addToBackstack)
    }

    override fun popBackStack(): Boolean {
        return mViewModel.popBackStack()
    }

    override fun getMap(): GoogleMap {
        return googleMap
    }

    /**
     * Finds the drawn measure in the adapter cache by the model's idKey. A null model, or a key
     * that is not in the cache, gives null.
     */
    override fun getDisplayedMeasure(mMeasure: MapModelInterface?): MapMeasure<*>? {
        mMeasure ?: return null
        val cache = mMapFieldsAdapter.mMapMeasures
        return cache[mMeasure.idKey]
    }

    override fun zoomIn() {
        mCameraManager.mapZoomIn()
    }

    override fun zoomOut() {
        mCameraManager.mapZoomOut()
    }

    override fun getMeasureLabel(key: String): Marker? {
        return mMapFieldsAdapter.mMapLabels[key]
    }

    /**
     * Focuses the camera on the bounds of all measures. When the adapter reports no bounds, a
     * toast says there is nothing to focus.
     */
    override fun centerAllMeasures() {
        mMapFieldsAdapter.getBounds {
            if (it != null) {
                mCameraManager.focusBoundsNormalized( it )
            } else {
                Toast.makeText(requireContext(), getString(R.string.toast_no_measures_to_focus), Toast.LENGTH_SHORT).show()
            }
        }
    }

    /**
     * Records with rlLocalId zero or less open the create launcher, and others open the edit
     * launcher. For example, id 0 opens create and id 5 opens edit. The distance and POI methods
     * below follow the same rule.
     */
    override fun requestEditFieldInfo(field: FieldMapModel?) {
        field ?: return
        if (field.field.rlLocalId <= 0) {
            mFieldCreateLauncher.launch(field.field)
        } else {
            mFieldEditLauncher.launch(field.field)
        }
    }

    override fun requestEditDistanceInfo(distance: DistanceMapModel?) {
        distance ?: return
        if (distance.distance.rlLocalId <= 0) {
            mDistanceCreateLauncher.launch(distance.distance)
        } else {
            mDistanceEditLauncher.launch(distance.distance)
        }
    }

    override fun requestEditPoiInfo(poi: PoiMapModel?) {
        poi ?: return
        if (poi.poi.rlLocalId <= 0) {
            mPOICreateLauncher.launch(poi.poi)
        } else {
            mPOIEditLauncher.launch(poi.poi)
        }
    }

    /**
     * A model without bounds leaves the camera where it is.
     */
    override fun centerMeasure(field: MapModelInterface?) {
        field ?: return
        val boundsDouble = field.bounds
        if (boundsDouble != null) {
            mCameraManager.focusBoundsNormalized( boundsDouble)
        }
    }

    override fun centerBounds(bounds: LatLngBounds?) {
        bounds ?: return
        mCameraManager.focusBoundsNormalized( bounds)
    }

    /**
     * Only shapes tagged with a MapModelInterface are looked up in the adapter. Shapes with
     * another tag, or none, give null. The Polyline, Circle and Marker overloads below follow the
     * same rule.
     */
    override fun getMapMeasureFromAdapter(polygon: Polygon): PolygonMeasure? {
        if (polygon.tag !is MapModelInterface)
            return null
        return mMapFieldsAdapter.getMeasureByPolygon( polygon)
    }

    override fun getMapMeasureFromAdapter(polyline: Polyline): PolylineMeasure? {
        if (polyline.tag !is MapModelInterface)
            return null
        return mMapFieldsAdapter.getMeasureByPolyline( polyline)
    }

    override fun getMapMeasureFromAdapter(circle: Circle): CircleMeasure? {
        if (circle.tag !is MapModelInterface)
            return null
        return mMapFieldsAdapter.getMeasureByCircle( circle)
    }

    override fun getMapMeasureFromAdapter(marker: Marker): POIMeasure? {
        if (marker.tag !is MapModelInterface)
            return null
        return mMapFieldsAdapter.getMeasureByMarker( marker)
    }

    /**
     * Opens the drawer only when the host is an ActivityDrawer; any other host leaves it closed.
     */
    override fun onDrawerMenuIconClicked() {
        (requireActivity() as? ActivityDrawer)?.drawer_layout?.openDrawer(GravityCompat.START)
    }

    /**
     * Maps each permission to whether it is currently granted. For example, coarse granted and
     * fine denied gives {coarse=true, fine=false}.
     */
    override fun checkPermissions(array: Array<String>): Map<String, Boolean> {
        return array.associateWith { permission ->
            ContextCompat.checkSelfPermission( requireContext(), permission) == PackageManager.PERMISSION_GRANTED
        }
    }

    override fun requestPermission(array: Array<String>) {
        // A request that includes fine location first shows the explanation dialog, and the system
        // request is launched only from its yes button. Other requests launch at once.
        if (array.contains(Manifest.permission.ACCESS_FINE_LOCATION)) {
            mLocationPermissionDialog.yesClickListener = {
                mPermissionLauncher.launch(array)
            }

            mLocationPermissionDialog.show()
        } else {
            mPermissionLauncher.launch(array)
        }
    }

    override fun getMapType(): Int {
        return googleMap.mapType
    }

    override fun locationPermissionGiven() {
        // Applies the stored my-location flag now that permission exists.
        googleMap.isMyLocationEnabled = defaultMapLocationMarkerEnabled
    }

    override fun notificationPermissionGiven() {
    }

    override fun setMapType(mapType: Int) {
        mViewModel.setMapType(mapType)
    }

    override fun changeMeasureTypeVisibility(key: String, visible: Boolean) {
        mViewModel.changeMeasureTypeVisibility(key, visible)
    }

    override fun changeCapability(key: String, visible: Boolean) {
        mViewModel.changeMapFeature(key, visible)
    }

    fun reloadMeasures() {
    }

    override fun requestShowFieldsList() {

    }

    override fun requestShowFieldInfo(field: MapModelInterface) {

    }

    /**
     * The group list opens through an app event rather than through this fragment's navigation.
     */
    override fun requestShowGroupList() {
        AppEvents.send(
            AppEvents.OpenFragmentEvent(FragmentGroups.newInstance(), false)
        )
    }

    override fun navigationDrawerLocked(locked: Boolean) {
        // Locked keeps the drawer closed; unlocked lets it open again. Hosts other than
        // ActivityDrawer are left unchanged.
        if (locked) {
            (requireActivity() as? ActivityDrawer)?.drawer_layout?.setDrawerLockMode(DrawerLayout.LOCK_MODE_LOCKED_CLOSED)
        } else {
            (requireActivity() as? ActivityDrawer)?.drawer_layout?.setDrawerLockMode(DrawerLayout.LOCK_MODE_UNLOCKED)
        }
    }

    /**
     * Besides refreshing the adapter, this caches the camera position, which getMapAsync restores
     * when the view is recreated.
     */
    override fun onCameraIdle() {
        mMapFieldsAdapter.onCameraIdle()
        mViewModel.saveCurrentCameraLocation( googleMap.cameraPosition)
    }

    /**
     * Runs the same adapter pass while the camera moves, but does not cache the position.
     */
    override fun onCameraMove() {
        mMapFieldsAdapter.onCameraIdle()
    }

    override fun requestKeepScreenOn(enable: Boolean) {
        // The keep-screen-on flag is set or cleared on the host window; nothing happens when the
        // fragment is detached.
        if (enable) {
            activity?.window?.addFlags(WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON)
        } else {
            activity?.window?.clearFlags(WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON)
        }
    }

    override fun requestShareFields(fields: List<MapModelInterface>, onSelectionsMade: () -> Unit) {
        // Converts each map model into its stored record: field, distance or POI. Any other model
        // type maps to null.
        mViewModel.measuresToShare = (
            MyGeoUtils.transformNullSkipped( fields ) {
                when (it) {
                    is FieldMapModel -> {
                        return@transformNullSkipped it.field
                    }
                    is DistanceMapModel -> {
                        return@transformNullSkipped it.distance
                    }
                    is PoiMapModel -> {
                        return@transformNullSkipped it.poi
                    }
                    else -> {
                        return@transformNullSkipped null
                    }
                }
            }
        )


        // The pending share list is cleared only after the caller's callback has run.
        mMeasureShareManager.requestShareFields(mViewModel.measuresToShare) {
            onSelectionsMade()
            mViewModel.measuresToShare =  emptyList() 
        }
    }

    override fun requestImportFields() {
        // Import requires the KML feature; without it, the pro ad dialog lists KML instead.
        if (mFeatureLockManager.isFeatureEnabled(FeatureGuard.FAM_FEATURE.KML)) {
            mMeasurementImporter.requestImport(requireActivity())
        } else {
            ProAdDialogFragment.show(requireActivity(), listOf(FeatureGuard.FAM_FEATURE.KML))
        }
    }

    override fun requestShowPremiumPicturesDialog() {
        ProAdDialogFragment.show(requireActivity(), FeatureGuard.FAM_FEATURE.MEASURE_PHOTOS)
    }

    override fun requestShowPremiumDialog(features: List<FeatureGuard.FAM_FEATURE>) {
        ProAdDialogFragment.show(requireActivity(), features)
    }

    /**
     * The states manager's dialogs and fragments use this fragment's child manager.
     */
    override fun provideFragmentManager(): FragmentManager = childFragmentManager

    override fun setLightSystemBars(isTrue: Boolean) {
        // Does nothing when the fragment has no window. Otherwise status and navigation bar icons
        // switch together.
        val window = activity?.window ?: return
        WindowCompat.getInsetsController(window, window.decorView).apply {
            isAppearanceLightStatusBars = isTrue
            isAppearanceLightNavigationBars = isTrue
        }
    }

    override fun requestShowWMSList(wmsProviderId: String) {
        AppEvents.send(AppEvents.OpenFragmentEvent(FragmentWMSLayers.newInstance(wmsProviderId), false))
    }

    override fun requestShowWMSListNew(name: String, url: String, cacheFile: String) {
        AppEvents.send(AppEvents.OpenFragmentEvent(FragmentWMSLayers.newInstanceNewWms(name, url, cacheFile), false))
    }

    /**
     * Leaves the request screen without a result.
     */
    override fun backAwayFromRequest() {
        findNavController().popBackStack()
    }

    override fun requestCompleted(request: String, result: Bundle) {
        // Posts the result under the request key, then leaves the screen.
        setFragmentResult(request, result)
        findNavController().popBackStack()
    }

    override fun quitApplication() {
        requireActivity().finish()
    }

    /**
     * Tilt is blocked both in the map's gestures and in the camera manager; camera following is
     * cancelled and the tilt is reset.
     */
    override fun lockTilt() {
        googleMap.uiSettings.isTiltGesturesEnabled = false
        mCameraManager.setTiltAllowed( false)
        mCameraManager.cancelFollowing()
        mCameraManager.resetTiltHard()
    }

    override fun unLockTilt() {
        googleMap.uiSettings.isTiltGesturesEnabled = true
        mCameraManager.setTiltAllowed( true)
    }

    override fun requestShowExternalGpsSettings(isBluetooth: Boolean) {
        val intent = Intent(requireContext(), ExternalGpsSettingsActivity::class.java)
        // The tab extra is 1 for Bluetooth and 2 otherwise.
        intent.putExtra("tab", if (isBluetooth) {
            1
        } else {
            2
        })
        startActivity(intent)
    }

    override fun forgetExternalGpsReceiver() {
        mViewModel.forgetGpsReceiver()
    }

    override fun attemptToConnectExternalGPSReceiver() {
        mViewModel.attemptToConnectExternalGPS()
    }

    override fun changeFieldsActiveState(active: Int) {
        // When active is 3, labels and pictures are hidden. Any other value shows labels and takes
        // the picture flag from the current preference.
        mMapFieldsAdapter.setAllFieldsActive(active)
        if (active == 3) {
            mMapFieldsAdapter.labelEnabled = false
            mMapFieldsAdapter.picsEnabled = false
        } else {
            mMapFieldsAdapter.labelEnabled = true
            mMapFieldsAdapter.picsEnabled =  mViewModel.preferencesManager.mapPicturesEnabled.updated
        }
    }

    override fun getFieldsActiveState(): Int {
        return mMapFieldsAdapter.fieldsActive
    }

    /**
     * The flag is always stored. It reaches the map only when the map exists and both coarse and
     * fine location are granted. If either is missing, the map's setting is left as it was until
     * locationPermissionGiven applies the stored flag.
     */
    override fun defaultMapLocationEnable(enable: Boolean) {
        defaultMapLocationMarkerEnabled = enable
        if (this::googleMap.isInitialized) {

            var allPermissionsGranted = true
            for ((key, value) in checkPermissions(arrayOf(Manifest.permission.ACCESS_COARSE_LOCATION, Manifest.permission.ACCESS_FINE_LOCATION))) {
                if (!value) {
                    allPermissionsGranted = false
                }
            }

            if (allPermissionsGranted) {
                googleMap.isMyLocationEnabled = enable
            }
        }
    }

    override fun launchGoogleMapsForLocation(latLng: LatLng) {
        try {
            // Opens a maps view with the coordinates as the destination. When no app can handle
            // it, a toast is shown instead.
            val intent = Intent(
                Intent.ACTION_VIEW,
                Uri.parse("http://maps.google.com/maps?daddr=" + latLng.latitude + "," + latLng.longitude)
            )
            requireContext().startActivity( intent)
        } catch (ex: ActivityNotFoundException) {
            Toast.makeText( requireContext(),
                R.string.error_google_map_not_exist,
                Toast.LENGTH_SHORT).show()
        }
    }

    override fun launchLocationSettings() {
        startActivity(Intent(Settings.ACTION_LOCATION_SOURCE_SETTINGS))
    }

    /**
     * Wraps the record in the map model that matches its type. A null or unknown record does
     * nothing. Otherwise the camera centres on the model and the states manager selects it.
     */
    fun showMeasure(measure: MeasurementModelInterface?) {

        if (measure == null) return
        val mapModel = when(measure) {
            is RlFieldModel -> {
                FieldMapModel( measure, emptyList())
            }
            is RlDistanceModel -> {
                DistanceMapModel( measure, emptyList())
            }
            is RlPoiModel -> {
                PoiMapModel(mBitmapProvider, measure, emptyList() )
            }
            else -> null
        } ?: return
        centerMeasure(  mapModel)
        mMapStatesManager.selectMeasure(  mapModel)
    }

    override fun requestShowImageFullScreen(itemIndex: Int, allItems: List<PictureItemInterface>) {
        val intent = Intent(requireContext(), ActivityImageFullScreen::class.java)
        // Each picture is wrapped as a SimplePictureModel so the list can travel as parcelable
        // extras, along with the index of the image to show first.
        val list: ArrayList<SimplePictureModel> = ArrayList()
        list.addAll(
            MyGeoUtils.transform(allItems) {
                SimplePictureModel(it)
            }
        )
        intent.putParcelableArrayListExtra("images_urls", list)
        intent.putExtra("first_image", itemIndex)
        startActivity(intent)
    }

    /**
     * Counts the drawing through PrefsK, then sets the listener that picks a promotion. The
     * listener is assigned before updateRatingStuff is called, so it is in place for that call.
     * After the NO_ADS branch, every third drawing by a user who is not logged in can show the
     * login suggestion dialog.
     */
    fun igniteAdShit() {
        PrefsK.onMeasurementDraw()
        mAppReviewManager.onNoDialogShownListener = {
            if (!mFeatureLockManager.isFeatureEnabled(FeatureGuard.FAM_FEATURE.NO_ADS)) {
                 mAppHooks.drawingMeasurementAdOrPromo(FireConfigs.getPromoAdPromoModulus()) { promoShown ->
                    try {
                        when {
                            // The navigator promotion shows when the draw count is 1 or even, for
                            // example on counts 1, 2 and 4. On count 3 the premium promo shows
                            // only if the ad hook reported that no promo was shown. An
                            // IllegalStateException from requireActivity on a detached fragment is
                            // recorded rather than thrown.
                            PrefsK.get(PrefsK.Pref.MEASUREMENT_DRAW_COUNT) == 1
                                    || PrefsK.get(PrefsK.Pref.MEASUREMENT_DRAW_COUNT)  % 2 == 0
                            -> {
                                NavigatorAppPromotionDialog.show(requireActivity())
                            }
                            !promoShown -> { promoDialogController.showPromo()  }
                        }
                    } catch (e: IllegalStateException) {
                        FirebaseCrashlytics.getInstance().recordException(e)
                    }
                }
            } else {
                // When NO_ADS is enabled, every second qualifying drawing shows either the premium
                // promo or the navigator promotion, picked at random.
                mAppHooks.eachDrawingMeasurementNotLoggedInNotSubscribed(2) {
                    if (Random.nextBoolean()) {
                        promoDialogController.showPromo()
                    } else {
                        NavigatorAppPromotionDialog.show(requireActivity())
                    }
                }
            }

            mAppHooks.eachDrawingMeasurementNotLoggedInSubscribe(3) {
                mLoginSuggestionDialog.apply {
                    setOnLoginAction { startActivity(Intent(requireContext(), LoginActivity::class.java)) }
                }.show()
            }
        }

        mAppReviewManager.updateRatingStuff()
    }

    override fun getViewTreeSavedStateRegistryOwner(): SavedStateRegistryOwner {
        return this
    }

    override fun getViewTreeLifecycleOwner(): LifecycleOwner {
        return this
    }

    /**
     * Keeps only measures whose bounds intersect the visible region. Measures without bounds are
     * always left out.
     */
    override fun getVisibleMeasures(): List<MapMeasure<*>> {
        val bounds = googleMap.projection.visibleRegion.latLngBounds

        return MyGeoUtils.transform(mMapFieldsAdapter.mMapMeasures.toList()) {it.second}.filter {
            val measureBounds = it.mMapModel.bounds
            if (measureBounds != null && MyGeoUtils.boundingBoxesIntersect(measureBounds, bounds))
                true
            else false
        }
    }

    /**
     * Assigns the chosen group to all given records and confirms with a toast. A null list does
     * nothing.
     */
    override fun requestAssignGroup(items: List<MeasurementModelInterface>?) {
        items ?: return
        val dialog = GroupSelectionDialog( requireContext(), mViewModel.mRlDbProviderLive)
        dialog.onGroupSelected = { group ->
            mViewModel.mRlDbProviderLive.setGroup( group, items )
            Toast.makeText(context, getString(R.string.toast_group_assigned), Toast.LENGTH_SHORT).show()
        }
        // Creating or updating a group from here reopens the selection dialog so the new group can
        // be picked. Deleting a group or leaving it unchanged does not reopen it.
        dialog.createNewGroupClicked = {
            GroupsController.createOrEditGroup(requireActivity(), RlGroupModel(), mViewModel.mRlDbProviderLive,
                object : GroupsController.OnChangeListener<RlGroupModel> {
                    override fun onGroupCreated(rlGroupModel: RlGroupModel?) = dialog.show()
                    override fun onGroupUpdated(rlGroupModel: RlGroupModel?) = dialog.show()
                    override fun onGroupDeleted(rlGroupModel: RlGroupModel?) {}
                    override fun onGroupUnchanged() {}
                },
                mFeatureLockManager.isFeatureEnabled(FeatureGuard.FAM_FEATURE.GROUP_COLORS))
        }
        dialog.show()
    }


    /**
     * Each database emission replaces the adapter's measures with a mutable copy of the list.
     */
    var fieldsObserver: Observer<List<MapModelInterface>> = Observer { fieldsList ->
        mMapFieldsAdapter.setMeasures( fieldsList.toMutableList() )
        Log.e("SSSS", "DB update MAP updated")
    }

    /**
     * Hands every state the view model emits, with its argument bundle, to the states manager.
     */
    val stateObservable: Observer<MapFragmentViewModel.StateInfo> = Observer { state ->
        mMapStatesManager.onStateChanged(state.stateType, state.argument)
    }

    /**
     * A null model list from the adapter gives an empty list.
     */
    override fun getAllMeasures() = mMapFieldsAdapter.mMeasureModels?.toList() ?: emptyList()

    override fun getMapViewRaw() = mapView
}

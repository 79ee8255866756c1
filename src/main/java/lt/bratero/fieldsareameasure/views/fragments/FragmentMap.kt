/*
 * Hosts a map screen that passes its lifecycle calls to an ExtendedMapView, wires the bluetooth
 * and zoom buttons, asks for location permission and logs analytics events for search, drawing,
 * permission and share actions. Work that needs the map or the options menu to be ready is
 * deferred through two bounded queues: onMapReadyListeners, filled while mapPrepared is false, and
 * onMenuInflatedListeners, drained in onCreateOptionsMenu once menuOptionsPrepared becomes true.
 * The measurement to focus on arrives as a SaveResultModel bundle (fragment arguments, showMeasure
 * or an activity result) and stays in targetMeasurement until the camera moves to its points. As
 * share host it passes files and text to MeasureShareManager and shows share errors as toasts.
 */
package lt.bratero.fieldsareameasure.views.fragments

import android.app.Activity
import android.content.Context
import android.content.Intent
import android.net.Uri
import android.os.Bundle
import android.os.Handler
import android.os.Looper
import android.view.LayoutInflater
import android.view.Menu
import android.view.MenuInflater
import android.view.View
import android.view.ViewGroup
import android.widget.FrameLayout
import android.widget.ImageButton
import android.widget.ImageView
import android.widget.RelativeLayout
import android.widget.Toast

import androidx.appcompat.app.AppCompatActivity
import androidx.appcompat.widget.AppCompatTextView
import androidx.lifecycle.lifecycleScope

import com.github.pengrad.mapscaleview.MapScaleView
import com.google.android.gms.maps.GoogleMap
import com.google.android.gms.maps.model.LatLng
import com.google.android.play.core.review.ReviewManagerFactory
import com.google.firebase.analytics.FirebaseAnalytics as GoogleFirebaseAnalytics

import java.util.concurrent.ArrayBlockingQueue

import javax.inject.Inject

import lt.aldeto.libraries.shape_import_android.geometries.BaseGeometryInterface
import lt.bratero.fieldsareameasure.Configs
import lt.bratero.fieldsareameasure.FireConfigs
import lt.bratero.fieldsareameasure.R
import lt.bratero.fieldsareameasure.analytics.FirebaseAnalytics
import lt.bratero.fieldsareameasure.analytics.GAnalytics
import lt.bratero.fieldsareameasure.analytics.UIAnalytics
import lt.bratero.fieldsareameasure.db.realm.model.MeasurementModelInterface
import lt.bratero.fieldsareameasure.dialogs.PromoPremiumDialogController
import lt.bratero.fieldsareameasure.external_gps.AutoConnect
import lt.bratero.fieldsareameasure.measurement_import.share.ExportFormat
import lt.bratero.fieldsareameasure.measurement_import.share.ShareManagerHostInterface
import lt.bratero.fieldsareameasure.measurement_import.share.SharerInterface
import lt.bratero.fieldsareameasure.models.SaveResultModel
import lt.bratero.fieldsareameasure.models.ShapeType
import lt.bratero.fieldsareameasure.rating.AppReviewManager
import lt.bratero.fieldsareameasure.rating.BadReviewRateAppDialog
import lt.bratero.fieldsareameasure.rating.GoodReviewRateAppDialog
import lt.bratero.fieldsareameasure.rating.InitialRateAppDialog
import lt.bratero.fieldsareameasure.utils.Camera
import lt.bratero.fieldsareameasure.utils.FAMPermissions
import lt.bratero.fieldsareameasure.utils.MarkerMovingFacade
import lt.bratero.fieldsareameasure.utils.Preferences
import lt.bratero.fieldsareameasure.utils.PrefsK
import lt.bratero.fieldsareameasure.share.MeasureShareManager
import lt.bratero.fieldsareameasure.views.activities.ActivityDrawer
import lt.bratero.fieldsareameasure.views.activities.ActivityExternalGPS
import lt.bratero.fieldsareameasure.views.components.AdvFAM

/**
 * Serves as the data-change listener, share host and sharer for the map screen, on top of the
 * state handling inherited from FragmentMapStatesBase.
 */
@Deprecated("")
class FragmentMap : FragmentMapStatesBase(), DataChangesListener, ShareManagerHostInterface, SharerInterface {

    /**
     * onViewCreated already calls setScreenName on it, so it must be injected before the view is
     * created.
     */
    @Inject
    lateinit var analytics: GAnalytics

    @Inject
    lateinit var mMeasureShareManager: MeasureShareManager

    /**
     * zoomToTargetMeasurement checks ::map.isInitialized before using it, so focusing on a
     * measurement is skipped while this is unassigned.
     */
    lateinit var map: GoogleMap

    /**
     * Assigned in onViewCreated by casting the host activity, so hosting this fragment in any
     * other activity throws ClassCastException.
     */
    lateinit var activityDrawer: ActivityDrawer

    /**
     * Decides whether onDataChanged and onActivityResult run loadMeasures at once or queue it in
     * onMapReadyListeners.
     */
    private var mapPrepared = false

    /**
     * Set true in onCreateOptionsMenu and never reset here; reloadMeasures and bugfixMapStateloss
     * check it.
     */
    private var menuOptionsPrepared = false

    /**
     * Holds at most 10 pending actions; offer returns false and drops the action when the queue is
     * full, so an eleventh waiting action is silently lost.
     */
    private val onMapReadyListeners: ArrayBlockingQueue<(() -> Unit)> = ArrayBlockingQueue(10)

    /**
     * Listeners take one argument; the drain loop in onCreateOptionsMenu passes each listener
     * itself, and the queued lambdas ignore it.
     */
    private val onMenuInflatedListeners: ArrayBlockingQueue<((p: Any) -> Unit)> = ArrayBlockingQueue(10)

    /**
     * Assigned and given onCreate in onCreateView; every lifecycle override below passes its call
     * on to it.
     */
    lateinit var mapView: ExtendedMapView

    /**
     * Created in onViewCreated with the bluetooth button view and unregistered in both onPause and
     * onStop, so a normal pause then stop unregisters it twice.
     */
    lateinit var autoConnect: AutoConnect
    lateinit var promoDialogController: PromoPremiumDialogController
    lateinit var markerMoving: MarkerMovingFacade

    lateinit var mapScaleView: MapScaleView
    lateinit var mainLayout: RelativeLayout

    /**
     * Cleared only after the camera has moved to its points, so it can outlive several calls that
     * find no map.
     */
    private var targetMeasurement: SaveResultModel? = null

    /**
     * Event labels per drawing type, sent to both analytics back ends; a type missing from this
     * map yields a null label.
     */
    private val drawingEventMap = mapOf(
            AdvFAM.DrawingType.AREA_GPS to "Area GPS Shape",
            AdvFAM.DrawingType.AREA_MANUAL to "Area Manual Shape",
            AdvFAM.DrawingType.DISTANCE_GPS to "Distance GPS Shape",
            AdvFAM.DrawingType.DISTANCE_MANUAL to "Distance Manual Shape",
            AdvFAM.DrawingType.POI_GPS to "POIs GPS Shape",
            AdvFAM.DrawingType.POI_MANUAL to "POIs Manual Shape",
            AdvFAM.DrawingType.POI_INPUT to "POIs Input Shape",
            AdvFAM.DrawingType.POI_PRO_DIALOG to "Show POIs Pro Ad Dialog",
            AdvFAM.DrawingType.POI_LOGIN_PRO_OPENED to "Login Pro POIs Opened",
            AdvFAM.DrawingType.POI_BUY_PRO to "Buy Pro POIs Opened"
    )
    /**
     * Built in onViewCreated; onActivityResult uses it, so a drawing result that arrives before
     * the view exists would throw UninitializedPropertyAccessException.
     */
    lateinit var mAppReviewManager : lt.bratero.fieldsareameasure.rating.AppReviewManager
    lateinit var rootView: FrameLayout

    override fun onStop() {
        super.onStop()
        activityDrawer.setFragmentTouchListener(null)
        autoConnect.unregister()
        mapView.onStop()
    }

    override fun onResume() {
        super.onResume()
        requireActivity().setTitle(R.string.drawer_map)
        // The arguments are read again on every resume, so a measurement passed to newInstance
        // becomes the target again even after a zoom has cleared it.
        if (arguments != null) {
            targetMeasurement = SaveResultModel.fromBundle(arguments!!)
        }
        mapView.onResume()
    }

    override fun onCreateOptionsMenu(menu: Menu, inflater: MenuInflater) {
        super.onCreateOptionsMenu(menu, inflater)
        // Runs before the flag is set, so on the first inflation it sees menuOptionsPrepared false
        // and does nothing; only later re-inflations reach its queue-or-run step.
        bugfixMapStateloss()
        menuOptionsPrepared = true
        var l: ((p: Any) -> Unit)?
        do {
            l = onMenuInflatedListeners.poll()
            l?.invoke(l)
        } while (l != null)
    }

    override fun onSaveInstanceState(outState: Bundle) {
        super.onSaveInstanceState(outState)
        // Lets the map view restore its state when onCreate receives this bundle again.
        mapView.onSaveInstanceState(outState)
    }

    /**
     * Once the menu is prepared, runs an empty action right away if the map is ready,
     * otherwise queues it until the map is ready.
     */
    fun bugfixMapStateloss() {
        // Each call made while the map is not ready adds one more empty action, and these count
        // against the queue's capacity of 10.
        if (menuOptionsPrepared) {
            val l = {
            }
            if (mapPrepared) {
                l()
            } else {
                onMapReadyListeners.offer(l)
            }
        }
    }

    override fun onPause() {
        super.onPause()
        autoConnect.unregister()
    }

    /**
     * Reloads without zooming; if the map is not ready, the reload waits in onMapReadyListeners.
     */
    override fun onDataChanged() {
        if (mapPrepared) {
            loadMeasures()
        } else {
            onMapReadyListeners.offer(fun() {
                loadMeasures()
            })
        }
    }

    /**
     * A null bundle keeps the previous target; zooming with false means nothing happens unless a
     * target with points exists and the map is assigned.
     */
    fun showMeasure(arguments: Bundle?) {
        if (arguments != null) {
            targetMeasurement = SaveResultModel.fromBundle(arguments)
        }

        zoomToTargetMeasurement(false)
    }

    /**
     * Waits on the menu queue, not the map queue, so it depends only on menu inflation.
     */
    fun reloadMeasures() {
        if (menuOptionsPrepared) {
            loadMeasures()
        } else {
            onMenuInflatedListeners.offer {
                loadMeasures()
            }
        }
    }

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        // An import result reloads with zoom requested whatever the result code.
        if (requestCode == Configs.IntentRequestCode.ACTIVITY_IMPORT.code) {
            loadMeasures(true)
        }
        // Request codes 4 and 5 return a drawn measurement; the result intent must carry extras,
        // or data.extras!! throws.
        if ((requestCode == 4 || requestCode == 5) && resultCode == Activity.RESULT_OK && data != null) {
            PrefsK.onMeasurementDraw()
            // Replaces any earlier listener with one that does nothing before the rating state is
            // updated.
            mAppReviewManager.onNoDialogShownListener = {
            }
            mAppReviewManager.updateRatingStuff()
            val model = SaveResultModel.fromBundle(data.extras!!)
            // Assigned before the null check, so a bundle that yields null clears any previous
            // target.
            targetMeasurement = model
            if (model != null) {
                if (mapPrepared) {
                    loadMeasures(fieldId = model.id, fieldType = model.type)
                } else {
                    onMapReadyListeners.offer(type@ fun() {
                        loadMeasures(fieldId = model.id, fieldType = model.type)
                    })
                }
            }
        }
    }

    /**
     * mapView.onCreate must run before the other lifecycle calls it gets; setHasOptionsMenu(true)
     * is what leads to onCreateOptionsMenu and its queue drain.
     */
    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        val v = inflater.inflate(R.layout.fragment_map, container, false)
        mapView = v.findViewById<View>(R.id.mapView) as ExtendedMapView
        mapView.onCreate(savedInstanceState)
        setHasOptionsMenu(true)
        prepMap()
        FAMPermissions.requestLocation(requireActivity(), object : FAMPermissions.OnPermissionRequestListener {

            // The Allow event is logged only when a dialog was shown, so a permission granted
            // earlier logs nothing; loadMap runs on both outcomes.
            override fun onGranted(isDialogShown: Boolean) {
                if (isDialogShown) {
                    onPermissionGranted()
                }
                loadMap()
            }

            override fun onDenied() {
                onPermissionDenied()
                loadMap()
            }

        })

        return v
    }

    override fun onStart() {
        super.onStart()
        mapView.onStart()
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        // Built before super.onViewCreated and tied to lifecycleScope, so its coroutines stop with
        // the fragment's lifecycle.
        mAppReviewManager = AppReviewManager(
                Preferences(),
                requireActivity(),
                FireConfigs(),
                InitialRateAppDialog(requireContext()),
                GoodReviewRateAppDialog(requireContext()),
                BadReviewRateAppDialog(requireContext()),
                AppReviewManager.getFeedbackApi(),
                ReviewManagerFactory.create(requireContext()),
                UIAnalytics(GoogleFirebaseAnalytics.getInstance(requireContext()))
        )
        mAppReviewManager.attachScope(lifecycleScope)
        super.onViewCreated(view, savedInstanceState)
        analytics.setScreenName(TAG)
        activityDrawer = activity as ActivityDrawer
        promoDialogController = PromoPremiumDialogController(activityDrawer as AppCompatActivity)
        markerMoving = MarkerMovingFacade(activity as Context)

        // The same bluetooth button is given to AutoConnect and also opens the external GPS screen
        // when clicked.
        autoConnect = AutoConnect(activity as Context, view.findViewById<ImageView>(R.id.bluetoothButton))
        mapScaleView = view.findViewById(R.id.scaleView)
        rootView = view.findViewById(R.id.rootView)

        view.findViewById<RelativeLayout>(R.id.mapZoomButton).setOnClickListener {
            FirebaseAnalytics.sendMapZoomFields()
        }

        // The development server indicator is always hidden on this screen.
        view.findViewById<AppCompatTextView>(R.id.developmentServerIndicator).visibility = View.GONE

        view.findViewById<ImageButton>(R.id.bluetoothButton).setOnClickListener {
            startActivity(Intent(activity, ActivityExternalGPS::class.java))
        }
    }

    override fun onAttach(context: Context) {
        super.onAttach(context)
    }

    private fun loadMap() {

    }

    private fun prepMap() {

    }

    /**
     * Only the layer matching fieldType is switched on; a null or other type leaves all layers
     * unchanged before the group check runs.
     */
    internal fun loadMeasures(shouldZoomToMeasurements: Boolean = false, fieldType: ShapeType? = null, fieldId: Long = -1) {
        if (layers != null) {
            when (fieldType) {
                ShapeType.AREA -> layers?.setLayerVisibility("areas_layer", true)
                ShapeType.DISTANCE -> layers?.setLayerVisibility("distances_layer", true)
                ShapeType.POI -> layers?.setLayerVisibility("pois_layer", true)
                else -> {}
            }
        }
        setFieldGroupVisible(fieldType, fieldId)
    }

    fun setFieldGroupVisible(fieldType: ShapeType?, fieldId: Long) {
        // Acts only for a real id and a type; with the default fieldId of -1 it returns at once.
        // For AREA, DISTANCE or POI nothing changes; any other type sets the no-group preference
        // if the fragment has a context.
        if (fieldId > 0 && fieldType != null) {
            var visible = true
            when (fieldType) {
                ShapeType.AREA, ShapeType.DISTANCE, ShapeType.POI -> {}
                else -> visible = false
            }
            if (!visible) {
                context?.let {
                    Preferences.setNoGroupVisible(it, true)
                }
            }
        }
    }

    private fun zoomMap(shouldZoomToMeasurements: Boolean, fieldType: ShapeType?, fieldId: Long = -1) {
    }

    private fun zoomToTargetMeasurement(shouldZoomToMeasurements: Boolean) {
        // A target with points is used once and then cleared; otherwise, when zoom is requested,
        // the last saved bounds are fetched and the camera move is posted to the main looper,
        // skipping null bounds.
        if (targetMeasurement?.points != null && ::map.isInitialized) {
            Camera.toMeasure(map, targetMeasurement?.points, 1)
            targetMeasurement = null
        } else if (shouldZoomToMeasurements) Camera.getLastBounds(context
        ) { bounds ->
            Handler(Looper.getMainLooper()).post {
                if (bounds != null) {
                    Camera.toMeasures(1, bounds)
                }
            }
        }

    }

    override fun onSearchClick() {
        super.onSearchClick()
        FirebaseAnalytics.sendMapSearch()
        analytics.sendEvent("Map Screen", "Click Search Address", "Click Search")
    }

    override fun onSearchOpen() {
        super.onSearchOpen()
        analytics.sendEvent("Map Screen", "Click Search Address", "Open Search")
    }

    override fun onSearchLoginProOpen() {
        super.onSearchLoginProOpen()
        analytics.sendEvent("Map Screen", "Click Search Address", "Login Pro Search")
    }

    override fun onSearchProDialogShow() {
        super.onSearchProDialogShow()
        FirebaseAnalytics.sendMapSearchPromo()
        analytics.sendEvent("Map Screen", "Click Search Address", "Show Search Pro Ad Dialog")
    }

    override fun onSearchBuyProOpen() {
        super.onSearchBuyProOpen()
        FirebaseAnalytics.sendMapSearchPromoBuy()
        analytics.sendEvent("Map Screen", "Click Search Address", "Buy Pro Search")
    }

    /**
     * The same label from drawingEventMap goes to both Firebase and the GAnalytics event.
     */
    override fun onStartDrawing(type: AdvFAM.DrawingType) {
        super.onStartDrawing(type)

        FirebaseAnalytics.sendMapDraw(drawingEventMap[type])
        analytics.sendEvent("Map Screen", "Start Drawing", drawingEventMap[type])
    }

    /**
     * Permission events use the "Main Screen" category, unlike the "Map Screen" events above.
     */
    fun onPermissionDenied() {
        analytics.sendEvent("Main Screen", "Show Location Permissions", "Deny")
    }

    fun onPermissionGranted() {
        analytics.sendEvent("Main Screen", "Show Location Permissions", "Allow")
    }

    override fun startedShareTask() {

    }

    override fun endedShareTask(e: Throwable?, uri: Uri?, name: String?) {
        // A throwable with a null message shows as "Error:  "; toasts are skipped once the
        // fragment has no context.
        if (e != null) {
            context?.let {
                Toast.makeText(it, "Error: ${e.message ?: ""} ", Toast.LENGTH_LONG).show()
            }
        }
        e?.printStackTrace()
    }

    override fun startSendFileActivity(uri: Uri) {
        mMeasureShareManager.shareFile(uri)
    }

    override fun launchShareIntentForLink(t: String) {
        mMeasureShareManager.shareTextFragment(t)
    }

    /**
     * Returns no selection, so share flows that ask this host get an empty list.
     */
    override fun getSelectedMeasures(): List<BaseGeometryInterface<LatLng>> {
        return emptyList()
    }

    override fun startFileChooserActivity(fileName: String, exportFormat: ExportFormat, selectedMeasures: List<BaseGeometryInterface<LatLng>>, requestSelectExportFolder: Int) {
    }

    override fun onDestroyView() {
        super.onDestroyView()
        mapView.onDestroy()
    }

    override fun onLowMemory() {
        super.onLowMemory()
        mapView.onLowMemory()
    }

    private fun onShowProDialog() {
        FirebaseAnalytics.sendMapSharePromo()
        analytics.sendEvent("Map Screen", "Show Share Pro Ad Dialog", null, null)
    }

    private fun onOpenLoginProApp() {
        analytics.sendEvent("Map Screen", "Login Pro Share Open", null, null)
    }

    private fun onOpenBuyProApp() {
        FirebaseAnalytics.sendMapSharePromoBuy()
        analytics.sendEvent("Map Screen", "Buy Pro Share", null, null)
    }


    override fun onPurchasesUpdated() {

    }

    override fun share() {

    }

    /**
     * MEASURE_ID and MEASURE_BOUNDS hold the same key string.
     */
    companion object {
        const val MEASURE_ID = "id"

        @JvmField
        val MEASURE_TYPE = "type"
        const val MEASURE_BOUNDS = "id"
        const val TAG = "FragmentMap"

        /**
         * Creates the fragment without arguments, so onResume leaves targetMeasurement unchanged.
         */
        fun newInstance(): FragmentMap {
            val fragment = FragmentMap()
            return fragment
        }

        /**
         * The model's bundle becomes the arguments that onResume turns back into
         * targetMeasurement.
         */
        fun newInstance(model: SaveResultModel): FragmentMap {
            val fragment = FragmentMap()
            val args = model.toBundle()
            fragment.arguments = args
            return fragment
        }

        fun newInstance(model: MeasurementModelInterface): FragmentMap {
            // Wraps the stored measurement in a SaveResultModel and uses the bundle-based factory.
            return newInstance(SaveResultModel(model))
        }
    }
}

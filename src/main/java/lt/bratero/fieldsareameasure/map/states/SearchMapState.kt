/*
 * Runs the map's search screen. On attach it finds the scene's views and wires the text input and
 * the search button to the view model's search, passing the last reported location. It draws
 * results, connection state and one-shot outcomes from three LiveData observers. A chosen result
 * either switches to the address-selected state or centers and selects a measurement. The
 * observers, layout listener, location source and coroutine children added in onAttach are
 * released in onPreDetachFromView, so the two methods must be changed together.
 */
package lt.bratero.fieldsareameasure.map.states

import android.graphics.Color
import android.os.Handler
import android.os.Looper
import android.view.View
import android.view.ViewTreeObserver
import android.widget.Toast

import androidx.appcompat.widget.AppCompatEditText
import androidx.appcompat.widget.AppCompatImageView
import androidx.appcompat.widget.LinearLayoutCompat
import androidx.lifecycle.Observer
import androidx.recyclerview.widget.LinearLayoutManager

import com.google.android.gms.maps.model.LatLng
import com.google.android.gms.maps.model.Marker
import com.google.android.gms.maps.model.Polygon
import com.google.android.gms.maps.model.Polyline
import com.google.android.material.color.MaterialColors
import com.google.android.material.textview.MaterialTextView

import javax.inject.Inject

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.SupervisorJob
import kotlinx.coroutines.cancelChildren

import lt.aldeto.libraries.map.measure.adapter.MapMeasuresAdapterLabeled
import lt.bratero.fieldsareameasure.R
import lt.bratero.fieldsareameasure.analytics.UIAnalytics
import lt.bratero.fieldsareameasure.core.gps.AppLocationProvider
import lt.bratero.fieldsareameasure.db.realm.model.RlSearchModel
import lt.bratero.fieldsareameasure.map.adapters.EmptyStateRecyclerView
import lt.bratero.fieldsareameasure.map.adapters.SearchRecyclerAdapter
import lt.bratero.fieldsareameasure.map.manager.camera.CameraManager
import lt.bratero.fieldsareameasure.utils.system.getInputMethodManager
import lt.bratero.fieldsareameasure.utils.text.TextWatcheKtDelayed
import lt.bratero.fieldsareameasure.viewmodel.map.state.SearchStateViewModel
import lt.bratero.fieldsareameasure.views.activities.login.CustomHeightView

class SearchMapState @Inject constructor() : MapState() {

    companion object{
        /**
         * Key under which mLocationSource is stored in the provider's locationSources map;
         * onPreDetachFromView removes the entry by the same key.
         */
        private const val LOCATION_SOURCE = "SearchLocationSource"
    }

    @Inject lateinit var mViewModel: SearchStateViewModel
    @Inject lateinit var mCameraManager: CameraManager
    @Inject lateinit var mLocationProvider: AppLocationProvider
    @Inject lateinit var mLocationSource: AppLocationProvider.AppCustomLocationSource
    @Inject lateinit var mUIAnalytics: UIAnalytics
    @Inject lateinit var mSearchRecyclerAdapter: SearchRecyclerAdapter

    override fun onColorThemeChanged(nightModeEnabled: Boolean) {
    }

    /**
     * Uses the main dispatcher so work launched here can touch views, and a SupervisorJob so one
     * failing child does not cancel its siblings. Detach cancels only the children, so the scope
     * stays usable if the state is attached again.
     */
    private val scope = CoroutineScope(Dispatchers.Main + SupervisorJob())

    override fun getMapStateType(): MapStateType = MapStateType.SEARCH_STATE

    override fun getLayoutRes(): Int = R.layout.map_state_search

    override fun mapZoomedByUserGesture() {
    }

    lateinit var searchBtn: AppCompatImageView
    lateinit var searchInput: AppCompatEditText
    lateinit var aback: AppCompatImageView
    lateinit var toolbar: LinearLayoutCompat
    lateinit var errorView: MaterialTextView
    lateinit var topInset: CustomHeightView
    lateinit var bottomInsetSearch: CustomHeightView
    /**
     * Stays null until the location source first reports, so searches issued before a fix pass
     * null.
     */
    var lastKnownLocation : LatLng? = null
    lateinit var resultsItemsRecyclerView: EmptyStateRecyclerView
    /**
     * Kept so that a new error toast cancels the one still showing instead of queueing behind it.
     */
    var activeToast: Toast? = null
    /**
     * Held so the same listener instance can be removed from the view tree on detach.
     */
    private var resultsLayoutListener: ViewTreeObserver.OnGlobalLayoutListener? = null

    override fun shouldStateBlockNavigation(): Boolean = false

    override fun onAttach() {
        super.onAttach()
        toolbar = scene.sceneRoot.findViewById(R.id.toolbar)
        aback = scene.sceneRoot.findViewById(R.id.aback)
        searchInput = scene.sceneRoot.findViewById(R.id.searchInput)
        searchBtn = scene.sceneRoot.findViewById(R.id.searchBtn)
        resultsItemsRecyclerView = scene.sceneRoot.findViewById(R.id.resultsItemsRecyclerView)
        errorView = scene.sceneRoot.findViewById(R.id.errorView)
        bottomInsetSearch = scene.sceneRoot.findViewById(R.id.bottomInsetSearch)
        topInset = scene.sceneRoot.findViewById(R.id.topInset)
        // Hands the view model this state's scope before onAttach gives it the scene argument.
        mViewModel.attachToView(scope)
        mViewModel.onAttach(sceneArgument)

        if (isLocationPermissionGiven()) {
            // A failure here is only logged, so the permission callback and the rest of the view
            // wiring still run.
            try {
                mLocationProvider.startFree()
            } catch (ex: Throwable){
                ex.printStackTrace()
            }
            mMapStatesManager.locationPermissionGiven()
        } else {
            requestLocationPermission()
        }

        resultsItemsRecyclerView.layoutManager = LinearLayoutManager(mContext)
        resultsItemsRecyclerView.adapter = mSearchRecyclerAdapter

        // The source is registered in the provider's map before it is activated; its callback
        // overwrites lastKnownLocation on every update.
        mLocationProvider.locationSources[LOCATION_SOURCE] = mLocationSource
        mLocationSource.activate {
            lastKnownLocation = LatLng(it.latitude, it.longitude)
        }

        // Search is re-run with a short delay after the user stops typing
        searchInput.addTextChangedListener(TextWatcheKtDelayed(200, Handler(Looper.myLooper()!!)){
            // The debounced callback reads lastKnownLocation when it fires, not when typing
            // started.
            mViewModel.setNewSearch(it, lastKnownLocation)
        })

        // observeForever is not tied to a lifecycle, so these three observers keep updating this
        // state's views until onPreDetachFromView removes them.
        mViewModel.resultsList.observeForever(resultsObserver)
        mViewModel.connection.observeForever(connectionObserver)
        mViewModel.stateLiveData.observeForever(stateObserver)

        // A row click asks the view model for that entry's data; the result comes back through
        // stateObserver as one of the Ending states.
        mSearchRecyclerAdapter.simpleOnClickListener = {
            mViewModel.getData(mContext, it)
        }

        // Bottom inset gets the surface color while results are shown, otherwise it stays transparent
        resultsLayoutListener = ViewTreeObserver.OnGlobalLayoutListener {
            val layoutManager = resultsItemsRecyclerView.layoutManager as LinearLayoutManager
            val lastVisible = layoutManager.findLastCompletelyVisibleItemPosition()
            val firstVisible = layoutManager.findFirstCompletelyVisibleItemPosition()
            // The inset is colored only when the adapter has items. For example, with 5 items and
            // the last fully visible position at 4, 4 ≤ 4 holds and the surface color is applied.
            // With 0 items the inset turns transparent.
            if (mSearchRecyclerAdapter.itemCount > 0 && (lastVisible <= (mSearchRecyclerAdapter.itemCount - 1) || firstVisible > 0)) {
                bottomInsetSearch.setBackgroundColor(
                    MaterialColors.getColor(
                        bottomInsetSearch,
                        R.attr.colorSurface
                    )
                )
            } else {
                bottomInsetSearch.setBackgroundColor(Color.TRANSPARENT)
            }
        }.also { resultsItemsRecyclerView.viewTreeObserver.addOnGlobalLayoutListener(it) }

        aback.setOnClickListener {
            mUIAnalytics.logUiEvent(UIAnalytics.MapSearchMapState.SEARCH_BACK_CLICK)
            // Leaves search for the idle state without arguments; onBackPressed does the same.
            mMapStatesManager.changeStateTo(MapStateType.IDLE_MAP_STATE, null)
        }
        searchBtn.setOnClickListener{
            mUIAnalytics.logUiEvent(UIAnalytics.MapSearchMapState.SEARCH_SEARCH_CLICK)
            // A null editable becomes an empty query, so setNewSearch always receives a string.
            mViewModel.setNewSearch(searchInput.text?.toString() ?: "", lastKnownLocation)
        }

        // Issues an empty query at attach time, using whatever location is known at that moment,
        // which is null without a fix.
        mViewModel.setNewSearch("", lastKnownLocation)
    }

    override fun onLocationPermissionsResult(given: Boolean) {
        super.onLocationPermissionsResult(given)
        // Acts only when permission is granted. Unlike onAttach, startFree is not wrapped in a try
        // here, so a throw would propagate.
        if (given) {
            mMapStatesManager.locationPermissionGiven()
            mLocationProvider.startFree()
        }
    }

    override fun onBackPressed(): Boolean {
        mMapStatesManager.changeStateTo(MapStateType.IDLE_MAP_STATE, null)
        super.onBackPressed()
        // Always reports the back press as consumed, after asking for the state change and running
        // the base handling.
        return true
    }

    /**
     * Returns true only when the polyline maps to a measure, which is selected first; false leaves
     * the click to the default handling.
     */
    override fun onMapPolylineClick(polyline: Polyline): Boolean {
        val measure = mMapStatesManager.getMapMeasureFromAdapter(polyline)
        measure?.let {
            mMapStatesManager.selectMeasure(measure.mMapModel)
        }
        return measure != null
    }

    override fun onMapPolygonClick(polygon: Polygon): Boolean {
        val measure = mMapStatesManager.getMapMeasureFromAdapter(polygon)
        if (measure != null) {
            mMapStatesManager.selectMeasure(measure.mMapModel)
        }
        return measure != null
    }

    /**
     * Label markers are tried first through selectMeasureViaMarker. If that returns false, the
     * marker is looked up in the adapter, and failing that the base class decides.
     */
    override fun onMapMarkerClick(marker: Marker): Boolean {
        val tag = marker.tag
        if (tag is MapMeasuresAdapterLabeled.LabelTag) {
            if (mMapStatesManager.selectMeasureViaMarker(tag)){ return true }
        }
        val measure = mMapStatesManager.getMapMeasureFromAdapter(marker)
        return if (measure != null) {
            mMapStatesManager.selectMeasure(measure.mMapModel)
            true
        } else {
            super.onMapMarkerClick(marker)
        }
    }

    override fun onDetachedFromView() {

    }

    override fun onGlobalLayout() {
        super.onGlobalLayout()
        // The map's top padding equals the toolbar height, so map content and camera centering
        // avoid the area the toolbar covers.
        mMapStatesManager.map.setPadding(0, toolbar.height, 0, 0)
    }

    override fun onMapCameraMoveStartedFromUser(): Boolean {
        // Any user-started camera move stops camera following before the base class handles it.
        mCameraManager.cancelFollowing()
        return super.onMapCameraMoveStartedFromUser()
    }

    override fun onPreDetachFromView() {
        // Deactivates the source before dropping it from the provider, mirroring the
        // register-then-activate order in onAttach.
        mLocationSource.deactivate()
        mLocationProvider.locationSources.remove(LOCATION_SOURCE)

        mViewModel.resultsList.removeObserver(resultsObserver)
        mViewModel.stateLiveData.removeObserver(stateObserver)
        mViewModel.connection.removeObserver(connectionObserver)
        resultsLayoutListener?.let { resultsItemsRecyclerView.viewTreeObserver.removeOnGlobalLayoutListener(it) }
        resultsLayoutListener = null
        // Cancels the running coroutines but keeps the scope alive for a later attach.
        scope.coroutineContext.cancelChildren()
        // Hides the soft keyboard using the scene root's window token so it does not stay open
        // after leaving search.
        mContext
            .getInputMethodManager()
            .hideSoftInputFromWindow(scene.sceneRoot.windowToken, 0)
    }

    /**
     * Turns the system insets into the heights of the top and bottom spacer views; the left and
     * right insets and bottomGesture are not used.
     */
    override fun onInsetsSet(left: Int, top: Int, right: Int, bottom: Int, bottomGesture: Boolean) {
        topInset.setViewHeight(top)
        bottomInsetSearch.setViewHeight(bottom)
    }

    var resultsObserver: Observer<List<RlSearchModel>> = Observer{
        mSearchRecyclerAdapter.setNewDataset(it)
        // Every new dataset scrolls the list back to the first result.
        resultsItemsRecyclerView.smoothScrollToPosition(0)
    }

    var stateObserver: Observer<SearchStateViewModel.SearchViewState> = Observer {
        // Idle and ErrorSearchState need no handling here; network trouble is shown through
        // connectionObserver instead.
        when (it) {
            is SearchStateViewModel.IdleViewState -> {

            }
            is SearchStateViewModel.ErrorSearchState -> {

            }
            is SearchStateViewModel.EndingPlaceViewState -> {
                // The state is consumed before acting on it, so the same ending state is not
                // handled a second time.
                mViewModel.consumeState()
                mViewModel.saveEntityForLater(it.searchEntity)
                // The search entity is passed through the bundle so the address-selected state can
                // show the chosen place.
                mMapStatesManager.changeStateTo(
                    MapStateType.ADDRESS_SELECTED_STATE,
                    AddressSelectedMapState.bundleArguments(it.searchEntity)
                )
            }
            is SearchStateViewModel.EndingPlaceError -> {
                mViewModel.consumeState()
                activeToast?.cancel()
                activeToast = Toast.makeText(mContext, mContext.getString(R.string.network_error_io), Toast.LENGTH_SHORT)
                activeToast?.show()
            }
            is SearchStateViewModel.EndingMeasurementViewState -> {
                mViewModel.consumeState()
                mViewModel.saveEntityForLater(it.measure)
                mMapStatesManager.centerMeasure(it.measure)
                mMapStatesManager.selectMeasure(it.measure)
            }
        }
    }

    /**
     * Reacts to connection changes: false shows the network error text and true hides the error
     * view.
     */
    var connectionObserver: Observer<Boolean> = Observer {
        if (it) {
            errorView.visibility = View.GONE
        } else {
            errorView.visibility = View.VISIBLE
            errorView.text = mContext.getString(R.string.network_error_io)
        }
    }
}

/*
 * Runs the search screen that sits over the map: typed text goes to a SearchAdapter, which shows
 * either saved search history (mode 0) or live results (mode 1). Choosing an entry either resolves
 * a place's coordinates or loads a stored area, distance or POI; the entry is then recorded in
 * history and the fragment removes itself. onCreateView wires the views, the adapter, the location
 * bias and the place provider, and onStart reloads the short history list each time the screen
 * starts. The inner SearchInputHandler switches modes as the text changes, and CloseGestureHandler
 * closes the screen on a single tap of the root view. The history button switches between 10 and
 * 100 entries, and a DataSetObserver shows or hides it based on the stored entry count.
 */
package lt.bratero.fieldsareameasure.views.fragments

import android.content.Context
import android.database.DataSetObserver
import android.location.Geocoder
import android.location.Location
import android.os.Bundle
import android.text.Editable
import android.text.TextUtils
import android.text.TextWatcher
import android.view.GestureDetector
import android.view.KeyEvent
import android.view.LayoutInflater
import android.view.MotionEvent
import android.view.View
import android.view.ViewGroup
import android.view.inputmethod.EditorInfo
import android.view.inputmethod.InputMethodManager
import android.widget.AdapterView
import android.widget.Button
import android.widget.EditText
import android.widget.ImageButton
import android.widget.ListView
import android.widget.TextView
import android.widget.Toast
import androidx.core.view.GestureDetectorCompat
import com.google.android.gms.maps.model.LatLng
import com.google.android.libraries.places.api.Places
import com.google.android.libraries.places.api.net.PlacesClient
import com.google.firebase.crashlytics.FirebaseCrashlytics
import dagger.hilt.android.AndroidEntryPoint
import java.util.UUID
import javax.inject.Inject
import lt.bratero.fieldsareameasure.R
import lt.bratero.fieldsareameasure.Layers
import lt.bratero.fieldsareameasure.analytics.FirebaseAnalytics
import lt.bratero.fieldsareameasure.core.gps.AppLocationProvider
import lt.bratero.fieldsareameasure.db.RlDbProviderLive
import lt.bratero.fieldsareameasure.db.realm.model.FamSynchronizableModelInterface
import lt.bratero.fieldsareameasure.db.realm.model.MeasurementModelInterface
import lt.bratero.fieldsareameasure.db.realm.model.RlSearchModel
import lt.bratero.fieldsareameasure.models.ShapeType
import lt.bratero.fieldsareameasure.search.SearchAdapter
import lt.bratero.fieldsareameasure.search.SearchUtils
import lt.bratero.fieldsareameasure.search.data.PlaceSearchProviderFactory
import lt.bratero.fieldsareameasure.search.data.PlaceSearchProviderInterface
import lt.bratero.fieldsareameasure.search.data.googleplace.GooglePlaceSearchProvider
import lt.bratero.fieldsareameasure.utils.Preferences
import lt.bratero.aldeto_utils.Methods

@AndroidEntryPoint
class FragmentSearch : Hilt_FragmentSearch() {
    @Inject
    lateinit var rlDbProviderLive: RlDbProviderLive

    @Inject
    lateinit var mPlaceSearchProviderFactory: PlaceSearchProviderFactory

    @Inject
    lateinit var mAppLocationProvider: AppLocationProvider

    private var isUserTrail = false

    private lateinit var mSearchAdapter: SearchAdapter

    private lateinit var mBackButton: ImageButton
    private lateinit var mSearchButton: ImageButton
    private lateinit var mEmptyView: TextView
    private lateinit var mSearchList: ListView
    private lateinit var mSearchListLabel: TextView
    private lateinit var mSearchInput: EditText
    private lateinit var mHistorySizeControlButton: Button
    /**
     * Created in onCreateView and then shared by the place provider factory and by
     * SearchUtils.getPlace when a place's coordinates are resolved.
     */
    protected var mPlacesClient: PlacesClient? = null

    /**
     * Set only by the factory callback, so it stays null until that callback runs. In that window,
     * a place entry without coordinates ends in the geocoding error instead of a lookup.
     */
    private var placeSearchApi: PlaceSearchProviderInterface? = null

    /**
     * False means the short list of MIN_SEARCH_HISTORY_ENTRY_LIMIT entries is shown. onStart
     * resets it to false.
     */
    private var areMoreEntriesShown = false

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        // Keeps this fragment instance across activity recreation, so the injected fields and the
        // adapter stay with it.
        retainInstance = true
        val view = inflater.inflate(R.layout.fragment_search, container, false)
        // Receives touches on the root layout that no child view handles, so a single tap outside
        // the controls closes the search.
        view.setOnTouchListener(CloseGestureHandler())

        val root = view!!
        mBackButton = root.findViewById<View>(R.id.button_back_arrow) as ImageButton
        mSearchInput = root.findViewById<View>(R.id.input_search) as EditText
        mSearchButton = root.findViewById<View>(R.id.button_search) as ImageButton
        mSearchListLabel = root.findViewById<View>(R.id.text_search_title) as TextView
        mSearchList = root.findViewById<View>(R.id.list_search) as ListView
        mEmptyView = root.findViewById<View>(android.R.id.empty) as TextView
        mHistorySizeControlButton =
            root.findViewById<View>(R.id.button_history_size_control) as Button
        mBackButton.setOnClickListener { closeSearchFragment() }
        // The constructor registers the handler as text, editor-action and key listener on the
        // input, so no reference to it needs to be kept.
        SearchInputHandler(mSearchInput)
        // In history mode the button does nothing, because committing only makes sense for live
        // results.
        mSearchButton.setOnClickListener {
            // mode 1: search results are shown
            if (mSearchAdapter.mode == 1) {
                commitSearchQuery()
            }
        }

        // Must be created before obtainProvider below, which dereferences it with !!.
        mPlacesClient = Places.createClient(inflater.context)
        mSearchAdapter = SearchAdapter(activity, 0, rlDbProviderLive)

        // Runs after every adapter change. In history mode the size button is visible only while
        // more than 10 entries are stored: with 12 stored it shows, with 10 it is gone. In results
        // mode it is always hidden. The visibility checks skip redundant updates.
        mSearchAdapter.registerDataSetObserver(object : DataSetObserver() {
            override fun onChanged() {
                super.onChanged()
                performActionsWhenEmpty()
            }

            override fun onInvalidated() {
                super.onInvalidated()
                performActionsWhenEmpty()
            }

            private fun performActionsWhenEmpty() {
                // mode 0: search history is shown
                if (mSearchAdapter.mode == 0) {
                    val count = rlDbProviderLive.getSearchEntryCount()
                    if (count > MIN_SEARCH_HISTORY_ENTRY_LIMIT && mHistorySizeControlButton.visibility != View.VISIBLE) {
                        mHistorySizeControlButton.visibility = View.VISIBLE
                    } else if (count <= MIN_SEARCH_HISTORY_ENTRY_LIMIT && mHistorySizeControlButton.visibility == View.VISIBLE) {
                        mHistorySizeControlButton.visibility = View.GONE
                    }
                } else if (mHistorySizeControlButton.visibility == View.VISIBLE) {
                    mHistorySizeControlButton.visibility = View.GONE
                }
            }
        })

        // Asynchronous: the adapter gets the last known location as its bias only once the
        // provider delivers it.
        mAppLocationProvider.getLastLocation { location: Location ->
            mSearchAdapter.setLocationBias(LatLng(location.latitude, location.longitude))
        }

        // The callback may deliver null. The adapter and placeSearchApi always receive the same
        // provider, which openLocationFromASearchEntry relies on to decide whether a place can be
        // resolved.
        mPlaceSearchProviderFactory.obtainProvider(mPlacesClient!!) { pspi: PlaceSearchProviderInterface? ->
            mSearchAdapter.setPlaceSearchProvider(pspi)
            placeSearchApi = pspi
        }

        mSearchList.adapter = mSearchAdapter
        mSearchList.emptyView = mEmptyView
        // Assumes every visible row has an item; a null item would throw here.
        mSearchList.onItemClickListener =
            AdapterView.OnItemClickListener { adapterView, itemView, i, l ->
                openLocationFromASearchEntry(
                    mSearchAdapter.getItem(
                        i
                    )!!
                )
            }

        // Each click switches between the two history sizes. When expanded, it reloads 10 entries
        // and relabels the button "show more"; otherwise it loads 100 and relabels it "show less".
        // The flag is flipped last; xor true is simply negation.
        mHistorySizeControlButton.setOnClickListener(object : View.OnClickListener {
            override fun onClick(view: View) {
                if (areMoreEntriesShown) {
                    mHistorySizeControlButton.setText(R.string.g_show_more_btn)
                    mSearchAdapter.displaySearchHistory(
                        rlDbProviderLive.getSearchEntries(
                            MIN_SEARCH_HISTORY_ENTRY_LIMIT
                        )
                    )
                } else {
                    mHistorySizeControlButton.setText(R.string.action_show_less)
                    mSearchAdapter.displaySearchHistory(
                        rlDbProviderLive.getSearchEntries(
                            MAX_SEARCH_HISTORY_ENTRY_LIMIT
                        )
                    )
                }
                areMoreEntriesShown = areMoreEntriesShown xor true
            }
        })
        return view
    }

    override fun onActivityCreated(savedInstanceState: Bundle?) {
        super.onActivityCreated(savedInstanceState)
    }

    /**
     * Each start resets the history to the collapsed state, whatever list was shown before the
     * fragment stopped.
     */
    override fun onStart() {
        super.onStart()
        areMoreEntriesShown = false
        mHistorySizeControlButton.setText(R.string.g_show_more_btn)
        mSearchAdapter.displaySearchHistory(
            rlDbProviderLive.getSearchEntries(
                MIN_SEARCH_HISTORY_ENTRY_LIMIT
            )
        )
    }

    /**
     * Focuses the input and asks for the soft keyboard so typing can start at once. onStop hides
     * it again using the same input's window token.
     */
    override fun onResume() {
        super.onResume()
        mSearchInput.requestFocus()
        val imm = requireActivity().getSystemService(Context.INPUT_METHOD_SERVICE) as InputMethodManager
        imm.showSoftInput(mSearchInput, InputMethodManager.SHOW_IMPLICIT)
    }

    override fun onPause() {
        super.onPause()
    }

    override fun onStop() {
        super.onStop()
        val imm = requireActivity().getSystemService(Context.INPUT_METHOD_SERVICE) as InputMethodManager
        imm.hideSoftInputFromWindow(mSearchInput.windowToken, 0)
    }

    internal fun closeSearchFragment() {
        // Does nothing when the fragment is no longer attached to an activity.
        val activity = getActivity() ?: return
        val fm = requireActivity().supportFragmentManager
        val transaction = fm.beginTransaction()
        transaction.setCustomAnimations(
            R.anim.search_fragment_transition_in,
            R.anim.search_fragment_transition_out
        )
        // An IllegalStateException, for example from committing after state was saved, is printed
        // and swallowed. The fragment then stays on screen.
        try {
            transaction.remove(this).commit()
        } catch (e: IllegalStateException) {
            e.printStackTrace()
        }
    }

    internal fun showGeocodingError() {
        try {
            // Geocoding results may arrive off the main thread, so the toast is posted to the UI
            // thread. requireActivity throws when detached; that case is reported to Crashlytics
            // instead of crashing.
            requireActivity().runOnUiThread {
                Toast.makeText(
                    context,
                    R.string.error_retrieving_coordinates,
                    Toast.LENGTH_LONG
                ).show()
            }
        } catch (e: Exception) {
            FirebaseCrashlytics.getInstance().recordException(e)
            e.printStackTrace()
        }
    }

    /**
     * Either opens the first item of the list or opens a new [RlSearchModel]
     * entry built from the typed query.
     * @return true if query was committed
     */
    private fun commitSearchQuery(): Boolean {
        // Both callers invoke this only in results mode. A non-empty list always opens its first
        // row, so free text is used only when there are no results.
        if (mSearchAdapter.count > 0) {
            openLocationFromASearchEntry(mSearchAdapter.getItem(0)!!)
            return true
        } else if (!TextUtils.isEmpty(mSearchInput.text)) {
            // The new entry's id is the hex form of the UUID's upper 64 bits. For example, bits
            // 0x1a2b give "1a2b": lowercase with no leading zeros, and negative values give 16
            // digits.
            val uuid = UUID.randomUUID()
            val id = java.lang.Long.toHexString(uuid.mostSignificantBits)
            openLocationFromASearchEntry(
                RlSearchModel(
                    5,
                    id,
                    mSearchInput.text.toString()
                )
            )
            return true
        }
        return false
    }

    /**
     * If user clicks on Google SearchAdapter result, that place should be shown on the map.
     */
    private fun openGogolePlacesLocation(searchEntry: RlSearchModel) {
        // Without a platform Geocoder no lookup is attempted.
        if (!Geocoder.isPresent()) {
            Toast.makeText(context, R.string.error_no_geocoder, Toast.LENGTH_LONG).show()
            return
        }
        // Only the reverse-geocoding callback is used. Non-null coordinates are stored on the
        // entry, which is then recorded before the screen closes; null coordinates only show the
        // error toast and leave the screen open.
        SearchUtils.getPlace(
            searchEntry.placeId,
            mPlacesClient,
            object : SearchUtils.OnGeocodingResultListener {
                override fun onGeocodingResult(address: String) {}
                override fun onReverseGeocodingResult(coordinates: LatLng?) {
                    if (coordinates != null) {
                        searchEntry.setPlaceCoordinates(coordinates)
                        recordSearchEntry(searchEntry)
                        closeSearchFragment()
                    } else {
                        showGeocodingError()
                    }
                }
            }
        )
    }

    private fun openLocationFromASearchEntry(searchEntry: RlSearchModel) {
        // The entry's numeric placeType picks the branch. Places need the network and may need a
        // lookup, while stored measurements are loaded from the local database.
        val searchType = ShapeType.numeralToShapeType(searchEntry.placeType)
        if (ShapeType.PLACE == searchType) {
            FirebaseAnalytics.sendMapSearchResults("Place")
            if (!Methods.isNetworkConnected(context)) {
                Toast.makeText(context, R.string.no_internet, Toast.LENGTH_LONG).show()
                return
            }
            // A NaN latitude marks coordinates that are not known yet. Only the Google provider
            // can resolve them from the placeId; any other provider, or none, ends in the
            // geocoding error.
            if (java.lang.Double.isNaN(searchEntry.placeLatitude)) {
                if (placeSearchApi is GooglePlaceSearchProvider) {
                    openGogolePlacesLocation(searchEntry)
                } else {
                    showGeocodingError()
                }
            } else {
                searchEntry.setPlaceCoordinates(searchEntry.getPlaceCoordinates())
                recordSearchEntry(searchEntry)
                closeSearchFragment()
            }
            return
        }
        // Layers may be null, in which case no layer visibility is changed but the measurement is
        // still looked up.
        val layers: Layers? = FragmentMapStatesBase.getMapLayers()
        when (searchType) {
            ShapeType.AREA -> {
                FirebaseAnalytics.sendMapSearchResults("Area")
                layers?.setLayerVisibility("areas_layer", true)
                // If no stored record matches, showMeasure is skipped, yet the entry is still
                // recorded and the screen closed below.
                rlDbProviderLive.getField(java.lang.Long.valueOf(searchEntry.placeId))?.also { showMeasure(it) }
            }

            ShapeType.DISTANCE -> {
                FirebaseAnalytics.sendMapSearchResults("Distance")
                layers?.setLayerVisibility("distances_layer", true)
                rlDbProviderLive.getDistance(java.lang.Long.valueOf(searchEntry.placeId))?.also { showMeasure(it) }
            }

            ShapeType.POI -> {
                FirebaseAnalytics.sendMapSearchResults("Poi")
                layers?.setLayerVisibility("pois_layer", true)
                rlDbProviderLive.getPoi(java.lang.Long.valueOf(searchEntry.placeId))?.also { showMeasure(it) }
            }

            else -> {
                Toast.makeText(
                    context,
                    R.string.searching_element_not_found_in_map,
                    Toast.LENGTH_LONG
                ).show()
                return
            }
        }
        recordSearchEntry(searchEntry)
        closeSearchFragment()
    }

    /**
     * Trace: a measurement in a hidden group has its group made visible and saved, and is not
     * selected. A measurement with no group while the no-group preference reads false turns that
     * preference on, also without selecting. All other cases call selectMeasure.
     */
    private fun showMeasure(model: MeasurementModelInterface) {
        var enabledGroup = false
        if (model.groupModel != null && !model.groupModel!!.isVisible) {
            enabledGroup = true
            model.groupModel!!.isVisible = true
            rlDbProviderLive.save(model.groupModel as FamSynchronizableModelInterface)
        }
        val isNoGroupHidden = Preferences.getNoGroupVisible(context)
        if (model.groupModel == null && !isNoGroupHidden) {
            Preferences.setNoGroupVisible(context, true)
        } else if (!enabledGroup) {
            selectMeasure(model)
        }
    }

    fun selectMeasure(item: MeasurementModelInterface) {
    }

    /**
     * Adds the entry first and trims afterwards, so the new entry is counted when the stored
     * history is cut back.
     */
    fun recordSearchEntry(searchEntry: RlSearchModel) {
        rlDbProviderLive.addSearchEntry(searchEntry)
        rlDbProviderLive.trimSearchEntryOverflow()
    }

    private inner class CloseGestureHandler : GestureDetector.SimpleOnGestureListener(), View.OnTouchListener {
        private val mDetector: GestureDetectorCompat
        /**
         * Feeds every event to the detector and consumes it, so the detector sees whole gestures
         * and touches never fall through to views underneath.
         */
        override fun onTouch(v: View, event: MotionEvent): Boolean {
            mDetector.onTouchEvent(event)
            return true
        }

        override fun onSingleTapConfirmed(e: MotionEvent): Boolean {
            closeSearchFragment()
            return true
        }

        init {
            // Constructed in onCreateView, when the fragment must already be attached, or
            // activity!! throws.
            mDetector = GestureDetectorCompat(activity!!.applicationContext, this)
        }
    }

    private inner class SearchInputHandler(input: EditText) : TextWatcher,
        TextView.OnEditorActionListener, View.OnKeyListener {
        /**
         * Go in results mode commits and returns whether anything was opened. In history mode it
         * only hides the keyboard and returns false.
         */
        override fun onEditorAction(textView: TextView?, actionId: Int, keyEvent: KeyEvent?): Boolean {
            if (actionId == EditorInfo.IME_ACTION_GO) {
                return if (mSearchAdapter.mode == 1) {
                    commitSearchQuery()
                } else {
                    val imm = activity!!.getSystemService(Context.INPUT_METHOD_SERVICE) as InputMethodManager
                    imm.hideSoftInputFromWindow(mSearchInput.windowToken, 0)
                    false
                }
            }
            return false
        }

        /**
         * Only the key-up of Back is consumed and clears the input's focus. Key-down and all other
         * keys pass through.
         */
        override fun onKey(view: View, keyCode: Int, keyEvent: KeyEvent?): Boolean {
            return if (keyEvent != null && keyEvent.action == KeyEvent.ACTION_UP && keyCode == KeyEvent.KEYCODE_BACK) {
                view.clearFocus()
                true
            } else false
        }

        override fun beforeTextChanged(
            charSequence: CharSequence,
            start: Int,
            count: Int,
            after: Int
        ) {
        }

        override fun onTextChanged(
            charSequence: CharSequence,
            start: Int,
            before: Int,
            count: Int
        ) {
        }

        /**
         * With MIN_SEARCH_QUERY_LENGTH at 0, any non-empty text searches: "a" has length 1 > 0, so
         * it calls searchFor("a"). Clearing the text switches the adapter back to history mode and
         * restores the history labels.
         */
        override fun afterTextChanged(editable: Editable) {
            if (editable.length > MIN_SEARCH_QUERY_LENGTH) {
                mSearchAdapter!!.searchFor(editable.toString())
                mSearchListLabel.setText(R.string.search_results)
                mEmptyView.setText(R.string.no_search_results)
            } else {
                mSearchAdapter.changeMode(0)
                mSearchListLabel.setText(R.string.search_history)
                mEmptyView.setText(R.string.no_last_searches)
            }
        }

        init {
            input.addTextChangedListener(this)
            input.setOnEditorActionListener(this)
            input.setOnKeyListener(this)
        }
    }

    companion object {
        val TAG = "FragmentSearch"
        /**
         * The comparison in afterTextChanged is strictly greater, so this is the largest length
         * that still counts as no query.
         */
        const val MIN_SEARCH_QUERY_LENGTH = 0
        /**
         * Used both as the collapsed history size and as the stored-entry count above which the
         * size button appears.
         */
        const val MIN_SEARCH_HISTORY_ENTRY_LIMIT = 10
        /**
         * The number of history entries requested when the list is expanded.
         */
        const val MAX_SEARCH_HISTORY_ENTRY_LIMIT = 100
    }
}

/*
 * Provides a search panel over the map that lists either the saved search history or live results
 * for the typed text, and opens the chosen entry on the map. Text edits flow through
 * SearchInputHandler into the shared SearchAdapter, which switches between history mode 0 and
 * results mode 1. A row click always ends in openLocationFromASearchEntry; the search button and
 * the keyboard action reach it only in results mode. That method either geocodes a place using the
 * adapter's Places client or selects a stored measurement or point, then records the entry and
 * removes the fragment. The Google API client is built on first resume, survives rotation through
 * the retained instance, and reaches the adapter only once connected.
 */
package lt.bratero.fieldsareameasure.views.fragments;

import android.content.Context;
import android.database.DataSetObserver;
import android.location.Geocoder;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentTransaction;
import android.support.v4.view.GestureDetectorCompat;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.util.Log;
import android.view.GestureDetector;
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.view.inputmethod.EditorInfo;
import android.view.inputmethod.InputMethodManager;
import android.widget.AdapterView;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageButton;
import android.widget.ListView;
import android.widget.TextView;
import android.widget.Toast;

import com.crashlytics.android.Crashlytics;
import com.google.android.gms.common.ConnectionResult;
import com.google.android.gms.common.api.GoogleApiClient;
import com.google.android.gms.location.places.Places;
import com.google.android.gms.maps.model.LatLng;
import com.google.android.gms.maps.model.LatLngBounds;
import com.google.android.gms.maps.model.Marker;

import java.util.UUID;

import lt.bratero.aldeto_utils.network.Network;
import lt.bratero.fieldsareameasure.Data;
import lt.bratero.fieldsareameasure.Layers;
import lt.bratero.fieldsareameasure.R;
import lt.bratero.fieldsareameasure.db.RlDbProvider;
import lt.bratero.fieldsareameasure.db.realm.model.MeasurementModelInterface;
import lt.bratero.fieldsareameasure.db.realm.model.RlSearchModel;
import lt.bratero.fieldsareameasure.search.SearchAdapter;
import lt.bratero.fieldsareameasure.search.SearchUtils;
import lt.bratero.fieldsareameasure.states.map_states.MeasureSelectedState;
import lt.bratero.fieldsareameasure.states.map_states.PoiSelectedState;
import lt.bratero.fieldsareameasure.utils.Camera;

public class FragmentSearch extends Fragment
        implements GoogleApiClient.ConnectionCallbacks, GoogleApiClient.OnConnectionFailedListener {

    public static final String TAG = FragmentSearch.class.getSimpleName();
    /**
     * The northeast longitude is the largest double below 180 because LatLng wraps a longitude of
     * exactly 180 to -180. That would give a zero-width span instead of the whole globe.
     */
    private static final LatLngBounds BOUNDS = new LatLngBounds(
            new LatLng(-90, -180), new LatLng(90, Math.nextAfter(180.0, 0))); //Whole world
    /**
     * History shows this many rows by default. The show more/less button appears only when more
     * than this many entries are stored.
     */
    public static final int MIN_SEARCH_HISTORY_ENTRY_LIMIT = 10;
    /**
     * Row count loaded after "show more" is pressed.
     */
    public static final int MAX_SEARCH_HISTORY_ENTRY_LIMIT = 100;
    /**
     * Built once per fragment instance in onResume. Since the instance is retained, the client
     * outlives rotation and is disconnected only in onDestroy.
     */
    protected GoogleApiClient mGoogleApiClient;


    private SearchAdapter mSearchAdapter;
    private Button mHistorySizeControlButton;
    private EditText mSearchInput;
    private ImageButton mSearchButton;
    private ListView mSearchList;
    private TextView mEmptyView;
    private TextView mSearchListLabel;
    private ImageButton mBackButton;
    /**
     * True while the history is expanded to MAX entries. onStart reads it, so a restart reloads
     * the same number of rows.
     */
    private boolean mAreMoreEntriesShown = false;


    @Override
    public View onCreateView(LayoutInflater inflater, final ViewGroup container, Bundle savedInstanceState) {
        // Retaining the instance keeps mGoogleApiClient across rotation, so onResume finds it
        // non-null and does not build a second client.
        this.setRetainInstance(true); // we don't create a new instance when rotation screen
        View rootView = inflater.inflate(R.layout.fragment_search, container, false);
        // Taps on the panel background are routed to the gesture handler, which closes the search
        // on a single tap.
        rootView.setOnTouchListener(new CloseGestureHandler());

        mBackButton = rootView.findViewById(R.id.button_back_arrow);
        mSearchInput = rootView.findViewById(R.id.input_search);
        mSearchButton = rootView.findViewById(R.id.button_search);
        mSearchListLabel = rootView.findViewById(R.id.text_search_title);
        mSearchList = rootView.findViewById(R.id.list_search);
        mEmptyView = rootView.findViewById(android.R.id.empty);
        mHistorySizeControlButton = rootView.findViewById(R.id.button_history_size_control);

        mBackButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                closeSearchFragment();
            }
        });

        // The handler registers itself as text, key and editor-action listener in its constructor,
        // so the instance needs no field to stay alive.
        new SearchInputHandler(mSearchInput);

        // search button
        mSearchButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // search button only acts in search results mode (1)
                if (mSearchAdapter.getMode() == 1) commitSearchQuery();
            }
        });

        // search list
        mSearchAdapter = new SearchAdapter(getActivity(), 0, BOUNDS, null);
        // Every data change re-evaluates the show more/less button, because the stored entry count
        // can cross MIN after entries are added or trimmed.
        mSearchAdapter.registerDataSetObserver(new DataSetObserver() {
            @Override
            public void onChanged() {
                super.onChanged();
                performActionsWhenEmpty();
            }

            @Override
            public void onInvalidated() {
                super.onInvalidated();
                performActionsWhenEmpty();
            }

            private void performActionsWhenEmpty() {
                // mode 0 shows the search history
                if (mSearchAdapter.getMode() == 0) {
                    long recordCount = RlDbProvider.INSTANCE.getSearchEntryCount();
                    // Example: with 12 stored entries the button appears; with exactly 10 it is
                    // hidden, because the default view already holds them all. Current visibility
                    // is checked first, so setVisibility runs only on an actual change.
                    if (recordCount > MIN_SEARCH_HISTORY_ENTRY_LIMIT && mHistorySizeControlButton.getVisibility() != View.VISIBLE) {
                        mHistorySizeControlButton.setVisibility(View.VISIBLE);
                    } else if (recordCount <= MIN_SEARCH_HISTORY_ENTRY_LIMIT && mHistorySizeControlButton.getVisibility() == View.VISIBLE) {
                        mHistorySizeControlButton.setVisibility(View.GONE);
                    }
                } else {
                    // Results mode never shows the history size button.
                    if (mHistorySizeControlButton.getVisibility() == View.VISIBLE) {
                        mHistorySizeControlButton.setVisibility(View.GONE);
                    }
                }
            }
        });
        mSearchList.setAdapter(mSearchAdapter);
        // The list swaps to mEmptyView when the adapter has no rows; its text is set per mode in
        // afterTextChanged.
        mSearchList.setEmptyView(mEmptyView);

        // search list on item click
        mSearchList.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                // position indexes whatever the adapter currently holds, history or results, so
                // both kinds of row go through the same opener.
                RlSearchModel entry = mSearchAdapter.getItem(position);
                openLocationFromASearchEntry(entry);
            }
        });

        // history mode show more/show less button
        // The toggle state is kept in the fragment. Each new view from onCreateView starts it at
        // false again.
        mAreMoreEntriesShown = false;
        mHistorySizeControlButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Example: while collapsed (false), a click loads up to 100 entries and relabels
                // the button "show less". The flag then flips to true, so the next click reloads
                // 10.
                if (mAreMoreEntriesShown) {
                    mHistorySizeControlButton.setText(R.string.action_show_more);
                    mSearchAdapter.displaySearchHistory(RlDbProvider.INSTANCE.getSearchEntries(MIN_SEARCH_HISTORY_ENTRY_LIMIT));
                } else {
                    mHistorySizeControlButton.setText(R.string.action_show_less);
                    mSearchAdapter.displaySearchHistory(RlDbProvider.INSTANCE.getSearchEntries(MAX_SEARCH_HISTORY_ENTRY_LIMIT));
                }
                mAreMoreEntriesShown = !mAreMoreEntriesShown;
            }
        });

        return rootView;
    }

    @Override
    public void onActivityCreated(Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
    }

    @Override
    public void onStart() {
        super.onStart();
        // History is reloaded on every start with the limit that matches the show more/less state.
        mSearchAdapter.displaySearchHistory(RlDbProvider.INSTANCE.getSearchEntries(
                mAreMoreEntriesShown ? MAX_SEARCH_HISTORY_ENTRY_LIMIT : MIN_SEARCH_HISTORY_ENTRY_LIMIT));
    }

    @Override
    public void onResume() {
        super.onResume();
        // A client that exists but is still connecting is left alone; onConnected hands it to the
        // adapter when the connection completes.
        if (mGoogleApiClient == null) rebuildGoogleApiClient();
        else if (mGoogleApiClient.isConnected()) mSearchAdapter.setGoogleApiClient(mGoogleApiClient);
        // Focus the cursor and show keyboard
        mSearchInput.requestFocus();
        // The keyboard is requested on every resume so the user can type immediately.
        InputMethodManager imm = (InputMethodManager) getActivity().getSystemService(Context.INPUT_METHOD_SERVICE);
        imm.showSoftInput(mSearchInput, InputMethodManager.SHOW_IMPLICIT);
    }

    @Override
    public void onPause() {
        super.onPause();
    }

    @Override
    public void onStop() {
        super.onStop();

        // hide soft keyboard
        InputMethodManager imm = (InputMethodManager) getActivity().getSystemService(Context.INPUT_METHOD_SERVICE);
        // The keyboard is hidden on stop so it does not stay up after the panel leaves the screen.
        imm.hideSoftInputFromWindow(mSearchInput.getWindowToken(), 0);
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Disconnects only when the fragment is really destroyed; rotation skips this because the
        // instance is retained.
        if (mGoogleApiClient != null) mGoogleApiClient.disconnect();
    }


    @Override
    public void onConnectionFailed(@NonNull ConnectionResult connectionResult) {
        Log.e(TAG, "onConnectionFailed: ConnectionResult.getErrorCode() = " + connectionResult.getErrorCode());
        // The error code is passed as a string argument to the localized message.
        String msg = getContext().getString(R.string.error_failed_to_connect_to_google_api, "" + connectionResult.getErrorCode());
        Toast.makeText(getContext(), msg, Toast.LENGTH_SHORT).show();
        // The adapter drops its client after a failure, so it stops using a client that could not
        // connect.
        mSearchAdapter.setGoogleApiClient(null);
    }

    @Override
    public void onConnected(Bundle connectionHint) {
        // Connected to Google Play services!
        Log.i(TAG, "GoogleApiClient connected.");
        mSearchAdapter.setGoogleApiClient(mGoogleApiClient);
    }

    @Override
    public void onConnectionSuspended(int cause) {
        Log.e(TAG, "GoogleApiClient connection suspended.");
        // Same as on failure: the adapter loses its client until onConnected hands it back.
        mSearchAdapter.setGoogleApiClient(null);
    }


    private void closeSearchFragment() {
        FragmentTransaction transaction = getActivity().getSupportFragmentManager().beginTransaction();
        transaction.setCustomAnimations(R.anim.search_fragment_transition_in, R.anim.search_fragment_transition_out);
        // Removes this fragment with the custom enter/exit animations. The back button, a
        // background tap, and every successful open all use this.
        transaction.remove(FragmentSearch.this).commit();
    }


    private class SearchInputHandler implements TextWatcher, View.OnKeyListener, TextView.OnEditorActionListener {

        /**
         * Zero means any non-empty text starts a search.
         */
        public static final int MIN_SEARCH_QUERY_LENGTH = 0;

        SearchInputHandler(EditText editText) {
            editText.addTextChangedListener(this);
            editText.setOnEditorActionListener(this);
            editText.setOnKeyListener(this);
        }

        @Override
        public boolean onEditorAction(TextView v, int actionId, KeyEvent event) {
            // keyboard action only commits in search results mode (1)
            if (actionId == EditorInfo.IME_ACTION_GO) {
                if (mSearchAdapter.getMode() == 1) {
                    // Returns true only when an entry was opened. Otherwise false leaves the
                    // action to default handling.
                    return commitSearchQuery();
                } else {
                    // In history mode the action key only dismisses the keyboard.
                    InputMethodManager imm = (InputMethodManager) getActivity().getSystemService(Context.INPUT_METHOD_SERVICE);
                    imm.hideSoftInputFromWindow(mSearchInput.getWindowToken(), 0);
                }
            }
            return false;
        }

        @Override
        public boolean onKey(View v, int keyCode, KeyEvent event) {
            // Releasing the back key while the field has focus clears that focus, and the event is
            // consumed here.
            if (event.getAction() == KeyEvent.ACTION_UP && keyCode == KeyEvent.KEYCODE_BACK) {
                v.clearFocus();
                return true;
            }
            return false;
        }

        @Override
        public void beforeTextChanged(CharSequence s, int start, int count, int after) {
        }

        @Override
        public void onTextChanged(CharSequence s, int start, int before, int count) {
        }

        @Override
        public void afterTextChanged(Editable s) {
            // Example: typing "a" gives length 1 > 0, so results are searched; deleting back to ""
            // switches to history mode and history labels.
            if (s.length() > MIN_SEARCH_QUERY_LENGTH) {
                mSearchAdapter.searchFor(s.toString());
                mSearchListLabel.setText(R.string.search_results);
                mEmptyView.setText(R.string.no_search_results);
            } else {
                mSearchAdapter.changeMode(0);
                mSearchListLabel.setText(R.string.search_history);
                mEmptyView.setText(R.string.no_last_searches);
            }
        }
    }

    private class CloseGestureHandler extends GestureDetector.SimpleOnGestureListener
            implements View.OnTouchListener {

        private GestureDetectorCompat mDetector;

        CloseGestureHandler() {
            // Uses the application context so the detector does not hold the activity.
            mDetector = new GestureDetectorCompat(getActivity().getApplicationContext(), this);
        }

        @Override
        public boolean onTouch(View v, MotionEvent event) {
            mDetector.onTouchEvent(event);
            // Returning true claims every touch, which lets the detector see the whole gesture
            // after ACTION_DOWN and keeps touches from passing through the panel.
            return true;
        }

        @Override
        public boolean onSingleTapConfirmed(MotionEvent e) {
            // Only a confirmed single tap closes the panel, so the first half of a double tap does
            // not.
            closeSearchFragment();
            return true;
        }
    }


    private void showGeocodingError() {
        // The geocoding callback may arrive off the UI thread, so the toast is posted to it. If
        // the fragment is detached, getActivity() returns null, and the resulting exception is
        // logged rather than crashing.
        try {
            getActivity().runOnUiThread(new Runnable() {
                                            @Override
                                            public void run() {
                                                Toast.makeText(getContext(), R.string.error_retrieving_coordinates, Toast.LENGTH_LONG).show();
                                            }
                                        }

            );
        } catch (Exception e) {
            Crashlytics.logException(e);
            e.printStackTrace();
        }
    }

    private void rebuildGoogleApiClient() {
        // Connecting is asynchronous. The adapter receives the client in onConnected, or in
        // onResume when it is already connected.
        mGoogleApiClient = new GoogleApiClient.Builder(getContext())
                .addConnectionCallbacks(this)
                .addOnConnectionFailedListener(this)
                .addApi(Places.GEO_DATA_API)
                .build();
        mGoogleApiClient.connect();
    }

    /**
     * Returns null before the first onResume has built the client.
     */
    public GoogleApiClient getGoogleApiClient() {
        return mGoogleApiClient;
    }

    private boolean commitSearchQuery() {
        boolean success = false;
        // With any rows present, the first one is opened, whether it is a history entry or a live
        // result.
        if (mSearchAdapter.getCount() > 0) {
            openLocationFromASearchEntry(mSearchAdapter.getItem(0)); // open first entry
            success = true;

        } else if (!TextUtils.isEmpty(mSearchInput.getText())) { // open a search result by the text entered in the search field
            // A random hex id gives the free-text entry a distinct placeId; place type 5 sends it
            // down the geocoding path.
            String pseudoPlaceId = Long.toHexString(UUID.randomUUID().getMostSignificantBits());
            RlSearchModel entry = new RlSearchModel(
                    5, pseudoPlaceId, mSearchInput.getText().toString());
            openLocationFromASearchEntry(entry);
            success = true;
        }
        // False when the list is empty and the field is blank, so nothing was opened.
        return success;
    }

    private void openLocationFromASearchEntry(final RlSearchModel searchEntry) {
        int mode = searchEntry.getPlaceType();

        // place type 5: a place to be geocoded
        if (5 == mode) {
            // Both checks run before the asynchronous request. On failure the toast is shown and
            // the panel stays open with nothing recorded.
            if (!Geocoder.isPresent()) {
                Toast.makeText(getContext(), R.string.error_no_geocoder, Toast.LENGTH_LONG).show();
                return;
            } else if (!Network.isNetworkConnected(getContext())) {
                Toast.makeText(getContext(), R.string.no_connection, Toast.LENGTH_LONG).show();
                return;
            }
            SearchUtils.getPlace(searchEntry.getPlaceId()
                    , mSearchAdapter.getGoogleApiClient(), new SearchUtils.OnGeocodingResultListener() {
                        @Override
                        public void onReverseGeocodingResult(LatLng location) {
                            if (location != null) {
                                // Zoom argument 2 here, versus 1 for stored measurements below.
                                Camera.centerPoint(Data.getInstance().getMap(), location, 2);
                                // Coordinates are stored before recording, so the saved history
                                // entry carries the resolved location.
                                searchEntry.setPlaceCoordinates(location);
                                recordSearchEntry(searchEntry);
                                closeSearchFragment();
                            } else {
                                showGeocodingError();
                            }
                        }

                        @Override
                        public void onGeocodingResult(String address) {
                        }
                    }
            );
        } else {
            // Layers may be null; in that case the layer-visibility step is skipped, but the
            // selection still happens.
            Layers layers = FragmentMap.getMapLayers();
            switch (mode) {
                case 1: // distance measurement
                    if (layers != null) layers.setLayerVisibility("distances_layer", true);
                    for (MeasurementModelInterface model : Data.getInstance().getMeasurements()) {
                        // Both id and type must match, so an area with id 42 is not confused with
                        // a distance that also has id 42. placeId must parse as a decimal long, or
                        // Long.valueOf throws NumberFormatException.
                        if (model.getId() == Long.valueOf(searchEntry.getPlaceId())
                                && mode == model.getType()) {
                            Data.getInstance().getMapStatesController().setCurrentState(new MeasureSelectedState(model));
                            Camera.toMeasure(Data.getInstance().getMap(), model.getHelper().getShape().getPoints(), 1);
                            // This break leaves only the loop; the break after it leaves the
                            // switch.
                            break;
                        }
                    }
                    break;
                case 2: // area measurement
                    if (layers != null) layers.setLayerVisibility("areas_layer", true);
                    for (MeasurementModelInterface model : Data.getInstance().getMeasurements()) {
                        if (model.getId() == Long.valueOf(searchEntry.getPlaceId())
                                && mode == model.getType()) {
                            Data.getInstance().getMapStatesController().setCurrentState(new MeasureSelectedState(model));
                            Camera.toMeasure(Data.getInstance().getMap(), model.getHelper().getShape().getPoints(), 1);
                            break;
                        }
                    }
                    break;
                case 4: // point of interest
                    if (layers != null) layers.setLayerVisibility("pois_layer", true);
                    for (MeasurementModelInterface model : Data.getInstance().getMeasurements()) {
                        if (model.getId() == Long.valueOf(searchEntry.getPlaceId())
                                && mode == model.getType()) {
                            // Points of interest use PoiSelectedState, not MeasureSelectedState,
                            // and open the info window of the point's first marker.
                            Data.getInstance().getMapStatesController().setCurrentState(new PoiSelectedState(model));
                            ((Marker) model.getHelper().getShape().getMarkers().get(0)).showInfoWindow();
                            // The camera moves to the point's first coordinate instead of fitting
                            // a shape.
                            Camera.toPoint(Data.getInstance().getMap(), (LatLng) model.getCoordinateList().get(0), 1);
                            break;
                        }
                    }
                    break;
                default:
                    // Unknown place types return here without recording the entry or closing the
                    // panel.
                    Toast.makeText(getContext(), R.string.searching_element_not_found_in_map, Toast.LENGTH_LONG).show();
                    return;
            }
            // Reached for types 1, 2 and 4 even if no stored model matched, so the entry is still
            // recorded and the panel closes.
            recordSearchEntry(searchEntry);
            closeSearchFragment();
        }
    }

    public void recordSearchEntry(RlSearchModel searchEntry) {
        // The entry is added before trimming, so the trim sees the new entry in the count.
        RlDbProvider.INSTANCE.addSearchEntry(searchEntry);
        RlDbProvider.INSTANCE.trimSearchEntryOverflow();
    }
}

/*
 * An ArrayAdapter that lists either saved search history or search results, depending on its mode.
 * searchFor puts the adapter in results mode. Queries shorter than three characters are filtered
 * at once against local measurements only. Longer ones are debounced by one second and then also
 * ask the place provider for suggestions. The filter work runs off the main thread and waits up to
 * seven seconds for suggestions, and publishResults hands the list to showSearchResults. That call
 * shows the list only if the adapter is still in results mode.
 */
package lt.bratero.fieldsareameasure.search;

import android.content.Context;
import android.os.Handler;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ArrayAdapter;
import android.widget.Filter;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.IntDef;

import com.google.android.gms.maps.model.LatLng;

import java.text.DateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.List;
import java.util.Locale;
import java.util.concurrent.CountDownLatch;
import java.util.concurrent.TimeUnit;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;

import lt.bratero.fieldsareameasure.R;
import lt.bratero.fieldsareameasure.db.RlDbProviderLive;
import lt.bratero.fieldsareameasure.db.realm.model.RlSearchModel;
import lt.bratero.fieldsareameasure.models.ShapeType;
import lt.bratero.fieldsareameasure.search.data.PlaceSearchProviderInterface;

public class SearchAdapter extends ArrayAdapter<RlSearchModel> {
    public static final String TAG = "SearchAdapter";

    private LatLng locationBias;

    @IntDef({MODE_HISTORY, MODE_RESULTS})
    public @interface OperationMode {}
    public static final int MODE_HISTORY = 0;
    public static final int MODE_RESULTS = 1;
    private final static int MIN_SEARCH_PLACES_QUERY_LENGTH = 3;
    /**
     * Debounce delay in milliseconds.
     */
    private final static long MIN_SEARCH_TIME = 1000;

    private List<RlSearchModel> mSearchHistoryList;
    private @OperationMode int mMode;
    private LayoutInflater mInflater;

    /**
     * A no-argument Handler is bound to the looper of the thread creating the adapter, where the
     * delayed search runs.
     */
    private Handler timeHandler = new Handler();
    private Runnable timeRunnable;
    private CharSequence constraintTime;

    private PlaceSearchProviderInterface placeSearchProvider = null;

    public SearchAdapter(Context context, int mode, RlDbProviderLive dbProviderLive) {
        super(context, 0);
        this.mInflater = (LayoutInflater) getContext().getSystemService(Context.LAYOUT_INFLATER_SERVICE);
        // changeMode does not use dbProviderLive, so calling it before the assignment below is
        // harmless.
        changeMode(mode);
        // clear and addAll then do not notify on their own; the show methods notify once after the
        // whole update.
        setNotifyOnChange(false);
        this.dbProviderLive = dbProviderLive;

        timeRunnable = new Runnable() {
            @Override
            public void run() {
                // Reads constraintTime when it runs, so the search uses the latest query, not the
                // one current when it was posted.
                getFilter(false).filter(constraintTime);
            }
        };
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        if (convertView == null) {
            // Rows are reused, so every field set below overwrites values left by an earlier item.
            convertView = mInflater.inflate(R.layout.list_item_search, parent, false);
        }

        RlSearchModel item = getItem(position);

        if (item != null) {
            ImageView imageIcon = convertView.findViewById(R.id.image_icon);
            TextView description = convertView.findViewById(R.id.text_description);
            TextView date = convertView.findViewById(R.id.text_date);

            if(item.getPlaceType() == ShapeType.AREA.getNumeral()) {
                imageIcon.setImageResource(R.drawable.area);
            } else if (item.getPlaceType() == ShapeType.DISTANCE.getNumeral()) {
                imageIcon.setImageResource(R.drawable.distance);
            } else if (item.getPlaceType() == ShapeType.POI.getNumeral()) {
                imageIcon.setImageResource(R.drawable.poi_24_black);
            } else if (item.getPlaceType() == ShapeType.PLACE.getNumeral()) {
                imageIcon.setImageResource(R.drawable.globe);
            }

            description.setText(item.getDescription());

            if (mMode == MODE_HISTORY) {
                // Dates appear only in history mode, in the medium style of the default locale.
                DateFormat dt = DateFormat.getDateInstance(DateFormat.MEDIUM, Locale.getDefault());
                String day = dt.format(new Date(item.getTimestamp()));
                date.setText(day);
                date.setVisibility(View.VISIBLE);
            } else {
                date.setVisibility(View.GONE);
            }
        }

        return convertView;
    }

    public List<RlSearchModel> getSearchHistoryList() {
        return mSearchHistoryList;
    }

    public void setSearchHistoryList(List<RlSearchModel> searchHistoryList) {
        this.mSearchHistoryList = searchHistoryList;
    }

    public int getMode() {
        return mMode;
    }

    public void setMode(int mode) {
        this.mMode = mode;
    }

    public void changeMode(int mode) {
        setMode(mode);
        // Any value other than MODE_RESULTS falls through to history.
        if(mode != MODE_RESULTS) {
            showSearchHistory();
        }else{
            // With null results this clears the list and invalidates the view.
            showSearchResults(null);
        }
    }

    public void showSearchHistory() {
        // Does nothing outside history mode. A null history list leaves the adapter empty and
        // invalidated.
        if (mMode == MODE_HISTORY) {
            clear();
            if (mSearchHistoryList != null) {
                addAll(mSearchHistoryList);
                notifyDataSetChanged();
            } else {
                notifyDataSetInvalidated();
            }
        }
    }

    public void showSearchResults(List<RlSearchModel> results) {
        if (mMode == MODE_RESULTS) {
            clear();
            if (results != null) {
                addAll(results);
                notifyDataSetChanged();
            } else {
                notifyDataSetInvalidated();
            }
        }
    }

    public void displaySearchHistory(List<RlSearchModel> searchHistoryList) {
        setMode(MODE_HISTORY);
        setSearchHistoryList(searchHistoryList);
        showSearchHistory();
    }

    private RlDbProviderLive dbProviderLive;

    /**
     * An empty query switches to results mode, records the text and cancels any pending search.
     * The current list stays.
     */
    public void searchFor(String query) {
        setMode(MODE_RESULTS);
        constraintTime = query;
        // Clearing any pending run first means each call restarts the one-second window. For
        // example, "abc" is posted, and "abcd" typed within a second cancels it and posts again.
        timeHandler.removeCallbacks(timeRunnable);
        if (!TextUtils.isEmpty(query)) {
            if ( query.length() >= MIN_SEARCH_PLACES_QUERY_LENGTH) {
                timeHandler.removeCallbacks(timeRunnable);
                timeHandler.postDelayed(timeRunnable, MIN_SEARCH_TIME);
            } else getFilter(true).filter(query);
        }
    }

    public Filter getFilter(final Boolean isLocal) {
        // A new filter is built on each call.
        return new PlaceFilter(isLocal) {
            @Override
            protected FilterResults performFiltering(CharSequence constraint) {
                final ArrayList<RlSearchModel> searchResultList = new ArrayList<>();
                final CountDownLatch latch = new CountDownLatch(1);
                // Local measurement matches always come first, and provider suggestions are
                // appended after them.
                searchResultList.addAll(dbProviderLive.getMeasurementsAsSearchEntries(constraint.toString()));

                // The place provider is asked only for non-local searches, and only once one has
                // been set.
                if(!isLocal && placeSearchProvider != null) {
                    placeSearchProvider.getSuggestions(locationBias, constraint.toString(), new Function2<ArrayList<RlSearchModel>, Integer, Unit>() {
                        @Override
                        public Unit invoke(ArrayList<RlSearchModel> suggestions, Integer errorCode) {
                            // Null suggestions add nothing but still release the wait.
                            if(suggestions != null) searchResultList.addAll(suggestions);
                            latch.countDown();
                            return null;
                        }
                    });
                    try {//Wait 7 seconds max to fetch autocomplete predictions
                        // If the wait times out or is interrupted, the results hold only what has
                        // arrived so far.
                        latch.await(7000, TimeUnit.MILLISECONDS);
                    } catch (InterruptedException e) {
                        e.printStackTrace();
                    }
                }

                FilterResults filterResults = new FilterResults();
                filterResults.values = searchResultList;
                filterResults.count = searchResultList.size();

                return filterResults;
            }

            @Override
            protected void publishResults(CharSequence constraint, FilterResults filterResults) {
                // showSearchResults ignores this if the mode has switched back to history in the
                // meantime.
                showSearchResults((List<RlSearchModel>) filterResults.values);
            }
        };
    }

    public void setPlaceSearchProvider(PlaceSearchProviderInterface placeSearchProvider) {
        this.placeSearchProvider = placeSearchProvider;
    }

    public void setLocationBias(LatLng locationBias) {
        this.locationBias = locationBias;
    }
}

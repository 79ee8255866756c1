/*
 * Base RecyclerView adapter that keeps every measurement model in one list and a search result in
 * a second list, with isSearch choosing which list backs positions, item counts and change
 * notifications. filter() runs a MeasureListFilter over the full list, and its listener stores the
 * results and refreshes the view. remove, update and sort change both lists and then notify using
 * positions in whichever list is active. Subclasses supply the view holders and binding.
 */
package lt.bratero.fieldsareameasure.views.adapters;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import com.google.android.gms.maps.MapsInitializer;

import java.util.ArrayList;
import java.util.Collections;
import java.util.Comparator;
import java.util.List;

import lt.bratero.fieldsareameasure.db.realm.model.MeasurementModelInterface;
import lt.bratero.fieldsareameasure.views.adapters.filters.MeasureListFilter;

public abstract class AbsMeasureRecyclerAdapter<T extends RecyclerView.ViewHolder> extends RecyclerView.Adapter<T> {
    private static final String TAG = "AbsMeasureListRecycAdap";

    protected Context context;

    protected List<MeasurementModelInterface> measureListModels = new ArrayList<>();
    protected List<MeasurementModelInterface> filteredMeasureListModels = new ArrayList<>();

    protected MeasureListFilter<MeasurementModelInterface> measureListFilter;

    protected boolean isSearch = false;


    public AbsMeasureRecyclerAdapter(Context context) {
        this.context = context;
        // Initializes the Google Maps SDK with this context when the adapter is built, before any
        // item view can use map classes.
        MapsInitializer.initialize(context);
    }

    public void add(MeasurementModelInterface measureObject) {
        measureListModels.add(measureObject);
    }

    public void addAll(List<MeasurementModelInterface> measureListModels) {
        this.measureListModels.addAll(measureListModels);
    }

    public void clearFilter() {
        measureListFilter = null;
    }

    /**
     * The query must not be null because its length is read. An empty query still runs the filter,
     * but isSearch stays false, so the full list remains active.
     */
    public void filter(String query) {
        if (query.length() > 0) {
            isSearch = true;
        } else {
            isSearch = false;
        }

        measureListFilter = new MeasureListFilter<>();
        measureListFilter.setOriginalList(measureListModels);

        measureListFilter.setOnFilterListListener(new MeasureListFilter.OnFilterListListener<MeasurementModelInterface>() {
            @Override
            public void onComplete(CharSequence query,
                                   List<MeasurementModelInterface> filterResults) {
                // Replaces the filtered list reference with the filter's result instead of copying
                // into it, then redraws every row.
                filteredMeasureListModels = filterResults;
                notifyDataSetChanged();
            }
        });

        measureListFilter.filter(query);
    }

    public MeasurementModelInterface get(int position) {
        return getActiveList().get(position);
    }

    /**
     * Every position-based call goes through this method, so the positions given to the view
     * always refer to the list chosen here.
     */
    public List<MeasurementModelInterface> getActiveList() {
        if (isSearch) {
            return filteredMeasureListModels;
        } else {
            return measureListModels;
        }
    }

    @Override
    public int getItemCount() {
        return getActiveList().size();
    }

    public List<MeasurementModelInterface> getItems() {
        return measureListModels;
    }

    protected LayoutInflater getLayoutInflater(View parent) {
        return LayoutInflater.from(parent.getContext());
    }

    /**
     * The item must be in the full list, since remove(-1) throws. During a search, the
     * notification uses the item's filtered position and is skipped if the item is not shown.
     */
    public void remove(MeasurementModelInterface item) {
        int index = measureListModels.indexOf(item);
        measureListModels.remove(index);

        int filteredIndex = filteredMeasureListModels.indexOf(item);
        if (filteredIndex > -1) {
            filteredMeasureListModels.remove(filteredIndex);
        }

        if (isSearch) {
            if (filteredIndex > -1) {
                notifyItemRemoved(filteredIndex);
            }
        } else {
            notifyItemRemoved(index);
        }
    }

    /**
     * Replaces the current measurement object list with a new list and clears the filtered list.
     *
     * @param measureListModels new measurement object list
     */
    public void set(List<MeasurementModelInterface> measureListModels) {
        // No notification is sent here. Because the filtered list is emptied, a search shows no
        // rows until filter runs again.
        this.measureListModels = measureListModels;
        this.filteredMeasureListModels.clear();
    }

    public void sort(final Comparator<MeasurementModelInterface> comparator) {
        // The filtered list is sorted only during a search, but the full list is always sorted so
        // it stays in order after the search ends.
        if (isSearch) {
            Collections.sort(filteredMeasureListModels, comparator);
        }

        Collections.sort(measureListModels, comparator);

        notifyDataSetChanged();
    }

    /**
     * The old item must be in the full list. The returned value is its position in the active
     * list, which is the row that was notified.
     */
    public int update(MeasurementModelInterface oldItem, MeasurementModelInterface newItem) {
        int index = measureListModels.indexOf(oldItem);
        measureListModels.set(index, newItem);

        int filteredIndex = filteredMeasureListModels.indexOf(oldItem);
        if (filteredIndex > -1) {
            filteredMeasureListModels.set(filteredIndex, newItem);
        }

        if (isSearch) {
            notifyItemChanged(filteredIndex);
            return filteredIndex;
        } else {
            notifyItemChanged(index);
            return index;
        }
    }

    public void remove(List<MeasurementModelInterface> measurementModels) {
        List<Integer> removedItems = new ArrayList<>();
        List<Integer> removedFilteredItems = new ArrayList<>();

        // All indices are collected before anything is removed, so each one refers to a position
        // in the unchanged list.
        for (MeasurementModelInterface item : measurementModels) {
            int index = measureListModels.indexOf(item);
            int filteredIndex = filteredMeasureListModels.indexOf(item);

            if (index >= 0) {
                removedItems.add(index);
            }

            if (filteredIndex >= 0) {
                removedFilteredItems.add(filteredIndex);
            }
        }

        // Each index is looked up again here because every removal shifts the items after it.
        // Items that are not found are skipped.
        for (MeasurementModelInterface item : measurementModels) {
            int index = measureListModels.indexOf(item);
            int filteredIndex = filteredMeasureListModels.indexOf(item);

            if (index >= 0) {
                measureListModels.remove(index);
            }

            if (filteredIndex >= 0) {
                filteredMeasureListModels.remove(filteredIndex);
            }
        }

        // Notifying in descending order keeps the remaining positions valid. For example, if rows
        // 1 and 3 are removed, notifying 3 first leaves row 1 unchanged, while notifying 1 first
        // would move the old row 3 to position 2.
        Collections.sort(removedItems, Collections.reverseOrder());
        Collections.sort(removedFilteredItems, Collections.reverseOrder());

        if (isSearch) {
            for (Integer filteredIndex : removedFilteredItems) {
                notifyItemRemoved(filteredIndex);
            }
        } else {
            for (Integer index : removedItems) {
                notifyItemRemoved(index);
            }
        }


    }
}

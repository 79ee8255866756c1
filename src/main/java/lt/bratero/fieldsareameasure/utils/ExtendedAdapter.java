/*
 * List adapter that keeps its own item list and answers getCount and getItem from it, leaving
 * ArrayAdapter's internal list empty. Filtering goes through a ListFilter that holds a copy of the
 * full item list. Filter results replace the shown list through setListItems, while updateItems
 * resets both the shown list and the filter's copy.
 */
package lt.bratero.fieldsareameasure.utils;

import android.content.Context;
import android.widget.ArrayAdapter;
import android.widget.Filter;
import android.widget.Filterable;

import java.util.ArrayList;
import java.util.Collection;
import java.util.List;

public class ExtendedAdapter<T> extends ArrayAdapter<T> implements Filterable {

    private List<T> objects;
    protected Context context;
    protected ListFilter<T> filter;

    /**
     * The given list is kept by reference, so add and addAll also change the caller's list.
     */
    public ExtendedAdapter(Context context, List<T> objects) {
        super(context, 0, new ArrayList<T>());
        this.context = context;
        this.objects = objects;
        filter = new ListFilter<T>(this, objects);
    }

    public List<T> getItems() {
        return objects;
    }

    public void setListItems(List<T> items) {
        objects = items;
        notifyDataSetChanged();
    }

    /**
     * Unlike setListItems, this also refreshes the filter's full copy, so later filters search the
     * new items.
     */
    public void updateItems(List<T> items) {
        objects = items;
        filter.setOriginal(items);
        notifyDataSetChanged();
    }

    /**
     * Adds to the list currently shown only; the filter's copy does not include the item until
     * updateItems is called.
     */
    @Override
    public void add(T object) {
        objects.add(object);
        notifyDataSetChanged();
    }

    @Override
    public void addAll(Collection<? extends T> collection) {
        objects.addAll(collection);
        notifyDataSetChanged();
    }

    public void filter(String text) {
        filter.getFilter().filter(text);
    }

    @Override
    public Filter getFilter() {
        return filter.getFilter();
    }


    @Override
    public int getCount() {
        return objects.size();
    }

    @Override
    public T getItem(int position) {
        return objects.get(position);
    }
}

/*
 * Case-insensitive substring filter over each item's toString() text, serving an ExtendedAdapter.
 * It works on a private copy of the full list, so the adapter's shown list can be replaced by
 * results without losing the originals.
 */
package lt.bratero.fieldsareameasure.utils;

import android.widget.Filter;

import java.util.ArrayList;
import java.util.List;
import java.util.Locale;

public class ListFilter<T> {
    private ExtendedAdapter<T> adapter;

    private List<T> original = new ArrayList<>();

    /**
     * The list is copied, so later changes to listTmp are not seen until setOriginal is called.
     */
    public ListFilter(ExtendedAdapter<T> adapter, List<T> listTmp) {
        original = new ArrayList<T>(listTmp);
        this.adapter = adapter;
    }

    public void setOriginal(List<T> items) {
        original = new ArrayList<>(items);
    }

    public Filter getFilter() {
        return myFilter;
    }

    Filter myFilter = new Filter() {

        @Override
        protected FilterResults performFiltering(CharSequence constraint) {
            FilterResults results = new FilterResults();

            ArrayList<T> filteredItems = new ArrayList<T>();
            // The original reference is read once, so a setOriginal call during a running pass
            // swaps in a new list without disturbing this one.
            List<T> snapshot = original;

            if (constraint != null && snapshot != null) {
                // Both sides are lowercased with the default locale, and an empty constraint
                // matches every item; for example, "ab" matches "Cabbage".
                String filterString = constraint.toString().toLowerCase(Locale.getDefault());
                int length = snapshot.size();
                int i = 0;
                while (i < length) {
                    Object item = snapshot.get(i);
                    if (item.toString().toLowerCase(Locale.getDefault()).contains(filterString.toString())) {
                        filteredItems.add((T) item);
                    }
                    i++;
                }
                results.values = filteredItems;
                results.count = filteredItems.size();

            }

            return results;
        }

        @Override
        public void publishResults(CharSequence constraint, FilterResults filterResults) {
            adapter.setListItems((ArrayList<T>) filterResults.values);
        }

    };

}

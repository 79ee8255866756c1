package lt.bratero.fieldsareameasure.views.adapters.filters

import android.widget.Filter
import java.util.Locale

/**
 * Custom filter that operates on a list of any type with toString overridden.
 * @param T Any type.
 */
class MeasureListFilter<T> : Filter() {
    /**
     * Interface for listening to filtering results.
     * @param T Any type.
     */
    interface OnFilterListListener<T> {
        /**
         * Receives the filtered list.
         * @param charSequence Search keyword to filter by.
         * @param filteredList Filtering results.
         */
        fun onComplete(charSequence: CharSequence, filteredList: List<T>)
    }

    @Volatile
    private var mOriginalList: List<T>? = ArrayList()
    private var mFilterListener: OnFilterListListener<T>? = null

    /**
     * Where the filtering magic happens.
     * @param constraintorig Search keyword to filter by.
     * @return Filtering results.
     */
    override fun performFiltering(constraintorig: CharSequence?): FilterResults {
        val filterResults = FilterResults()
        val filteredList: MutableList<T> = ArrayList()
        // With a null keyword or null list, values stay unset and count is 0.
        val originalList = mOriginalList
        if (constraintorig != null && originalList != null) {
            val originalListSize: Int = originalList.size
            val locale : Locale = Locale.getDefault()
            // Both sides are lowercased with the same default locale, so matching is
            // case-insensitive. An empty keyword matches every item.
            val constraint = constraintorig.toString().lowercase(locale)
            for (i in 0 until originalListSize) {
                val item = originalList[i]
                val itemText = item.toString().lowercase(locale)
                if (itemText.contains(constraint)) {
                    filteredList.add(item)
                }
            }
            filterResults.values = filteredList
            filterResults.count = filteredList.size
        }
        return filterResults
    }

    /**
     * Serves the results to the listener.
     * @param charSequence Search keyword to filter by.
     * @param filterResults Filtering results.
     */
    override fun publishResults(charSequence: CharSequence?, filterResults: FilterResults) {
        // A listener must be set before filtering, or this throws when results arrive on the UI
        // thread.
        mFilterListener!!.onComplete(
            charSequence ?: "",
            (filterResults.values as? MutableList<T>) ?: ArrayList()
        )
    }

    /**
     * Set and available list of items to be filtered.
     * @param original List of items of type T.
     */
    fun setOriginalList(original: List<T>?) {
        if (original != null) {
            // Copies the caller's list, so later changes to it don't alter items being filtered on
            // the worker thread.
            mOriginalList = ArrayList(original)
        } else {
            mOriginalList = null
        }
    }

    /**
     * Sets the listener to return the filtered list.
     * @param onFilterListListener Custom filtered list interface.
     */
    fun setOnFilterListListener(onFilterListListener: OnFilterListListener<T>?) {
        mFilterListener = onFilterListListener
    }
}

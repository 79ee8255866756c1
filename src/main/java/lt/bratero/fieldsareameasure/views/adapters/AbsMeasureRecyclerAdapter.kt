/*
 * Base RecyclerView adapter that holds a full list of measure items and a separate filtered list,
 * and shows whichever one isSearch selects. filter() builds a MeasureListFilter over the full
 * list; its callback replaces the filtered list and redraws everything. Item count, get() and the
 * remove and update notifications all go through getActiveList(), so positions match the visible
 * list. Removals and updates change both lists but notify only with the index from the visible
 * one. Subclasses supply the view holders, and constructing the adapter also initializes the Maps
 * SDK.
 */
package lt.bratero.fieldsareameasure.views.adapters

import android.content.Context
import android.view.LayoutInflater
import android.view.View

import androidx.recyclerview.widget.RecyclerView

import com.google.android.gms.maps.MapsInitializer

import lt.bratero.fieldsareameasure.db.realm.views.MeasuresListItem
import lt.bratero.fieldsareameasure.views.adapters.filters.MeasureListFilter

abstract class AbsMeasureRecyclerAdapter<T : RecyclerView.ViewHolder>(context: Context) : RecyclerView.Adapter<T>() {

    protected var context: Context
    protected var measureListModels: MutableList<MeasuresListItem>
    /**
     * Holds the result of the last filter run; it is shown only while isSearch is true, and set()
     * empties it.
     */
    protected var filteredMeasureListModels: MutableList<MeasuresListItem>
    protected var measureListFilter: MeasureListFilter<MeasuresListItem>? = null
    /**
     * True only while the last filter() query was non-empty, and decides which list
     * getActiveList() returns.
     */
    protected var isSearch = false

    init {
        this.context = context
        this.measureListModels = ArrayList()
        this.filteredMeasureListModels = ArrayList()
        MapsInitializer.initialize(this.context)
    }

    override fun getItemCount(): Int {
        return getActiveList().size
    }

    /**
     * Returns the list instance behind the display: the filtered one while searching, otherwise
     * the full one. Editing the returned list changes adapter data without any notification.
     */
    fun getActiveList(): MutableList<MeasuresListItem> {
        if (isSearch) {
            return filteredMeasureListModels
        } else {
            return measureListModels
        }
    }

    protected fun getLayoutInflater(view: View): LayoutInflater {
        return LayoutInflater.from(view.context)
    }

    /**
     * Appends to the full list only and sends no notification, so the view changes only after a
     * notify call, and during a search the item appears only after filter() runs again.
     */
    fun add(model: MeasuresListItem) {
        measureListModels.add(model)
    }

    fun addAll(models: MutableList<MeasuresListItem>) {
        measureListModels.addAll(models)
    }

    /**
     * Takes the given list by reference and clears the filtered list, but leaves isSearch
     * unchanged and sends no notification, so during a search the item count drops to 0 until
     * filter() runs again.
     */
    fun set(models: MutableList<MeasuresListItem>) {
        measureListModels = models
        filteredMeasureListModels.clear()
    }

    /**
     * Removes the item from both lists (matched with equals), then notifies at its index in the
     * visible list; during a search, an item absent from the filtered list leaves the data with no
     * notification.
     */
    fun remove(model: MeasuresListItem?) {
        val measureListModelIndex: Int = measureListModels.indexOf(model)
        measureListModels.removeAt(measureListModelIndex)

        val filteredListIndex: Int = filteredMeasureListModels.indexOf(model)
        if (filteredListIndex > -1) {
            filteredMeasureListModels.removeAt(filteredListIndex)
        }

        if (isSearch) {
            if (filteredListIndex > -1) {
                notifyItemRemoved(filteredListIndex)
            }
        } else {
            notifyItemRemoved(measureListModelIndex)
        }
    }

    /**
     * Collects every index before removing anything, so the reported positions match the lists as
     * the view last saw them. Notifying in descending order keeps earlier removals from shifting
     * later positions: removing the items at 1 and 3 notifies 3 and then 1.
     */
    fun remove(models: MutableList<MeasuresListItem>) {
        val measureListModelsIndexes: MutableList<Int> = ArrayList()
        val filteredListIndexes: MutableList<Int> = ArrayList()

        for (item in models) {
            val indexDataList: Int = measureListModels.indexOf(item)
            val indexFilteredList = filteredMeasureListModels.indexOf(item)

            if (indexDataList >= 0) {
                measureListModelsIndexes.add(indexDataList)
            }
            if (indexFilteredList >= 0) {
                filteredListIndexes.add(indexFilteredList)
            }
        }

        // Looks up each index again because every removeAt shifts the items after it.
        for (item in models) {
            val indexDataList: Int = measureListModels.indexOf(item)
            val indexFilteredList = filteredMeasureListModels.indexOf(item)

            if (indexDataList >= 0) {
                measureListModels.removeAt(indexDataList)
            }
            if (indexFilteredList >= 0) {
                filteredMeasureListModels.removeAt(indexFilteredList)
            }
        }

        if (isSearch) {
            for (index in filteredListIndexes.sortedDescending()) {
                notifyItemRemoved(index)
            }
        } else {
            for (index in measureListModelsIndexes.sortedDescending()) {
                notifyItemRemoved(index)
            }
        }
    }

    /**
     * Puts newModel in place of updatedModel in both lists, notifies a change at its position in
     * the visible list, and returns that position.
     */
    fun update(updatedModel: MeasuresListItem?, newModel: MeasuresListItem): Int {
        val measureListModelIndex: Int = measureListModels.indexOf(updatedModel)
        measureListModels[measureListModelIndex] = newModel

        val filteredListIndex: Int = filteredMeasureListModels.indexOf(updatedModel)
        if (filteredListIndex > -1) {
            filteredMeasureListModels[filteredListIndex] = newModel
        }

        if (isSearch) {
            notifyItemChanged(filteredListIndex)
            return filteredListIndex
        } else {
            notifyItemChanged(measureListModelIndex)
            return measureListModelIndex
        }

    }

    /**
     * Always returns the full list, even during a search, unlike getActiveList().
     */
    fun getItems(): MutableList<MeasuresListItem> {
        return measureListModels
    }


    fun get(position: Int): MeasuresListItem {
        return getActiveList().get(position)
    }

    /**
     * An empty query switches the display back to the full list. Each call builds a new filter
     * over the current full list, and its callback copies the result before redrawing.
     */
    fun filter(searchQuery: String) {
        isSearch = searchQuery.isNotEmpty()
        measureListFilter = MeasureListFilter<MeasuresListItem>()
        measureListFilter!!.setOriginalList(measureListModels)
        measureListFilter!!.setOnFilterListListener(object :
            MeasureListFilter.OnFilterListListener<MeasuresListItem> {

            override fun onComplete(charSequence: CharSequence, filteredList: List<MeasuresListItem>) {
                filteredMeasureListModels = filteredList.toMutableList()
                notifyDataSetChanged()
            }
        })

        measureListFilter!!.filter(searchQuery)
    }

    /**
     * Drops only the filter object; isSearch and the filtered list stay as they are, so the
     * display does not change.
     */
    fun clearFilter() {
        measureListFilter = null
    }

    /**
     * Sorts the filtered list only while searching, but always sorts the full list, so the list on
     * screen and the full list end up in the same order.
     */
    fun sort(comparator: Comparator<MeasuresListItem>) {
        if (isSearch) {
            filteredMeasureListModels.sortWith(comparator)
        }
        measureListModels.sortWith(comparator)
        notifyDataSetChanged()
    }

    companion object  {
        private const val TAG: String = "AbsMeasureListRecycAdap"
    }
}

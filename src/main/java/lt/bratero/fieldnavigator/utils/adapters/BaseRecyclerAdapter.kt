/*
 * Keeps the full list last given and a filtered, sorted copy that the RecyclerView shows and
 * counts. Each setNewDataset, applyFilter or applySorter call reruns filtering and sorting on a
 * background coroutine and cancels the earlier run. It then replaces both lists on the main thread
 * and updates rows by a subclass-built diff or a full refresh, firing onDisplayableItemsChanged
 * after each swap.
 */
package lt.bratero.fieldnavigator.utils.adapters

import androidx.recyclerview.widget.DiffUtil
import androidx.recyclerview.widget.RecyclerView
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.Job
import kotlinx.coroutines.async
import kotlinx.coroutines.launch

abstract class BaseRecyclerAdapter<WH : RecyclerView.ViewHolder, DATA>() : RecyclerView.Adapter<WH>() {

    protected val dataSet: MutableList<DATA> = mutableListOf()
    @get:JvmName("displayableDataList")
    protected val displayableData: MutableList<DATA> = mutableListOf()

    fun getDisplayableData(): List<DATA> = displayableData
    /**
     * Kept so a new filter or sorter can be reapplied to the last input without the caller passing
     * it again.
     */
    protected var latestGivenDataSet: List<DATA> = mutableListOf()
    protected var activeFilter: FilterInterface<DATA>? = null
    protected var activeSortingRule: Comparator<DATA>? = null
    protected var dataUpdateJob: Job? = null
    var onDisplayableItemsChanged: (() -> Unit)? = null
    var simpleOnClickListener: ((DATA) -> Unit)? = null

    open fun applyFilter(filter: FilterInterface<DATA>?) {
        activeFilter = filter
        setNewDataset(latestGivenDataSet)
    }

    open fun applySorter(activeSortingRule: Comparator<DATA>?) {
        this.activeSortingRule = activeSortingRule
        setNewDataset(latestGivenDataSet)
    }

    fun getCurrentSorter() = activeSortingRule
    fun getCurrentFilter() = activeFilter

    open fun setNewDataset(newDataSet: List<DATA>) {
        latestGivenDataSet = newDataSet
        // Cancels an earlier run still in progress, so where it has not yet reached its
        // main-thread step, its older result is not applied after this one.
        dataUpdateJob?.cancel()
        dataUpdateJob = CoroutineScope(Dispatchers.IO).launch {

            val filtered = async {
                newDataSet.filter {
                    checkIfItemShouldBeAddedToDisplayablesList(it)
                }
            }

            val sortedFiltered = async {
                var filteredData = filtered.await()
                val sortingRule = activeSortingRule
                if (sortingRule != null) {
                    filteredData = filteredData.sortedWith(sortingRule)
                }

                filteredData
            }

            // Large data sets skip diffing and refresh the whole list
            val heavyData = newDataSet.size > 50

            val result = sortedFiltered.await()

            // Diffs against displayableData before it is replaced. The threshold counts unfiltered
            // input, so 60 items filtered down to 5 still take the full refresh, while 50 items
            // get a diff.
            val diff = async(Dispatchers.IO) {
                if (!heavyData) {
                    getDifference(displayableData, result)
                } else {
                    null
                }
            }.await()

            // Both lists are replaced just before the diff is dispatched, so getItemCount already
            // reports the new size when RecyclerView applies the updates.
            launch(Dispatchers.Main) {
                dataSet.clear()
                displayableData.clear()
                dataSet.addAll(newDataSet)
                displayableData.addAll(result)
                if (heavyData) {
                    notifyDataSetChanged()
                } else {
                    diff?.dispatchUpdatesTo(this@BaseRecyclerAdapter)
                }
                onDisplayableItemsChanged?.invoke()
            }
        }
    }

    open fun checkIfItemShouldBeAddedToDisplayablesList(item: DATA) : Boolean {
        // With no active filter, every item is kept.
        return activeFilter?.checkIfCorrespondsToFilter(item) ?: true
    }

    abstract fun sameItems(oldItem: DATA, newItem: DATA): Boolean

    abstract fun getDifference(oldList: List<DATA>, newList: List<DATA>): DiffUtil.DiffResult

    override fun getItemCount(): Int {
        return displayableData.size
    }
}

/*
 * Keeps a keyed selection of items on top of BaseRecyclerAdapter. It sends each item click to one
 * of two places, depending on selectionMode: selection toggling or the plain click listener.
 * Binding reads the selection map to paint each holder. The bulk select and deselect methods
 * change only the map, so their effect shows once rows are rebound, for example through
 * notifyItemSelected or invalidateSelectedItems.
 */
package lt.bratero.fieldnavigator.utils.adapters

import androidx.recyclerview.widget.DiffUtil

abstract class BaseSelectionRecyclerAdapter<K, WH : SelectionViewHolder<DATA>, DATA> :
    BaseRecyclerAdapter<WH, DATA>() {

    /**
     * Keyed by getItemKey, so two items with equal keys share one entry. Insertion order is kept,
     * since mutableMapOf gives a LinkedHashMap.
     */
    protected val selectedItems: MutableMap<K, DATA> = mutableMapOf()
    var onItemClickedListener: ((DATA) -> Unit)? = null
    var onItemSelectedListener: ((DATA, selectionFlag: Boolean) -> Unit)? = null
    /**
     * Changing this does not refresh rows by itself; holders pick it up when they are next bound.
     */
    var selectionMode = false

    abstract fun getItemKey(item: DATA): K

    abstract fun sameContentItems(oldItem: DATA, newItem: DATA): Boolean

    override fun onBindViewHolder(holder: WH, position: Int) {
        val item = getDisplayableData()[position]
        // The callback runs on a later click, so it reads selectionMode at click time, not at bind
        // time.
        holder.bindItem(item) { viewHolder, data ->
            if (selectionMode) {
                val switchItemSelection = switchItemSelection(data)
                onItemSelectedListener?.invoke(data, switchItemSelection)
                viewHolder.displayAsSelected(switchItemSelection)
            } else {
                onItemClickedListener?.invoke(data)
            }
        }
        holder.selectionModeEnabled(selectionMode)
        holder.displayAsSelected(selectedItems.containsKey(getItemKey(item)))
    }

    override fun checkIfItemShouldBeAddedToDisplayablesList(item: DATA): Boolean {
        return super.checkIfItemShouldBeAddedToDisplayablesList(item)
    }


    fun notifyItemSelected(item: DATA) {
        // Finds the row by equals on DATA, not by key; an item missing from the displayed list is
        // ignored.
        val indexOf = getDisplayableData().indexOf(item)
        if (indexOf >= 0) {
            notifyItemChanged(indexOf)
        }
    }

    protected open fun invalidateSelectedItems() {
        return getDisplayableData().forEachIndexed { index, data ->
            if (selectedItems.contains(getItemKey(data))) {
                notifyItemChanged(index)
            }
        }
    }

    /**
     * Toggles by key and returns the new state: the first call for key k stores the item and
     * returns true, and a second call removes it and returns false.
     */
    protected open fun switchItemSelection(item: DATA): Boolean {
        val itemKey = getItemKey(item)
        return if (selectedItems.containsKey(itemKey)) {
            selectedItems.remove(itemKey)
            false
        } else {
            selectedItems[itemKey] = item
            true
        }
    }

    public fun selectOrEnsureSelected(item: DATA) {
        selectedItems[getItemKey(item)] = item
    }

    public fun deselectOrEnsureDeselected(item: DATA) {
        selectedItems.remove(getItemKey(item))
    }

    public fun selectAllDisplayed() {
        getDisplayableData().forEach {
            selectOrEnsureSelected(it)
        }
    }

    /**
     * Returns true for an empty displayed list.
     */
    public fun isAllDisplayedSelected(): Boolean {
        getDisplayableData().forEach {
            if (selectedItems[getItemKey(it)] == null) {
                return false
            }
        }
        return true
    }

    public open fun deselectAll() {
        selectedItems.clear()
    }

    /**
     * Returns a copy, so changes to the result leave the adapter's selection untouched.
     */
    open fun getSelection(): MutableMap<K, DATA> {
        return selectedItems.toMutableMap()
    }

    open fun getSelectedItemsList(): MutableList<DATA> {
        // Lists values in selection order: selecting B then A yields [B, A].
        return selectedItems.keys.map { key -> selectedItems[key]!! }.toMutableList()
    }

    /**
     * Content counts as unchanged only when sameContentItems agrees and both items are selected.
     * Unselected rows are therefore always reported as changed and rebound.
     */
    override fun getDifference(oldList: List<DATA>, newList: List<DATA>): DiffUtil.DiffResult {
        return DiffUtil.calculateDiff(
            SimplifiedRecyclerAdapterDiff<DATA>(oldList, newList, { item1, item2 ->
                this.sameItems(item1, item2)
            }, { item1, item2 ->
                this.sameContentItems(item1, item2) && selectedItems.containsKey(getItemKey(item1)) && selectedItems.containsKey(
                    getItemKey(item2)
                )
            })
        )
    }
}

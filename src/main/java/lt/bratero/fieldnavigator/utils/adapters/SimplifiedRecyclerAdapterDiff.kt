/*
 * Adapts two lists and two comparison lambdas to DiffUtil.Callback, so DiffUtil can compute moves
 * and changes without a dedicated subclass. Positions from DiffUtil index the lists directly.
 * Identity checks go to sameItems, and content checks go to sameContentItems only for pairs that
 * pass the identity check.
 */
package lt.bratero.fieldnavigator.utils.adapters

import androidx.recyclerview.widget.DiffUtil

class SimplifiedRecyclerAdapterDiff<T>(
    val oldList: List<T>,
    val newList: List<T>,
    val sameItems: (T, T) -> Boolean,
    var sameContentItems: (T, T) -> Boolean
) : DiffUtil.Callback() {
    override fun getOldListSize() = oldList.size
    override fun getNewListSize() = newList.size

    override fun areItemsTheSame(oldItemPosition: Int, newItemPosition: Int): Boolean {
        return isItemsAreTheSameItem(oldList[oldItemPosition], newList[newItemPosition])
    }

    override fun areContentsTheSame(oldItemPosition: Int, newItemPosition: Int): Boolean {
        return isItemsHasSameContent(oldList[oldItemPosition], newList[newItemPosition])
    }

    fun isItemsAreTheSameItem(oldItem: T, newItem: T): Boolean {
        return sameItems(oldItem, newItem)
    }

    fun isItemsHasSameContent(oldItem: T, newItem: T): Boolean {
        return sameContentItems(oldItem, newItem)
    }
}

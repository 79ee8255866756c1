/*
 * Shows RlSearchModel search results in a RecyclerView, one ListItemSearchBinding row per item,
 * and works out list updates with DiffUtil. The base adapter holds the displayed list and the
 * click listener. This adapter adds row creation, binding and the equality test used when diffing.
 */
package lt.bratero.fieldsareameasure.map.adapters

import android.view.LayoutInflater
import android.view.ViewGroup

import androidx.recyclerview.widget.DiffUtil

import lt.bratero.fieldnavigator.utils.adapters.BaseRecyclerAdapter
import lt.bratero.fieldnavigator.utils.adapters.SimplifiedRecyclerAdapterDiff
import lt.bratero.fieldsareameasure.databinding.ListItemSearchBinding
import lt.bratero.fieldsareameasure.db.realm.model.RlSearchModel

class SearchRecyclerAdapter: BaseRecyclerAdapter<SearchItemViewHolder, RlSearchModel>() {

    override fun getDifference(oldList: List<RlSearchModel>, newList: List<RlSearchModel>): DiffUtil.DiffResult {
        // Both comparison callbacks use sameItems, so item identity and item contents are judged
        // by the same three fields.
        return DiffUtil.calculateDiff(
            SimplifiedRecyclerAdapterDiff(
                oldList,
                newList,
                { oldItem, newItem -> sameItems(oldItem, newItem) },
                { oldItem, newItem -> sameItems(oldItem, newItem) }
            )
        )
    }

    override fun sameItems(oldItem: RlSearchModel, newItem: RlSearchModel): Boolean {
        return oldItem.placeId == newItem.placeId &&
                oldItem.placeType == newItem.placeType &&
                oldItem.description == newItem.description
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): SearchItemViewHolder {
        // attachToRoot is false because the RecyclerView adds the row view to itself.
        val binding = ListItemSearchBinding.inflate(LayoutInflater.from(parent.context), parent, false)
        return SearchItemViewHolder(binding)
    }

    override fun onBindViewHolder(holder: SearchItemViewHolder, position: Int) {
        // Row clicks go to simpleOnClickListener through a safe call, so they do nothing when no
        // listener is set.
        holder.bindViewHolder(getDisplayableData()[position]) {
            simpleOnClickListener?.invoke(it)
        }
    }
}

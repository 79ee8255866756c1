/*
 * Turns group models into list rows for a RecyclerView that supports selection, and sends each
 * row's button taps to an OnGroupAdapterListener. onCreateViewHolder gives each holder lambdas
 * that call the listener, passing the row view as an anchor where the listener takes one.
 * onBindViewHolder copies the adapter's selection flag onto the holder before calling the base
 * bind, so each row is laid out for the mode that held when it was last bound. Diffing treats name
 * and ids as identity, and adds visibility, count and colour to decide whether content changed.
 */
package lt.bratero.fieldsareameasure.views.adapters

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import lt.bratero.fieldnavigator.utils.adapters.BaseSelectionRecyclerAdapter
import lt.bratero.fieldnavigator.utils.adapters.SelectionViewHolder
import lt.bratero.fieldsareameasure.R
import lt.bratero.fieldsareameasure.databinding.GroupsListItemBinding
import lt.bratero.fieldsareameasure.db.realm.model.RlGroupModel

class GroupsRecyclerAdapter(
    private val mListener: OnGroupAdapterListener
) : BaseSelectionRecyclerAdapter<String, GroupsRecyclerAdapter.GroupViewHolder, RlGroupModel>() {

    /**
     * Selection-mode flag; changing it alters row layout only when rows are next bound, because
     * onBindViewHolder copies it into each holder.
     */
    var selection = false

    class GroupViewHolder(
        val binding: GroupsListItemBinding,
        val onItemListViewClicked: (RlGroupModel) -> Unit,
        val onItemClicked: (RlGroupModel) -> Unit,
        val onItemMapViewClicked: (RlGroupModel) -> Unit,
        val onDeleteClicked: (RlGroupModel) -> Unit,
        val onEditClicked: (RlGroupModel) -> Unit,
        val onVisibilityClicked: (RlGroupModel) -> Unit,
        val onMoreClicked: (RlGroupModel, Boolean) -> Unit
    ) : SelectionViewHolder<RlGroupModel>(binding.root) {

        /**
         * Set by the adapter's onBindViewHolder just before binding, so bindItem sees the current
         * mode.
         */
        var selection = false

        override fun bindItem(
            item: RlGroupModel,
            itemClicked: (SelectionViewHolder<RlGroupModel>, RlGroupModel) -> Unit
        ) {
            super.bindItem(item, itemClicked)

            // In selection mode, the map and list buttons lose their listeners and the visibility
            // toggle is hidden, but a tap on the whole row still calls onItemClicked.
            if (selection) {
                binding.mapView.setOnClickListener(null)
                binding.listview.setOnClickListener(null)
                binding.root.setOnClickListener { onItemClicked(item) }
                binding.visibility.visibility = View.GONE
            } else {
                binding.visibility.visibility = View.VISIBLE

                binding.root.setOnClickListener { onItemClicked(item) }
                binding.mapView.setOnClickListener { onItemMapViewClicked(item) }
                binding.listview.setOnClickListener { onItemListViewClicked(item) }
                // The icon follows the current isVisible value; ict_unhide is shown while the
                // group is visible.
                if (item.isVisible)
                    binding.visibility.setImageResource(R.drawable.ict_unhide)
                else binding.visibility.setImageResource(R.drawable.ict_hide)
                binding.visibility.setOnClickListener { onVisibilityClicked(item) }
            }

            // A group named "North" with a count of 3 shows "North (3)"; with a count of zero or
            // less, only the name is shown.
            if (item.groupItemCount > 0)
                binding.groupName.text = item.name + " (" + item.groupItemCount + ")"
            else
                binding.groupName.text = item.name

            // Edit and delete appear only for a positive rlLocalId. Otherwise they are hidden and
            // given empty listeners, so a reused row keeps no handler from the item it showed
            // before.
            if (item.rlLocalId > 0) {
                binding.edit.setOnClickListener { onEditClicked(item) }
                binding.edit.visibility = View.VISIBLE
            } else {
                binding.edit.setOnClickListener { }
                binding.edit.visibility = View.GONE
            }
            if (item.rlLocalId > 0) {
                binding.delete.setOnClickListener { onDeleteClicked(item) }
                binding.delete.visibility = View.VISIBLE
            } else {
                binding.delete.setOnClickListener { }
                binding.delete.visibility = View.GONE
            }
            binding.groupColor.setBackgroundColor(item.getColorInt())
            // Passes the holder's selection flag as it stands when the tap happens.
            binding.more.setOnClickListener { onMoreClicked(item, selection) }
        }

        /**
         * No-op; this holder draws no selection state of its own.
         */
        override fun selectionModeEnabled(enabled: Boolean) = Unit

        override fun displayAsSelected(selected: Boolean) = Unit
    }

    override fun sameItems(oldItem: RlGroupModel, newItem: RlGroupModel): Boolean {
        return oldItem.name == newItem.name &&
                oldItem.rlLocalId == newItem.rlLocalId &&
                oldItem.rlUniqueId == newItem.rlUniqueId &&
                oldItem.rlRemoteId == newItem.rlRemoteId
    }

    /**
     * Name plus local id, e.g. "North 5"; two groups with the same name and local id get the same
     * key.
     */
    override fun getItemKey(item: RlGroupModel): String {
        return item.name + " " + item.rlLocalId
    }

    /**
     * Count, colour and visibility are compared here as well.
     */
    override fun sameContentItems(oldItem: RlGroupModel, newItem: RlGroupModel): Boolean {
        // Unlike sameItems, rlUniqueId and rlRemoteId are not compared here.
        return oldItem.name == newItem.name &&
                oldItem.rlLocalId == newItem.rlLocalId &&
                oldItem.isVisible == newItem.isVisible &&
                oldItem.groupItemCount == newItem.groupItemCount &&
                oldItem.getColorInt() == newItem.getColorInt()
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): GroupViewHolder {
        val binding = GroupsListItemBinding.inflate(
            LayoutInflater.from(parent.context),
            parent,
            false
        )

        // Each lambda captures this row's binding.root as the anchor. The onItemClicked lambda
        // reads the adapter's selection flag at tap time, not at creation time.
        return GroupViewHolder(
            binding,
            { mListener.onGroupListViewClick(it) },
            { mListener.onItemClicked(it, selection, binding.root) },
            { mListener.onGroupMapViewClick(it) },
            { mListener.onDeleteGroup(it) },
            { mListener.onEditGroup(it) },
            { mListener.onVisibilityGroup(it) },
            { item, selection -> mListener.onMoreClicked(item, selection, binding.root) }
        )
    }

    override fun onBindViewHolder(holder: GroupViewHolder, position: Int) {
        // Must come before the base bind so bindItem uses the current mode instead of the value
        // left over from the last binding.
        holder.selection = this.selection
        super.onBindViewHolder(holder, position)
    }

    interface OnGroupAdapterListener {
        fun onGroupListViewClick(model: RlGroupModel)
        fun onItemClicked(model: RlGroupModel, selection: Boolean, anchor: View)
        fun onGroupMapViewClick(model: RlGroupModel)
        fun onDeleteGroup(model: RlGroupModel)
        fun onEditGroup(model: RlGroupModel)
        fun onVisibilityGroup(model: RlGroupModel)
        fun onMoreClicked(model: RlGroupModel, selection: Boolean, anchor: View)
    }
}

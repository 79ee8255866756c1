package lt.bratero.fieldnavigator.utils.adapters

import android.view.View
import androidx.recyclerview.widget.RecyclerView

abstract class SelectionViewHolder<T>(view: View) : RecyclerView.ViewHolder(view) {

    var boundItem: T? = null

    /**
     * You can display selection by changing background color or anything.
     */
    abstract fun displayAsSelected(selected: Boolean)

    /**
     * Called when the adapter's selection mode is switched on or off.
     */
    abstract fun selectionModeEnabled(enabled: Boolean)

    /**
     * Called by adapter to bind an item to this view holder; clicks are reported through [itemClicked].
     */
    open fun bindItem(
        item: T,
        itemClicked: (SelectionViewHolder<T>, T) -> Unit
    ) {
        // The click listener reads boundItem when clicked, so it reports the item bound most
        // recently.
        this.boundItem = item
        itemView.setOnClickListener {
            itemClicked(this, boundItem!!)
        }
    }
}

/*
 * Adapts a list of pictures for a RecyclerView, using a view-bound picture holder that shares one
 * image loader. Clicks on items are passed to the optional onClickListener with the item and its
 * position. The list can be swapped whole or grown by appending.
 */
package lt.bratero.fieldsareameasure.views.adapters.pictures

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import coil3.ImageLoader
import lt.bratero.fieldsareameasure.databinding.ItemImageBinding

class PictureHorizontalRecyclerAdapter(picturesList: List<PictureItemInterface>, val loader: ImageLoader) :
    RecyclerView.Adapter<PictureViewHolder>() {

    private var picturesList: List<PictureItemInterface> = picturesList

    var onClickListener: ((PictureItemInterface, position: Int)->Unit)? = null

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): PictureViewHolder {
        val binding = ItemImageBinding.inflate(LayoutInflater.from(parent.context), parent, false)
        return PictureViewHolder(binding, loader)
    }

    fun setNewList(list: List<PictureItemInterface>) {
        picturesList = list
        // A full refresh, since no diff is made between the old and new lists.
        notifyDataSetChanged()
    }

    override fun onBindViewHolder(holder: PictureViewHolder, position: Int) {
        // The lambda reads onClickListener when a click happens, so a listener set after binding
        // is still used.
        holder.bindImage(picturesList[position], position) { item, i ->
            onClickListener?.invoke(item, i)
        }
    }

    override fun getItemCount(): Int {
        return picturesList.size
    }

    fun add(picture: PictureItemInterface) {
        // Builds a new list instead of changing the one given, so the caller's list is left as it
        // was. The new item's index is size - 1.
        picturesList = picturesList + picture
        notifyItemInserted(picturesList.size-1)
    }
}

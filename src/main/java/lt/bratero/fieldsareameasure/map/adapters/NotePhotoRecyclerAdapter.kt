/*
 * Adapts a list of pictures to a RecyclerView, inflating ItemImageBinding rows into
 * PictureViewHolders that share one ImageLoader. setNewList swaps the whole list, and add copies
 * and extends it; each is followed by the matching change notification.
 */
package lt.bratero.fieldsareameasure.map.adapters

import android.view.LayoutInflater
import android.view.ViewGroup

import androidx.recyclerview.widget.RecyclerView

import coil3.ImageLoader

import lt.bratero.fieldsareameasure.databinding.ItemImageBinding
import lt.bratero.fieldsareameasure.views.adapters.pictures.PictureItemInterface
import lt.bratero.fieldsareameasure.views.adapters.pictures.PictureViewHolder

class NotePhotoRecyclerAdapter(
    private var picturesList: List<PictureItemInterface>,
    val loader: ImageLoader
    ) : RecyclerView.Adapter<PictureViewHolder>() {

    var onClickListener : ((PictureItemInterface, Int)->Unit)? = null

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): PictureViewHolder {
        val view = ItemImageBinding.inflate(LayoutInflater.from(parent.context), parent, false)
        return PictureViewHolder(view, loader)
    }

    fun setNewList(list: List<PictureItemInterface>) {
        this.picturesList = list
        notifyDataSetChanged()
    }

    override fun onBindViewHolder(holder: PictureViewHolder, position: Int) {
        // The wrapper reads onClickListener at click time, so a listener set after binding still
        // fires; the index is the position at bind time.
        holder.bindImage(picturesList[position], position) { pictureItem, index ->
            onClickListener?.invoke(pictureItem, index)
        }
    }

    override fun getItemCount(): Int {
        return picturesList.size
    }

    fun add(picture: PictureItemInterface) {
        picturesList = picturesList.toMutableList().apply {
            add(picture)
        }
        // The new item is always last: a list of 3 grows to 4 and position 3 is reported.
        notifyItemInserted(picturesList.size -1)
    }
}

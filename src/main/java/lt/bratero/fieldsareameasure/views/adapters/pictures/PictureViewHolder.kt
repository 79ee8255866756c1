/*
 * Binds one picture row. bindImage enqueues an asynchronous Coil request that loads the item's URL
 * into fieldImage and shows the placeholder meanwhile. Taps go to the callback with the item and
 * the position it was bound at.
 */
package lt.bratero.fieldsareameasure.views.adapters.pictures

import androidx.recyclerview.widget.RecyclerView
import coil3.ImageLoader
import coil3.request.ImageRequest
import coil3.request.placeholder
import coil3.request.target
import lt.bratero.fieldsareameasure.R
import lt.bratero.fieldsareameasure.databinding.ItemImageBinding

class PictureViewHolder(val binding: ItemImageBinding, val loader: ImageLoader) : RecyclerView.ViewHolder(binding.root) {

    fun bindImage(item: PictureItemInterface, position: Int, onClick: (PictureItemInterface, Int) -> Unit) {
        loader.enqueue(
            ImageRequest.Builder(itemView.context)
                .data(item.pictureUrl)
                .placeholder(R.drawable.ic_img_placeholder)
                .target(binding.fieldImage)
                .build()
        )
        itemView.setOnClickListener { onClick(item, position) }
    }
}

/*
 * Binds one picture into an image-only row: Glide loads the item's URL into the row's root view,
 * and a tap passes the bound item to the callback.
 */
package lt.bratero.fieldsareameasure.views.adapters.pictures

import android.view.View
import androidx.appcompat.widget.AppCompatImageView
import androidx.recyclerview.widget.RecyclerView
import com.bumptech.glide.GenericTransitionOptions
import com.bumptech.glide.request.RequestOptions
import com.mcxiaoke.koi.ext.onClick
import com.bumptech.glide.Glide
import lt.bratero.fieldsareameasure.R

class OnlyPictureViewHolder(v: View) : RecyclerView.ViewHolder(v) {
    fun bind(item: PictureItemInterface, onClick: (PictureItemInterface) -> Unit) {
        // The row layout's root must be an AppCompatImageView, or this cast throws.
        with (itemView as AppCompatImageView){
            // The placeholder shows until the image loads, then the fade-in plays and center crop
            // fills the view.
            Glide
                .with(this)
                .load(item.pictureUrl)
                .placeholder(R.drawable.ic_img_placeholder)
                .apply(RequestOptions.centerCropTransform())
                .transition(GenericTransitionOptions.with(R.anim.fade_in_200))
                .into(this)
        }

        itemView.onClick {
            onClick(item)
        }
    }
}

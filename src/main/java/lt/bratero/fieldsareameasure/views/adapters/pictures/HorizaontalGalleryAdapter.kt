/*
 * Shows a fixed list of pictures in a RecyclerView, one item_image row per entry, and reports taps
 * to the caller with the adapter, the tapped item and its position. getParcelablePictures turns
 * the same list, in order, into SimplePictureModel objects.
 */
package lt.bratero.fieldsareameasure.views.adapters.pictures

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import lt.bratero.fieldsareameasure.R
import java.util.ArrayList

class HorizaontalGalleryAdapter(val pictures: List<PictureItemInterface>,
                                val onClick: (HorizaontalGalleryAdapter, PictureItemInterface, Int) -> Unit
): RecyclerView.Adapter<OnlyPictureViewHolder>(){

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): OnlyPictureViewHolder {
        val inflater = LayoutInflater.from(parent.context)
        return OnlyPictureViewHolder(inflater.inflate(R.layout.item_image, parent, false))
    }

    override fun getItemCount(): Int {
        return pictures.size
    }

    /**
     * The lambda given to the holder captures this position, so the callback gets the index from
     * this bind call.
     */
    override fun onBindViewHolder(holder: OnlyPictureViewHolder, position: Int) {
        holder.bind(pictures[position]){
            onClick(this, it, position)
        }
    }

    fun getParcelablePictures(): ArrayList<SimplePictureModel> {
        return ArrayList(pictures).map {
            SimplePictureModel(it)
        } as ArrayList<SimplePictureModel>
    }
}

/*
 * Feeds a list of picture models to a pager, one full-screen page per item. Each page's holder is
 * built from the fullscreen item layout and shares the adapter's image loader. Binding resets the
 * page's zoom first and then starts loading the picture at that position.
 */
package lt.bratero.fieldsareameasure.views.adapters.pictures

import android.graphics.BitmapFactory
import android.view.LayoutInflater
import android.view.ViewGroup
import coil3.ImageLoader
import lt.bratero.fieldsareameasure.R

class FullScreenImagesAdapter(paintings: List<SimplePictureModel>, val imageLoader: ImageLoader) : RecyclePagerAdapter<FullScreenImageViewHolder>() {

    private val imageLinks: MutableList<String> = mutableListOf()

    /**
     * Public and mutable, but getCount reads it live, so replacing it alone does not tell the
     * pager to refresh.
     */
    var imagesList: List<SimplePictureModel> = paintings

    private val options: BitmapFactory.Options = BitmapFactory.Options()

    init {
        this.options.inSampleSize = 1
        this.options.inScaled = true
    }

    override fun getCount(): Int {
        return imagesList.size
    }

    fun getItem(position: Int): PictureItemInterface? {
        // Returns null past the end: with three items, position 3 gives 3 < 4, so null. A negative
        // position is not caught and goes on to the list lookup.
        if (imagesList.size < position + 1) {
            return null
        }
        return imagesList[position]
    }

    override fun onCreateViewHolder(container: ViewGroup): FullScreenImageViewHolder {
        val itemView = LayoutInflater.from(container.context).inflate(R.layout.item_fullscreen_image, container, false)
        return FullScreenImageViewHolder(itemView, imageLoader)
    }

    override fun onBindViewHolder(holder: FullScreenImageViewHolder, position: Int) {
        // Reset first, so a page reused from a zoomed-in picture does not open the next one at
        // that zoom.
        holder.cancel()
        holder.showImage(imagesList[position])
    }


}

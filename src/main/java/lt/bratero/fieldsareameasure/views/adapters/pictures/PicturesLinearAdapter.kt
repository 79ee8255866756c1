/*
 * Holds the pictures shown by a LinearListView and relays list changes to it through
 * OnNotifyListener. The view asks it for count, inflates holders and binds each position. Each
 * bound holder reports removal back here, and the adapter then drops the item and tells the view
 * which index went away.
 */
package lt.bratero.fieldsareameasure.views.adapters.pictures

import android.view.LayoutInflater
import android.view.ViewGroup
import coil3.ImageLoader
import lt.bratero.fieldsareameasure.R

class PicturesLinearAdapter<T : PictureItemInterface>(val loader: ImageLoader) : PictureHolder.PictureRemoveListener {

    val pictures: MutableList<T> = ArrayList()

    /**
     * Set by LinearListView when it takes this adapter; while it is null, changes are kept in the
     * list but shown nowhere.
     */
    var onNotifyListener: OnNotifyListener? = null

    var onPictureClick: ((PictureItemInterface)->Unit)? = null

    fun addItem(item: T){
        pictures.add(item)
        // The item is added before notifying, so the listener sees the new count and the index is
        // the last one.
        notifyItemAdded(pictures.size - 1)
    }

    fun remmoveItem(item: T) {

    }

    fun getCount() :Int{
        return pictures.size
    }

    fun inflateView(viewGroup: ViewGroup) :PictureHolder{
        val view = LayoutInflater.from(viewGroup.context).inflate(R.layout.picture_item_layout, viewGroup, false)
        return PictureHolder(view, loader)
    }

    fun bindItem(pictureHolder: PictureHolder, position: Int) {
        pictureHolder.bindImage(pictures[position]) {
            onPictureClick?.invoke(it)
        }
        // Each bound holder reports removals to this adapter, which is what drives
        // onPictureRemoved.
        pictureHolder.pictureRemoveListener = this
    }


    interface OnNotifyListener {
        fun notifyDataChanged()
        fun notifyItemAdded(position: Int)
        fun notifyItemRemoved(position: Int)
    }

    fun notifyDataSetChanged() {
        if (onNotifyListener != null) {
            onNotifyListener!!.notifyDataChanged()
        }
    }

    fun notifyItemAdded(position: Int) {
        onNotifyListener?.notifyItemAdded(position)
    }

    fun notifyItemRemoved(position: Int) {
        onNotifyListener?.notifyItemRemoved(position)
    }

    /**
     * indexOf uses equals, so only the first matching item is removed. An item not in the list is
     * ignored, and no notification is sent for it.
     */
    override fun onPictureRemoved(image: PictureItemInterface) {
        val index = pictures.indexOf(image)
        if (index >= 0) {
            pictures.removeAt(index)
            notifyItemRemoved(index)
        }
    }

}

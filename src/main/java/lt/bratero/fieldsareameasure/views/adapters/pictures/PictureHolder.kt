/*
 * Binds one picture row: the item's URL is loaded into the image view through the shared Coil
 * ImageLoader with a placeholder, the delete and image clicks are wired, and the item's
 * description is kept in sync with the EditText. bindImage must run before the delete click or any
 * text edit, since both read poiPicture with !!.
 */
package lt.bratero.fieldsareameasure.views.adapters.pictures

import android.text.Editable
import android.text.TextWatcher
import android.view.View
import android.widget.EditText
import androidx.appcompat.widget.AppCompatImageView
import coil3.ImageLoader
import coil3.request.ImageRequest
import coil3.request.placeholder
import coil3.request.target
import com.mcxiaoke.koi.ext.onClick
import lt.bratero.fieldsareameasure.R

class PictureHolder(val view: View, val loader: ImageLoader) {
    private val picture = view.findViewById<AppCompatImageView>(R.id.picture)
    private val description = view.findViewById<EditText>(R.id.description)
    private val deletebutton = view.findViewById<AppCompatImageView>(R.id.deleteItemButton)

    /**
     * Holds the currently bound item; the delete and text-watcher callbacks read it when they
     * fire, not at bind time.
     */
    var poiPicture: PictureItemInterface? = null
    var pictureRemoveListener: PictureRemoveListener? = null

    fun bindImage(image: PictureItemInterface, onClick: (PictureItemInterface) -> Unit) {
        poiPicture = image

        loader.enqueue(
            ImageRequest.Builder(picture.context)
                .data(poiPicture!!.getPictureUrl())
                .placeholder(R.mipmap.placeholder_image)
                .target(picture)
                .build()
        )
        deletebutton?.onClick {
            pictureRemoveListener?.onPictureRemoved(poiPicture!!)
        }
        picture?.onClick {
            onClick(image)
        }
        // Each bind adds another watcher, and earlier ones stay attached. Because they read the
        // poiPicture field, every one of them writes to the currently bound item.
        description.setText(image.getPictureDescription() ?: "")
        description.addTextChangedListener(object : TextWatcher {
            override fun afterTextChanged(s: Editable?) {

            }

            override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {

            }

            override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {
                // Copies the text into the item on every change, with null text stored as "".
                poiPicture!!.setPictureDescription(s?.toString() ?: "")
            }


        })
    }

    /**
     * Receives the bound item when the delete button is tapped; nothing happens if no listener is
     * set.
     */
    interface PictureRemoveListener {
        fun onPictureRemoved(image: PictureItemInterface)
    }
}

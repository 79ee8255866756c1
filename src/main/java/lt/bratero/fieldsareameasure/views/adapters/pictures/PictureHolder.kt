package lt.bratero.fieldsareameasure.views.adapters.pictures

import android.graphics.Bitmap
import android.text.Editable
import android.text.TextWatcher
import android.view.View
import android.widget.EditText
import androidx.appcompat.widget.AppCompatImageView
import com.bumptech.glide.load.DataSource
import com.bumptech.glide.load.engine.GlideException
import com.bumptech.glide.request.RequestListener
import com.bumptech.glide.request.RequestOptions
import com.bumptech.glide.request.target.Target
import com.mcxiaoke.koi.ext.onClick
import lt.bratero.fieldsareameasure.GlideApp
import lt.bratero.fieldsareameasure.R

/**
 * Binds one row. The view must contain the ids picture, description and deleteItemButton.
 */
class PictureHolder(val view: View) {
    private val picture = view.findViewById<AppCompatImageView>(R.id.picture)
    private val description = view.findViewById<EditText>(R.id.description)
    private val deletebutton = view.findViewById<AppCompatImageView>(R.id.deleteItemButton)

    var poiPicture: PictureItemInterface? = null
    var pictureRemoveListener: PictureRemoveListener? = null

    fun bindImage(image: PictureItemInterface, onClick: (PictureItemInterface) -> Unit) {
        poiPicture = image

        GlideApp.with(picture.context).asBitmap()
                .load(poiPicture!!.getPictureUrl())
                .placeholder(R.mipmap.placeholder_image)
                .apply(RequestOptions.centerCropTransform())
                .listener(object : RequestListener<Bitmap> {
                    override fun onLoadFailed(e: GlideException?, model: Any?, target: Target<Bitmap>?, isFirstResource: Boolean): Boolean {
                        e?.printStackTrace()
                        // Returning true marks the failure as handled, so Glide leaves the target
                        // alone and the placeholder stays.
                        return true
                    }

                    override fun onResourceReady(resource: Bitmap?, model: Any?, target: Target<Bitmap>?, dataSource: DataSource?, isFirstResource: Boolean): Boolean {
                        // Returning false lets Glide put the bitmap into the view.
                        return false
                    }
                })
                .into(picture)
        deletebutton?.onClick {
            // Passes the picture from the most recent bindImage call.
            pictureRemoveListener?.onPictureRemoved(poiPicture!!)
        }
        picture?.onClick {
            onClick(image)
        }
        // The text is set before this call adds its watcher, so this setText does not go through
        // that watcher.
        description.setText(image.getPictureDescription() ?: "")
        description.addTextChangedListener(object : TextWatcher {
            override fun afterTextChanged(s: Editable?) {

            }

            override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {

            }

            override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {
                // Every edit writes the full current text to the item. Null text is stored as an
                // empty string.
                poiPicture!!.setPictureDescription(s?.toString() ?: "")
            }


        })
    }

    interface PictureRemoveListener {
        fun onPictureRemoved(image: PictureItemInterface)
    }
}

package lt.aldeto.libraries.apps_promo.parent_interfaces

import android.graphics.drawable.Drawable
import android.widget.ImageView

interface AppPromoImageLoaderInterface {

    /**
     * The callback gets the loaded image; it is not called when loading fails.
     */
    fun loadImage(imageUrl: String, resourceReadyCallback: ((Drawable) -> Unit))

    fun loadInto(bigImageView: ImageView, url: String)


    fun loadInto(bigImageView: ImageView, draw: Drawable)

}

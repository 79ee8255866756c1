package lt.aldeto.libraries.apps_promo.parent_interfaces

import android.graphics.drawable.Drawable
import android.widget.ImageView

interface AppPromoImageLoaderInterface {

    /**
     * The callback gets the loaded resource as Any?, so callers must check and cast it.
     */
    fun loadImage(imageUrl: String, resourceReadyCallback: ((Any?) -> Unit))

    fun loadInto(bigImageView: ImageView, url: String)


    fun loadInto(bigImageView: ImageView, draw: Drawable)

}

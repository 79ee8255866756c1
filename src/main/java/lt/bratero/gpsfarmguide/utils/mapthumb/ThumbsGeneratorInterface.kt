/*
 * Declares the thumbnail generator contract: attach generator views, set a listener for finished
 * bitmaps, then request thumbnails by cache key and target. A request can be tied to an ImageView,
 * which can later be detached.
 */
package lt.bratero.gpsfarmguide.utils.mapthumb

import android.graphics.Bitmap
import android.widget.ImageView
import lt.bratero.fieldsareameasure.utils.pdf.mapthumb.ManyToOneRelationMap
import lt.bratero.fieldsareameasure.utils.pdf.mapthumb.MapThumbGenerationView
import lt.bratero.fieldsareameasure.utils.mapthumb.target.FocusTarget

interface ThumbsGeneratorInterface {

    fun attachGenerators(generators:List<MapThumbGenerationView>)
    fun setListener(listener: ((cacheKey: String, bitmap: Bitmap, imageViewMap: ManyToOneRelationMap<ImageView, String>) -> Unit)?)
    fun generate(cacheKey: String, target: FocusTarget, imageView: ImageView?)
    fun removePendingImageView(imageView: ImageView)
}

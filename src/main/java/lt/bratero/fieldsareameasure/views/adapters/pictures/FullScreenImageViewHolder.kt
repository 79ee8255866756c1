/*
 * Shows one picture full screen in a pager page: its description in a text view and its image in a
 * zoomable subsampling view, loaded through a Coil image loader. The adapter calls cancel and then
 * showImage on each bind, so zoom is reset before the new request starts. Only the latest request
 * for a holder stays live, because showImage disposes the one before it.
 */
package lt.bratero.fieldsareameasure.views.adapters.pictures

import android.view.View
import android.widget.TextView
import coil3.Image
import coil3.ImageLoader
import coil3.request.Disposable
import coil3.request.ImageRequest
import coil3.target.Target
import coil3.toBitmap
import com.davemorrissey.labs.subscaleview.ImageSource
import com.davemorrissey.labs.subscaleview.SubsamplingScaleImageView
import lt.bratero.fieldsareameasure.R

class FullScreenImageViewHolder(view: View, var imageLoader: ImageLoader) : RecyclePagerAdapter.ViewHolder(view) {

    val image: SubsamplingScaleImageView = view.findViewById(R.id.painting_image)

    init {
        // Lets the user zoom in up to ten times the view's base scale.
        image.maxScale = 10f
    }

    val description: TextView = view.findViewById(R.id.description)

    /**
     * Handle of the load in flight, kept so a rebound holder can drop the request it started for
     * its previous picture.
     */
    private var disposable: Disposable? = null

    /**
     * Resets zoom and pan only; the image and any running load stay as they are.
     */
    fun cancel() {
        image.resetScaleAndCenter()
    }

    fun showImage(link: PictureItemInterface) {
        description.text = link.pictureDescription
        val context = itemView.context
        // Without this, a slow earlier load could finish after the new one and show the wrong
        // picture on a reused page.
        disposable?.dispose()
        disposable = imageLoader.enqueue(
            ImageRequest.Builder(context)
                .data(link.pictureUrl)
                .target(
                    object : Target{
                        override fun onSuccess(result: Image) {
                            // Hand a copy of the loaded bitmap to the subsampling view
                            val source = result.toBitmap().let {
                                ImageSource.bitmap(it.copy(it.config!!, it.isMutable))
                            }
                            image.setImage(source)
                        }

                        // On failure the view keeps whatever it showed before and no error image
                        // is set.
                        override fun onError(error: Image?) {

                        }

                        override fun onStart(placeholder: Image?) {

                        }
                    }
                )
                .build()
        )
    }
}

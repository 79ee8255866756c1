/*
 * Declares a generator that renders a focus target into a thumbnail per cache key for an image
 * view, and reports each bitmap, possibly null, to a listener.
 */
package lt.bratero.fieldsareameasure.utils.pdf.mapthumb

import android.graphics.Bitmap

import lt.bratero.fieldsareameasure.utils.pdf.mapthumb.target.FocusTarget

interface ThumbsGeneratorInterface<Target> {
  fun attachGenerators(generators: List<MapThumbGenerationView>)

  fun getMapType(): Int

  fun setListener(listener: ((key: String, bitmap: Bitmap?, mapView: ManyToOneRelationMap<Target, String>) -> Unit))

  fun removePendingImageView(imageView: Target)

  fun generate(cacheKey: String, target: FocusTarget, imageView: Target)
}

/*
 * Supplies Coil with a fetcher that turns a wrapped measurement into a thumbnail image. The
 * factory creates one ThumbFetcher per request. That fetcher converts the field, distance or point
 * model into a content layer, attaches a completion listener and hands the layer to the shared
 * ThumbMapGenerator through prioritize. The bitmap delivered to the listener resumes the suspended
 * fetch. A placeholder drawable is returned when the bitmap is null or nothing arrives within
 * three seconds, while an unsupported model type makes fetch throw.
 */
package lt.bratero.fieldsareameasure.utils.thumbster

import android.content.Context
import android.graphics.Bitmap
import android.graphics.drawable.Drawable
import android.util.Log

import androidx.core.content.ContextCompat

import coil3.ImageLoader
import coil3.asImage
import coil3.decode.DataSource
import coil3.fetch.FetchResult
import coil3.fetch.Fetcher
import coil3.fetch.ImageFetchResult
import coil3.request.Options

import kotlin.coroutines.resume
import kotlin.coroutines.resumeWithException

import lt.bratero.fieldsareameasure.R
import lt.bratero.fieldsareameasure.core.models.ColorModel
import lt.bratero.fieldsareameasure.db.realm.model.MeasurementModelInterface
import lt.bratero.fieldsareameasure.db.realm.model.RlDistanceModel
import lt.bratero.fieldsareameasure.db.realm.model.RlFieldModel
import lt.bratero.fieldsareameasure.db.realm.model.RlPoiModel
import lt.bratero.fieldsareameasure.utils.coordinates.MyGeoUtils
import lt.bratero.fieldsareameasure.utils.thumbster.content.ContentLayer
import lt.bratero.fieldsareameasure.utils.thumbster.content.DistanceContentLayer
import lt.bratero.fieldsareameasure.utils.thumbster.content.FieldContentLayer
import lt.bratero.fieldsareameasure.utils.thumbster.content.PointContentLayer

class CoilThumbFetcherFactory constructor(val context: Context, val thumbMapGenerator: ThumbMapGenerator) : Fetcher.Factory<LoadModelWrapper> {
    /**
     * The context and generator are shared by every fetcher this factory creates; the options and
     * image loader are not used.
     */
    override fun create(
        data: LoadModelWrapper,
        options: Options,
        imageLoader: ImageLoader
    ): Fetcher {
        return ThumbFetcher(context, thumbMapGenerator, data)
    }

    class ThumbFetcher(val context: Context, val thumbsGenerator: ThumbMapGenerator, val data: LoadModelWrapper) :
        Fetcher {
        /**
         * Placeholder image returned when generation yields no bitmap or the three-second wait
         * expires; the !! makes construction throw if the resource resolves to null.
         */
        var drawable: Drawable =
            ContextCompat.getDrawable(context, R.drawable.ic_img_placeholder)!!
        var erorr: Drawable =
            ContextCompat.getDrawable(context, R.drawable.ic_img_placeholder)!!

        /**
         * Suspends until the generator calls back or 3000 ms pass. When the limit expires, the
         * helper returns null and the elvis branch supplies the placeholder. The
         * IllegalArgumentException path is not converted and propagates out of fetch. Every result
         * is marked as not sampled and as coming from disk.
         */
        override suspend fun fetch(): FetchResult? {
            return suspendCoroutineWithTimeout<FetchResult>(3000) { continuation ->
                val target = buildTarget(data.model)
                if (target == null) {
                    Log.e("CoilThumbFetcherFactory", "target == null")
                    continuation.resumeWithException(IllegalArgumentException(""))
                } else {
                    // Attached before prioritize is called, so the layer already carries its
                    // callback when the generator receives it.
                    target.onGenerationEndListener = (object :
                        ThumbMapGenerator.OnGenerationEndListener {
                        override fun onGenerationEnd(
                            content: ContentLayer,
                            bitmap: Bitmap?
                        ) {
                            bitmap?.let{
                                // asImage(true) passes shareable as true for the generated bitmap.
                                continuation.resume(ImageFetchResult(it.asImage(true), false, DataSource.DISK))
                            } ?: run {
                                Log.e("CoilThumbFetcherFactory", "result bitmap == null")
                                continuation.resume(ImageFetchResult(drawable.asImage(), false, DataSource.DISK))
                            }
                        }
                    })
                    thumbsGenerator.prioritize(target)
                }
            } ?: ImageFetchResult(drawable.asImage(), false, DataSource.DISK)
        }

        /**
         * Dispatches on the runtime type; in each branch the smart cast selects the matching typed
         * overload, and any other measurement type yields null.
         */
        fun buildTarget(measure: MeasurementModelInterface): ContentLayer? {
            when(measure){
                is RlFieldModel -> {
                    return buildTarget(measure)
                }
                is RlDistanceModel -> {
                    return buildTarget(measure)
                }
                is RlPoiModel -> {
                    return buildTarget(context, measure)
                }
                else -> {
                    return null
                }
            }
        }

        /**
         * For three rings, ring 0 becomes the outline and rings 1 and 2 become two holes, while a
         * single ring gives an empty hole list. Returns null when there are no rings or ring 0 is
         * empty. The layer uses both fill and stroke from the color model.
         */
        fun buildTarget(field: RlFieldModel): FieldContentLayer? {
            val colorModel = ColorModel.initializeColorModel(field.color)
            // The first ring is the outline, the remaining rings are holes
            val fieldPoints = field.polygonGeometryCoordinates
            if (fieldPoints.isNotEmpty() && fieldPoints[0].isNotEmpty()) {
                val fieldPolygon = fieldPoints[0].toMutableList()
                val fieldPolygonHoles = if (fieldPoints.size > 1) {
                    MyGeoUtils.transform(fieldPoints.subList(1, fieldPoints.size)) { it.toMutableList() }.toMutableList()
                } else {
                    mutableListOf()
                }
                return FieldContentLayer(fieldPolygon, fieldPolygonHoles, colorModel.fill, colorModel.stroke, field.thumbCacheKey)
            }
            return null
        }

        /**
         * Builds a line layer from a copy of the coordinate list using only the stroke color; an
         * empty list yields null.
         */
        fun buildTarget(field: RlDistanceModel): DistanceContentLayer? {
            val colorModel = ColorModel.initializeColorModel(field.color)
            if(field.coordinateList.toMutableList().isNotEmpty()){
                return DistanceContentLayer(field.coordinateList.toMutableList(), colorModel.stroke, field.thumbCacheKey)
            }
            return null
        }

        /**
         * Never returns null: the layer is built from the single position with the stroke color.
         * Like the other builders, it passes the model's thumbCacheKey to the layer.
         */
        fun buildTarget(context: Context, field: RlPoiModel): PointContentLayer {
            val colorModel = ColorModel.initializeColorModel(field.color)
            return PointContentLayer(context, field.latLng, colorModel.stroke, field.thumbCacheKey)
        }

    }
}

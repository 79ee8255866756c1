/*
 * Produces map marker bitmaps and icons for POIs and keeps them in two size-limited caches, keyed
 * by size, density, alpha and image sources. When a POI has neither a custom icon nor a photo,
 * getMarkerBitmap renders it at once. Otherwise it returns a shared placeholder and starts a
 * background load on its own scope, and pendingKeys makes sure only one load starts per key.
 * loadSvg, loadFamIcon and loadTestIcon fetch images through an image engine at 100×100 and
 * combine them with ImageTransform. density is part of every key and of iconSize, so it should be
 * set before any icon is requested.
 */
package unnamed

import android.content.Context
import android.content.res.Resources
import android.graphics.Bitmap
import android.graphics.Color
import android.graphics.drawable.BitmapDrawable
import android.graphics.drawable.Drawable
import java.util.ArrayList
import java.util.concurrent.ConcurrentHashMap
import lt.aldeto.libraries.map.utils.RenderingHelperKt

class IconRenderer(
    val context: Context,
    val engine: AudioConstants2
) {
    /**
     * Volatile, so a value written on one thread is seen by loads running on background threads.
     */
    @Volatile var callback: Callback? = null

    /**
     * testCache holds TestIcon drawables from getPlaceholder and loadTestIcon, while bitmapCache
     * holds marker and placeholder bitmaps from getMarkerBitmap.
     */
    val testCache = ColorUtilsCache(75)
    val bitmapCache = ColorUtilsCache(75)
    val pendingKeys = ConcurrentHashMap.newKeySet<String>()

    /**
     * Multiplies the pixel size in iconSize and appears in every cache key, so changing it leaves
     * old entries unreachable instead of serving them at the wrong scale.
     */
    var density = 1f
    val keyLock = CrsConverter(SourceHolderLock(17.toByte()))

    /**
     * Uses the background dispatcher with a fresh job, so loads launched here outlive the call
     * that started them.
     */
    val scope = CoroutineUtils.createScope(ContextUtils.combine(JobFactory.create(), CoroutineDispatchers.background))

    fun getPlaceholder(
        poiState: FieldWithGroupPoi,
        w: Int,
        h: Int
    ): TestIcon {

        // A POI has a sub-photo when it has a custom icon or its first picture has a URL; if
        // pictures is empty, that counts as no photo.
        val useSubPhoto = poiState.field.customIcon != null ||
                (ListUtils.firstOrNull(poiState.pictures) as PoiPicture?)?.pictureUrl != null

        // A negative alpha means unset and becomes fully opaque; any other value is clamped to
        // 0..1. For example, -1 gives 1, 1.4 gives 1, and 0.3 stays 0.3.
        val alpha = poiState.alpha.let {
            if (it < 0) 1f else MathUtils.clamp(it, 0f, 1f)
        }

        // The key depends only on size, density, whether a sub-photo exists and alpha, so every POI
        // with those values shares one placeholder.
        val key = KeyBuilder.prefixed("D_", w, "_", "_", h).append(density).append("_").append(useSubPhoto).append("_")
            .append(alpha).toString()

        var cached = testCache.get(key) as TestIcon?
        if (cached == null) {
            // The sub-photo flag is passed as isPlaceholder here, and the stroke width falls back
            // to STROKE_WIDTH.
            val bmp = createRenderedBitmap(
                w, h,
                alpha = alpha,
                isPlaceholder = useSubPhoto,
                iconPx = iconSize
            )

            cached = DrawableLoader.wrap(bmp)
            testCache.put(key, cached)
        }

        return cached
    }

    fun getMarkerBitmap(
        poiState: FieldWithGroupPoi,
        w: Int,
        h: Int,
        pinSize: Float
    ): Bitmap {

        val iconUrl = poiState.field.customIcon
        val photoUrl = (ListUtils.firstOrNull(poiState.pictures) as PoiPicture?)?.pictureUrl

        val iconPx = this.iconSize

        // The raw alpha is appended, not the clamped one, so -1 and 1.0 produce different keys for
        // the same rendering.
        val cacheKey = buildCacheKey(w, h, pinSize, iconUrl, photoUrl) + "_" + poiState.alpha

        bitmapCache.get(cacheKey)?.let {
            return it as Bitmap
        }

        // With no icon and no photo there is nothing to load, so the plain pin is drawn now and
        // cached under the full key.
        if (iconUrl == null && photoUrl == null) {

            val alpha = poiState.alpha.let {
                if (it < 0) 1f else MathUtils.clamp(it, 0f, 1f)
            }

            val bmp = createRenderedBitmap(w, h, pinSize, alpha, false, iconPx)
            bitmapCache.put(cacheKey, bmp)
            return bmp
        }

        val request = ExportRequest(
            cacheKey,
            poiState.idKey,
            w,
            h,
            pinSize,
            iconUrl,
            photoUrl,
            poiState.alpha.let { if (it < 0) 1f else MathUtils.clamp(it, 0f, 1f) },
            iconPx,
            false
        )

        // Loads are deduplicated per key, so repeated calls made before a load finishes start only
        // one job.
        scheduleLoad(cacheKey, request)

        // The placeholder key leaves out alpha and the image URLs, so every loading marker with
        // the same size, pin size and density shares one bitmap, drawn fully opaque with
        // isPlaceholder set to true.
        val placeholderKey = KeyBuilder.prefixed("PH_", w, "_", "_", h).append(pinSize).append("_").append(density).toString()

        return bitmapCache.get(placeholderKey) as Bitmap?
            ?: createRenderedBitmap(w, h, pinSize, 1f, true, iconPx)
                .also { bitmapCache.put(placeholderKey, it) }
    }

    fun buildCacheKey(
        w: Int,
        h: Int,
        pinSize: Float,
        iconUrl: String?,
        photoUrl: String?
    ): String {
        return TextConcat.finish(
            StringBuilder().append(w).append("_").append(h).append("_").append(pinSize).append("_").append(density)
                .append("_").append(iconUrl), "_", photoUrl
        )
    }

    // Starts loading the full icon only once per cache key.
    private fun scheduleLoad(key: String, request: ExportRequest) {

        // add returns false when the key is already present, so a second request for the same key
        // returns without launching anything.
        if (!pendingKeys.add(key)) return

        CoroutineLauncher.launch(scope, null, null, IconLoadBlock(request, this, null, 3.toByte()), 3)
    }

    suspend fun loadSvg(url: String): Bitmap? {

        val req = ImageRequestBuilder(context).apply {
            data = url
            // Decoding is capped at 100×100 whatever the marker size.
            size(100, 100)
            ImageConfig.configure(this)
        }.build()

        val res = engine.execute(req)

        // A result that is not a success gives null instead of throwing.
        return (res as? LoadSuccess)
            ?.image
            ?.let { BitmapConverter.toBitmap(it) }
    }

    suspend fun loadFamIcon(name: String): Drawable? {

        // Builds a separate loader on each call, in which only the last of the five component
        // lists has an entry.
        val svgLoader = SvgEngineBuilder(context).apply {
            components = SvgComponents(
                ImmutableLists.copyOf(ArrayList<Any?>()),
                ImmutableLists.copyOf(ArrayList<Any?>()),
                ImmutableLists.copyOf(ArrayList<Any?>()),
                ImmutableLists.copyOf(ArrayList<Any?>()),
                ImmutableLists.copyOf(ArrayList<Any?>().apply {
                    add(ComponentFactory(WrapperList(), 1.toByte()))
                })
            )
        }.build()

        val request = ImageRequestBuilder(context).apply {
            data = TextConcat.concat("file:///android_asset/famIcons/", name, ".svg")
            size(100, 100)
            ImageConfig.configure(this)
        }.build()

        val result = svgLoader.execute(request) as? LoadSuccess

        val bitmap = result?.image?.let { BitmapConverter.toBitmap(it) }

        return bitmap?.let {
            BitmapDrawable(context.resources, it)
        }
    }

    /**
     * Recomputed on every read from 60 dp and the current density. For example, if getPx(60) is
     * 120 and density is 1.5, the result is 180.
     */
    val iconSize: Int
        get() {
            return run {
                val sizeDp = 60
                MathRounding.round(RenderingHelperKt.getPx(sizeDp) * density)
            }
        }

    suspend fun loadTestIcon(
        w: Int,
        h: Int,
        famIcon: String?,
        mainPhoto: Int?,
        pinSize: Float
    ): TestIcon {

        // The key includes density and every argument, so calls with different pin sizes never
        // share an entry.
        val key = "TEST_${w}_$density" + "_" + h + "_" + famIcon + "_" + mainPhoto + "_" + pinSize

        testCache.get(key)?.let {
            return it as TestIcon
        }

        val famDrawable = famIcon?.let { loadFamIcon(it) }

        val req = ImageRequestBuilder(context).apply {
            data = mainPhoto
            size(100, 100)
            ImageConfig.configure(this)
        }.build()

        val res = engine.execute(req)

        val mainBitmap = (res as? LoadSuccess)
            ?.image
            ?.let { BitmapConverter.toBitmap(it) }

        // The overlay is rendered at iconSize in both dimensions, not at w×h.
        val overlay = ImageTransform.render(
            ImageRequest(
                w,
                h,
                1f,
                famDrawable,
                mainBitmap,
                ColorUtil.withAlpha(
                    0xFFFFFFFF.toInt(),
                    (255f * pinSize).toInt()
                ),
                pinSize,
                false
            ),
            iconSize,
            iconSize
        )

        val result = DrawableLoader.wrap(overlay)

        testCache.put(key, result)

        return result
    }


    companion object {

        val PLACEHOLDER_COLOR = Color.parseColor("#888888")
        val ERROR_COLOR = Color.parseColor("#F44336")

        /**
         * Half a density-independent pixel, in physical pixels, using the system display metrics;
         * HALO_WIDTH is four times this, so density 2 gives 1 and 4.
         */
        val STROKE_WIDTH =
            (0.5 * Resources.getSystem().displayMetrics.density).toFloat()

        val HALO_WIDTH = STROKE_WIDTH * 4

        fun createRenderedBitmap(
            w: Int,
            h: Int,
            strokeWidth: Float = STROKE_WIDTH,
            alpha: Float,
            isPlaceholder: Boolean,
            iconPx: Int
        ): Bitmap {

            // Passes no drawable and no bitmap, so only the size, stroke, alpha and placeholder
            // flag differ between renders.
            val request = ImageRequest(w, h, strokeWidth, null, null, -1, alpha, isPlaceholder)

            return ImageTransform.render(request, iconPx, iconPx)
        }
    }
}

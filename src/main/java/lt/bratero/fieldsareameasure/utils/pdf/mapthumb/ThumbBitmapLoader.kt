/*
 * Caches map thumbnails for PDF export as JPEG files under the app cache directory, producing them
 * through a wrapped thumbnail generator. A request first looks for a file named by hashing the map
 * type and the measure's key, and delivers it directly if found. Otherwise it builds a polygon,
 * polyline or point target and asks the generator for it on the main thread. The listener
 * registered at construction writes each result to disk and then calls back every consumer waiting
 * on that key.
 */
package lt.bratero.fieldsareameasure.utils.pdf.mapthumb

import android.content.Context
import android.graphics.Bitmap
import android.graphics.BitmapFactory
import java.io.File
import java.io.FileOutputStream
import java.security.MessageDigest
import kotlin.concurrent.withLock
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.async
import lt.bratero.fieldsareameasure.db.realm.model.RlDistanceModel
import lt.bratero.fieldsareameasure.db.realm.model.RlFieldModel
import lt.bratero.fieldsareameasure.db.realm.model.RlPoiModel
import lt.bratero.fieldsareameasure.utils.aldeto_utils.ColorUtils
import lt.bratero.fieldsareameasure.utils.pdf.MeasurePdfInfoModel
import lt.bratero.fieldsareameasure.utils.pdf.mapthumb.target.FocusTarget
import lt.bratero.fieldsareameasure.utils.pdf.mapthumb.target.PointFocusTarget
import lt.bratero.fieldsareameasure.utils.pdf.mapthumb.target.PolygonFocusTarget
import lt.bratero.fieldsareameasure.utils.pdf.mapthumb.target.PolylineFocusTarget

class ThumbBitmapLoader(
    val scope: CoroutineScope,
    private val thumbsGenerator: ThumbsGeneratorInterface<BitmapConsumer>,
    cacheDir: File
) : ThumbsGeneratorInterface<ThumbBitmapLoader.BitmapConsumer> {
    interface BitmapConsumer {
        fun onBitmapProvided(bitmap: Bitmap)
        fun onBitmapFailed()
    }

    /**
     * Every cached thumbnail lives directly in this folder, named by getThumbCacheFileName.
     */
    val imagDir = File(cacheDir.path + File.separator + "pdfExportImgs")

    init {
        imagDir.mkdirs()
        // Stores a freshly generated thumbnail on disk and notifies every consumer waiting for this key.
        thumbsGenerator.setListener { cacheKey, bitmap, pendingImageViews ->
            scope.async {
                val safeBitmap = bitmap
                if (safeBitmap != null) {
                    val file = File(imagDir, cacheKey)
                    // The bitmap is written to a temp file and then renamed, so a half-written
                    // JPEG never appears under the final name that the file.exists() checks look
                    // for.
                    val tmp = File.createTempFile(cacheKey, ".tmp", imagDir)
                    try {
                        val written = FileOutputStream(tmp).use { outputStream ->
                            safeBitmap.compress(Bitmap.CompressFormat.JPEG, 100, outputStream)
                        }
                        if (written) {
                            tmp.renameTo(file)
                        }
                    } finally {
                        // After a successful rename the temp path no longer exists, so this only
                        // cleans up after a failed compress or rename.
                        tmp.delete()
                    }
                    // Waiting consumers get the in-memory bitmap even if the disk write failed.
                    resultTheConsumers(pendingImageViews, cacheKey) {
                        it.onBitmapProvided(safeBitmap)
                    }
                    return@async
                }
                // With no bitmap from the generator, an earlier cached file for the key is used if
                // one exists; otherwise every waiter gets onBitmapFailed.
                val file = File(imagDir, cacheKey)
                if (file.exists()) {
                    val bmp = BitmapFactory.decodeFile(file.path)
                    resultTheConsumers(pendingImageViews, cacheKey) {
                        if (bmp != null) it.onBitmapProvided(bmp) else it.onBitmapFailed()
                    }
                } else {
                    resultTheConsumers(pendingImageViews, cacheKey) {
                        it.onBitmapFailed()
                    }
                }
            }
        }
    }

    fun loadDisplayableField(context: Context, consumer: BitmapConsumer, field: MeasurePdfInfoModel) {
        val fileName = getThumbCacheFileName(field)
        val file = File(imagDir, fileName)
        if (file.exists()) {
            // Takes this consumer out of the generator's pending map, so an earlier request for it
            // cannot also call it back later.
            thumbsGenerator.removePendingImageView(consumer)
            val bmp = BitmapFactory.decodeFile(file.path)
            if (bmp != null) consumer.onBitmapProvided(bmp) else consumer.onBitmapFailed()
        } else {
            val target = buildFiedldTarget(context, field)
            // Generation is requested only when a target could be built for the measure type.
            scope.async(Dispatchers.Main) {
                if (target != null) {
                    thumbsGenerator.generate(fileName, target, consumer)
                }
            }
        }
    }

    fun buildFiedldTarget(context: Context, field: MeasurePdfInfoModel): FocusTarget? {
        // The group colour wins over the measure's default; the fill gets alpha 0.3 and the
        // outline gets 0.4 white added.
        val color = field.measureInterface.groupModel?.colorInt
            ?: field.measureInterface.defaultColor
        val fillColor = ColorUtils.addAlpha(color, 0.3f)
        val lineColor = ColorUtils.addWhite(color, 0.4f)
        return when (val target = field.measureInterface) {
            is RlFieldModel -> PolygonFocusTarget(target.coordinateList.toMutableList(), mutableListOf(), fillColor, lineColor)
            is RlDistanceModel -> PolylineFocusTarget(target.coordinateList.toMutableList(), lineColor)
            is RlPoiModel -> PointFocusTarget(context, target.latLng, color)
            else -> null
        }
    }

    fun getThumbCacheFileName(field: MeasurePdfInfoModel): String {
        // Including the map type means the same measure on another map type gets its own cached
        // file.
        val geofenceId = "measure_list_model_2_map-thumb-Mt_${getMapType()}_-${field.measureInterface.hashKey}"
        return getSHA256HashedFileName(geofenceId)
    }

    private fun resize(img: Bitmap, maxWidth: Int, maxHeight: Int): Bitmap {
        var width = maxWidth
        var height = maxHeight
        if (height <= 0 || width <= 0) return img
        // For example, with a 200x100 image (ratio 2) and a 300x300 limit, 1 is not greater than
        // 2, so the height becomes 300 / 2 = 150 and the result is 300x150; a non-positive limit
        // returns the image unchanged.
        val mat = img.width.toFloat() / img.height
        return if (width.toFloat() / height > mat) {
            width = (height * mat).toInt()
            Bitmap.createScaledBitmap(img, width, height, true)
        } else {
            height = (width / mat).toInt()
            Bitmap.createScaledBitmap(img, width, height, true)
        }
    }

    fun resultTheConsumers(
        pendingImageViews: ManyToOneRelationMap<BitmapConsumer, String>,
        cacheKey: String,
        callable: (imageView: BitmapConsumer) -> Unit
    ) {
        // The lock is held while callbacks run; the reverse set is copied first because remove()
        // changes the map during the loop.
        pendingImageViews.lock.withLock {
            val consumers = ArrayList<BitmapConsumer>()
            consumers.addAll(pendingImageViews.getReverseUnsafe(cacheKey))
            consumers.forEach {
                try {
                    callable.invoke(it)
                    // A consumer is removed individually only if its callback did not throw
                    // IllegalArgumentException, but removeReverseUnsafe then drops the whole key
                    // anyway.
                    pendingImageViews.remove(it)
                } catch (e: IllegalArgumentException) {
                    e.printStackTrace()
                }
            }
            pendingImageViews.removeReverseUnsafe(cacheKey)
        }
    }

    fun bytesToHex(hash: ByteArray): String {
        val result = StringBuilder(hash.size * 2)
        hash.forEach {
            val value = it.toInt()
            // Masking undoes sign extension, so byte -1 gives 255 and "ff"; byte 10 gives "a",
            // which is padded to "0a", keeping two characters per byte.
            val hex = value and 0xFF
            val hexStr = Integer.toHexString(hex)
            if (hexStr.length == 1) {
                result.append("0")
            }
            result.append(hexStr)
        }
        return result.toString()
    }

    fun getSHA256HashedFileName(imageUri: String): String {
        val digest = MessageDigest.getInstance("SHA-256")
        val hash = digest.digest(imageUri.toByteArray())
        val hashedKey = bytesToHex(hash)
        // The 32-byte SHA-256 digest becomes a 64-character hex name plus the .jpeg suffix.
        return "$hashedKey.jpeg"
    }

    /**
     * These overrides pass straight through to the wrapped generator, so callers can use this
     * loader wherever the generator interface is expected.
     */
    override fun attachGenerators(generators: List<MapThumbGenerationView>) {
        thumbsGenerator.attachGenerators(generators)
    }

    override fun generate(cacheKey: String, target: FocusTarget, imageView: BitmapConsumer) {
        thumbsGenerator.generate(cacheKey, target, imageView)
    }

    override fun getMapType(): Int {
        return thumbsGenerator.getMapType()
    }

    override fun removePendingImageView(imageView: BitmapConsumer) {
        thumbsGenerator.removePendingImageView(imageView)
    }

    override fun setListener(listener: ((cacheKey: String, bitmap: Bitmap?, pendingImageViews: ManyToOneRelationMap<BitmapConsumer, String>) -> Unit)) {
        thumbsGenerator.setListener(listener)
    }
}

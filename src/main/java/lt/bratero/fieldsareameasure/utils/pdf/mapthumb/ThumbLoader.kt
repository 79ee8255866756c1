/*
 * Wraps a thumbnail generator, delegating its interface to it, and stores each generated map
 * snapshot as a JPEG in cacheDir. loadDisplayableField derives the file name from the map type and
 * the measurement's hash key. If that file is missing, it builds a polygon, polyline or point
 * target and queues generation for the image view. When the generator reports a bitmap through the
 * listener set in init, a ThreadShit job writes it on the pool and then, on the main thread,
 * clears the views waiting for that key.
 */
package lt.bratero.fieldsareameasure.utils.pdf.mapthumb

import android.content.Context
import android.graphics.Bitmap
import android.os.Handler
import android.os.Looper
import android.widget.ImageView
import java.io.File
import java.io.FileOutputStream
import java.security.MessageDigest
import java.util.concurrent.Executor
import java.util.concurrent.Executors
import lt.bratero.fieldsareameasure.db.realm.model.RlDistanceModel
import lt.bratero.fieldsareameasure.db.realm.model.RlFieldModel
import lt.bratero.fieldsareameasure.db.realm.model.RlPoiModel
import lt.bratero.fieldsareameasure.utils.aldeto_utils.ColorUtils
import lt.bratero.fieldsareameasure.utils.pdf.MeasurePdfInfoModel
import lt.bratero.fieldsareameasure.utils.pdf.mapthumb.target.FocusTarget
import lt.bratero.fieldsareameasure.utils.pdf.mapthumb.target.PointFocusTarget
import lt.bratero.fieldsareameasure.utils.pdf.mapthumb.target.PolygonFocusTarget
import lt.bratero.fieldsareameasure.utils.pdf.mapthumb.target.PolylineFocusTarget

/**
 * This thumb loader loads map thumbs for the ImageViews and caches them as JPEG files in cacheDir.
 */
@Deprecated(message = "not used and removed glide")
class ThumbLoader constructor(
        private val thumbsGenerator: ThumbsGeneratorInterface<ImageView>,
        val cacheDir: File
) : ThumbsGeneratorInterface<ImageView> by thumbsGenerator {

    /**
     * Main-looper handler, so the pending-view bookkeeping after each write runs on the UI thread.
     */
    var handler = Handler(Looper.getMainLooper())
    var threadExecutor : Executor

    init {
        // Ten-thread pool that runs the JPEG writes off the main thread.
        val executor = Executors.newScheduledThreadPool(10)
        this.threadExecutor = executor
        thumbsGenerator.setListener { cacheKey, bit: Bitmap?, imageViewStringManyToOneRelationMap ->
            bit?.let {
                // A null bitmap, from a failed snapshot or an already-done key, is dropped here,
                // so its views stay pending.
                threadExecutor.execute(ThreadShit(handler, imageViewStringManyToOneRelationMap, cacheKey, it, cacheDir))
            }

        }
    }

    /**
     * One write job per snapshot; fileName is the generator's cache key, which is also the cache
     * file name.
     */
    class ThreadShit constructor(
        var handler: Handler,
        val pendingImageViews: ManyToOneRelationMap<ImageView, String>,
        val fileName: String,
        val bitmap: Bitmap,
        val cacheDir: File
    ): Runnable {
        override fun run() {
            val file = File(cacheDir, fileName)

            // The temp file sits in the same directory, so the rename below moves a fully written
            // JPEG into place rather than exposing a partly written one under the final name.
            val tmp = File.createTempFile(fileName, ".tmp", cacheDir)
            try {
                // compress returns false when encoding fails, in which case the final file is not
                // created.
                val written = FileOutputStream(tmp).use { out ->
                    bitmap.compress(Bitmap.CompressFormat.JPEG, 100, out)
                }
                if (written) {
                    tmp.renameTo(file)
                }
            } finally {
                // After a successful rename the temp path no longer exists, so this only removes a
                // leftover from a failed write.
                tmp.delete()
            }

            handler.post {
                val reentrantLock = pendingImageViews.lock
                // The map's own lock is held so that the reverse lookup and all removals for this
                // key happen as one step.
                reentrantLock.lock()
                try {
                    val toRemove = ArrayList<ImageView>()
                    toRemove.addAll(pendingImageViews.getReverseUnsafe(fileName))
                    // Views are released only when the file landed; if the write failed they stay
                    // registered for the key.
                    if (file.exists()) {
                        toRemove.forEach {
                            try {
                                pendingImageViews.remove(it)
                            } catch (e: IllegalArgumentException) {
                                e.printStackTrace()
                            }
                        }
                        pendingImageViews.removeReverseUnsafe(fileName)
                    }
                } finally {
                    reentrantLock.unlock()
                }
            }
        }

        // Scales the image to fit within maxWidth x maxHeight, keeping its aspect ratio.
        private fun resize(img: Bitmap, maxWidth: Int, _maxHeight: Int): Bitmap {
            var image = img
            val maxHeight = _maxHeight
            if (maxHeight > 0 && maxWidth > 0) {
                val width = image.getWidth()
                val height = image.getHeight()
                val ratioBitmap = width.toFloat() / height.toFloat()
                val ratioMax = maxWidth.toFloat() / maxHeight.toFloat()
                var finalWidth = maxWidth
                var finalHeight = maxHeight
                if (ratioMax > ratioBitmap) {
                    finalWidth = (maxHeight.toFloat() * ratioBitmap).toInt()
                } else {
                    finalHeight = (maxWidth.toFloat() / ratioBitmap).toInt()
                }
                image = Bitmap.createScaledBitmap(image, finalWidth, finalHeight, true)
                return image
            } else {
                return image
            }
        }
    }

    /**
     * A cached file only drops any pending request for this view; otherwise the view is queued
     * against the same file name the writer will use.
     */
    fun loadDisplayableField(imageView: ImageView, field: MeasurePdfInfoModel) {

        val thumbCacheFileName = getThumbCacheFileName(field)
        val thumbCacheFile = File(cacheDir, thumbCacheFileName)

        if (thumbCacheFile.exists()) {
            thumbsGenerator.removePendingImageView(imageView)
        } else {
            // Measurement types without a target yield null, and nothing is queued.
            buildFiedldTarget(imageView.context, field)?.let { target ->
                thumbsGenerator.generate(thumbCacheFileName, target, imageView)
            }
        }
    }

    /**
     * A group colour wins over the measurement's default colour; polygons get a 0.3-alpha fill,
     * and lines and outlines use a lightened stroke. Points use the opaque colour.
     */
    fun buildFiedldTarget(context: Context, field: MeasurePdfInfoModel): FocusTarget? {
        val fillColor = if (field.measureInterface.groupModel != null) {
            field.measureInterface.groupModel!!.getColorInt()
        } else {
            field.measureInterface.defaultColor
        }
        val alphaFillColor = ColorUtils.addAlpha(fillColor, 0.3f)
        val strokeColor = ColorUtils.addWhite(fillColor, 0.4f)

        return when (field.measureInterface) {
            is RlFieldModel -> PolygonFocusTarget(field.measureInterface.coordinateList.toMutableList(), arrayListOf(), alphaFillColor, strokeColor)
            is RlDistanceModel -> PolylineFocusTarget(field.measureInterface.coordinateList.toMutableList(), strokeColor)
            is RlPoiModel -> PointFocusTarget(context, field.measureInterface.latLng, fillColor)
            else -> null
        }
    }



    fun getThumbCacheFileName(field: MeasurePdfInfoModel): String {
        // The map type is part of the key, so switching map type produces new file names instead
        // of reusing thumbs drawn with the old type.
        val key = "measure_list_model_2_map-thumb-Mt_" + getMapType() + "_-" + field.measureInterface.getHashKey()
        val mapFile = getSHA256HashedFileName(key)
        return mapFile
    }

    fun bytesToHex(hash: ByteArray): String {
        val hexString = StringBuilder(2 * hash.size)
        for (i in hash.indices) {
            // Masking with 0xff undoes sign extension, so byte -1 gives "ff", and byte 10 gives
            // "a", padded below to "0a"; a 32-byte SHA-256 digest becomes 64 hex characters.
            val hex = Integer.toHexString(0xff and hash[i].toInt())
            if (hex.length == 1) {
                hexString.append('0')
            }
            hexString.append(hex)
        }
        return hexString.toString()
    }

    fun getSHA256HashedFileName(imageUri: String): String {
        val digest: MessageDigest = MessageDigest.getInstance("SHA-256")
        // Uses the platform default charset for the string's bytes.
        val encodedHash: ByteArray = digest.digest(imageUri.toByteArray())
        return bytesToHex(encodedHash) + ".jpeg"
    }

}

/*
 * Loads map thumbnails for measurement records into image views, keeping each thumbnail as a JPEG
 * in cacheDir under a SHA-256 name derived from the record's thumbnail key. On a cache hit the
 * file is loaded directly. On a miss a placeholder is shown, and a focus target built from the
 * record's geometry and color is passed to the wrapped generator. When the generator finishes a
 * bitmap, the listener installed in init runs a ThreadShit task on the pool to write the file,
 * then loads it on the main thread into every image view still pending for that key.
 */
package lt.bratero.fieldsareameasure.utils.mapthumb

import android.content.Context
import android.graphics.Bitmap
import android.os.Handler
import android.os.Looper
import android.util.Log
import android.widget.ImageView

import coil3.load
import coil3.request.fallback
import coil3.request.placeholder

import java.io.File
import java.io.FileOutputStream
import java.security.MessageDigest
import java.util.concurrent.Executor
import java.util.concurrent.Executors
import kotlin.concurrent.withLock

import lt.bratero.fieldsareameasure.R
import lt.bratero.fieldsareameasure.core.models.ColorModel
import lt.bratero.fieldsareameasure.db.realm.model.MeasurementModelInterface
import lt.bratero.fieldsareameasure.db.realm.model.RlDistanceModel
import lt.bratero.fieldsareameasure.db.realm.model.RlFieldModel
import lt.bratero.fieldsareameasure.db.realm.model.RlPoiModel
import lt.bratero.fieldsareameasure.utils.coordinates.MyGeoUtils
import lt.bratero.fieldsareameasure.utils.mapthumb.target.FocusTarget
import lt.bratero.fieldsareameasure.utils.pdf.mapthumb.ManyToOneRelationMap
import lt.bratero.fieldsareameasure.utils.pdf.mapthumb.MapThumbGenerationView
import lt.bratero.fieldsareameasure.utils.mapthumb.target.PointFocusTarget
import lt.bratero.fieldsareameasure.utils.mapthumb.target.PolygonFocusTarget
import lt.bratero.fieldsareameasure.utils.mapthumb.target.PolylineFocusTarget
import lt.bratero.gpsfarmguide.utils.mapthumb.ThumbsGeneratorInterface

class ThumbLoader(private val thumbsGenerator: ThumbsGeneratorInterface, val cacheDir: File) :
    ThumbsGeneratorInterface {
    /**
     * Bound to the main looper so that image view updates from the background write tasks run on
     * the UI thread.
     */
    var handler: Handler = Handler(Looper.getMainLooper())
    /**
     * Ten worker threads that run the thumbnail file writes; only execute is used here.
     */
    var threadExecutor: Executor = Executors.newScheduledThreadPool(10)

    init {
        // The cacheKey reported by the generator is the hashed file name, so it doubles as the
        // file name the task writes.
        thumbsGenerator.setListener { cacheKey, bitmap, pendingImageViews ->
            threadExecutor.execute(
                ThreadShit(
                    handler,
                    pendingImageViews,
                    cacheKey,
                    bitmap,
                    cacheDir,
                )
            )
        }
    }

    /**
     * The cache file's existence is the only hit test, so a stale file for the same key is always
     * reused.
     */
    fun loadDisplayableField(imageView: ImageView, field: MeasurementModelInterface) {
        val cacheKey = getThumbCacheFileName(field)
        val file = File(cacheDir, cacheKey)
        if (file.exists()) {
            // Drops this view's earlier pending request so that a result for a record it showed
            // before cannot later be loaded into it.
            thumbsGenerator.removePendingImageView(imageView)
            imageView.load(file) {
                placeholder(R.drawable.ic_img_placeholder)
                fallback(R.drawable.ic_img_placeholder)
            }
        } else {

            // The placeholder stays if no target can be built, because nothing is generated then.
            imageView.load(R.drawable.ic_img_placeholder)
            val target = if (field is RlFieldModel) {
                buildTarget(field)
            } else if (field is RlDistanceModel) {
                buildTarget(field)
            } else if (field is RlPoiModel) {
                buildTarget(imageView.context, field)
            } else null

            if (target != null) {
                thumbsGenerator.generate(cacheKey, target, imageView)
            }
        }
    }

    /**
     * Ring 0 is the outer boundary and any further rings are holes. For example, three rings give
     * one outer ring and two holes. Returns null when there are no rings or the outer ring is
     * empty.
     */
    fun buildTarget(field: RlFieldModel): FocusTarget? {
        val colorModel = ColorModel.initializeColorModel(field.color)
        val points =
            field.polygonGeometryCoordinates

        if (points.isNotEmpty() && !points[0].isEmpty()) {
            val poly1 = points[0].toMutableList()
            val holes = if (points.size > 1) {
                MyGeoUtils.transform(points.subList(1, points.size)) { it.toMutableList() }
                    .toMutableList()
            } else {
                mutableListOf()
            }

            val target = PolygonFocusTarget(
                poly1,
                holes,
                colorModel.fill,
                colorModel.stroke
            )
            return target
        } else {
            return null
        }
    }


    /**
     * Returns null for a line with no coordinates. The target receives its own copy of the
     * coordinate list.
     */
    fun buildTarget(field: RlDistanceModel): FocusTarget? {
        val colorModel = ColorModel.initializeColorModel(field.color)
        val lineCoordinates = field.coordinateList.toMutableList()

        if (lineCoordinates.isEmpty()) return null

        val lineTarget = PolylineFocusTarget(
            field.coordinateList.toMutableList(),
            colorModel.stroke,
        )
        return lineTarget
    }

    /**
     * Never returns null. The marker uses only the stroke color.
     */
    fun buildTarget(context: Context, field: RlPoiModel): FocusTarget {
        val colorModel = ColorModel.initializeColorModel(field.color)
        val pointTarget = PointFocusTarget(
            context,
            field.latLng,
            colorModel.stroke,
        )
        return pointTarget
    }

    fun getThumbCacheFileName(field: MeasurementModelInterface): String {
        val fieldCashKey = field.thumbCacheKey
        // Appended before hashing, so changing it renames every cache file and leaves old
        // thumbnails unused. For example, key "abc" is hashed as "abc0".
        val cacheDisplayVersion = "0"
        val sha256HashedFileName = getSHA256HashedFileName(fieldCashKey + cacheDisplayVersion)
        return sha256HashedFileName
    }

    /**
     * Masking with 0xff turns a signed byte into 0..255, and one-digit values get a leading zero.
     * Byte -1 becomes "ff" and byte 10 becomes "0a", so the output is always two characters per
     * byte.
     */
    fun bytesToHex(hash: ByteArray): String {
        val hexString = StringBuilder(2 * hash.size)
        for (i in hash.indices) {
            val hex = Integer.toHexString(0xff and hash[i].toInt())
            if (hex.length == 1) {
                hexString.append('0')
            }
            hexString.append(hex)
        }
        return hexString.toString()
    }

    /**
     * A SHA-256 digest is 32 bytes, giving a 64-character hex name plus ".jpeg". Kotlin's
     * toByteArray encodes as UTF-8.
     */
    fun getSHA256HashedFileName(imageUri: String): String {
        val digest = MessageDigest.getInstance("SHA-256")
        val hashBytes = digest.digest(imageUri.toByteArray())
        val hexHash = bytesToHex(hashBytes)
        return "$hexHash.jpeg"
    }

    /**
     * This and the following overrides forward unchanged to the wrapped generator.
     */
    override fun attachGenerators(generators: List<MapThumbGenerationView>) {
        thumbsGenerator.attachGenerators(generators)
    }

    override fun generate(cacheKey: String, target: FocusTarget, imageView: ImageView?) {
        thumbsGenerator.generate(cacheKey, target, imageView)
    }

    override fun removePendingImageView(imageView: ImageView) {
        thumbsGenerator.removePendingImageView(imageView)
    }

    override fun setListener(listener: ((String, Bitmap, ManyToOneRelationMap<ImageView, String>) -> Unit)?) {
        thumbsGenerator.setListener(listener)
    }

    // Writes the generated thumbnail to the cache and shows it in the image views waiting for it.
    class ThreadShit(
        var handler: Handler,
        val pendingImageViews: ManyToOneRelationMap<ImageView, String>,
        val fileName: String,
        val bitmap: Bitmap,
        val cacheDir: File,
    ) : Runnable {
        /**
         * Writes to a temp file and renames it only after compression succeeds, so the existence
         * check in loadDisplayableField never sees a partial JPEG. The finally block removes any
         * leftover temp file.
         */
        override fun run() {
            cacheDir.mkdirs()
            val file = File(cacheDir, fileName)
            val tmp = File.createTempFile(fileName, ".tmp", cacheDir)
            try {
                val written = FileOutputStream(tmp).use {
                    // Quality 100 is the highest JPEG quality setting.
                    bitmap.compress(Bitmap.CompressFormat.JPEG, 100, it)
                }
                if (written) {
                    tmp.renameTo(file)
                }
            } finally {
                tmp.delete()
            }
            // The lock guards the pending map against concurrent changes from generate and
            // removePendingImageView.
            handler.post {
                pendingImageViews.lock.withLock {
                    val list = ArrayList<ImageView>()
                    // Copied because the loop removes entries from the map while it iterates.
                    list.addAll(pendingImageViews.getReverseUnsafe(fileName))
                    // If the write failed, the views stay pending and keep their placeholder.
                    if (file.exists()) {
                        for (imgView in list) {
                            try {
                                imgView.load(file) {
                                    placeholder(R.drawable.ic_img_placeholder)
                                    fallback(R.drawable.ic_img_placeholder)
                                }
                                Log.e("ThumbLoader", "after cache display: " + file + " ")
                                pendingImageViews.remove(imgView)
                            } catch (e: IllegalArgumentException) {
                                e.printStackTrace()
                            }
                        }
                        // Clears the key's entry even for views whose load threw.
                        pendingImageViews.removeReverseUnsafe(fileName)
                    }
                }
            }
        }

        /**
         * Scales to fit inside maxWidth × maxHeight while keeping the aspect ratio. For example,
         * 400×200 into 100×100 gives ratioBitmap 2 and ratioMax 1, so newHeight = 100 / 2 = 50,
         * for a 100×50 result. If either bound is not positive, the input is returned unchanged.
         */
        private fun resize(img: Bitmap, maxWidth: Int, maxHeight: Int): Bitmap {
            var newWidth = maxWidth
            var newHeight = maxHeight
            var image = img
            if (newHeight > 0 && newWidth > 0) {
                val ratioBitmap = image.width.toFloat() / image.height.toFloat()
                val ratioMax = newWidth.toFloat() / newHeight.toFloat()
                if (ratioMax > ratioBitmap) {
                    newWidth = (newHeight.toFloat() * ratioBitmap).toInt()
                } else {
                    newHeight = (newWidth.toFloat() / ratioBitmap).toInt()
                }
                image = Bitmap.createScaledBitmap(image, newWidth, newHeight, true)
            }
            return image
        }

    }
}

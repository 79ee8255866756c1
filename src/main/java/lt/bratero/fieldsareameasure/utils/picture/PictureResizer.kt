/*
 * Checks an image file's dimensions and rewrites it in place as a JPEG at quality 80, with pixels
 * rotated upright from the EXIF orientation and downscaled to fit maxHeight by maxWidth. resize
 * reads only the bounds and the orientation, then rejects the image, re-encodes it at full size,
 * or scales it. The helpers decode, rotate and write the bitmap.
 */
package lt.bratero.fieldsareameasure.utils.picture

import android.content.Context
import android.graphics.Bitmap
import android.graphics.BitmapFactory
import android.graphics.Matrix
import android.media.ExifInterface
import java.io.File
import java.io.FileOutputStream
import java.io.IOException
import kotlin.io.use
import kotlin.math.max

class PictureResizer(val maxHeight: Int, val maxWidth: Int) {

    @Throws(IOException::class)
    fun resize(context: Context, file: File): Boolean {
        // BitmapFactory options to downsize the image
        val options = decodeBounds(file)
        val exif = ExifInterface(file.path)
        val orientation = exif.getAttributeInt(
            ExifInterface.TAG_ORIENTATION,
            ExifInterface.ORIENTATION_NORMAL)
        // Sides swap after a quarter turn, so the limits are swapped to match the decoded image
        val quarterTurn = orientation == ExifInterface.ORIENTATION_ROTATE_90 ||
            orientation == ExifInterface.ORIENTATION_ROTATE_270
        val boxHeight = if (quarterTurn) maxWidth else maxHeight
        val boxWidth = if (quarterTurn) maxHeight else maxWidth
        // Example with a 1000 by 1000 box: a photo 3000 high and 4000 wide gives factors 3 and 4,
        // so scale 4 and a result of 750 by 1000.
        val originalHeight =
            options.outHeight.toDouble()
        val originalWidth =
            options.outWidth.toDouble()
        val mimeTypeString = options.outMimeType
        val scaleFactorHeight = originalHeight / boxHeight
        val scaleFactorWidth = originalWidth / boxWidth
        // Returning false leaves the file untouched. A failed bounds decode gives -1 sizes and is
        // rejected here too.
        if (originalHeight < 100 || originalWidth < 100) {
            return false
        }
        // Reject images whose other side would end up below 100 px after scaling
        if (originalHeight > boxHeight &&
            originalWidth / scaleFactorHeight < 100
        ) {
            return false
        }
        // For example, width 5000 and height 400 with boxWidth 1000 give a factor of 5, so the
        // height would become 80, and the image is rejected.
        if (originalWidth > boxWidth && originalHeight / scaleFactorWidth < 100) {
            return false
        }

        // Take the bigger value
        val scale = max(scaleFactorHeight, scaleFactorWidth)

        // Determine how much to scale down the image
        val newHeight = originalHeight / scale
        val newWidth = originalWidth / scale
        // Only an image strictly smaller than the box on both sides keeps its size; it is still
        // rotated and re-encoded.
        if (originalHeight < boxHeight && originalWidth < boxWidth) {
            reEncodeImage(file)
        } else {
            scaleImage(file, prefHeight = newHeight.toInt(), prefWidth = newWidth.toInt(), ratio = scale)
        }
        return true
    }
    /**
     * With inJustDecodeBounds, decodeFile fills outHeight, outWidth and outMimeType without
     * allocating pixels.
     */
    fun decodeBounds(file: File): BitmapFactory.Options {
        val options = BitmapFactory.Options()
        options.inJustDecodeBounds = true
        BitmapFactory.decodeFile(file.path, options)
        return options
    }

    @Throws(IOException::class)
    fun reEncodeImage(file: File): File {
        val exif = ExifInterface(file.path)
        val orientation  = exif.getAttributeInt(
            ExifInterface.TAG_ORIENTATION,
            ExifInterface.ORIENTATION_NORMAL)

        val options = BitmapFactory.Options()

        val bitmapImage = BitmapFactory.decodeFile(file.path, options)

        //Rotate if needed
        var bitmapRotated = when(orientation) {
            ExifInterface.ORIENTATION_ROTATE_90 -> rotateBitmap(bitmapImage, 90F)
            ExifInterface.ORIENTATION_ROTATE_180 -> rotateBitmap(bitmapImage, 180F)
            ExifInterface.ORIENTATION_ROTATE_270 -> rotateBitmap(bitmapImage, 270F)
            else -> bitmapImage
        }
        // The JPEG is written from raw pixels, so the rotation is baked into them and the source
        // file is overwritten.
        writeBitmapToFile(file, bitmapRotated)
        bitmapRotated.recycle()
        bitmapImage.recycle()
        return file
    }

    /**
     * The original is recycled, so callers must use only the returned bitmap afterwards.
     */
    fun rotateBitmap(original: Bitmap, degrees: Float): Bitmap {
        val matrix = Matrix()
        matrix.preRotate(degrees)
        val rotatedBitmap = Bitmap.createBitmap(original, 0, 0, original.width, original.height, matrix, true)
        original.recycle()
        return rotatedBitmap
    }

    @Throws(IOException::class)
    fun scaleImage(file: File, prefHeight: Int, prefWidth: Int, ratio: Double): File {
        val exif = ExifInterface(file.path)
        val options = BitmapFactory.Options()
        options.outHeight = prefHeight
        options.outWidth = prefWidth
        // inSampleSize takes the integer part of ratio, so 4.7 becomes 4; the decoder treats
        // values below 1 as 1 and may round down to a power of two. createScaledBitmap then sets
        // the exact prefWidth by prefHeight.
        options.inSampleSize = ratio.toInt()
        val bitmap = BitmapFactory.decodeFile(file.path, options)
        val bitmapRescaled = Bitmap.createScaledBitmap(bitmap, prefWidth, prefHeight, true)

        val orientation  = exif.getAttributeInt(
            ExifInterface.TAG_ORIENTATION,
            ExifInterface.ORIENTATION_NORMAL)

        var bitmapRotated = when(orientation) {
            ExifInterface.ORIENTATION_ROTATE_90 -> rotateBitmap(bitmapRescaled, 90F)
            ExifInterface.ORIENTATION_ROTATE_180 -> rotateBitmap(bitmapRescaled, 180F)
            ExifInterface.ORIENTATION_ROTATE_270 -> rotateBitmap(bitmapRescaled, 270F)
            else -> bitmapRescaled
        }
        writeBitmapToFile(file, bitmapRotated)
        bitmapRotated.recycle()
        bitmapRescaled.recycle()
        return file
    }

    @Throws(IOException::class)
    fun writeBitmapToFile(file: File, bitmap: Bitmap): File {
        // append=false truncates the file before the compressed JPEG is written.
        FileOutputStream(file, false).use { out ->
            bitmap.compress(Bitmap.CompressFormat.JPEG, 80, out)
            out.flush()
        }
        return file
    }
}

/*
 * Draws one picture tile for a PDF page: the bitmap fitted and centered in a fixed image area,
 * then a note caption with the picture's description wrapped below it. The member extension scale
 * fits the bitmap while keeping its aspect ratio, and drawToCanvas works out the centering offset
 * from the scaled size.
 */
package lt.bratero.fieldsareameasure.utils.pdf.item

import android.content.Context
import android.graphics.Bitmap
import android.graphics.Canvas
import android.graphics.Color
import android.text.Layout
import android.text.StaticLayout
import android.text.TextPaint
import android.text.TextUtils
import android.util.Size

import kotlin.math.min

import lt.bratero.fieldsareameasure.R
import lt.bratero.fieldsareameasure.utils.pdf.upscale
import lt.bratero.fieldsareameasure.views.adapters.pictures.PictureItemInterface

class MeasurePicturePDFItem(
    val context: Context,
    val picture: PictureItemInterface,
    val bitmap: Bitmap?
) : PDFItem {
    companion object {
        val size = Size(183.upscale(), 222.upscale())
        /**
         * The image area spans the full tile width, which leaves the lower part of the tile for
         * the caption and description.
         */
        val imageSize = Size(183.upscale(), 156.upscale())
    }

    override val size: Size = MeasurePicturePDFItem.size
    private val imageSize: Size = MeasurePicturePDFItem.imageSize
    private val paintCaption = TextPaint().apply {
        this.strokeWidth = 0.5f.upscale()
        this.color = Color.rgb(129, 129, 130)
        this.textSize = 8f.upscale()
    }
    private val paintText = TextPaint().apply {
        this.strokeWidth = 0.5f.upscale()
        this.color = Color.rgb(0, 0, 0)
        this.textSize = 8f.upscale()
    }

    override fun drawToCanvas(canvas: Canvas, left: Int, top: Int) {
        if (bitmap != null) {
            // Shadows the property with the fitted bitmap; with the base numbers, a 400×300 image
            // in 183×156 takes ratio min(0.4575, 0.52), becomes 183×137 and is drawn 9.5 down.
            val bitmap = bitmap.scale(imageSize.width, imageSize.height)
            // center the bitmap within the image area
            val centerX =
                (imageSize.width.toFloat() - bitmap.width.toFloat()) / 2f + left.toFloat()
            val centerY =
                (imageSize.height.toFloat() - bitmap.height.toFloat()) / 2f + top.toFloat()
            val bitmapBW = bitmap.copy(Bitmap.Config.ARGB_8888, false)
            // Only the copy is drawn, so the scaled intermediate is recycled once the copy exists.
            bitmap.recycle()
            canvas.drawBitmap(
                bitmapBW,
                centerX,
                centerY,
                null
            )
        }

        // The caption baseline depends on the fixed image-area height, not on the fitted bitmap's
        // real height.
        val titleY = top.toFloat() + imageSize.height + 8f.upscale() + paintCaption.textSize

        canvas.drawText(
            context.getString(R.string.g_note_label),
            left.toFloat(),
            titleY,
            paintCaption
        )

        // Wraps to the full tile width in at most 5 lines with a trailing ellipsis, with its top
        // at the caption's baseline; a null description prints "N/A".
        val layoutDescription =
            StaticLayout.Builder.obtain(
                picture.pictureDescription ?: "N/A",
                0,
                (picture.pictureDescription ?: "N/A").length,
                paintText,
                size.width,
            )
                .setMaxLines(5)
                .setEllipsize(TextUtils.TruncateAt.END)
                .setHyphenationFrequency(Layout.HYPHENATION_FREQUENCY_FULL)
                .setBreakStrategy(Layout.BREAK_STRATEGY_HIGH_QUALITY)
                .build()

        canvas.save()
        canvas.translate(left.toFloat(), titleY)
        layoutDescription.draw(canvas)
        canvas.restore()
    }

    /**
     * Takes the smaller ratio so both sides fit; truncating to Int can leave a side one pixel
     * short.
     */
    fun Bitmap.scale(maxWidth: Int, maxHeight: Int): Bitmap {
        val ratio = min(
            maxWidth.toFloat() / this.width.toFloat(),
            maxHeight.toFloat() / this.height.toFloat()
        )
        val width = (ratio * this.width.toFloat()).toInt()
        val height = (ratio * this.height.toFloat()).toInt()
        return Bitmap.createScaledBitmap(this, width, height, false)
    }
}

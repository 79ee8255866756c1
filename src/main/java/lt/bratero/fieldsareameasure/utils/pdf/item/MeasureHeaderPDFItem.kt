/*
 * Draws the measure header: an optional map thumbnail on the left, then the measure's name in
 * 14-unit black text wrapped over at most five lines. One PointF cursor moves from the thumbnail
 * position to the text start. It then moves down so the text block is vertically centred against
 * the 41-unit thumbnail box. A null name falls back to "N/A".
 */
package lt.bratero.fieldsareameasure.utils.pdf.item

import android.content.Context
import android.graphics.Bitmap
import android.graphics.Canvas
import android.graphics.Color
import android.graphics.PointF
import android.text.Layout
import android.text.StaticLayout
import android.text.TextPaint
import android.util.Size
import lt.bratero.fieldsareameasure.utils.pdf.MeasurePdfInfoModel
import lt.bratero.fieldsareameasure.utils.pdf.upscale

class MeasureHeaderPDFItem(val context: Context, val mapThumb: Bitmap?, val measure: MeasurePdfInfoModel): PDFItem {
    companion object {
        // 460 x 65
        val size = Size(upscale(460), upscale(65))
    }

    override val size = Companion.size
    /**
     * This box sets the thumbnail's scale, where the text starts, and the height the name is
     * centred against.
     */
    private val thumbSize = Size(upscale(41), upscale(41))

    private val paint = TextPaint().apply {
        strokeWidth = upscale(0.5f)
        color = Color.rgb(0, 0, 0)
        textSize = upscale(14f)
    }

    private var paddingTop = upscale(24f)
    private var paddingLeft = upscale(14f)
    private var paddingLeftText = upscale(24f)
    private var nameTextMargin = upscale(2f)

    private val paintCaption = TextPaint().apply {
        strokeWidth = upscale(0.5f)
        color = Color.rgb(129, 129, 130)
        textSize = upscale(8f)
    }

    override fun drawToCanvas(canvas: Canvas, left: Int, top: Int) {
        val pointPosition = PointF(left + paddingLeft , top + paddingTop)

        // draw Map Thumb
        if (mapThumb != null) {
            canvas.drawBitmap(
                mapThumb.scale(thumbSize.width, thumbSize.height),
                pointPosition.x,
                pointPosition.y,
                null
            )
        }

        // The text starts after the full thumbnail box plus paddingLeftText, even when there is no
        // thumbnail.
        pointPosition.x += thumbSize.width + paddingLeftText

        val text = measure.measureInterface.getNameString() ?: "N/A"
        // Wrapping uses the item width left after the text start, capped at 5 lines.
        val staticLayout = StaticLayout.Builder.obtain(
            text,
            0,
            text.count(),
            paint,
            (size.width - (pointPosition.x - left)).toInt()
        ).setBreakStrategy(Layout.BREAK_STRATEGY_HIGH_QUALITY)
            .setMaxLines(5)
            .build()

        // A layout taller than the 41-unit box makes this offset negative, which moves the text up
        // above the thumbnail's top.
        pointPosition.y += (thumbSize.height - staticLayout.height)/2f

        // Save and restore undo the translate, because the StaticLayout always draws from its own
        // origin at (0,0).
        canvas.save()
        canvas.translate(pointPosition.x, pointPosition.y)
        staticLayout.draw(canvas)
        canvas.restore()
    }

    /**
     * Scales uniformly by the larger of the two ratios, so the result covers the box and one side
     * may overflow it. For example, a 200x100 bitmap into 41x41 gets ratio 0.41 and becomes 82x41.
     */
    fun Bitmap.scale(nWidth: Int, mHeight: Int): Bitmap {
        val ratioWidth = nWidth / width.toFloat()
        var ratio = ratioWidth
        val ratioHeight = mHeight / height.toFloat()

        // keep the width ratio only when it makes the height exceed the target
        if (!(height * ratioWidth > mHeight)) {
            ratio = ratioHeight
        }

        return Bitmap.createScaledBitmap(
            this,
            (width * ratio).toInt(),
            (ratio * height).toInt(),
            false
        )
    }
}

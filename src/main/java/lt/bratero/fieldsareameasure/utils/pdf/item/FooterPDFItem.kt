/*
 * Draws the page footer: a light-grey rule along the item's top edge and a grey "Page N" caption
 * right-aligned below it.
 */
package lt.bratero.fieldsareameasure.utils.pdf.item

import android.graphics.Canvas
import android.graphics.Color
import android.graphics.Paint
import android.text.TextPaint
import android.util.Size
import lt.bratero.fieldsareameasure.utils.pdf.upscale

class FooterPDFItem(val pageNumber: Int): PDFItem {
    companion object {
        // (595 x 55)
        val size = Size(upscale(595), upscale(55))
    }

    override val size = Companion.size

    private var paddingSides = upscale(14f)

    private val paint = Paint().apply {
        strokeWidth = upscale(0.5f)
        color = Color.rgb(218, 218, 218)
    }

    private val paintCaption = TextPaint().apply {
        strokeWidth = upscale(0.5f)
        color = Color.rgb(129, 129, 130)
        textSize = upscale(8f)
    }

    override fun drawToCanvas(canvas: Canvas, left: Int, top: Int) {
        // The rule is inset by paddingSides from x 0 and from the item width, whatever left is.
        canvas.drawLine(
            paddingSides,
            top.toFloat(),
            size.width.toFloat() - paddingSides,
            top.toFloat(),
            paint
        )
        val footerString = "Page $pageNumber"
        // The measured width lets the caption end exactly paddingSides before the right edge. With
        // left 0, the text starts at the width minus the text width minus the padding.
        val width = paintCaption.measureText(footerString)
        // The caption's baseline is 16 unscaled units below the rule.
        canvas.drawText(
            footerString,
            (left + size.width - width - paddingSides),
            top + upscale(16f),
            paintCaption
        )
    }
}

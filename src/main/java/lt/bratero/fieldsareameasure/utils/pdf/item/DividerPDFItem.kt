/*
 * Draws a thin light-grey horizontal rule, inset by padding on both sides and centred in the
 * item's 10-unit height.
 */
package lt.bratero.fieldsareameasure.utils.pdf.item

import android.graphics.Canvas
import android.graphics.Color
import android.graphics.Paint
import android.util.Size
import lt.bratero.fieldsareameasure.utils.pdf.upscale

class DividerPDFItem: PDFItem {
    companion object {
        // (595 x 10)
        val size = Size(upscale(595), upscale(10))
    }

    override val size = Companion.size

    private val paint = Paint().apply {
        strokeWidth = upscale(0.5f)
        color = Color.rgb(218, 218, 218)
    }

    private var padding = upscale(14f)

    override fun drawToCanvas(canvas: Canvas, left: Int, top: Int) {
        // The x range runs from padding to the item width minus padding and does not use left. The
        // y value is top plus half the item height.
        canvas.drawLine(
            padding,
            top.toFloat() + size.height / 2f,
            size.width.toFloat() - padding,
            top.toFloat() + size.height / 2f,
            paint
        )
    }
}

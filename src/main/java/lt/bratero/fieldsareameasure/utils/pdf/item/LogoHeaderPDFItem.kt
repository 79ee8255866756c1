/*
 * Draws the header logo scaled to the item's width and to its height minus the top padding.
 */
package lt.bratero.fieldsareameasure.utils.pdf.item

import android.graphics.Bitmap
import android.graphics.Canvas
import android.util.Size
import lt.bratero.fieldsareameasure.utils.pdf.upscale

class LogoHeaderPDFItem(val logoDrawable: Bitmap): PDFItem {
    companion object {
        val size = Size(upscale(117), upscale(65))
    }

    override val size = Companion.size

    private var paddingTop = upscale(24f)
    private var paddingRight = upscale(14f)

    /**
     * Width and height are set separately, so the logo's aspect ratio is not kept. The bitmap is
     * rescaled on every draw.
     */
    override fun drawToCanvas(canvas: Canvas, left: Int, top: Int) {
        // draw logo
        val scaleLogo = Bitmap.createScaledBitmap(
            logoDrawable,
            size.width,
            size.height - paddingTop.toInt(),
            true
        )
        // The logo ends paddingRight before left, so left acts as the logo's right edge. Its top
        // sits paddingTop below top.
        canvas.drawBitmap(
            scaleLogo,
            left - paddingRight - size.width,
            top + paddingTop,
            null
        )
    }
}

/*
 * Draws one grey caption line labelling the coordinate columns for a PDF page. Its three strings
 * come from string resources, read once when the item is built, and drawToCanvas draws them
 * indented by the side padding.
 */
package lt.bratero.fieldsareameasure.utils.pdf.item

import android.content.Context
import android.graphics.Canvas
import android.graphics.Color
import android.text.TextPaint
import android.util.Size
import lt.bratero.fieldsareameasure.R
import lt.bratero.fieldsareameasure.utils.pdf.upscale

class CoordinatesLabelPDFItem(val context: Context): PDFItem {
    companion object {
        val size = Size(upscale(595), upscale(11))
    }
    override val size = Companion.size

    private var paddingSides = upscale(14f)

    private val paintCaption = TextPaint().apply {
        strokeWidth = upscale(0.5f)
        color = Color.rgb(129, 129, 130)
        textSize = upscale(8f)
    }

    private var coordinatesLabel = context.getString(R.string.g_coordinates_label)
    private var coordinatesLabelLat = context.getString(R.string.map_latitude_label)
    private var coordinatesLabelLon = context.getString(R.string.map_longitude_label)

    override fun drawToCanvas(canvas: Canvas, left: Int, top: Int) {
        // The top argument is the text baseline, so the glyphs sit above it inside the item's
        // 11-unit height.
        canvas.drawText(
            "$coordinatesLabel ($coordinatesLabelLat , $coordinatesLabelLon) ",
            left.toFloat() + paddingSides,
            top.toFloat(),
            paintCaption
        )
    }
}

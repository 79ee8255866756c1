/*
 * Draws one numbered coordinate row for a PDF page: a grey index label, then the latitude and
 * longitude in black with six decimals. drawToCanvas formats both values and left-pads them
 * through spaceLatitude and spaceLongitude so their digits line up from row to row. The
 * coordinates are placed after the width of the largest index label, not the current one, so every
 * row's numbers start at the same x.
 */
package lt.bratero.fieldsareameasure.utils.pdf.item

import android.graphics.Canvas
import android.graphics.Color
import android.graphics.Paint
import android.text.TextPaint
import android.util.Size
import com.google.android.gms.maps.model.LatLng
import java.text.DecimalFormat
import kotlin.math.abs
import lt.bratero.fieldsareameasure.utils.pdf.upscale

class CoordinatesPDFItem(var coordinate: LatLng, var index: Int, val maxIndex: Int): PDFItem {
    companion object {
        val size = Size(upscale(189), upscale(12))
    }

    override val size = Companion.size

    private var paddingBetweenIndexAndText = 0f

    private val coordinatePaint = Paint().apply {
        strokeWidth = upscale(0.5f)
        color = Color.rgb(0, 0, 0)
        textSize = upscale(10f)
    }

    private val indexPaint = TextPaint().apply {
        strokeWidth = upscale(0.5f)
        color = Color.rgb(129, 129, 130)
        textSize = upscale(10f)
    }

    override fun drawToCanvas(canvas: Canvas, left: Int, top: Int) {
        // Six fraction digits are always shown, and positive values get a leading space to match
        // the minus sign of negatives, so 54.5 becomes " 54.500000".
        val decimalFormat = DecimalFormat("##0.000000")
        decimalFormat.positivePrefix = " "

        val coordinatesIndex = "$maxIndex: "
        val currentCoordinateIndex = "$index: "
        val coordinatesLat = spaceLatitude(coordinate.latitude, decimalFormat.format(coordinate.latitude))
        val coordinatesLon = spaceLongitude(coordinate.longitude, decimalFormat.format(coordinate.longitude))
        val coordinates = "$coordinatesLat , $coordinatesLon"
        // This is measured on maxIndex, so with maxIndex 12 every row from 1 to 12 leaves room for
        // "12: ".
        val textWidth = indexPaint.measureText(coordinatesIndex)

        canvas.drawText(
            currentCoordinateIndex,
            left.toFloat(),
            top.toFloat(),
            indexPaint
        )

        canvas.drawText(
            coordinates,
            left.toFloat() + paddingBetweenIndexAndText + textWidth,
            top.toFloat(),
            coordinatePaint
        )
    }

    /**
     * A value whose magnitude is below 10 gets one extra leading space, so a one-digit integer part lines up with
     * two-digit ones.
     */
    fun spaceLatitude(coordinate: Double, formatted: String): String {
        if (abs(coordinate) < 10) {
            return " $formatted"
        }
        return formatted
    }

    /**
     * Longitudes can have three integer digits. A value whose magnitude is below 100 gets one space, and below 10
     * gets two. For example, 5.0 becomes "   5.000000".
     */
    fun spaceLongitude(coordinate: Double, formatted: String): String {
        var result: String = formatted
        if (abs(coordinate) < 100) {
            result = " $result"
        }
        if (abs(coordinate) < 10) {
            result = " $result"
        }
        return result
    }
}

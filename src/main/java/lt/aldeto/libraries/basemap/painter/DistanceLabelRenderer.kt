/*
 * Measures text labels and draws each one as white text on a half-transparent black rounded box,
 * caching widths and finished bitmaps by text. Every public measuring or drawing call first goes
 * through use, which empties both caches and sets the text size whenever a different style
 * arrives, so cached entries always match the current style. The width cache is access-ordered and
 * capped, while the bitmap cache grows until clear, a style change or retainBitmaps trims it.
 */
package lt.aldeto.libraries.basemap.painter

import android.graphics.Bitmap
import android.graphics.Canvas
import android.graphics.Color
import android.graphics.Paint
import android.graphics.Rect
import android.graphics.RectF

class DistanceLabelRenderer(
    private val maxCachedWidths: Int = 2048,
) {
    data class LabelStyle(
        val textSizePx: Float,
        val horizontalPaddingPx: Float,
        val verticalPaddingPx: Float,
        val cornerRadiusPx: Float,
    )

    private val textPaint = Paint(Paint.ANTI_ALIAS_FLAG).apply {
        color = Color.WHITE
        textAlign = Paint.Align.LEFT
    }
    private val backgroundPaint = Paint(Paint.ANTI_ALIAS_FLAG).apply {
        color = Color.argb(128, 0, 0, 0)
        style = Paint.Style.FILL
    }
    private val textBounds = Rect()
    private val backgroundRect = RectF()
    private var cachedStyle: LabelStyle? = null
    /**
     * Access order plus removeEldestEntry makes this a least-recently-used cache: with the default
     * cap of 2048, storing a 2049th text drops the entry read longest ago.
     */
    private val widths = object : LinkedHashMap<String, Float>(16, 0.75f, true) {
        override fun removeEldestEntry(eldest: MutableMap.MutableEntry<String, Float>?): Boolean =
            size > maxCachedWidths
    }
    private val bitmaps = HashMap<String, Bitmap>()

    var renderedBitmapCount: Int = 0
        private set

    fun minimumWidthPx(style: LabelStyle): Float = style.horizontalPaddingPx * 2f

    fun clear() {
        widths.clear()
        bitmaps.clear()
    }

    fun retainBitmaps(texts: Set<String>) {
        bitmaps.keys.retainAll(texts)
    }

    fun requiredWidthPx(text: String, style: LabelStyle): Float {
        use(style)
        return widths.getOrPut(text) {
            // Uses tight glyph bounds while render uses measureText, so this width can differ from
            // the width of the bitmap drawn for the same text.
            textPaint.getTextBounds(text, 0, text.length, textBounds)
            textBounds.width().toFloat() + style.horizontalPaddingPx * 2f
        }
    }

    fun bitmap(text: String, style: LabelStyle): Bitmap {
        use(style)
        return bitmaps.getOrPut(text) { render(text, style) }
    }

    private fun use(style: LabelStyle) {
        if (style == cachedStyle) return
        clear()
        cachedStyle = style
        textPaint.textSize = style.textSizePx
    }

    private fun render(text: String, style: LabelStyle): Bitmap {
        renderedBitmapCount++
        val fontMetrics = textPaint.fontMetrics
        val textWidth = maxOf(1f, textPaint.measureText(text))
        val textHeight = maxOf(1f, fontMetrics.bottom - fontMetrics.top)
        // Truncates toward zero and then keeps at least one pixel; for example, text 40.7 px wide
        // with 6 px padding gives 52.7, which becomes 52.
        val width = (textWidth + style.horizontalPaddingPx * 2f).toInt().coerceAtLeast(1)
        val height = (textHeight + style.verticalPaddingPx * 2f).toInt().coerceAtLeast(1)
        val bitmap = Bitmap.createBitmap(width, height, Bitmap.Config.ARGB_8888)
        Canvas(bitmap).apply {
            backgroundRect.set(0f, 0f, width.toFloat(), height.toFloat())
            drawRoundRect(backgroundRect, style.cornerRadiusPx, style.cornerRadiusPx, backgroundPaint)
            // fontMetrics.top is negative, so this baseline places the font's top line exactly at
            // the top padding.
            drawText(text, style.horizontalPaddingPx, style.verticalPaddingPx - fontMetrics.top, textPaint)
        }
        return bitmap
    }
}

/*
 * Renders map annotation text into bitmaps and wraps them in Google Maps MarkerOptions. Text first
 * goes through fitLine, which shortens it with ellipsizeToWidth when a width limit is given.
 * labelLine, rulerLine and twoLineLayout then add padding to the measured text bounds to get the
 * bitmap size. Each measure* method and its generate* counterpart share the same layout helper, so
 * a measured size matches the drawn bitmap. The get*Options methods place those bitmaps at a
 * midpoint or center and set visibility by comparing bitmap width with a pixel distance from
 * getPixelDistance.
 */
package lt.aldeto.libraries.map.utils

import android.content.res.Resources
import android.graphics.Bitmap
import android.graphics.Canvas
import android.graphics.Color
import android.graphics.Paint
import android.graphics.Rect
import com.google.android.gms.maps.model.LatLng
import com.google.android.gms.maps.model.LatLngBounds
import lt.aldeto.libraries.map.R
import lt.aldeto.libraries.map.google.hideAndRemove
import com.google.android.gms.maps.model.Marker
import com.google.android.gms.maps.model.BitmapDescriptorFactory
import com.google.maps.android.SphericalUtil
import com.google.android.gms.maps.model.MarkerOptions
import kotlin.math.min
import kotlin.math.pow
import kotlin.math.roundToLong
import kotlin.math.sqrt
import java.text.BreakIterator
import lt.aldeto.libraries.basemap.util.TileGenerator

open class RenderingHelper {
    /**
     * Pairs the possibly ellipsized text with the bounds measured for that exact text; those
     * bounds size and position the bitmap.
     */
    private class TextLine(
        val text: String,
        val bounds: Rect
    )

    /**
     * Produced by twoLineLayout and consumed by drawTwoLines; size is the final bitmap size.
     */
    private class TwoLineLayout(
        val main: TextLine,
        val sub: TextLine,
        val spacing: Int,
        val size: TextBitmapSize
    )

    data class TextBitmapSize(
        val width: Int,
        val height: Int
    )

    /**
     * Outer paints are drawn first and inner paints on top at the same coordinates, so the inner
     * paint shows over the outer one.
     */
    class PaintSet(
        val paintMainInner: Paint,
        val paintMainOuter: Paint,
        val paintSubInner: Paint,
        val paintSubOuter: Paint
    )

    companion object {
        private const val LABEL_PADDING_PX = 15
        private const val RULER_PADDING_PX = 10
    }

    /**
     * A null result from either method becomes an empty line through orEmpty.
     */
    interface RulerUnitsRenderInterface {
        fun renderDistance(distance: Double): String?
        fun renderArea(area: Double): String?
    }

    /**
     * Draws the name line above the value line in a bitmap of layout.size, centering the narrower
     * line under the wider one.
     */
    private fun drawTwoLines(
        layout: TwoLineLayout,
        paint: PaintSet,
    ): Bitmap {
        val bounds1 = layout.main.bounds
        val bounds2 = layout.sub.bounds
        val spacing = layout.spacing

        val imgWidth = layout.size.width
        val imgHeight = layout.size.height
        val bitmap = Bitmap.createBitmap(imgWidth, imgHeight, Bitmap.Config.ARGB_8888)

        val canvas = Canvas(bitmap)

        val text1Offset: Float
        val text2Offset: Float

        // Example: main width 200 and sub width 120 give the sub line an offset of (200-120)/2 =
        // 40, while the main line starts at 0.
        if (bounds1.width() > bounds2.width()) {
            text1Offset = 0f
            text2Offset = (bounds1.width() - bounds2.width()) / 2f
        } else {
            text1Offset = (bounds2.width() - bounds1.width()) / 2f
            text2Offset = 0f
        }

        val t1 = layout.main.text
        val t2 = layout.sub.text

        // Both lines are shifted 5 px from the left edge, and each baseline sits at its text
        // height plus 5, so glyphs start near the top.
        val t1x = text1Offset + 5
        val t1y = bounds1.height() + 5f
        // Both outer passes run before either inner pass, so the outer paint of one line never
        // covers the inner paint of the other.
        canvas.drawText(t1, t1x, t1y, paint.paintMainOuter)

        val t2x = text2Offset + 5
        val t2y = bounds1.height() + 5f + spacing.toFloat() + bounds2.height()
        canvas.drawText(t2, t2x, t2y, paint.paintSubOuter)

        val t3y = bounds1.height() + 5f
        canvas.drawText(t1, t1x, t3y, paint.paintMainInner)

        val t4x = text2Offset + 5
        val t4y = bounds1.height() + 5f + spacing.toFloat() + bounds2.height()
        canvas.drawText(t2, t4x, t4y, paint.paintSubInner)

        return bitmap
    }

    /**
     * When maxTextWidth is null, the text is kept whole and only measured.
     */
    private fun fitLine(text: String, paint: Paint, maxTextWidth: Int?): TextLine {
        val bounds = Rect()
        var actualText = text

        if (maxTextWidth != null) {
             // The lambda reuses the same Rect for every candidate string that ellipsizeToWidth
             // tries.
             actualText = ellipsizeToWidth(text, maxTextWidth) {
                 paint.getTextBounds(it, 0, it.length, bounds)
                 bounds.width()
             }
        }

        // Re-measures the chosen text, because after the search the Rect holds the last candidate
        // measured, which need not be the returned one.
        paint.getTextBounds(actualText, 0, actualText.length, bounds)
        return TextLine(actualText, bounds)
    }

    private fun labelLine(name: String, paint: PaintSet, maxWidthPx: Int?): Pair<TextLine, TextBitmapSize> {
        // 8 dp converted to pixels, added with LABEL_PADDING_PX on both axes.
        val c = 8.px
        // Subtracts the same padding that is added to the size, so the bitmap never exceeds
        // maxWidthPx. Example: with maxWidthPx 300 and c 16, text may take 269 px, giving a width
        // of 269 + 31 = 300.
        val available = if (maxWidthPx != null) maxWidthPx - (c + LABEL_PADDING_PX) else null
        val line = fitLine(name, paint.paintMainOuter, available)
        val size = TextBitmapSize(line.bounds.width() + c + LABEL_PADDING_PX, line.bounds.height() + c + LABEL_PADDING_PX)
        return line to size
    }

    private fun rulerLine(
        from: LatLng,
        to: LatLng,
        renderer: RulerUnitsRenderInterface?,
        paint: Paint,
        maxWidthPx: Int?
    ): TextLine {
        // Great-circle distance in meters between the two points.
        val dist = SphericalUtil.computeDistanceBetween(from, to)
        val text = renderer?.renderDistance(dist).orEmpty()
        // Overwrites textSize on the caller's Paint, so the change persists after this call for
        // anything else using that Paint.
        paint.textSize = 48f
        val available = if (maxWidthPx != null) maxWidthPx - (2 * RULER_PADDING_PX) else null
        return fitLine(text, paint, available)
    }

    private fun rulerSize(line: TextLine): TextBitmapSize {
        // Adds 10 px on each side, so a 200×40 text gives a 220×60 bitmap.
        return TextBitmapSize(line.bounds.width() + 2 * RULER_PADDING_PX, line.bounds.height() + 2 * RULER_PADDING_PX)
    }

    private fun twoLineLayout(txtL1: String, txtL2: String, paint: PaintSet, maxWidthPx: Int?): TwoLineLayout {
        val spacing = 8.px
        // Both lines share the same width limit, and the same spacing plus padding is added back
        // to the size below.
        val available = maxWidthPx?.minus(spacing + LABEL_PADDING_PX)
        val line1 = fitLine(txtL1, paint.paintMainOuter, available)
        val line2 = fitLine(txtL2, paint.paintSubOuter, available)
        // Width follows the wider line, while height is the sum of both line heights, with spacing
        // and padding added once to each.
        val width = maxOf(line1.bounds.width(), line2.bounds.width()) + (spacing + LABEL_PADDING_PX)
        val height = line1.bounds.height() + line2.bounds.height() + (spacing + LABEL_PADDING_PX)
        return TwoLineLayout(line1, line2, spacing, TextBitmapSize(width, height))
    }

    /**
     * Returns the displayed text along with the bitmap. The width limit and textSize are applied
     * exactly as in measureTextBitmap.
     */
    open fun generateTextBitmap(
        from: LatLng,
        to: LatLng,
        rulerUnitsRenderInterface: RulerUnitsRenderInterface,
        paint: Paint,
        maxWidthPx: Int? = null
    ): Pair<String, Bitmap> {
        val line = rulerLine(from, to, rulerUnitsRenderInterface, paint, maxWidthPx)
        val size = rulerSize(line)

        val buffer = Bitmap.createBitmap(size.width, size.height, Bitmap.Config.ARGB_8888)
        val bufferCanvas = Canvas(buffer)

        // The background is black at alpha 127 out of 255, about half transparent, and fills the
        // whole padded bitmap.
        val backgroundColor = Color.argb(127, 0, 0, 0)
        bufferCanvas.drawColor(backgroundColor)

        val xx = RULER_PADDING_PX.toFloat()
        // The baseline sits at padding plus text height, putting the text roughly inside the top
        // padding.
        val yy = RULER_PADDING_PX + line.bounds.height().toFloat()
        bufferCanvas.drawText(line.text, xx, yy, paint)

        return Pair(line.text, buffer)
    }

    open fun generateTextBitmapArea(
        name: String,
        area: Double,
        rulerUnitsRenderInterface: RulerUnitsRenderInterface,
        paint: PaintSet,
        maxWidthPx: Int? = null
    ): Bitmap {
        val txtL2 = rulerUnitsRenderInterface.renderArea(area)
        val layout = twoLineLayout(name, txtL2.orEmpty(), paint, maxWidthPx)
        return drawTwoLines(layout, paint)
    }

    open fun generateTextBitmapDistance(
        name: String,
        distance: Double,
        rulerUnitsRenderInterface: RulerUnitsRenderInterface,
        paint: PaintSet,
        maxWidthPx: Int? = null
    ): Bitmap {
        val txtL2 = rulerUnitsRenderInterface.renderDistance(distance)
        val layout = twoLineLayout(name, txtL2.orEmpty(), paint, maxWidthPx)
        return drawTwoLines(layout, paint)
    }

    // -------------------------- Label icon

    open fun generateTextBitmapLabel(name: String, paint: PaintSet, maxWidthPx: Int? = null): Bitmap {
        val (line, size) = labelLine(name, paint, maxWidthPx)

        val buffer = Bitmap.createBitmap(size.width, size.height, Bitmap.Config.ARGB_8888)
        val bufferCanvas = Canvas(buffer)

        val xx = 5f
        val yy = line.bounds.height() + 5f
        bufferCanvas.drawText(line.text, xx, yy, paint.paintMainOuter)
        bufferCanvas.drawText(line.text, xx, yy, paint.paintMainInner)
        return buffer
    }

    /**
     * Returns the smaller of the two angles between bearings, in degrees, for inputs already in 0
     * to 360. Example: 350 and 10 give 340 one way and -340 + 360 = 20 the other, so the result is
     * 20.
     */
    open fun getBearingDifference(a1: Double, a2: Double): Double {
        val diff1 = a1 - a2
        val diff2 = a2 - a1

        val diff3 = if (diff1 < 0) diff1 + 360 else diff1
        val diff4 = if (diff2 < 0) diff2 + 360 else diff2

        return min(diff3, diff4)
    }

    /**
     * Same computation as generateTextBitmap without allocating a bitmap; it still sets textSize
     * on the passed Paint.
     */
    open fun measureTextBitmap(
        from: LatLng,
        to: LatLng,
        rulerUnitsRenderInterface: RulerUnitsRenderInterface,
        paint: Paint,
        maxWidthPx: Int? = null
    ): TextBitmapSize {
        val line = rulerLine(from, to, rulerUnitsRenderInterface, paint, maxWidthPx)
        return rulerSize(line)
    }

    open fun measureTextBitmapArea(
        name: String,
        area: Double,
        rulerUnitsRenderInterface: RulerUnitsRenderInterface,
        paint: PaintSet,
        maxWidthPx: Int? = null
    ): TextBitmapSize {
        val txtL2 = rulerUnitsRenderInterface.renderArea(area)
        return twoLineLayout(name, txtL2.orEmpty(), paint, maxWidthPx).size
    }

    open fun measureTextBitmapDistance(
        name: String,
        distance: Double,
        rulerUnitsRenderInterface: RulerUnitsRenderInterface,
        paint: PaintSet,
        maxWidthPx: Int? = null
    ): TextBitmapSize {
        val txtL2 = rulerUnitsRenderInterface.renderDistance(distance)
        return twoLineLayout(name, txtL2.orEmpty(), paint, maxWidthPx).size
    }

    open fun measureTextBitmapLabel(name: String, paint: PaintSet, maxWidthPx: Int? = null): TextBitmapSize {
        val (_, size) = labelLine(name, paint, maxWidthPx)
        return size
    }

    /**
     * Projects both points onto a square world image 512·2^zoom px wide (1024 at zoom 1) and
     * returns their straight-line pixel distance.
     */
    fun getPixelDistance(zoom: Float, from: LatLng, to: LatLng): Double {

        // Map size in pixels at this zoom level
        if ((2.0.pow(zoom.toDouble()) * 512).isNaN()) {
            // A NaN world size, for instance from a NaN zoom, returns 0.0, which hides width-gated
            // labels.
            return 0.0
        }

        val imageSize = (2.0.pow(zoom.toDouble()) * 512).roundToLong()

        val fromPixel = TileGenerator.getPixel(from, imageSize)
        val toPixel = TileGenerator.getPixel(to, imageSize)

        val dx = (fromPixel.x - toPixel.x).pow(2.0)
        val dy = (fromPixel.y - toPixel.y).pow(2.0)

        return sqrt(dx + dy)
    }

    open fun getDistanceLabelOptions(
        zoom: Float,
        from: LatLng,
        to: LatLng,
        bearing: Float,
        rulerUnitsRenderInterface: RulerUnitsRenderInterface,
        paint: Paint,
    ): Pair<Int, MarkerOptions> {
        // No width limit is passed, so the label is never ellipsized here.
        val pair = generateTextBitmap(from, to, rulerUnitsRenderInterface, paint)
        val bitmap = pair.second

        val bearing1 = SphericalUtil.computeHeading(from, to)
        // The heading from SphericalUtil lies in [-180, 180), so rot1 can be negative before
        // normalizing.
        var rot1 = bearing1.toFloat() + 90f

        // Example: a heading of -120 gives rot1 = -30, and (-30 + 360) % 360 = 330.
        val degRot1 = (rot1 + 360.0) % 360.0
        val degBearing = (bearing + 360.0) % 360.0

        val degDiff = getBearingDifference(degRot1, degBearing)

        // Flip the text so it does not read upside down
        if (degDiff > 90) {
            // Example: rot1 200 with camera bearing 0 gives a difference of 160, so rot1 becomes
            // 20.
            rot1 = (rot1 + 180f) % 360f
        }

        val pxDistance = getPixelDistance(zoom, from, to)

        val markerOptions = MarkerOptions().apply {
            this.position = SphericalUtil.interpolate(from, to, 0.5)
            this.icon = BitmapDescriptorFactory.fromBitmap(bitmap)
            this.rotation = rot1
            this.zIndex = 40f
            this.anchorU = 0.5f
            // An anchorV above 1 puts the anchor below the image, lifting the label off the
            // segment's midpoint.
            this.anchorV = 1.3f
            this.clickable = true
            // The label shows only when its width is smaller than the segment's on-screen length.
            this.visible = (bitmap.width < pxDistance)
        }

        return Pair(bitmap.width, markerOptions)
    }

    open fun getMiddleMarkerOptions(
        zoom: Float,
        from: LatLng,
        to: LatLng,
    ): Pair<Int, MarkerOptions> {
        val markerOptions = MarkerOptions().apply {
            this.position = SphericalUtil.interpolate(from, to, 0.5)
            this.zIndex = 40f
            this.anchorU = 0.5f
            this.anchorV = 1.3f
            this.clickable = true
        }
        // Returns 1 as the width because this marker carries no generated bitmap.
        return Pair(1, markerOptions)
    }

    open fun getMarkerOptions(point: LatLng, midMarker: Boolean): MarkerOptions {
        val markerOptions = MarkerOptions().apply {
            this.position = point
            // zIndex 50 draws these point markers above the labels, which use 40.
            this.zIndex = 50f

            if (midMarker) {
                this.icon = BitmapDescriptorFactory.fromResource(R.drawable.marker_mid)
            } else {
                this.icon = BitmapDescriptorFactory.fromResource(R.drawable.marker)
            }

            this.anchorU = 0.5f
            this.anchorV = 0.5f
        }
        return markerOptions
    }

    open fun getPolylineLabelOptions(
        zoom: Float,
        bounds: LatLngBounds,
        field: String,
        distance: Double,
        center: LatLng,
        rulerUnitsRenderInterface: RulerUnitsRenderInterface,
        labelPaint: PaintSet
    ): Pair<Int, MarkerOptions> {
        val bitmap = generateTextBitmapDistance(field, distance, rulerUnitsRenderInterface, labelPaint)

        // The diagonal of the bounds in screen pixels, used as the size of the shape.
        val maxDistance = getPixelDistance(zoom, bounds.northeast, bounds.southwest)

        val markerOptions = MarkerOptions().apply {
            this.position = center
            this.icon = BitmapDescriptorFactory.fromBitmap(bitmap)
            this.anchorU = 0.5f
            this.anchorV = 0.5f
            this.zIndex = 40f
            this.clickable = false
            // Example: a 150 px diagonal allows labels narrower than 300 px.
            this.visible = maxDistance * 2 > bitmap.width
        }

        return Pair(bitmap.width, markerOptions)
    }

    open fun getFieldLabelOptions(
        zoom: Float,
        bounds: LatLngBounds,
        field: String,
        area: Double,
        center: LatLng,
        rulerUnitsRenderInterface: RulerUnitsRenderInterface,
        labelPaint: PaintSet
    ): Pair<Int, MarkerOptions> {
        val bitmap = generateTextBitmapArea(field, area, rulerUnitsRenderInterface, labelPaint)

        val maxDistance = getPixelDistance(zoom, bounds.northeast, bounds.southwest)

        val markerOptions = MarkerOptions().apply {
            this.position = center
            this.icon = BitmapDescriptorFactory.fromBitmap(bitmap)
            this.anchorU = 0.5f
            this.anchorV = 0.5f
            this.zIndex = 40f
            this.clickable = false
            // Area labels use a 1.5 factor, so a 150 px diagonal allows labels up to 224 px wide.
            this.visible = maxDistance * 1.5 > bitmap.width
        }

        return Pair(bitmap.width, markerOptions)
    }

    open fun getPoiLabelOptions(
        zoom: Float,
        bounds: LatLngBounds,
        poiName: String,
        center: LatLng,
        labelPaint: PaintSet
    ): Pair<Int, MarkerOptions> {
        val bitmap = generateTextBitmapLabel(poiName, labelPaint)

        val markerOptions = MarkerOptions().apply {
            this.position = center
            this.icon = BitmapDescriptorFactory.fromBitmap(bitmap)
            this.anchorU = 0.5f
            // anchorV 0 hangs the label below the point rather than centering it.
            this.anchorV = 0.0f
            this.zIndex = 40f
            this.clickable = false
            // POI labels depend only on zoom, showing above 15.
            this.visible = zoom > 15
        }

        return Pair(bitmap.width, markerOptions)
    }

    open fun getCircleLabelOptions(
        zoom: Float,
        bounds: LatLngBounds,
        field: String,
        area: Double,
        center: LatLng,
        rulerUnitsRenderInterface: RulerUnitsRenderInterface,
        labelPaint: PaintSet
    ): Pair<Int, MarkerOptions> {
        val bitmap = generateTextBitmapArea(field, area, rulerUnitsRenderInterface, labelPaint)

        val maxDistance = getPixelDistance(zoom, bounds.northeast, bounds.southwest)

        val markerOptions = MarkerOptions().apply {
            this.position = center
            this.icon = BitmapDescriptorFactory.fromBitmap(bitmap)
            this.anchorU = 0.5f
            this.anchorV = 0.5f
            this.zIndex = 40f
            this.clickable = false
            this.visible = maxDistance * 1.5 > bitmap.width
        }

        return Pair(bitmap.width, markerOptions)
    }

    /**
     * Hides and removes every marker, then clears the list so it keeps no removed markers.
     */
    open fun removeCollectionEditMarkers(collection: MutableList<Marker>) {
        for (m in collection) {
            m.hideAndRemove()
        }

        collection.clear()
    }
}

const val ELLIPSIS = "…"

/**
 * Returns text unchanged if it fits, or an empty string if even the ellipsis alone is too wide.
 * Otherwise it returns the longest prefix, cut at a grapheme boundary, that fits with an ellipsis
 * appended.
 */
fun ellipsizeToWidth(text: String, maxWidth: Int, measure: (String) -> Int): String {
    if (measure(text) <= maxWidth) return text
    if (measure(ELLIPSIS) > maxWidth) return ""

    val iterator = BreakIterator.getCharacterInstance().apply { setText(text) }
    // Break positions start at 0 and end at text.length, so combined characters are never split.
    val breakingPositions = generateSequence(iterator.first()) { iterator.next().takeIf { it != BreakIterator.DONE } }.toList()

    // Trailing whitespace is trimmed before the ellipsis, so "ab …" becomes "ab…".
    fun shortened(position: Int) = text.substring(0, breakingPositions[position]).trim() + ELLIPSIS

    // The last position, the full text, is excluded because it is already known not to fit.
    // Position 0 is just the ellipsis, which does fit.
    var range = 0..breakingPositions.lastIndex - 1

    // Binary search for the longest prefix that still fits into maxWidth
    while (range.first < range.last) {
        // Rounding up keeps the loop progressing when first + 1 == last. The value at range.first
        // always fits. Example: for "abcdef" the range is 0..5, and the first probe is 3, "abc…".
        val position = range.run { (first + last + 1) / 2 }

        range = if (measure(shortened(position)) <= maxWidth)
            position..range.last
        else
            range.first..position - 1
    }

    return shortened(range.first)
}

/**
 * Converts with the system display density and truncates toward zero. Example: at density 2.75,
 * 8.px is 22.
 */
val Int.dp get() = (this / Resources.getSystem().displayMetrics.density).toInt()
val Int.px get() = (this * Resources.getSystem().displayMetrics.density).toInt()

/**
 * The JvmName annotations give Java callers distinct names, since this function, the extension
 * below and the px getter would all otherwise compile to getPx(int).
 */
@JvmName("getPxOf")
fun getPx(dp: Int): Int = dp.px

@JvmName("getPxExt")
fun Int.getPx(): Int = px

/*
 * Lays out a multi-page PDF report from the measurements snapshot, drawing each item's map
 * thumbnail, name, first coordinate, computed area or length and description, and optionally its
 * photos and a full coordinate table. renderAllItems walks measurements in order, passes progress
 * to channel and calls renderItem. renderItem gets a thumbnail from a SHA-256-named cache file or
 * from a background generator, then draws onto currentPage. startPage finishes the open page,
 * starts the next one, draws its footer and logo, and resets currentY. pageNumber, currentPage and
 * currentY are shared mutable state, so items are drawn one after another, and renderAllItems
 * finishes the last page.
 */
package unnamed

import android.graphics.Bitmap
import android.graphics.BitmapFactory
import android.graphics.Color
import android.graphics.PointF
import android.graphics.pdf.PdfDocument
import android.graphics.text.LineBreaker
import android.text.StaticLayout
import android.text.TextUtils

import coil3.imageLoader
import coil3.request.ImageRequest
import coil3.toBitmap

import com.google.android.gms.maps.model.LatLng

import java.io.File
import java.security.MessageDigest
import java.text.DecimalFormat
import java.text.DecimalFormatSymbols
import java.util.Locale
import java.util.concurrent.CancellationException
import java.util.concurrent.atomic.AtomicBoolean
import kotlin.coroutines.EmptyCoroutineContext
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.runBlocking

import lt.aldeto.libraries.unitslibrary.UnitVariable
import lt.aldeto.libraries.unitslibrary.Units
import lt.bratero.fieldsareameasure.R
import lt.bratero.fieldsareameasure.views.activities.ActivityPdfGenerator2

/**
 * Builds the PDF report: draws pages, manages page flow and reports progress.
 */
class PdfReportBuilder(
    val activity: ActivityPdfGenerator2,
    val cacheConfig: TypedHolder,
    val dataSource: ReportDataSource,
    val preferences: PreferencesViewModel,
    val units: Units,
) {
    // ------------------------------------------------------------------
    // Page bookkeeping
    // ------------------------------------------------------------------
    var pageNumber = 0
    /**
     * Null until the first startPage call. renderItem treats null as "no page yet" and opens one
     * before drawing.
     */
    var currentPage: PdfDocument.Page? = null
    /**
     * Vertical drawing cursor on currentPage. startPage resets it to 0, each drawn block advances
     * it, and every fit check compares it against contentBottom.
     */
    var currentY = 0

    // ------------------------------------------------------------------
    // Report options
    // ------------------------------------------------------------------
    var showPhotos = false
    /**
     * When either option is set, renderItem puts each item on a fresh page. showCoordinates also
     * appends a per-vertex coordinate table after the item.
     */
    var showCoordinates = false

    // ------------------------------------------------------------------
    // Progress and cancellation
    // ------------------------------------------------------------------
    val channel: zh0 = uka.b(0, 7, null)
    /**
     * Checked only between items, so a cancellation takes effect after the item being drawn is
     * finished.
     */
    val cancelled = AtomicBoolean(false)

    // ------------------------------------------------------------------
    // Layout constants
    // ------------------------------------------------------------------
    val pageWidth = Dimens.scaledInt(595)
    /**
     * Lowest y available for content: the scaled page height minus the footer height. startPage
     * draws the footer line at exactly this y, and pageWidth bounds the coordinate-table columns.
     */
    val contentBottom = Dimens.scaledInt(842) - PageFooter.size.height
    val marginLeft = Dimens.scaled(14f)
    val photoSpacing = Dimens.scaled(9f)
    val sectionGap = Dimens.scaledInt(24)
    val blockSpacing = Dimens.scaledInt(10)

    // ------------------------------------------------------------------
    // Data snapshot
    // ------------------------------------------------------------------
    var measurements: List<Settings4> = emptyList()

    // ------------------------------------------------------------------
    // Single permit, used to wait for each item's map thumbnail
    // ------------------------------------------------------------------
    val throttle = e08(1)

    // ------------------------------------------------------------------
    // PDF document
    // ------------------------------------------------------------------
    val pdfDocument = A4PdfDocument()

    // ==================================================================
    // Page management
    // ==================================================================

    /** Finishes the current page, starts the next one and draws its header, footer and logo. */
    fun startPage(bitmap: Bitmap?, item: Settings4?) {
        // Finish previous page
        currentPage?.let { pdfDocument.finishPage(it) }

        // Create new page
        pageNumber++
        currentPage = pdfDocument.startPage(
            PdfDocument.PageInfo.Builder(
                pdfDocument.pageWidth,
                pdfDocument.pageHeight,
                pageNumber
            )
                .setContentRect(pdfDocument.pageBounds)
                .create()
        )
        // The logo, sectionGap and later blocks are all measured from this zero, so each page's
        // layout starts at its top.
        currentY = 0

        // The logo asset is opened and decoded again for every page. decodeStream returns null for
        // an undecodable stream, and the !! then throws.
        val logoStream = activity.assets.open("pdf_logo.png")
        val logoBitmap = logoStream.use { BitmapFactory.decodeStream(it) }!!
        val logoMetrics = LogoMetrics(logoBitmap)
        val footerMetrics = PageFooter(pageNumber)
        val canvas = currentPage!!.canvas

        // Item header: map thumbnail and name
        if (item != null) {
            // renderItem passes an item only when photos or coordinates overflow onto a new page,
            // so the thumbnail and name are repeated at the top of that continuation page.
            val headerPos = PdfStyles(activity, bitmap, item)
            // currentY is still 0 here, so headerY equals titleTextSize.
            val headerY = currentY + headerPos.titleTextSize
            val headerX = 0f + headerPos.pageMargin
            val imageSize = headerPos.headerSize

            bitmap?.let {
                var scaleFactor = imageSize.width.toFloat() / it.width
                val heightFactor = imageSize.height.toFloat() / it.height
                // Keeps the smaller of the two factors, so the image fits the box in both
                // directions. For a 200x100 bitmap in a 100x100 box, 0.5 gives a height of 50,
                // which fits, so 0.5 is used and the bitmap is drawn at 100x50.
                if (it.height * scaleFactor > imageSize.height) scaleFactor = heightFactor
                val scaledWidth = (it.width * scaleFactor).toInt()
                val scaledHeight = (scaleFactor * it.height).toInt()
                val scaled = Bitmap.createScaledBitmap(it, scaledWidth, scaledHeight, false)
                canvas.drawBitmap(scaled, headerX, headerY, null)
            }

            val headerMetrics = PointF(headerX, headerY)
            // The text starts after the full header box width, not after the scaled bitmap's
            // width. The name stays in the same place even when the bitmap is narrower or null.
            headerMetrics.x = headerMetrics.x + imageSize.width + headerPos.imageTextGap
            val name = item.model.nameString ?: "N/A"
            // The name wraps within textBoxSize.width, using balanced line breaks and at most 5
            // lines.
            val staticLayoutBuilder = StaticLayout.Builder.obtain(
                name,
                0,
                name.length,
                headerPos.textPaint,
                headerPos.textBoxSize.width,
            ).setBreakStrategy(LineBreaker.BREAK_STRATEGY_BALANCED)
                .setMaxLines(5)
                .build()

            // Center the name vertically next to the thumbnail
            val bitmapTextBoundsHeight = staticLayoutBuilder.height
            // With a box height of 100 and a layout height of 40, the name's top moves 30 below
            // headerY.
            headerMetrics.y = (imageSize.height - bitmapTextBoundsHeight) / 2F + headerMetrics.y

            // StaticLayout draws at the canvas origin. restore undoes the translation so the
            // footer and logo that follow are drawn in page coordinates.
            canvas.save()
            canvas.translate(headerMetrics.x, headerMetrics.y)
            staticLayoutBuilder.draw(canvas)
            canvas.restore()
        }

        // Footer line at the bottom of the content area
        val footerY = contentBottom.toFloat()
        // The footer is drawn on every page, whether or not content reaches it.
        val footerSize = footerMetrics.pageSize
        val margin = footerMetrics.margin
        canvas.drawLine(
            margin, footerY,
            footerSize.width - margin, footerY,
            footerMetrics.linePaint,
        )

        // "Page N" right-aligned below the line
        val pageLabel = "Page " + pageNumber
        val pageLabelWidth = footerMetrics.textPaint.measureText(pageLabel)
        // The label's baseline sits 16 scaled units below the line. The x value puts the label's
        // right edge at the page width minus the margin.
        canvas.drawText(pageLabel, footerSize.width - pageLabelWidth - margin, Dimens.scaled(16f) + footerY, footerMetrics.textPaint)

        // App logo at the top right of every page
        val canvasWidth = canvas.width
        val pageTop = currentY.toFloat()
        val logoTop = pageTop + logoMetrics.topOffset

        // Scale logo: keep width, height reduced by the top offset
        val targetLogoWidth = logoMetrics.size.width
        // For a logo size height of 60 and a topOffset of 10, the bitmap is 50 high and drawn from
        // y 10, so its bottom still lands at 60.
        val targetLogoHeight = logoMetrics.size.height - logoMetrics.topOffset.toInt()
        val scaledLogo = Bitmap.createScaledBitmap(logoBitmap, targetLogoWidth, targetLogoHeight, true)
        canvas.drawBitmap(scaledLogo, canvasWidth - logoMetrics.rightMargin - targetLogoWidth, logoTop, null)

        // Content resumes below the logo's full height plus sectionGap, whether or not an item
        // header was drawn.
        currentY += logoMetrics.size.height + sectionGap
    }

    /** Renders every item in order, reporting progress before each one. */
    suspend fun renderAllItems() {
        for ((i, _) in measurements.withIndex()) {
            if (cancelled.get()) throw CancellationException()
            // The position is 1-based. For three items, the pairs (1,3), (2,3) and (3,3) are
            // passed before each item is drawn.
            channel.a(LatLongPair(i + 1, measurements.size))
            renderItem(i)
        }
        // startPage finishes every earlier page, so only the last one is left open here. With an
        // empty list no page was started, and nothing is finished.
        currentPage?.let { pdfDocument.finishPage(it) }
    }

    /** Draws one item once its map thumbnail is ready. */
    suspend fun renderItem(index: Int) {
        // An index out of range returns before throttle.a is called.
        val groupModel = measurements.getOrNull(index) ?: return
        var thumbnail: Bitmap? = null

        // throttle.a is called here and again before the thumbnail is read. The callback's
        // throttle.c call falls between the two.
        throttle.a()
        // Stores the thumbnail and releases the permit
        val callback = { bitmap: Bitmap ->
            thumbnail = bitmap
            throttle.c()
        }

        val mapSource = cacheConfig.secondary as MapDataSource
        // The key includes the map type, so the same item under another map type gets its own
        // cache file.
        val cacheKey = "measure_list_model_2_map-thumb-Mt_" + mapSource.mapType + "_-" + groupModel.model.hashKey
        // The 32-byte digest becomes a 64-character lowercase hex name. Each byte is zero-padded,
        // so 0x0a gives "0a".
        val data = MessageDigest.getInstance("SHA-256").digest(cacheKey.toByteArray())
        val hexString = StringBuilder(data.size * 2)
        for (byte in data) {
            val hex = Integer.toHexString(byte.toInt() and 0xff)
            if (hex.length == 1) hexString.append('0')
            hexString.append(hex)
        }
        val cacheFileName = "${hexString}.jpeg"
        val cacheDir = cacheConfig.tertiary as File
        val cacheFile = File(cacheDir, cacheFileName)

        // On a cache hit, the file is decoded on this thread and the callback runs before the
        // second throttle.a call.
        if (cacheFile.exists()) {
            mapSource.markerCache.remove(callback)
            val cachedBitmap: Bitmap = BitmapFactory.decodeFile(cacheFile.path)
            callback(cachedBitmap)
        } else {
            // No cached thumbnail — generate one in the background
            val overlayData = groupModel.model

            // The group's colour takes priority over the item's default colour.
            val polyColor = overlayData.groupModel?.colorInt ?: overlayData.defaultColor
            // Keeps the RGB and scales alpha to 30%. An alpha of 255 becomes round(76.5) = 77.
            val fillColor = Color.argb(
                Math.round(Color.alpha(polyColor) * 0.3f),
                Color.red(polyColor),
                Color.green(polyColor),
                Color.blue(polyColor),
            )
            // Polygon color lightened by 40% towards white
            val red = Color.red(polyColor)
            val green = Color.green(polyColor)
            val blue = Color.blue(polyColor)
            // A red channel of 100 becomes (155 × 0.4) + 100 = 162.
            val lineColor = Color.rgb(
                ((255 - red) * 0.4f + red).toInt(),
                ((255 - green) * 0.4f + green).toInt(),
                ((255 - blue) * 0.4f + blue).toInt(),
            )

            // The overlay depends on the item type. Areas get a copy of the coordinates, an empty
            // list and both colours. Distances get the line colour and the coordinates. Points get
            // their location and the raw colour. Any other type gives null, which is still passed
            // to generateThumbnail.
            val model = when (overlayData) {
                is AreaMeasureSource -> MapOverlayBuilder(
                    ArrayList(overlayData.coordinateList),
                    mutableListOf(),
                    fillColor,
                    lineColor
                )

                is DistanceItemType -> MapOverlayBuilder(
                    lineColor,
                    ArrayList(overlayData.coordinateList),
                )

                is PoiItemType -> MapOverlayBuilder(
                    activity,
                    overlayData.latLng,
                    polyColor
                )

                else -> null
            }

            (cacheConfig.primary as CoroutineScope).launch(Dispatchers.IO) {
                cacheConfig.generateThumbnail(model, cacheFileName, callback)
            }
        }

        // Wait for the thumbnail callback
        throttle.a()
        val itemBitmap = thumbnail
        // The item is looked up again after the wait. If it is gone, throttle.c is called and
        // nothing is drawn.
        val currentItem = measurements.getOrNull(index)
        if (currentItem == null) {
            throttle.c()
            return
        }
        val item = currentItem.model

        val layout = ItemLayout(currentItem, itemBitmap, activity, preferences, units, TypedHelper())

        // This is the size of one item block, not of the page. The fit check below uses its
        // height.
        val pageSize = layout.pageSize
        val separator = SeparatorLine()
        val separatorSize = separator.size

        // PAGE ASSIGNMENT — photos or coordinates always start a new page
        val freeSpace = showPhotos || showCoordinates
        // A new page starts when none is open, when the space left cannot hold a separator plus
        // the block, or when photos or coordinates are on. With contentBottom 800 and currentY
        // 700, a 10 separator plus a 120 block needs 130 but only 100 is left, so a page break
        // occurs.
        if (currentPage != null) {
            if (contentBottom - currentY < separatorSize.height + pageSize.height || freeSpace) {
                startPage(null, null)
            }
        } else {
            startPage(null, null)
        }

        // DRAW ITEM
        val canvas = currentPage!!.canvas
        val itemTop = currentY

        val lengthRenderer = layout.lengthRenderer
        val areaRenderer = layout.areaRenderer
        val localTextOffset = layout.trailingInset
        val localSpacing = Dimens.scaled(8f)
        val localSpacingSmall = Dimens.scaled(2f)
        val valuePaint = layout.valueTextPaint
        val labelPaint = layout.labelPaint

        val imageX = 0f + layout.leftInset
        val bmpSize = layout.imageSize
        val font1Offset = layout.textGap
        // The text column starts right of the thumbnail: left inset plus image width plus gap.
        val textX = bmpSize.width + imageX + font1Offset

        // --- Map thumbnail + item name ---

        if (itemBitmap != null) {
            // The thumbnail is stretched to exactly imageSize, without the aspect-ratio fitting
            // used in the page header.
            val sizeBitmapVisualBitmap = Bitmap.createScaledBitmap(itemBitmap, bmpSize.width, bmpSize.height, false)
            canvas.drawBitmap(sizeBitmapVisualBitmap, imageX, itemTop.toFloat(), null)
        }

        var textY = Dimens.scaled(12f) + itemTop.toFloat()
        val name = item.nameString ?: "N/A"
        // The name wraps in the width left of the block after the image, the trailing inset and
        // the gap, with at most 7 lines.
        var staticLayoutBuilder2 = StaticLayout.Builder.obtain(
            name,
            0,
            name.length,
            layout.nameTextPaint,
            (pageSize.width - bmpSize.width - localTextOffset - font1Offset).toInt()
        ).setMaxLines(7).build()

        canvas.save()
        canvas.translate(textX, textY)
        staticLayoutBuilder2.draw(canvas)
        canvas.restore()
        // Moves below the wrapped name and down to the next label's baseline.
        textY += staticLayoutBuilder2.height
        textY += labelPaint.textSize + Dimens.scaled(14f)

        // --- Coordinates label ---

        canvas.drawText(activity.getString(R.string.measure_item_coordinates), textX, textY, labelPaint)

        textY += valuePaint.textSize + localSpacingSmall

        // --- Coordinates ---

        val firstCoordinate: LatLng? = item.coordinateList.firstOrNull()
        val coordinatesLabel = activity.getString(R.string.common_lat)
        val yLabel = activity.getString(2132018113)
        val yValue = activity.getString(R.string.common_value)

        val coordinatesValueText = if (firstCoordinate != null) {
            "$coordinatesLabel: ${firstCoordinate.latitude}, $yLabel: ${firstCoordinate.longitude} "
        } else {
            "$coordinatesLabel: $yValue, $yLabel: $yValue "
        }

        canvas.drawText(coordinatesValueText, textX, textY, valuePaint)

        // --- Optional area and perimeter ---

        val isArea = item is AreaMeasureSource
        // The area is computed in square metres from the vertices. areaRenderer then picks the
        // unit to show, printed as the rounded value followed by the unit name.
        if (isArea) {
            textY += labelPaint.textSize + localSpacing

            canvas.drawText(activity.getString(R.string.common_area), textX, textY, labelPaint)

            val areaVariable = UnitVariable(
                Areas.computeArea(item.coordinateList),
                units.SQUARE_METERS
            )

            val bestValue10 = areaRenderer.getOptimalUnitVariable(areaVariable, areaRenderer.units)
            textY += valuePaint.textSize + localSpacingSmall
            val concat = "${bestValue10.roundedValue} ${bestValue10.unit.name}"
            canvas.drawText(concat, textX, textY, valuePaint)
        }

        // Areas show a perimeter and distance items show a path length, both in metres before unit
        // selection. Point items show neither.
        if (isArea || item is DistanceItemType) {
            val perimeterValue = Areas.computeLength(item.coordinateList)

            val labelInt = if (isArea) R.string.common_perimeter else R.string.common_path
            textY += labelPaint.textSize + localSpacing
            canvas.drawText(
                activity.getString(labelInt),
                textX,
                textY,
                labelPaint
            )

            val perimeterVariable = UnitVariable(perimeterValue, units.METER)

            val bestValue10 = lengthRenderer.getOptimalUnitVariable(perimeterVariable, lengthRenderer.units)
            textY += valuePaint.textSize + localSpacingSmall
            val concat = "${bestValue10.roundedValue} ${bestValue10.unit.name}"
            canvas.drawText(concat, textX, textY, valuePaint)
        }

        // --- Optional description ---

        val description = item.descriptionString ?: ""

        // A null or empty description is skipped entirely.
        if (!TextUtils.isEmpty(description)) {
            textY += labelPaint.textSize + localSpacing
            canvas.drawText(activity.getString(R.string.common_description), textX, textY, labelPaint)
            staticLayoutBuilder2 = StaticLayout.Builder.obtain(
                description,
                0,
                description.length,
                valuePaint,
                (pageSize.width - bmpSize.width - localTextOffset - font1Offset).toInt()
            ).setMaxLines(7)
                .setBreakStrategy(LineBreaker.BREAK_STRATEGY_BALANCED)
                .build()
            canvas.save()
            // The layout's top edge sits on the label's baseline, so the body starts just under
            // the label, wrapped to at most 7 balanced lines.
            canvas.translate(textX, textY)
            staticLayoutBuilder2.draw(canvas)
            canvas.restore()
        }

        // Advances by the fixed block height, not by how far textY moved.
        currentY += pageSize.height

        // Separator line if there is room below the item
        if (contentBottom - currentY > pageSize.height) {
            // The separator is drawn only when more than another block's height remains. With
            // contentBottom 800, currentY 600 and a 150 block, 200 > 150 and it is drawn.
            val lineCanvas = currentPage!!.canvas
            // Centres the line vertically within the separator's height.
            val lineY = separatorSize.height / 2f + currentY
            lineCanvas.drawLine(
                separator.margin,
                lineY,
                separatorSize.width - separator.margin,
                lineY,
                separator.paint,
            )
            currentY += separatorSize.height
        }

        if (showPhotos) {
            val photoGap = photoSpacing
            val pictures = currentItem.pictures
            var photoX = marginLeft

            pictures.forEach { picture: PictureModel ->
                val photoSizeBitmap = picture.pictureUrl?.let { url ->
                    runBlocking(EmptyCoroutineContext) {
                        activity.imageLoader.execute(ImageRequest.Builder(activity).data(url).build())
                    }.image?.toBitmap()
                }

                val layout = PhotoLayout(activity, picture, photoSizeBitmap)
                val pageSize = layout.size

                // With a width of 595, marginLeft 14, photo width 180 and gap 9, photos start at x
                // 14, 203 and 392, since 392 + 180 + 14 = 586 ≤ 595. The next x, 581, fails, so a
                // new row or page starts.
                if (photoX + pageSize.width + marginLeft <= currentPage!!.canvas.width) {
                    // Next photo in the same row
                    layout.draw(currentPage!!.canvas, photoX.toInt(), currentY)
                    photoX = pageSize.width + photoGap + photoX
                } else if (contentBottom - currentY - pageSize.height > pageSize.height) {
                    // New row on the same page
                    currentY += pageSize.height
                    layout.draw(currentPage!!.canvas, marginLeft.toInt(), currentY)
                    photoX = pageSize.width + photoGap + marginLeft
                } else {
                    // The page header repeats this item's thumbnail and name. currentY then sits
                    // below the logo and sectionGap.
                    startPage(itemBitmap, currentItem)
                    layout.draw(currentPage!!.canvas, marginLeft.toInt(), currentY)
                    photoX = pageSize.width + photoGap + marginLeft
                }
            }
            if (pictures.isNotEmpty()) {
                // Adds the height of the last row, using the fixed cell height rather than the
                // last photo's own size.
                currentY += PhotoLayout.cellSize.height
            }
        }

        if (showCoordinates) {
            currentY += blockSpacing

            val coordPage = PdfTextStyle(activity)
            val coordPageSize = coordPage.pageSize
            // A new page starts unless there is room for the heading plus five coordinate rows.
            if (contentBottom - currentY < CoordinateLayout.cellSize.height * 5 + coordPageSize.height) {
                startPage(itemBitmap, currentItem)
            }

            currentPage!!.canvas.drawText(
                coordPage.headerText + " (" + coordPage.bodyText + " , " + coordPage.footerText + ") ",
                0f + coordPage.margin,
                currentY.toFloat(),
                coordPage.textPaint
            )

            currentY += coordPageSize.height
            // rowY is the baseline of the next row in the current column, while currentY stays at
            // the column's top.
            var rowY = currentY
            val coordinates = item.coordinateList
            val startX = marginLeft.toInt()
            var coordX = startX

            coordinates.forEachIndexed { index, latLong ->
                val lastIndex = coordinates.size - 1
                val layout = CoordinateLayout(latLong, index, lastIndex)
                val textSize = layout.size
                val remainderY = contentBottom - rowY
                // Despite its name, spaceY is horizontal room: the page width right of coordX,
                // minus one cell width.
                var spaceY = pageWidth - coordX
                spaceY -= CoordinateLayout.cellSize.width

                // At the bottom with no room for another column, a new page starts from the first
                // column. At the bottom with room, the next column starts at currentY. Otherwise
                // the row goes below the previous one.
                if (remainderY < textSize.height && spaceY < textSize.width) {
                    startPage(itemBitmap, currentItem)
                    rowY = currentY
                    coordX = startX
                } else if (remainderY < textSize.height && spaceY > textSize.width) {
                    // Continue in the next column
                    coordX += textSize.width
                    rowY = currentY
                }

                val p = layout.indexPaint
                // Six decimals with US symbols, so the separator is always '.'. The leading space
                // on positives matches the width of a minus sign, so 54.6872 prints as "
                // 54.687200".
                val format = DecimalFormat("##0.000000", DecimalFormatSymbols(Locale.US)).apply {
                    positivePrefix = " "
                }

                val l = "${lastIndex}: "
                val i = "${index}: "
                // Pad with spaces so the values line up
                var lat = format.format(latLong.latitude)
                // Padding gives every value the width of a three-digit longitude. A longitude of
                // 5.1 gets two extra spaces and prints as "   5.100000".
                if (latLong.latitude < 10.0) lat = " $lat"
                var lon = format.format(latLong.longitude)
                if (latLong.longitude < 100.0) lon = " $lon"
                if (latLong.longitude < 10.0) lon = " $lon"
                val v = "${lat} , ${lon}"

                // Values start after the widest index label
                val l1 = p.measureText(l)

                val coordCanvas = currentPage!!.canvas
                coordCanvas.drawText(i, coordX.toFloat(), rowY.toFloat(), p)
                coordCanvas.drawText(
                    v,
                    coordX.toFloat() + 0f + l1,
                    rowY.toFloat(),
                    layout.valuePaint
                )

                // Moves the next row down by one cell.
                rowY += textSize.height
            }
            currentY += blockSpacing
        }

        // This second throttle.c call pairs with the throttle.a call made after the wait.
        throttle.c()
    }
}

/*
 * Lays out a list of measures onto numbered A4 PDF pages, each measure as an info block with its
 * map thumbnail, optionally followed by rows of photos and columns of coordinates. writeDocument
 * drives the run: it reports progress on a channel, calls writeMeasure for each entry and finishes
 * the last open page. writeMeasure waits on a one-permit semaphore for the asynchronous thumbnail
 * callback before the block is written. All drawing methods share currentPage and pageCursor, the
 * vertical offset of the next free space, and createPage finishes the open page and starts the
 * next one with logo and footer.
 */
package lt.bratero.fieldsareameasure.utils.pdf

import android.content.Context
import android.graphics.Bitmap
import android.graphics.BitmapFactory
import android.graphics.pdf.PdfDocument
import coil3.ImageLoader
import coil3.request.CachePolicy
import coil3.request.ImageRequest
import coil3.toBitmap
import java.util.concurrent.CancellationException
import java.util.concurrent.atomic.AtomicBoolean
import kotlinx.coroutines.runBlocking
import kotlinx.coroutines.channels.Channel
import kotlinx.coroutines.sync.Semaphore
import lt.aldeto.libraries.unitslibrary.Units
import lt.bratero.fieldsareameasure.data.PreferencesManager
import lt.bratero.fieldsareameasure.di.factory.UnitsRenderersFactory
import lt.bratero.fieldsareameasure.utils.pdf.item.CoordinatesLabelPDFItem
import lt.bratero.fieldsareameasure.utils.pdf.item.CoordinatesPDFItem
import lt.bratero.fieldsareameasure.utils.pdf.item.DividerPDFItem
import lt.bratero.fieldsareameasure.utils.pdf.item.FooterPDFItem
import lt.bratero.fieldsareameasure.utils.pdf.item.LogoHeaderPDFItem
import lt.bratero.fieldsareameasure.utils.pdf.item.MeasureHeaderPDFItem
import lt.bratero.fieldsareameasure.utils.pdf.item.MeasureInfoPDFItem
import lt.bratero.fieldsareameasure.utils.pdf.item.MeasurePicturePDFItem
import lt.bratero.fieldsareameasure.utils.pdf.mapthumb.ThumbBitmapLoader

/**
 * Holds the open page and the layout cursor, and the document is never reset, so one instance
 * renders one document; measures and the include flags must be set before writeDocument.
 */
class PDFExtendedDocumentRenderer(
    val context: Context,
    val mapImageGenerator: ThumbBitmapLoader,
    val loader: ImageLoader,
    val preferencesManager: PreferencesManager,
    val units: Units,
) {
    /**
     * Progress as (1-based measure number, total). Created without a capacity, it is a rendezvous
     * channel: each send suspends until a receiver takes the value, so writing stalls if nobody
     * collects.
     */
    val callbackChangel = Channel<Pair<Int, Int>>()
    /**
     * Polled before each measure, so setting it from another thread stops the run at the next
     * measure boundary with a CancellationException.
     */
    val requestedCancellation = AtomicBoolean(false)

    var measures: List<MeasurePdfInfoModel> = emptyList()

    var includePhotos: Boolean = false
    var includeCoordinates = false

    val document: A4PdfDocument = A4PdfDocument()
    /**
     * Just created and empty one page.
     */
    fun testPage(): A4PdfDocument {
        // No measure is passed, so only the logo and footer are drawn.
        createPage(null, null)
        currentPage?.let {
            document.finishPage(it)
        }
        return document
    }

    /**
     * Incremented before each startPage, so the first page is number 1 and the footer shows that
     * same number.
     */
    private var currentPageIndex: Int = 0
    private var currentPage: PdfDocument.Page? = null

    /**
     * Reset to zero on each new page.
     */
    private var pageCursor = 0
    /**
     * One permit, used by writeMeasure as a handoff between the thumbnail callback and the writing
     * code.
     */
    var semaphore: Semaphore = Semaphore(1)

    suspend fun writeDocument() {
        measures.forEachIndexed { position, _ ->
            if (requestedCancellation.get()) {
                throw CancellationException()
            }
            // With 3 measures this sends (1,3), (2,3), (3,3), each before that measure is written.
            callbackChangel.send(position + 1 to measures.size)
            writeMeasure(position)
        }
        // The last page stays open after the loop, so it must be finished here or it would be left
        // out of the document.
        currentPage?.let {
            document.finishPage(it)
        }
    }

    suspend fun writeMeasure(position: Int) {
        val measure = measures.getOrNull(position) ?: return
        var mapThumb: Bitmap? = null
        // Takes the only permit, so the next acquire cannot pass until a callback gives it back.
        semaphore.acquire()
        mapImageGenerator.loadDisplayableField(context, object : ThumbBitmapLoader.BitmapConsumer {
            override fun onBitmapProvided(bitmap: Bitmap) {
                mapThumb = bitmap
                semaphore.release()
            }

            override fun onBitmapFailed() {
                semaphore.release()
            }

        }, measure)
        // Suspends until onBitmapProvided or onBitmapFailed releases; on failure mapThumb stays
        // null and the measure is written without a thumbnail.
        semaphore.acquire()
        writeMeasureWithBitmapReady(position, mapThumb)
        semaphore.release()
    }

    /**
     * requires to acquire already
     *
     */
    suspend fun writeMeasureWithBitmapReady(
        position: Int,
        mapThumb: Bitmap?,
    ) {
        // Out-of-range positions are ignored.
        val measure = measures.getOrNull(position) ?: return
        val measureHeaderDrawable = MeasureInfoPDFItem(
            measure,
            mapThumb,
            context,
            preferencesManager,
            units,
            UnitsRenderersFactory()
        )
        val divider = DividerPDFItem()


        // A new page starts when none is open or the block plus divider won't fit above the
        // footer; with photos or coordinates on, every measure begins on its own page.
        if (currentPage == null
            || pageHeightExcludeFooter - pageCursor < measureHeaderDrawable.size.height + divider.size.height
            || includePhotos
            || includeCoordinates)
        {
            createPage(null, null)
        }

        measureHeaderDrawable.drawToCanvas(
            currentPage!!.canvas,
            0,
            pageCursor
        )
        pageCursor += measureHeaderDrawable.size.height
        // The divider is drawn only if more than another info block's height remains; otherwise it
        // is skipped and no page break is made here.
        if (pageHeightExcludeFooter - pageCursor > measureHeaderDrawable.size.height) {
            divider.drawToCanvas(
                currentPage!!.canvas,
                0,
                pageCursor
            )
            pageCursor += divider.size.height
        }

        if (includePhotos) {
            addPhotosOfMeasureToDocument(measure, mapThumb)
        }

        if (includeCoordinates) {
            // The same padding is added before and after the coordinates section.
            pageCursor+= paddingTopCoordinates
            addCoordiantesOfMeasureToDocument(measure, mapThumb)
            pageCursor+= paddingTopCoordinates
        }
    }

    /**
     * A4 size in PostScript points (595 by 842), passed through upscale.
     */
    private val pageFullHeight = upscale(842)
    private val pageFullWidth = upscale(595)

    /**
     * Content must end above this offset; the footer is drawn starting at it.
     */
    private val pageHeightExcludeFooter = pageFullHeight - FooterPDFItem.size.height

    fun createPage(mapThumb: Bitmap?, measure: MeasurePdfInfoModel?) {
        currentPage?.let {
            document.finishPage(it)
        }

        // The old page is finished before startPage, since PdfDocument allows only one open page
        // at a time.
        currentPage = document.startPage(++currentPageIndex)
        pageCursor = 0

        // The logo is read and decoded from assets again on each new page.
        val logoStream = context.assets.open("pdf_logo.png")
        val mBitmap = logoStream.use { BitmapFactory.decodeStream(it) }

        val pdfLogo = LogoHeaderPDFItem(mBitmap)
        val footer = FooterPDFItem(currentPageIndex)

        // When a measure is given, as on continuation pages for photos or coordinates, its header
        // with thumbnail is drawn at the top.
        measure?.let {
            val measureThumbHeader = MeasureHeaderPDFItem(
                context,
                mapThumb,
                measure
            )
            measureThumbHeader.drawToCanvas(currentPage!!.canvas,0, pageCursor)
        }
        footer.drawToCanvas(currentPage!!.canvas,0, pageHeightExcludeFooter)
        pdfLogo.drawToCanvas(currentPage!!.canvas,currentPage!!.canvas.width, pageCursor)

        // Following content starts below the logo plus padding.
        pageCursor += pdfLogo.size.height + paddingTop
    }

    fun addPhotosOfMeasureToDocument(measure: MeasurePdfInfoModel, mapThumb: Bitmap?) {
        // Horizontal position in the current row, starting at the left margin; a float because the
        // margins are floats.
        var cursor = pageSideMargins
        measure.picture.forEach { piModel ->
            val pictureDrawable = MeasurePicturePDFItem(
                context,
                piModel,
                loadPicture(piModel.pictureUrl),
            )

            // The row continues while the current x plus one margin is still left of the canvas's
            // right edge.
            if (cursor + pageSideMargins < currentPage!!.canvas.width) {
                pictureDrawable.drawToCanvas(
                    currentPage!!.canvas,
                    cursor.toInt(),
                    pageCursor
                )
                cursor += pictureDrawable.size.width + imageGap
            } else {
                // Wraps to a new row if, after reserving this row's height, more than one
                // picture's height remains: with 500 left and pictures 200 tall, 500 − 200 = 300 >
                // 200 so a row is added; with 350 left, 150 is not and a new page starts.
                if (pageHeightExcludeFooter - pageCursor - pictureDrawable.size.height > pictureDrawable.size.height) {
                    pageCursor += pictureDrawable.size.height
                    cursor = pageSideMargins
                    pictureDrawable.drawToCanvas(
                        currentPage!!.canvas,
                        cursor.toInt(),
                        pageCursor
                    )
                    cursor += pictureDrawable.size.width + imageGap
                } else {
                    // The continuation page repeats the measure header, and the picture goes at
                    // the left margin below the logo.
                    createPage(mapThumb, measure)
                    cursor = pageSideMargins
                    pictureDrawable.drawToCanvas(
                        currentPage!!.canvas,
                        cursor.toInt(),
                        pageCursor
                    )
                    cursor += pictureDrawable.size.width + imageGap
                }
            }
        }
        // pageCursor still points at the top of the last row, so one row height moves it below;
        // nothing is added when there are no photos.
        if (measure.picture.isNotEmpty()) {
            pageCursor += MeasurePicturePDFItem.size.height
        }
    }

    /**
     * Rows of points that must fit below the label, otherwise the label moves to a new page.
     */
    var minCoordinatesRowCount = 5

    fun addCoordiantesOfMeasureToDocument(measure: MeasurePdfInfoModel, mapThumb: Bitmap?) {
        val labelDrawable = CoordinatesLabelPDFItem(context)

        // With 5 rows this needs the label height plus five point heights above the footer.
        if (pageHeightExcludeFooter - pageCursor < labelDrawable.size.height + CoordinatesPDFItem.size.height * minCoordinatesRowCount) {
            createPage(mapThumb, measure)
        }
        labelDrawable.drawToCanvas(
            currentPage!!.canvas,
            0,
            pageCursor
        )
        // cursorY walks down the current column, while pageCursor stays at the top of the points
        // area so each new column restarts there.
        var cursorY = pageCursor + labelDrawable.size.height
        pageCursor = cursorY

        val coordinateList = measure.measureInterface.coordinateList
        var posX = pageSideMargins.toInt()

        coordinateList.forEachIndexed { index, latLng ->

            val pointDrawable = CoordinatesPDFItem(
                latLng,
                index,
                coordinateList.size - 1
            )

            // we need as much as possible rightwards
            if (pageHeightExcludeFooter - cursorY < pointDrawable.size.height && pageFullWidth - posX - CoordinatesPDFItem.size.width < pointDrawable.size.width) {
                // page is full
                createPage(mapThumb, measure)
                // Both the column and the room to the right are used up, so points continue at the
                // left margin of a new page below its header.
                posX = pageSideMargins.toInt()
                cursorY = pageCursor
            } else if (pageHeightExcludeFooter - cursorY < pointDrawable.size.height && pageFullWidth - posX - CoordinatesPDFItem.size.width > pointDrawable.size.width) {
                // The column bottom is reached but another column fits to the right, so x shifts
                // one point width and y returns to the top of the points area.
                posX += pointDrawable.size.width
                cursorY = pageCursor
            }

            pointDrawable.drawToCanvas(
                currentPage!!.canvas,
                posX,
                cursorY
            )

            cursorY += pointDrawable.size.height
        }
    }

    private val pageSideMargins = upscale(14f)
    private val imageGap = upscale(9f)
    private val paddingTop = upscale(24)
    private val paddingTopCoordinates = upscale(10)

    /**
     * Loads synchronously, blocking the calling thread until Coil finishes.
     */
    fun loadPicture(contentUrl: String?): Bitmap? {
        // Without a URL the photo item is drawn with no bitmap.
        if (contentUrl == null) {
            return null
        }

        val bitmap: Bitmap?
        runBlocking {
            // Decoded at the photo slot size, with the disk cache disabled so no copy is written
            // to disk.
            val request = ImageRequest.Builder(context)
                .data(contentUrl)
                .size(
                    width = MeasurePicturePDFItem.size.width,
                    height = MeasurePicturePDFItem.size.height
                )
                .diskCachePolicy(CachePolicy.DISABLED)
                .build()

            val result = loader.execute(request)

            // Null when the result carries no image.
            bitmap = result.image?.toBitmap()

        }
        return bitmap
    }
}

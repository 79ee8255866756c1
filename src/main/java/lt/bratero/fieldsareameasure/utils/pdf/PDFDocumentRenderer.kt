/*
 * Lays out a list of measures onto A4 PDF pages, one block per measure. writeDocument calls
 * writeMeasure for each index, and each call waits on a semaphore until the map thumbnail callback
 * fires. It then starts a new page when the block and a divider no longer fit above the footer,
 * and draws there. createPage, writeMeasure and writeDocument share currentPage, pageCursor and
 * currentPageIndex. writeDocument must run last so the final open page is finished.
 */
package lt.bratero.fieldsareameasure.utils.pdf

import android.content.Context
import android.graphics.Bitmap
import android.graphics.BitmapFactory
import android.graphics.pdf.PdfDocument
import java.util.concurrent.locks.ReentrantLock
import kotlinx.coroutines.sync.Semaphore
import lt.aldeto.libraries.unitslibrary.Units
import lt.bratero.fieldsareameasure.data.PreferencesManager
import lt.bratero.fieldsareameasure.di.factory.UnitsRenderersFactory
import lt.bratero.fieldsareameasure.utils.pdf.item.DividerPDFItem
import lt.bratero.fieldsareameasure.utils.pdf.item.FooterPDFItem
import lt.bratero.fieldsareameasure.utils.pdf.item.LogoHeaderPDFItem
import lt.bratero.fieldsareameasure.utils.pdf.item.MeasureInfoPDFItem
import lt.bratero.fieldsareameasure.utils.pdf.mapthumb.ThumbBitmapLoader

@Deprecated(message = "Use the extended one instead")
class PDFDocumentRenderer(
    val context: Context,
    val mapImageGenerator: ThumbBitmapLoader,
    val preferencesManager: PreferencesManager,
    val units : Units
) {
    var measures: List<MeasurePdfInfoModel> = emptyList()

    var lock = ReentrantLock()

    var semaphore = Semaphore(1)

    private var currentPage: PdfDocument.Page? = null

    /**
     * Full page height in unscaled units, before upscale is applied.
     */
    private val pageFullHeight = upscale(842)
    /**
     * Bottom limit for content; the footer band below it is reserved.
     */
    private val pageHeightExcludeFooter = pageFullHeight - FooterPDFItem.size.height

    /**
     * Vertical offset where the next item will be drawn on the current page.
     */
    private var pageCursor = 0

    private var currentPageIndex = 0

    private val paddingTop = upscale(24)

    val document = A4PdfDocument()


    /**
     * Produces a document with one finished page carrying only header and footer.
     */
    fun testPage() : A4PdfDocument {

        createPage()

        document.finishPage(currentPage!!)
        return document
    }

    suspend fun writeDocument() {
        measures.indices.forEach {
            writeMeasure(it)
        }

        // The last page stays open after the loop and must be finished here.
        if (currentPage != null) {
            document.finishPage(currentPage!!)
        }
    }

    suspend fun writeMeasure(position: Int) {

        // Positions outside the list are ignored.
        val pdfInfo = measures.getOrNull(position) ?: return

        var mapBitmap: Bitmap? = null

        semaphore.acquire()
        mapImageGenerator.loadDisplayableField(context,
            object : ThumbBitmapLoader.BitmapConsumer {
            override fun onBitmapProvided(bitmap: Bitmap) {
                // On failure mapBitmap stays null and the item is built without a map.
                mapBitmap = bitmap
                semaphore.release()
            }

            override fun onBitmapFailed() {
                semaphore.release()
            }
        }, pdfInfo)

        // Suspends until the thumbnail callback releases the permit
        semaphore.acquire()

        val currentMeasure = MeasureInfoPDFItem(
            pdfInfo,
            mapBitmap,
            context,
            preferencesManager,
            units,
            UnitsRenderersFactory()
        )


        val divider = DividerPDFItem()
        // With hypothetical numbers, limit 1000, cursor 600, measure 350 and divider 20 give 400 ≥
        // 370, so the current page is kept.
        if (currentPage == null || (pageHeightExcludeFooter - pageCursor) < currentMeasure.size.height  + divider.size.height) {
            createPage()
        }

        val canvas = currentPage!!.canvas

        currentMeasure.drawToCanvas(canvas, 0, pageCursor)
        pageCursor += currentMeasure.size.height

        // The divider is drawn only if the space left is larger than another block of this height.
        if (pageHeightExcludeFooter - pageCursor > currentMeasure.size.height) {
            val dividerCanvas = currentPage!!.canvas
            divider.drawToCanvas(dividerCanvas, 0, pageCursor)
            pageCursor += divider.size.height
        }

        // Returns the permit so the next call's first acquire succeeds.
        semaphore.release()
    }

    fun createPage() {
        if (currentPage != null) {
            document.finishPage(currentPage!!)
        }

        // Pre-increment makes the first page number 1, which the footer shows.
        currentPage = document.startPage(++currentPageIndex)
        pageCursor = 0


        val logoBitmap = context.assets.open("pdf_logo.png").use { logoStream ->
            BitmapFactory.decodeStream(logoStream)
        }
        val logoItem = LogoHeaderPDFItem(logoBitmap)

        val footer = FooterPDFItem(currentPageIndex)

        val footerCanvas = currentPage!!.canvas
        footer.drawToCanvas(footerCanvas, 0, pageHeightExcludeFooter)

        val canvas = currentPage!!.canvas

        logoItem.drawToCanvas(canvas, canvas.width, pageCursor)
        // The first measure starts below the header plus top padding.
        pageCursor += logoItem.size.height + paddingTop
    }



}

package lt.bratero.fieldsareameasure.utils.pdf

import android.graphics.Rect
import android.graphics.pdf.PdfDocument

/**
 * A regular pdf document that has preset page size A4 to be reused without code duplications.
 */
class A4PdfDocument : PdfDocument() {

    /**
     * 595 x 842 points at 72 dpi, scaled by 288 / 72 = 4, gives 2380 x 3368.
     */
    val pageWidth = WIDTH_AT_72_dpi.upscale()
    val pageHeight = HEIGHT_AT_72_dpi.upscale()
    /**
     * The content area covers the whole page, with no margins.
     */
    val pageContentRect = Rect(0, 0, pageWidth, pageHeight)

    fun startPage(pageNumber: Int): Page {
        val newPage = PageInfo.Builder(pageWidth, pageHeight, pageNumber)
            .setContentRect(pageContentRect)
            .create()
        return startPage(newPage)
    }

    companion object {
        const val WIDTH_AT_72_dpi: Int = 595
        const val HEIGHT_AT_72_dpi: Int = 842

        const val DPI = 288.0
        const val DPI_ORIGINAL = 72.0 // PDF default

    }
}

/*
 * Renders an HTML string into a PDF file by loading it in an offscreen WebView. Once loading
 * reaches 100 percent, it passes the WebView's print document adapter to PdfPrinter with A4, 600
 * dpi, margin-free attributes. setBaseUrl and setJavaScriptEnabled only store values that the next
 * convert call reads, so they must be called before it. Success is reported through onPdfGenerated
 * via PdfPrinter; onPdfGenerationFailed receives only exceptions thrown while convert itself runs.
 */
package lt.bratero.fieldsareameasure.utils.pdf

import android.annotation.SuppressLint
import android.content.Context
import android.os.Build
import android.print.PdfPrinter
import android.print.PrintAttributes
import android.print.PrintDocumentAdapter
import android.webkit.WebChromeClient
import android.webkit.WebView

import java.io.File

class HtmlToPdfConvertor(private val context: Context) {

    private var baseUrl: String? = null
    /**
     * Null keeps the WebView's own JavaScript setting.
     */
    private var enableJavascript: Boolean? = null

    fun setBaseUrl(baseUrl: String) {
        this.baseUrl = baseUrl
    }

    fun setJavaScriptEnabled(flag: Boolean) {
        this.enableJavascript = flag
    }

    /**
     * Converts html string to pdf and saves it to specified location
     * @see [htmlString] - html content to generate pdf from
     * @see [pdfLocation] - location where to save generated pdf
     * @see [onPdfGenerated] - listener to be notified when the pdf is generated
     * @see [onPdfGenerationFailed] - listener to be notified when the pdf generation failed
     */
    @SuppressLint("SetJavaScriptEnabled")
    fun convert(
        pdfLocation: File,
        htmlString: String,
        onPdfGenerationFailed: ((ex: Exception) -> Unit)? = null,
        onPdfGenerated: ((file: File) -> Unit)
    ) {
        // Set on the first progress of 100, so repeated callbacks at 100 start only one
        // generation.
        var generating = false
        try {
            val pdfWebView = WebView(context)

            // The safeBrowsingEnabled setting exists only from API 26.
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
                pdfWebView.settings.safeBrowsingEnabled = false
            }

            this.enableJavascript?.let {
                pdfWebView.settings.javaScriptEnabled = it
            }

            pdfWebView.settings.allowFileAccess = true

            pdfWebView.settings.allowContentAccess = true

            // Random number text gives each print job a distinct name.
            val jobName = "${Math.random()}"

            val printAttributes = getPrintAttributes()

            val pdfPrintAdapter = getPrintAdapter(pdfWebView, jobName)
            pdfWebView.webChromeClient = object : WebChromeClient() {
                override fun onProgressChanged(view: WebView, progress: Int) {
                    super.onProgressChanged(view, progress)
                    if (pdfWebView.progress == 100 && !generating) {
                        generating = true
                        val handler = PdfPrinter(printAttributes)

                        handler.generate(pdfPrintAdapter, pdfLocation, onPdfGenerated)
                    }
                }
            }
            // Loading starts only after the client is attached, so its progress callbacks are not
            // missed; a null baseUrl is passed through as is.
            pdfWebView.loadDataWithBaseURL(
                baseUrl,
                htmlString,
                "text/html",
                "utf-8",
                null
            )
        } catch (ex: Exception) {
            // The progress callback runs later, outside this try, so its failures do not reach
            // here.
            onPdfGenerationFailed?.invoke(ex)
        }
    }

    private fun getPrintAdapter(pdfWebView: WebView, jobName: String): PrintDocumentAdapter {
        return pdfWebView.createPrintDocumentAdapter(jobName)
    }

    private fun getPrintAttributes(pdfPageSize: PrintAttributes.MediaSize = PrintAttributes.MediaSize.ISO_A4): PrintAttributes {
        return PrintAttributes.Builder()
            .setMediaSize(pdfPageSize)
            .setResolution(PrintAttributes.Resolution("pdf", "print", 600, 600))
            .setMinMargins(PrintAttributes.Margins.NO_MARGINS)
            .build()
    }
}

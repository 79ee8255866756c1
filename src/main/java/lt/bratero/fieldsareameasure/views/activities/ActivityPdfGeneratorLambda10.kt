/*
 * Camera-idle listener that holds a page width and height, a printed PDF document and an output
 * stream, and hands all four to writePdfOnCameraIdle when the map camera stops moving.
 */
package lt.bratero.fieldsareameasure.views.activities

class ActivityPdfGeneratorLambda10(private val generator: ActivityPdfGenerator, private val width: Int, private val height: Int, private val document: android.print.pdf.PrintedPdfDocument, private val stream: java.io.OutputStream) : com.google.android.gms.maps.GoogleMap.OnCameraIdleListener {
    override fun onCameraIdle() {
        generator.writePdfOnCameraIdle(width, height, document, stream)
    }
}

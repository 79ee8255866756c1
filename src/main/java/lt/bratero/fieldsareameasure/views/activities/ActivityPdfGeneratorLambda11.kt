/*
 * Map-loaded callback that holds a page width and height, a printed PDF document and an output
 * stream, and passes them to writePdfOnMapLoaded once the map has finished loading.
 */
package lt.bratero.fieldsareameasure.views.activities

class ActivityPdfGeneratorLambda11(private val generator: ActivityPdfGenerator, private val width: Int, private val height: Int, private val document: android.print.pdf.PrintedPdfDocument, private val stream: java.io.OutputStream) : com.google.android.gms.maps.GoogleMap.OnMapLoadedCallback {
    override fun onMapLoaded() {
        generator.writePdfOnMapLoaded(width, height, document, stream)
    }
}

/*
 * Snapshot callback that receives the rendered map bitmap and passes it, with the stored width,
 * height, PDF document and stream, to writeSnapshotToPdf; the parameter type allows the bitmap to
 * be null.
 */
package lt.bratero.fieldsareameasure.views.activities

import android.graphics.Bitmap

class ActivityPdfGeneratorLambda6(private val generator: ActivityPdfGenerator, private val width: Int, private val height: Int, private val document: android.print.pdf.PrintedPdfDocument, private val stream: java.io.OutputStream) : com.google.android.gms.maps.GoogleMap.SnapshotReadyCallback {
    override fun onSnapshotReady(bitmap: Bitmap?) {
        generator.writeSnapshotToPdf(width, height, document, stream, bitmap)
    }
}

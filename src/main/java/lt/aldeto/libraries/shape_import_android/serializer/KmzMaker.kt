/*
 * Packs several KML documents into one zip archive, with one entry per map key whose content is
 * produced by the shared KmlMaker.
 */
package lt.aldeto.libraries.shape_import_android.serializer

import lt.aldeto.libraries.shape_import_android.models.share.ShareableMeasureInterface
import java.io.BufferedOutputStream
import java.io.File
import java.io.FileOutputStream
import java.io.OutputStream
import java.io.OutputStreamWriter
import java.util.zip.ZipEntry
import java.util.zip.ZipOutputStream

class KmzMaker<LatLngType>(var kmlMaker: KmlMaker<LatLngType>) {
    /**
     * The FileOutputStream is closed along with the zip stream.
     */
    fun zip(models: Map<String, List<ShareableMeasureInterface>>, file: File) {
        zip(models, FileOutputStream(file))
    }

    fun zip(models: Map<String, List<ShareableMeasureInterface>>, outputStream: OutputStream) {
        ZipOutputStream(BufferedOutputStream(outputStream)).use { out ->
            for (key in models.keys) {
                models[key]?.let {
                    // The search ignores case and cuts at the first ".kmz", so "farm.KMZ" and
                    // "farm" both become "farm.kml".
                    key.indexOf(".kmz", 0, true).let {
                        kmlFilename ->
                        // Change the file name - extension
                        val filename = (if(kmlFilename > 0) key.substring(0, kmlFilename) + ".kml" else "$key.kml")

                        val entry = ZipEntry(filename)

                        out.putNextEntry(entry)
                        kmlMaker.generateKml(OutputStreamWriter(out), it)
                        out.closeEntry()
                    }
                }
            }
        }
    }
}

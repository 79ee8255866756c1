/*
 * Reads a KMZ zip archive and runs each entry through the shared KMLParser, concatenating the
 * measurements in entry order. The Uri and stream overloads read with ZipInputStream and call
 * parseKmlNoClosing, so parsing one entry does not close the archive stream. The File overload
 * opens a separate stream per entry and uses the closing parseKml. An entry that throws
 * XmlPullParserException has its stack trace printed and is skipped, while IOException and other
 * exceptions leave the method.
 */
package lt.aldeto.libraries.shape_import_android.parser

import android.content.ContentResolver
import android.net.Uri
import java.io.File
import java.io.IOException
import java.io.InputStream
import java.util.zip.ZipFile
import java.util.zip.ZipInputStream
import org.xmlpull.v1.XmlPullParserException

class KMZParser(var kmlParser: KMLParser) {

    /**
     * A MIME type other than the KMZ type is rejected with IllegalArgumentException before
     * anything is read. A null type fails the equals check but is let through by the second
     * branch.
     */
    @Throws(IOException::class)
    fun parseKmz(contentResolver: ContentResolver, uri: Uri): List<Any> {
        val resolverType = contentResolver.getType(uri)

        when {
            resolverType.equals("application/vnd.google-earth.kmz", ignoreCase = true) -> {}
            resolverType != null -> throw IllegalArgumentException("Presented file isn't kmz it's $resolverType instead")
        }
        val measurements = mutableListOf<Any>()
        val inputStream = contentResolver.openInputStream(uri)
        ZipInputStream(inputStream).use { zin ->
            var entry = zin.nextEntry
            while (entry != null) {

                try {
                    // Every entry, whatever its name, is parsed as KML. ZipInputStream reports end
                    // of input at the end of the current entry, which bounds the parse.
                    measurements.addAll(kmlParser.parseKmlNoClosing(zin))
                } catch (e: XmlPullParserException) {
                    e.printStackTrace()
                }

                entry = zin.nextEntry
            }
        }
        return measurements
    }

    @Throws(IOException::class)
    fun parseKmz(file: File): List<Any> {
        val measurements = mutableListOf<Any>()
        ZipFile(file).use { zipFile ->
            val entries = zipFile.entries()

            while (entries.hasMoreElements()) {
                // Each entry gets its own stream, which parseKml closes when it finishes.
                val inputStream = zipFile.getInputStream(entries.nextElement())
                try {
                    measurements.addAll(kmlParser.parseKml(inputStream))
                } catch (e: XmlPullParserException) {
                    e.printStackTrace()
                }
            }
        }
        return measurements
    }

    /**
     * Runs the same loop as the Uri overload without the MIME check. Closing the ZipInputStream
     * through use also closes the stream passed in.
     */
    @Throws(IOException::class)
    fun parseKmz(intput: InputStream): List<Any> {
        val measurements = mutableListOf<Any>()
        ZipInputStream(intput).use { zin ->
            var entry = zin.nextEntry
            while (entry != null) {

                try {
                    measurements.addAll(kmlParser.parseKmlNoClosing(zin))
                } catch (e: XmlPullParserException) {
                    e.printStackTrace()
                }

                entry = zin.nextEntry
            }
        }
        return measurements
    }
}

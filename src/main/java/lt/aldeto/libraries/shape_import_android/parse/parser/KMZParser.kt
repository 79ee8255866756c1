/*
 * Reads a KMZ (zip) archive and gathers the geometries that the wrapped KMLParser parses from each
 * entry into one list. There are three entry points: a content Uri, a File and a raw InputStream.
 * Each walks the entries in order and hands each entry's stream to kmlParser. The Uri and File
 * variants reassign the KML parser's progress listener for every entry, so per-entry progress is
 * offset by earlier entries and reported against the whole archive. An XmlPullParserException
 * skips only that entry, while an IOException propagates.
 */
package lt.aldeto.libraries.shape_import_android.parse.parser

import android.util.Log

import android.content.ContentResolver
import android.net.Uri
import android.provider.OpenableColumns
import java.io.File
import java.io.IOException
import java.io.InputStream
import java.util.Enumeration
import java.util.zip.ZipEntry
import java.util.zip.ZipFile
import java.util.zip.ZipInputStream
import lt.aldeto.libraries.shape_import_android.geometries.BaseGeometryInterface
import lt.aldeto.libraries.shape_import_android.utils.ProgressListener
import org.xmlpull.v1.XmlPullParserException

class KMZParser<LatLngType>(
        var kmlParser: KMLParser<LatLngType>
) {
    /**
     * Receives progress summed across all entries; while null, progress is dropped.
     */
    var mParserProgressListener: ProgressListener? = null

    @Throws(IOException::class)
    fun parseKmz(contentResolver: ContentResolver, uri: Uri): List<BaseGeometryInterface<LatLngType>>? {
        val type = contentResolver.getType(uri)

        // A null MIME type is let through, so only a known type other than KMZ makes the method
        // return null.
        if (type != "application/vnd.google-earth.kmz" && type != null) {
            Log.w("KMZParser", "Presented file isn't kmz it's $type instead")
            return null
        }

        // The total comes from the provider's OpenableColumns.SIZE; when the query yields no
        // cursor, 100000000 is used instead.
        val totalFile: Long = contentResolver.query(uri, null, null, null, null)?.use {
            val sizeIndex: Int = it.getColumnIndex(OpenableColumns.SIZE)
            it.moveToFirst()
            it.getLong(sizeIndex)
        } ?: 100000000L

        val list = ArrayList<BaseGeometryInterface<LatLngType>>()
        var totalRead = 0L

        val zis = ZipInputStream(contentResolver.openInputStream(uri))

        zis.use {
            var entry = it.nextEntry

            while (entry != null) {
                try {
                    kmlParser.apply {
                        // The listener captures totalRead by reference, so after a first entry of
                        // 300 bytes, a report of 50 from the second entry becomes 350.
                        mParserProgressListener = object : ProgressListener {
                            override fun progress(current: Long, total: Long) {
                                this@KMZParser.mParserProgressListener?.progress(totalRead + current, totalFile)
                            }
                        }
                        // A single ZipInputStream serves every entry and is closed once by use
                        // after the loop.
                        list.addAll(parseKmlNoClosing(it, entry.size))
                    }
                    totalRead += entry.size
                } catch (e: XmlPullParserException) {
                    e.printStackTrace()
                }
                entry = it.nextEntry
            }
        }

        return list
    }

    @Throws(IOException::class)
    fun parseKmz(file: File): List<BaseGeometryInterface<LatLngType>> {
        val zipFile = ZipFile(file)
        try {
        val entries: Enumeration<out ZipEntry> = zipFile.entries()
        // The total is the sum of uncompressed entry sizes; for example, entries of 300 and 700
        // give 1000.
        val totalFile = zipFile.entries().toList().map { it.size }.sum()
        var totalRead = 0L
        val list = ArrayList<BaseGeometryInterface<LatLngType>>()

        while (entries.hasMoreElements()) {
            val entry: ZipEntry = entries.nextElement()
            val stream = zipFile.getInputStream(entry)
            try {
                kmlParser.apply {
                    mParserProgressListener = object : ProgressListener {
                        override fun progress(current: Long, total: Long) {
                            this@KMZParser.mParserProgressListener?.progress(totalRead + current, totalFile)
                        }
                    }
                    list.addAll(parseKml(stream, entry.size))
                }
                totalRead += entry.size
            } catch (e: XmlPullParserException) {
                e.printStackTrace()
            }
        }
        return list
        } finally {
            // Closes the archive whether parsing returns or throws.
            zipFile.close()
        }
    }

    @Throws(IOException::class)
    fun parseKmz(intput: InputStream, totalSize: Long): List<BaseGeometryInterface<LatLngType>> {
        val list = ArrayList<BaseGeometryInterface<LatLngType>>()

        val zis = ZipInputStream(intput)

        zis.use {
            var entry = it.nextEntry

            while (entry != null) {
                try {
                    // There is no progress wiring here, and every entry is passed the same
                    // totalSize rather than its own size.
                    list.addAll(kmlParser.parseKmlNoClosing(it, totalSize))
                } catch (e: XmlPullParserException) {
                    e.printStackTrace()
                }
                entry = it.nextEntry
            }
        }

        return list
    }
}

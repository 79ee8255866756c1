/*
 * Imports GPX files chosen by extension alone and parses them with GPXParser, whose progress is
 * forwarded to the inherited progressListener as 5, 2, 2 with the parser's current and total
 * values.
 */
package lt.aldeto.libraries.shape_import_android.parse.importers

import java.io.File
import java.io.IOException
import java.text.ParseException
import lt.aldeto.libraries.shape_import_android.adapters.CoordinatesAdapter
import lt.aldeto.libraries.shape_import_android.adapters.ImportObjectFactoryInterface
import lt.aldeto.libraries.shape_import_android.parse.parser.GPXParser
import lt.aldeto.libraries.shape_import_android.utils.ProgressListener
import org.xmlpull.v1.XmlPullParserException

open class GPXImporter<LatLngType>(
    importAdapter: ImportObjectFactoryInterface<LatLngType>,
    coordinatesAdapter: CoordinatesAdapter<LatLngType>
) : BaseImporter<LatLngType>(importAdapter) {
    var kmlParser: GPXParser<LatLngType>

    init {


        kmlParser = GPXParser(importAdapter, coordinatesAdapter)
        kmlParser.mParserProgressListener = object : ProgressListener {
            override fun progress(current: Long, total: Long) {
                if (progressListener != null) {
                    progressListener!!.onProgressChanged(5, 2, 2, current, total)
                }
            }
        }
    }

    override fun isManagesFile(f: File): Boolean {
        // Acceptance looks only at the name: track.GPX is accepted, while a GPX document named
        // track.xml is not; the content is never opened here.
        return f.extension.equals("gpx", ignoreCase = true)
    }

    @Throws(IOException::class, ParseException::class, XmlPullParserException::class)
    override fun executeImport(f: File): List<Any?> {
        // Opens a fresh stream on each call and passes the file's byte length alongside it to
        // parseGPX.
        return kmlParser.parseGPX(f.inputStream(), f.length())
    }
}

/*
 * Parses a local .kml file directly, with no conversion step, by passing a stream of it and its
 * byte length to a KMLParser. Parse progress is forwarded to the inherited progressListener as the
 * second of two steps.
 */
package lt.aldeto.libraries.shape_import_android.parse.importers

import java.io.File
import java.io.FileInputStream

import lt.aldeto.libraries.shape_import_android.adapters.CoordinatesAdapter
import lt.aldeto.libraries.shape_import_android.adapters.ImportObjectFactoryInterface
import lt.aldeto.libraries.shape_import_android.geometries.BaseGeometryInterface
import lt.aldeto.libraries.shape_import_android.parse.parser.KMLParser
import lt.aldeto.libraries.shape_import_android.utils.ProgressListener


/**
 * Parses KML file locally
 */
class KMLImporter<LatLngType>(
    importAdapter: ImportObjectFactoryInterface<LatLngType>,
    coordinatesAdapter: CoordinatesAdapter<LatLngType>
) : BaseImporter<LatLngType>(importAdapter) {

    var kmlParser = KMLParser(importAdapter, coordinatesAdapter)

    init {
        // Parsing is reported under the ACTION_PARSE key as step 2 of 2, so a listener shows it as
        // the last of two steps.
        kmlParser.mParserProgressListener = object : ProgressListener {
            override fun progress(bytesProcessed: Long, totalBytes: Long) {
                progressListener?.onProgressChanged(
                    ImporterActionKeys.ACTION_PARSE,
                    2,
                    2,
                    bytesProcessed,
                    totalBytes
                )
            }
        }
    }

    /**
     * Opens the file and passes its byte length along with the stream; a missing file throws
     * FileNotFoundException from the FileInputStream constructor.
     */
    override fun executeImport(file: File): List<BaseGeometryInterface<LatLngType>> {
        return kmlParser.parseKml(FileInputStream(file), file.length())
    }

    /**
     * Matches .kml in any letter case.
     */
    override fun isManagesFile(file: File): Boolean {
        return file.extension.equals("kml", true)
    }
}

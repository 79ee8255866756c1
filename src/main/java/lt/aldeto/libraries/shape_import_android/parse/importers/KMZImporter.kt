/*
 * Imports a local .kmz file by handing it to a KMZParser, which is built around a KMLParser that
 * shares this importer's adapters. Parse progress is forwarded to the inherited progressListener
 * as step 2 of 2.
 */
package lt.aldeto.libraries.shape_import_android.parse.importers

import java.io.File

import lt.aldeto.libraries.shape_import_android.adapters.CoordinatesAdapter
import lt.aldeto.libraries.shape_import_android.adapters.ImportObjectFactoryInterface
import lt.aldeto.libraries.shape_import_android.geometries.BaseGeometryInterface
import lt.aldeto.libraries.shape_import_android.parse.parser.KMLParser
import lt.aldeto.libraries.shape_import_android.parse.parser.KMZParser
import lt.aldeto.libraries.shape_import_android.utils.ProgressListener


class KMZImporter<LatLngType>(
    importAdapter: ImportObjectFactoryInterface<LatLngType>,
    coordinatesAdapter: CoordinatesAdapter<LatLngType>
) : BaseImporter<LatLngType>(importAdapter) {

    /**
     * The KMZParser holds the inner KMLParser, and only the KMZ parser's listener is set here.
     */
    var kmzParser = KMZParser(KMLParser(importAdapter, coordinatesAdapter))

    init {
        // Reports parsing as step 2 of 2 under ACTION_PARSE, the same numbering KMLImporter uses.
        kmzParser.mParserProgressListener = (object : ProgressListener {
            override fun progress(bytesProcessed: Long, totalBytes: Long) {
                progressListener?.onProgressChanged(
                    ImporterActionKeys.ACTION_PARSE,
                    2,
                    2,
                    bytesProcessed,
                    totalBytes
                )
            }
        })
    }

    /**
     * The file itself is passed rather than a stream, so opening it is left to the parser.
     */
    override fun executeImport(file: File): List<BaseGeometryInterface<LatLngType>> {
        return kmzParser.parseKmz(file)
    }

    override fun isManagesFile(file: File): Boolean {
        return file.extension.equals("kmz", true)
    }
}

/*
 * Imports KML files directly: executeImport opens the file as a stream and hands it to KMLParser,
 * and isManagesFile accepts only the kml extension, ignoring case.
 */
package lt.aldeto.libraries.shape_import_android.importers

import java.io.File
import lt.aldeto.libraries.shape_import_android.adapters.ImportsAdapterIntraface
import lt.aldeto.libraries.shape_import_android.parser.KMLParser

class KMLImporter(importAdapter: ImportsAdapterIntraface): BaseImporter(importAdapter) {

    var kmlParser = KMLParser(importAdapter)

    override fun executeImport(file: File): List<Any> = kmlParser.parseKml(file.inputStream())

    override fun isManagesFile(file: File) = file.extension.equals("kml", true)
}

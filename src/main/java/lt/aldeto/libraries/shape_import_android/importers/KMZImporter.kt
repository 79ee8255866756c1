/*
 * Imports KMZ files by passing the file to KMZParser, which is built around a KMLParser sharing
 * this importer's adapter; isManagesFile selects files whose extension is kmz in any case.
 */
package lt.aldeto.libraries.shape_import_android.importers

import java.io.File
import lt.aldeto.libraries.shape_import_android.adapters.ImportsAdapterIntraface
import lt.aldeto.libraries.shape_import_android.parser.KMLParser
import lt.aldeto.libraries.shape_import_android.parser.KMZParser

class KMZImporter(importAdapter: ImportsAdapterIntraface): BaseImporter(importAdapter) {

    var kmzParser = KMZParser(KMLParser(importAdapter))

    override fun executeImport(file: File): List<Any> = kmzParser.parseKmz(file)

    override fun isManagesFile(file: File) = file.extension.equals("kmz", true)
}

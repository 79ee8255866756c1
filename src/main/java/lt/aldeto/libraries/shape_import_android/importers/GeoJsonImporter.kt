/*
 * Converts GeoJSON or JSON files into imported shapes by uploading them to a conversion service
 * that is asked for KML output, then parsing that KML with KMLParser. executeImport writes the
 * successful response body to a file in cacheDir, checks that file's extension, parses it and then
 * deletes it. isManagesFile decides which files are routed to this importer.
 */
package lt.aldeto.libraries.shape_import_android.importers

import android.text.TextUtils
import java.io.File
import lt.aldeto.libraries.shape_import_android.adapters.ImportsAdapterIntraface
import lt.aldeto.libraries.shape_import_android.api.GeoEntitiesConversionApi
import lt.aldeto.libraries.shape_import_android.enums.ConvertType
import lt.aldeto.libraries.shape_import_android.exceptions.NetworkFailedException
import lt.aldeto.libraries.shape_import_android.exceptions.UnexpectedServerResponseException
import lt.aldeto.libraries.shape_import_android.parser.KMLParser
import lt.aldeto.libraries.shape_import_android.utils.FileConversionUtil

class GeoJsonImporter(var cacheDir: File,
                      var convertionApi: GeoEntitiesConversionApi,
                      importAdapter: ImportsAdapterIntraface): BaseImporter(importAdapter) {

    var kmlImporter = KMLParser(importAdapter)
    var fileConversionUtil = FileConversionUtil()

    override fun executeImport(file: File): List<Any> {
        try {
            val response = fileConversionUtil.convert(file, ConvertType.OUTPUT_KML.requestParameter, convertionApi)

            if (response.isSuccessful) {
                val format = fileConversionUtil.getFileFormatFromDisposition(response)
                // When the response yields no format, the name falls back to kml, giving
                // cacheFile.kml in cacheDir, which the extension check below accepts.
                val fileName = if (TextUtils.isEmpty(format)) "kml" else format
                val cacheFile = File(cacheDir.path + File.separator + "cacheFile.${fileName}")

                fileConversionUtil.streamResponseToFile(cacheFile, response.body()!!)

                // Only a kml extension is parsed; any other format reported by the server is
                // rejected.
                return if (cacheFile.extension.equals("kml", true)) {
                    kmlImporter.parseKml(cacheFile.inputStream()).also {
                        cacheFile.delete()
                    }
                } else {
                    throw UnexpectedServerResponseException()
                }
            } else {
                val code = response.code()
                val errorBody = response.errorBody()?.string() ?: ""
                throw NetworkFailedException(code, errorBody, "Request was unsuccessful")
            }
        } catch (e: Throwable) {
            throw NetworkFailedException(e, "Failed to send ${file.name} to conversion server")
        }
    }

    /**
     * The match ignores case, so both Map.GeoJSON and data.json are accepted.
     */
    override fun isManagesFile(file: File) = file.extension.equals("geojson", true) || file.extension.equals("json", true)
}

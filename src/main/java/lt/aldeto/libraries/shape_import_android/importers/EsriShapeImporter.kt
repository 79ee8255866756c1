package lt.aldeto.libraries.shape_import_android.importers

import android.text.TextUtils

import java.io.File
import java.io.FileInputStream
import java.io.IOException
import java.util.zip.ZipEntry
import java.util.zip.ZipFile

import lt.aldeto.libraries.shape_import_android.adapters.ImportsAdapterIntraface
import lt.aldeto.libraries.shape_import_android.api.GeoEntitiesConversionApi
import lt.aldeto.libraries.shape_import_android.enums.ConvertType
import lt.aldeto.libraries.shape_import_android.exceptions.NetworkFailedException
import lt.aldeto.libraries.shape_import_android.exceptions.PossiblyWrongCharsetException
import lt.aldeto.libraries.shape_import_android.exceptions.UnexpectedServerResponseException
import lt.aldeto.libraries.shape_import_android.parser.KMLParser
import lt.aldeto.libraries.shape_import_android.utils.FileConversionUtil
import lt.aldeto.libraries.shape_import_android.utils.ShapeFileZipper

import okhttp3.ResponseBody

import retrofit2.Response

/**
 * Esri shape files importer. Uses external API to convert it to KML and then imports it.
 * As it is using api to convert file it might not be suitable for sensitive data.
 */
internal open class EsriShapeImporter(cacheDir: File, convertionApi: GeoEntitiesConversionApi, importAdapter: ImportsAdapterIntraface) : BaseImporter(importAdapter) {

    var convertionApi: GeoEntitiesConversionApi = convertionApi
    var fileConversionUtil: FileConversionUtil = FileConversionUtil()
    var kmlImporter: KMLParser = KMLParser(importAdapter)
    var cacheDir: File = cacheDir
    var shapeFileZipper: ShapeFileZipper = ShapeFileZipper()

    /**
     * Esri shape file can be saved as .zip or .shp.
     * If not saved as zip .shx .dbf files required for shape file veracity check should be ignored
     */
    @Throws(IOException::class, PossiblyWrongCharsetException::class)
    override fun isManagesFile(file: File): Boolean {
        try {
            when {
                // A bare shapefile part is accepted on its extension alone, and its companion
                // files are not checked here.
                shapeFileZipper.shapeFilesPattern.toRegex().matches(file.extension) -> {
                    return true
                }
                // file can be saved as zip together with required other needed files
                file.extension.equals("zip", true) -> {
                    // A zip is accepted only if it holds at least one .shp, .shx and .dbf entry,
                    // matched case-insensitively anywhere in the archive. For example, a.shp,
                    // a.shx and b.DBF pass, but a zip with only .shp and .dbf does not.
                    var hasShp = false
                    var hasShx = false
                    var hasDbf = false

                    ZipFile(file).use { zipFile ->
                    val enumEntries = zipFile.entries()
                    while (enumEntries.hasMoreElements()) {
                        val fileEntry = enumEntries.nextElement() as ZipEntry
                        // An entry name without a dot gives an empty suffix, which matches
                        // nothing.
                        val suffix = fileEntry.name.substringAfterLast('.', "")
                        if (suffix.equals("shp", true)) hasShp = true
                        if (suffix.equals("shx", true)) hasShx = true
                        if (suffix.equals("dbf", true)) hasDbf = true
                    }
                    }
                    return hasShp && hasShx && hasDbf
                }
                else -> {
                    return false
                }
            }
        } catch (e: java.lang.IllegalArgumentException) {
            // ZipFile reports entry names it cannot decode in its charset as an
            // IllegalArgumentException with a MALFORMED message.
            if (e.message?.contains("MALFORMED[1]", true) == true) {
                // Possibly wrong charset, throw a specific exception for charset to allow user to switch method of parsing.
                throw PossiblyWrongCharsetException()
            } else {
                throw e
            }
        }
    }

    override fun executeImport(file: File): List<Any> {
        // single shape files are zipped before sending them to the conversion api
        val zipFile = when {
            shapeFileZipper.shapeFilesPattern.toRegex().matches(file.extension) -> {
                shapeFileZipper.getZip(file, cacheDirectory = cacheDir)
            }
            else -> {
                file
            }
        }
        try {
            val response: Response<ResponseBody> = fileConversionUtil.convert(zipFile, ConvertType.OUTPUT_KML.requestParameter, convertionApi)

            if (response.isSuccessful) {
                val fileExtension = fileConversionUtil.getFileFormatFromDisposition(response)
                // A null or empty extension from the response gives cacheDir/cacheFile.kml.
                val tempFile = File(
                    "${cacheDir.path}${File.separator}cacheFile.${
                        if (TextUtils.isEmpty(
                                fileExtension
                            )
                        ) "kml" else fileExtension
                    }"
                )
                // The body is streamed straight to disk because the endpoint is marked Streaming.
                fileConversionUtil.streamResponseToFile(tempFile, response.body()!!)

                val parsedFeatures: List<Any>
                // Only a kml result can be parsed. Any other extension counts as an unexpected
                // server response.
                if (tempFile.extension.equals("kml", true)) {
                    //parse file
                    parsedFeatures = kmlImporter.parseKml(inputStream = FileInputStream(tempFile))

                    // clean up cache
                    tempFile.delete()
                } else {
                    throw UnexpectedServerResponseException()
                }
                return parsedFeatures

            } else {
                // The error body text becomes responseMessage, or an empty string if there is
                // none.
                throw NetworkFailedException(
                    response.code(),
                    response.errorBody()?.string() ?: "",
                    "Request was unsuccessful"
                )
            }
        } catch (t: Throwable) {
            // Anything thrown inside the try, including the UnexpectedServerResponseException and
            // NetworkFailedException above, leaves as NetworkFailedException with the original as
            // cause.
            throw NetworkFailedException(t, "Failed to send ${file.name} to conversion server")
        }
    }
}

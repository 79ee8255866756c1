/*
 * Converts a GeoJSON or JSON file into geometries by uploading it to a conversion service, saving
 * the returned KML in the cache directory and parsing it with a KMLParser. executeImport runs the
 * steps in a fixed order: starting, upload, download while writing, write, then parse. Each step
 * is reported through the inherited progressListener as step N of 5, because ACTION_PARSE is
 * passed as the total. Any failure along the way leaves as NetworkFailedException.
 */
package lt.aldeto.libraries.shape_import_android.parse.importers

import android.text.TextUtils

import java.io.File
import java.io.FileInputStream

import lt.aldeto.libraries.shape_import_android.adapters.CoordinatesAdapter
import lt.aldeto.libraries.shape_import_android.adapters.ImportObjectFactoryInterface
import lt.aldeto.libraries.shape_import_android.api.FileConverter
import lt.aldeto.libraries.shape_import_android.api.response.ProgressResponseBody
import lt.aldeto.libraries.shape_import_android.enums.ConvertType
import lt.aldeto.libraries.shape_import_android.exceptions.NetworkFailedException
import lt.aldeto.libraries.shape_import_android.exceptions.UnexpectedServerResponseException
import lt.aldeto.libraries.shape_import_android.geometries.BaseGeometryInterface
import lt.aldeto.libraries.shape_import_android.parse.importers.ImporterActionKeys.ACTION_DOWNLOAD
import lt.aldeto.libraries.shape_import_android.parse.importers.ImporterActionKeys.ACTION_PARSE
import lt.aldeto.libraries.shape_import_android.parse.importers.ImporterActionKeys.ACTION_STARTING
import lt.aldeto.libraries.shape_import_android.parse.importers.ImporterActionKeys.ACTION_UPLOAD
import lt.aldeto.libraries.shape_import_android.parse.importers.ImporterActionKeys.ACTION_WRITE
import lt.aldeto.libraries.shape_import_android.parse.parser.KMLParser
import lt.aldeto.libraries.shape_import_android.utils.ProgressListener

import okhttp3.ResponseBody
import retrofit2.Response

class GeoJsonImporter<LatLngType>(
    var cacheDir: File,
    var converter: FileConverter,
    importAdapter: ImportObjectFactoryInterface<LatLngType>,
    coordinatesAdapter: CoordinatesAdapter<LatLngType>
) : BaseImporter<LatLngType>(importAdapter) {

    /**
     * Built in init from the same adapters as this importer, and its parse progress is forwarded
     * as step 5 of 5.
     */
    var kmlImporter: KMLParser<LatLngType>

    init {
        kmlImporter = KMLParser(importAdapter, coordinatesAdapter)

        kmlImporter.mParserProgressListener = object : ProgressListener {

            override fun progress(bytesProcessed: Long, totalBytes: Long) {

                progressListener?.onProgressChanged(
                    ACTION_PARSE,
                    ACTION_PARSE,
                    ACTION_PARSE,
                    bytesProcessed,
                    totalBytes
                )
            }
        }
    }

    override fun executeImport(file: File): List<BaseGeometryInterface<LatLngType>> {
        val geoJsonKmlResponse: Response<ResponseBody>

        //try upload geojson file as stream and obtain kml
        try {
            // Step 1 of 5 is reported at 99 of 100 before any network work begins.
            progressListener?.onProgressChanged(
                ACTION_STARTING,
                ACTION_STARTING,
                ACTION_PARSE,
                99L,
                100L
            )

            // Uploads the file and asks for KML as the output, and upload progress is reported as
            // step 2 of 5.
            geoJsonKmlResponse = converter.convert(
                file,
                ConvertType.OUTPUT_KML.requestParameter,
                object : ProgressListener {
                    override fun progress(bytesProcessed: Long, totalBytes: Long) {
                        progressListener?.onProgressChanged(
                            ACTION_UPLOAD,
                            ACTION_UPLOAD,
                            ACTION_PARSE,
                            bytesProcessed,
                            totalBytes
                        )
                    }
                })

            // A non-success HTTP status stops here with its code and the error body, or empty text
            // when there is none, and the outer catch wraps this exception again.
            if (!geoJsonKmlResponse.raw().isSuccessful)
                throw NetworkFailedException(
                    geoJsonKmlResponse.raw().code,
                    geoJsonKmlResponse.errorBody()?.string() ?: "",
                    "Request was unsuccessful"
                )

            // Wrapping the body reports bytes as they are read, so download progress (step 3 of 5)
            // comes while the body is streamed to disk below; a null body throws here.
            val progressResponseBody =
                ProgressResponseBody(geoJsonKmlResponse.body()!!, object : ProgressListener {
                    override fun progress(bytesProcessed: Long, totalBytes: Long) {
                        progressListener?.onProgressChanged(
                            ACTION_DOWNLOAD,
                            ACTION_DOWNLOAD,
                            ACTION_PARSE,
                            bytesProcessed,
                            totalBytes
                        )
                    }
                })

            progressListener?.onProgressChanged(
                ACTION_WRITE,
                ACTION_WRITE,
                ACTION_PARSE,
                99L,
                100L
            )

            // A null or empty extension falls back to kml, so a cacheDir of /tmp gives
            // /tmp/cacheFile.kml, the same name on every import.
            val responseExtension = converter.getFileFormatFromDisposition(geoJsonKmlResponse)
            val extension = if (TextUtils.isEmpty(responseExtension)) "kml" else responseExtension
            val path = cacheDir.path + File.separator + "cacheFile." + extension
            val cacheFile = File(path)

            converter.streamResponseToFile(cacheFile, progressResponseBody)

            // A reply that is not KML, such as cacheFile.zip, is rejected only after it has been
            // written to disk.
            if (!cacheFile.extension.equals("kml", true)) {
                throw UnexpectedServerResponseException()
            }

            progressListener?.onProgressChanged(
                ACTION_WRITE,
                ACTION_WRITE,
                ACTION_PARSE,
                99L,
                100L
            )

            // The delete runs only after parsing returns.
            val geometries = kmlImporter.parseKml(FileInputStream(cacheFile), cacheFile.length())
            cacheFile.delete()

            return geometries

        } catch (e: Throwable) {
            // This catches Throwable, so server, file and parse errors all leave as
            // NetworkFailedException naming the input file.
            throw NetworkFailedException(e, "Failed to send ${file.name} to conversion server")
        }
    }

    /**
     * The comparison ignores case, so MAP.GeoJSON and data.JSON both match.
     */
    override fun isManagesFile(file: File): Boolean {
        return file.extension.equals("geojson", true) ||
                file.extension.equals("json", true)
    }
}

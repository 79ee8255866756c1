/*
 * Imports Esri shapefiles by sending them to a conversion server and parsing the returned KML. It
 * accepts a file whose extension matches the zipper's shapefile pattern, or a zip holding .shp,
 * .shx and .dbf entries. executeImport packs a loose component into cacheDir when needed, uploads
 * through converter, streams the reply into a cache file and parses it, reporting each stage
 * through the inherited progressListener.
 */
package lt.aldeto.libraries.shape_import_android.parse.importers

import android.text.TextUtils
import java.io.File
import java.io.IOException
import java.util.zip.ZipFile
import lt.aldeto.libraries.shape_import_android.adapters.CoordinatesAdapter
import lt.aldeto.libraries.shape_import_android.adapters.ImportObjectFactoryInterface
import lt.aldeto.libraries.shape_import_android.api.FileConverter
import lt.aldeto.libraries.shape_import_android.api.response.ProgressResponseBody
import lt.aldeto.libraries.shape_import_android.enums.ConvertType
import lt.aldeto.libraries.shape_import_android.exceptions.NetworkFailedException
import lt.aldeto.libraries.shape_import_android.exceptions.PossiblyWrongCharsetException
import lt.aldeto.libraries.shape_import_android.exceptions.UnexpectedServerResponseException
import lt.aldeto.libraries.shape_import_android.parse.parser.KMLParser
import lt.aldeto.libraries.shape_import_android.utils.ProgressListener
import lt.aldeto.libraries.shape_import_android.utils.ShapeFileZipper

open class EsriShapeImporter<LatLngType>(
    var cacheDir: File,
    var converter: FileConverter,
    importAdapter: ImportObjectFactoryInterface<LatLngType>,
    coordinatesAdapter: CoordinatesAdapter<LatLngType>
) : BaseImporter<LatLngType>(importAdapter) {
    var kmlImporter: KMLParser<LatLngType>
    var shapeFileZipper: ShapeFileZipper

    init {
        kmlImporter = KMLParser(importAdapter, coordinatesAdapter)
        // Parse progress is reported as 5, 5, 5; the null check reads the listener at each
        // callback, so nothing is sent between imports.
        kmlImporter.mParserProgressListener = object : ProgressListener {
            override fun progress(current: Long, total: Long) {
                if (progressListener != null) {
                    progressListener!!.onProgressChanged(5, 5, 5, current, total)
                }
            }
        }
        shapeFileZipper = ShapeFileZipper()
    }

    @Throws(IOException::class, PossiblyWrongCharsetException::class)
    override fun isManagesFile(f: File): Boolean {

        try {
            var ext = f.extension

            if (shapeFileZipper.shapeFilesPattern.matcher(ext).matches()) {
                return true
            }

            if (f.extension.equals("zip", ignoreCase = true)) {
                // use closes the zip on every path, including the early return below. Example:
                // roads.zip with roads.shp, roads.SHX and roads.dbf returns true, since extensions
                // compare case-insensitively; without the .shx entry it returns false.
                ZipFile(f).use { zf ->
                var hasShp = false
                var hasShx = false
                var hasDbf = false

                // Looping through all files inside zip file
                for (e in zf.entries()) {
                    // Entries with no dot give an empty extension and set no flag.
                    val entryExtension = e.name.substringAfterLast('.', "")

                    if (entryExtension.equals("shp", ignoreCase = true)) {
                        hasShp = true
                    }
                    if (entryExtension.equals("shx", ignoreCase = true)) {
                        hasShx = true
                    }
                    if (entryExtension.equals("dbf", ignoreCase = true)) {
                        hasDbf = true
                    }
                }

                return hasShp && hasDbf && hasShx
                }
            }
        } catch (e: IllegalArgumentException) {
            val message = e.message
            // The prefix test ignores case; only this message becomes
            // PossiblyWrongCharsetException, and any other IllegalArgumentException is rethrown
            // unchanged.
            if (message != null && message.startsWith("MALFORMED[1]", true)) {
                throw PossiblyWrongCharsetException()
            } //else
            throw e
        }
        return false
    }

    @Throws(IOException::class)
    override fun executeImport(f: File): List<Any?> {
        progressListener?.onProgressChanged(1, 1, 5, 99, 100)
        val source: File = if (shapeFileZipper.shapeFilesPattern.matcher(f.extension).matches()) {
            shapeFileZipper.getZip(f, cacheDir)
        } else f

        try {
            progressListener?.onProgressChanged(1, 1, 5, 99, 100)

            val response = converter.convert(source, ConvertType.OUTPUT_KML.requestParameter, object : ProgressListener {
                override fun progress(current: Long, total: Long) {
                    progressListener?.onProgressChanged(2, 2, 5, current, total)
                }
            })
            // Because this throw sits inside the try, the catch below wraps it, so the response
            // code and error body reach callers only through the outer exception's
            // thrownException.
            if (!response.raw().isSuccessful) {
                throw NetworkFailedException(response.raw().code, response.errorBody()?.string() ?: "", "Request was unsuccessful") // Convertion failed
            }

            // Wrapping the body reports reading progress as step 3 while streamResponseToFile
            // consumes it.
            var convertedFile = ProgressResponseBody(response.body()!!, object : ProgressListener {
                override fun progress(current: Long, total: Long) {
                    if (progressListener != null) {
                        progressListener!!.onProgressChanged(3, 3, 5, current, total)
                    }
                }
            })

            var outputFormat = converter.getFileFormatFromDisposition(response)
            // A null or empty format falls back to kml; the path is then <cacheDir>/cacheFile.kml,
            // a fixed name that each import overwrites.
            if(TextUtils.isEmpty(outputFormat)) outputFormat = "kml"
            progressListener?.onProgressChanged(4, 4, 5, 90, 100)
            val convertedFilePath = cacheDir.path + File.separator + "cacheFile." + outputFormat
            val downloadedFile = File(convertedFilePath)
            converter.streamResponseToFile(downloadedFile, convertedFile)
            progressListener?.onProgressChanged(4, 4, 5, 100, 100)

            // Only a kml extension is parsed, and the file is deleted only after parsing succeeds;
            // any other format raises UnexpectedServerResponseException, which the catch wraps.
            if (downloadedFile.extension.equals("kml", ignoreCase = true)) {
                val inputStream = downloadedFile.inputStream()
                val features = kmlImporter.parseKml(inputStream, downloadedFile.length())
                downloadedFile.delete()
                return features
            } else {
                throw UnexpectedServerResponseException()
            }
        } catch (e: Throwable) {
            // Every failure in the try, including parse errors and a null body, leaves as a
            // NetworkFailedException holding the original as thrownException.
            throw NetworkFailedException(e, "Failed to send ${f.name} to conversion server")
        }
    }

}

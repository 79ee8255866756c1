/*
 * Turns a list of shareable measures into export files or a share link. KML and KMZ are built
 * locally by KmlMaker and KmzMaker. GeoJSON and shapefile exports first write a temporary KML into
 * cacheDir, have FileConversionUtil post it to the conversion API, stream the response body to the
 * destination and then delete the temp file. Each format has a File variant and a
 * name-plus-OutputStream variant, chosen by the two exportToFle dispatchers. shareAsLink
 * serializes measures, pictures and metadata to JSON, posts them to the share API and returns the
 * URL from the response.
 */
package lt.aldeto.libraries.shape_import_android

import java.io.File
import java.io.IOException
import java.io.OutputStream

import lt.aldeto.libraries.shape_import_android.adapters.CoordinatesAdapter
import lt.aldeto.libraries.shape_import_android.adapters.RetrofitProviderInterface
import lt.aldeto.libraries.shape_import_android.enums.ConvertType
import lt.aldeto.libraries.shape_import_android.enums.ExportType
import lt.aldeto.libraries.shape_import_android.exceptions.NetworkFailedException
import lt.aldeto.libraries.shape_import_android.models.share.ShareMetaModel
import lt.aldeto.libraries.shape_import_android.models.share.ShareTypeAdapterFactory
import lt.aldeto.libraries.shape_import_android.models.share.ShareableMeasureInterface
import lt.aldeto.libraries.shape_import_android.models.share.ShareablePictureInterface
import lt.aldeto.libraries.shape_import_android.serializer.KmlMaker
import lt.aldeto.libraries.shape_import_android.serializer.KmzMaker
import lt.aldeto.libraries.shape_import_android.serializer.ShareMeasureJsonGenerator
import lt.aldeto.libraries.shape_import_android.utils.FileConversionUtil
import okhttp3.MediaType.Companion.toMediaType
import okhttp3.RequestBody.Companion.toRequestBody

/**
 * LatLngType only reaches coordinatesAdapter, which feeds both kmlMaker and
 * shareTypeAdapterFactory. The collaborators below are public vars that can be reassigned. Their
 * initializers run once, though, so kmzMaker and webJsonMaker stay built from the first kmlMaker
 * and shareTypeAdapterFactory if those fields are reassigned later.
 */
open class ShareManager<LatLngType>(
    var cacheDir: File,
    var apiProvider: RetrofitProviderInterface,
    coordinatesAdapter: CoordinatesAdapter<LatLngType>
) {

    var fileConversionUtil = FileConversionUtil()
    var kmlMaker = KmlMaker(coordinatesAdapter)
    var kmzMaker = KmzMaker(kmlMaker)
    var shareTypeAdapterFactory = ShareTypeAdapterFactory(coordinatesAdapter)
    var webJsonMaker = ShareMeasureJsonGenerator(shareTypeAdapterFactory)

    @Throws(NetworkFailedException::class, IOException::class)
    open fun exportToFle(file: File, sharedMeasures: List<ShareableMeasureInterface>, exportType: ExportType) {
        when (exportType) {
            ExportType.ESRI_SHAPE -> generateShp(file, sharedMeasures)
            ExportType.GEO_JSON -> generateGeoJson(file, sharedMeasures)
            ExportType.KML -> generateKml(file, sharedMeasures)
            ExportType.KMZ -> generateKmz(file, sharedMeasures)
            ExportType.WEB_SHARE -> throw IllegalArgumentException("you can't export web share format to file")
            else -> throw IllegalArgumentException("$exportType is not exported by this manager")
        }
    }

    /**
     * fileNameWithExtension is used differently per format. Shapefile and GeoJSON use it as the
     * temp file name in cacheDir, KMZ uses it as the archive entry key, and the KML path writes
     * straight to outputStream.
     */
    @Throws(NetworkFailedException::class, IOException::class)
    open fun exportToFle(fileNameWithExtension: String, outputStream: OutputStream, sharedMeasures: List<ShareableMeasureInterface>, exportType: ExportType) {
        when (exportType) {
            ExportType.ESRI_SHAPE -> generateShp(fileNameWithExtension, outputStream, sharedMeasures)
            ExportType.GEO_JSON -> generateGeoJson(fileNameWithExtension, outputStream, sharedMeasures)
            ExportType.KML -> generateKml(fileNameWithExtension, outputStream, sharedMeasures)
            ExportType.KMZ -> generateKmz(fileNameWithExtension, outputStream, sharedMeasures)
            ExportType.WEB_SHARE -> throw IllegalArgumentException("you can't export web share format to file")
            else -> throw IllegalArgumentException("$exportType is not exported by this manager")
        }
    }

    // Writes a temporary KML into the cache dir and lets the conversion server turn it into GeoJSON
    @Throws(NetworkFailedException::class, IOException::class)
    protected open fun generateGeoJson(file: File, sharedMeasures: List<ShareableMeasureInterface>) {
        // The temp name is the destination's base name with .kml, so for field.geojson the KML
        // goes to cacheDir/field.kml.
        val cacheKmlFile = File(cacheDir.toString() + File.separator + file.nameWithoutExtension + ".kml")
        // This call sits outside the try, so a failed KML write reaches the caller as its original
        // exception rather than as NetworkFailedException, and writeTempKml has already removed
        // the partial file.
        writeTempKml(cacheKmlFile, sharedMeasures)

        try {
            val httpResponse = fileConversionUtil.convert(cacheKmlFile, ConvertType.OUTPUT_GEOJSON.requestParameter, apiProvider.getGeoConversionApi())

            if (!httpResponse.isSuccessful) {
                // The error body text, or an empty string when there is none, is carried along.
                // The catch below wraps this exception again, so callers find it as the cause.
                throw NetworkFailedException(httpResponse.code(), httpResponse.errorBody()?.string() ?: "", "Request was unsuccessful")
            }

            // A successful response with no body fails here with a NullPointerException, which the
            // catch also wraps.
            fileConversionUtil.streamResponseToFile(file, httpResponse.body()!!)
        } catch (th: Throwable) {
            // Every failure inside the try is reported as NetworkFailedException, including errors
            // while writing the destination file.
            throw NetworkFailedException(th, "Failed to send ${file.name} to conversion server")
        } finally {
            // Runs on success and on failure alike; the boolean result of delete is ignored.
            cacheKmlFile.delete()
        }
    }

    @Throws(NetworkFailedException::class, IOException::class)
    protected open fun generateGeoJson(filename: String, outputStream: OutputStream, sharedMeasures: List<ShareableMeasureInterface>) {
        // The temp file takes the given name unchanged, so for area.geojson the KML is written to
        // cacheDir/area.geojson.
        val cacheKmlFile = File(cacheDir.toString() + File.separator + filename)
        writeTempKml(cacheKmlFile, sharedMeasures)

        try {
            val httpResponse = fileConversionUtil.convert(cacheKmlFile, ConvertType.OUTPUT_GEOJSON.requestParameter, apiProvider.getGeoConversionApi())

            if (!httpResponse.isSuccessful) {
                throw NetworkFailedException(httpResponse.code(), httpResponse.errorBody()?.string() ?: "", "Request was unsuccessful")
            }

            // The converted bytes go to the caller's stream instead of a File; the error handling
            // matches the File variant above.
            fileConversionUtil.streamResponseToFile(outputStream, httpResponse.body()!!)
        } catch (th: Throwable) {
            throw NetworkFailedException(th, "Failed to send ${filename} to conversion server")
        } finally {
            cacheKmlFile.delete()
        }
    }

    @Throws(IOException::class)
    protected open fun generateKml(file: File, sharedMeasures: List<ShareableMeasureInterface>) {
        // There is no network step and no wrapping, so kmlMaker exceptions propagate as thrown.
        kmlMaker.streamToFile(file, sharedMeasures)
    }

    @Throws(IOException::class)
    protected open fun generateKml(filename: String, outputStream: OutputStream, sharedMeasures: List<ShareableMeasureInterface>) {
        // Writes the KML straight into outputStream.
        kmlMaker.streamToFile(outputStream, sharedMeasures)
    }

    @Throws(IOException::class)
    protected open fun generateKmz(file: File, sharedMeasures: List<ShareableMeasureInterface>) {
        // The KMZ gets a one-entry map keyed by the destination file name, e.g. trip.kmz mapped to
        // sharedMeasures.
        kmzMaker.zip(mutableMapOf(file.name to sharedMeasures), file)
    }

    @Throws(IOException::class)
    protected open fun generateKmz(filename: String, outputStream: OutputStream, sharedMeasures: List<ShareableMeasureInterface>) {
        // The one entry is keyed by the caller-supplied filename.
        kmzMaker.zip(mutableMapOf(filename to sharedMeasures), outputStream)
    }

    // Writes a temporary KML into the cache dir and lets the conversion server turn it into a shapefile
    @Throws(NetworkFailedException::class, IOException::class)
    protected open fun generateShp(file: File, sharedMeasures: List<ShareableMeasureInterface>) {
        val cacheKmlFile = File(cacheDir.toString() + File.separator + file.nameWithoutExtension + ".kml")
        writeTempKml(cacheKmlFile, sharedMeasures)

        try {
            // Same flow as the GeoJSON File variant, but requests ConvertType.OUTPUT_SHAPE.
            val httpResponse = fileConversionUtil.convert(cacheKmlFile, ConvertType.OUTPUT_SHAPE.requestParameter, apiProvider.getGeoConversionApi())

            if (!httpResponse.isSuccessful) {
                throw NetworkFailedException(httpResponse.code(), httpResponse.errorBody()?.string() ?: "", "Request was unsuccessful")
            }

            fileConversionUtil.streamResponseToFile(file, httpResponse.body()!!)
        } catch (th: Throwable) {
            throw NetworkFailedException(th, "Failed to send ${file.name} to conversion server")
        } finally {
            cacheKmlFile.delete()
        }
    }

    @Throws(NetworkFailedException::class, IOException::class)
    protected open fun generateShp(filename: String, outputStream: OutputStream, sharedMeasures: List<ShareableMeasureInterface>) {
        // As in the stream GeoJSON variant, the temp file keeps the given name, e.g.
        // cacheDir/parcels.shp holding KML.
        val cacheKmlFile = File(cacheDir.toString() + File.separator + filename)
        writeTempKml(cacheKmlFile, sharedMeasures)

        try {
            val httpResponse = fileConversionUtil.convert(cacheKmlFile, ConvertType.OUTPUT_SHAPE.requestParameter, apiProvider.getGeoConversionApi())

            if (!httpResponse.isSuccessful) {
                throw NetworkFailedException(httpResponse.code(), httpResponse.errorBody()?.string() ?: "", "Request was unsuccessful")
            }

            fileConversionUtil.streamResponseToFile(outputStream, httpResponse.body()!!)
        } catch (th: Throwable) {
            throw NetworkFailedException(th, "Failed to send ${filename} to conversion server")
        } finally {
            cacheKmlFile.delete()
        }
    }

    /**
     * execute() makes a synchronous Retrofit call, so this blocks the calling thread until the
     * share server answers.
     */
    @Throws(NetworkFailedException::class)
    open fun shareAsLink(sharedMeasures: List<ShareableMeasureInterface>, pictures: List<ShareablePictureInterface>, metaData: ShareMetaModel): String {
        // The JSON body is built outside the try, so serialization errors propagate unwrapped.
        val share = webJsonMaker.generateGsonString(sharedMeasures, pictures, metaData).toRequestBody("application/json".toMediaType())
        try {
            val httpResponse = apiProvider.getShareApi().postShare(share).execute()

            if (httpResponse.isSuccessful) {
                // A null body or a null url throws NullPointerException, which the catch turns
                // into NetworkFailedException.
                return httpResponse.body()!!.url!!
            }

            throw NetworkFailedException(httpResponse.code(), httpResponse.errorBody()?.string() ?: "", "Request was unsuccessful")
        } catch (th: Throwable) {
            // All failures, including the unsuccessful-response exception above, are rewrapped
            // with the measure count, e.g. 3 measures gives "Failed to send 3 measures to share
            // server".
            throw NetworkFailedException(th, "Failed to send ${sharedMeasures.size} measures to share server")
        }
    }

    /** Writes the KML sent for conversion; a failed write deletes the temp file before rethrowing. */
    private fun writeTempKml(cacheKmlFile: File, sharedMeasures: List<ShareableMeasureInterface>) {
        try {
            kmlMaker.streamToFile(cacheKmlFile, sharedMeasures)
        } catch (th: Throwable) {
            cacheKmlFile.delete()
            // The same throwable is rethrown, so callers see the original exception type.
            throw th
        }
    }
}

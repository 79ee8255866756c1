/*
 * Turns a list of geometries into export files or a shared web link. The local formats (KML, KMZ,
 * GPX, JOB, CSV, XLS and DXF) are written by maker objects held in fields. Each has a generate
 * method in a File form and an OutputStream form, and exportToFle picks the method from an
 * ExportType. GeoJSON and shapefile output first write KML to a temporary file under cacheDir,
 * send it through converter, stream the response body to the target and then delete the temp file.
 * shareAsLink instead serializes the geometries with webJsonMaker and Gson, posts them through
 * shareApi and returns the url from the reply. Every generate method assigns a new
 * progressListener to a shared maker before it streams, and that listener stays on the maker after
 * the call returns.
 */
package lt.aldeto.libraries.shape_import_android.serialize

import com.google.gson.Gson
import com.google.gson.GsonBuilder
import java.io.File
import java.io.IOException
import java.io.OutputStream
import lt.aldeto.libraries.shape_import_android.adapters.CoordinateRenderer
import lt.aldeto.libraries.shape_import_android.adapters.CoordinatesAdapter
import lt.aldeto.libraries.shape_import_android.api.FileConverter
import lt.aldeto.libraries.shape_import_android.api.ShareApi
import lt.aldeto.libraries.shape_import_android.api.response.ProgressResponseBody
import lt.aldeto.libraries.shape_import_android.enums.ConvertType
import lt.aldeto.libraries.shape_import_android.enums.ExportType
import lt.aldeto.libraries.shape_import_android.exceptions.NetworkFailedException
import lt.aldeto.libraries.shape_import_android.geometries.BaseGeometryInterface
import lt.aldeto.libraries.shape_import_android.serialize.models.ShareMetaModel
import lt.aldeto.libraries.shape_import_android.serialize.models.ShareTypeAdapterFactory
import lt.aldeto.libraries.shape_import_android.serialize.models.ShareablePictureInterface
import lt.aldeto.libraries.shape_import_android.serialize.serializer.CSVMaker
import lt.aldeto.libraries.shape_import_android.serialize.serializer.DXFMaker
import lt.aldeto.libraries.shape_import_android.serialize.serializer.GPXMaker
import lt.aldeto.libraries.shape_import_android.serialize.serializer.JOBMaker
import lt.aldeto.libraries.shape_import_android.serialize.serializer.KmlMaker
import lt.aldeto.libraries.shape_import_android.serialize.serializer.KmzMaker
import lt.aldeto.libraries.shape_import_android.serialize.serializer.ShareMeasureJsonGenerator
import lt.aldeto.libraries.shape_import_android.serialize.serializer.XLSMaker
import lt.aldeto.libraries.shape_import_android.utils.CoordinatesClipper
import lt.aldeto.libraries.shape_import_android.utils.ProgressListener
import okhttp3.MediaType.Companion.toMediaType
import okhttp3.RequestBody.Companion.toRequestBody

/**
 * Generic over LatLngType. coordinatesAdapter is a plain constructor parameter, not a property: it
 * is read only by the field initializers below to build the makers.
 */
open class ShareManager<LatLngType>(
    var cacheDir: File,
    var converter: FileConverter,
    val shareApi: ShareApi,
    coordinatesAdapter: CoordinatesAdapter<LatLngType>,
    var adapterFactory: ShareTypeAdapterFactory<LatLngType>
) {
    /**
     * kmzMaker below wraps this instance, so assigning a new kmlMaker later leaves kmzMaker on the
     * original one.
     */
    var kmlMaker: KmlMaker<LatLngType> = KmlMaker(coordinatesAdapter)
    var kmzMaker: KmzMaker<LatLngType> = KmzMaker(kmlMaker)
    /**
     * GPX is the only maker here that is also given a CoordinatesClipper, and each ShareManager
     * creates its own.
     */
    var gpxMaker: GPXMaker<LatLngType> = GPXMaker(coordinatesAdapter, CoordinatesClipper())
    var jobMaker: JOBMaker<LatLngType> = JOBMaker(coordinatesAdapter)
    var csvMaker: CSVMaker<LatLngType> = CSVMaker(coordinatesAdapter)
    var xlsMaker: XLSMaker<LatLngType> = XLSMaker(coordinatesAdapter)
    var dxfMaker: DXFMaker<LatLngType> = DXFMaker(coordinatesAdapter, )
    /**
     * Built from adapterFactory as it was at construction. Reassigning adapterFactory later
     * changes getGsonWithAdapterFactory but not this generator.
     */
    var webJsonMaker: ShareMeasureJsonGenerator<LatLngType> = ShareMeasureJsonGenerator(adapterFactory)


    /**
     * Builds a new Gson on every call with the current adapterFactory registered. shareAsLink
     * calls it once per share.
     */
    open fun getGsonWithAdapterFactory(): Gson{
        val gsonFactory =  GsonBuilder().registerTypeAdapterFactory(adapterFactory).create()
        return gsonFactory;
    }

    /**
     * Writes DXF to file. Each dxfMaker progress report is forwarded with the fixed leading
     * arguments 2, 1, 1, followed by the maker's current and total.
     */
    @Throws(NetworkFailedException::class)
    open fun generateDXF(
        file: File,
        sharedMeasures: List<BaseGeometryInterface<LatLngType>>,
        dxfExtraData: DXFMaker.DxfExtraData?,
        progressListener: SerializeProgressListener,
    ) {
        dxfMaker.progressListener = object : ProgressListener {
            override fun progress(current: Long, total: Long) {
                progressListener.onProgressChanged(
                    2, 1, 1, current, total)
            }
        }
        // Without extra data, the id comes from the first geometry, or is 1L when the list is
        // empty. For example, a first geometry with geometryId 42 gives DxfExtraData(42).
        val data = dxfExtraData
                ?: DXFMaker.DxfExtraData(sharedMeasures.firstOrNull()?.geometryId ?: 1L)
        dxfMaker.streamToFile(file, sharedMeasures , data)
    }

    /**
     * Stream form of the DXF export, with the same progress arguments and the same default extra
     * data. This method neither opens nor closes outputStream itself.
     */
    @Throws(NetworkFailedException::class, IOException::class)
    open fun generateDXF(
        filename: String,
        outputStream: OutputStream,
        sharedMeasures: List<BaseGeometryInterface<LatLngType>>,
        dxfExtraData: DXFMaker.DxfExtraData?,
        progressListener: SerializeProgressListener,
    ) {
        dxfMaker.progressListener = object : ProgressListener {
            override fun progress(current: Long, total: Long) {
                progressListener.onProgressChanged(
                    2, 1, 1, current, total)
            }
        }
        val data = dxfExtraData
                ?: DXFMaker.DxfExtraData(sharedMeasures.firstOrNull()?.geometryId ?: 1L)
        dxfMaker.streamToFile(outputStream, sharedMeasures , data )
    }

    /**
     * top lvl method to be used share saves
     */
    @Throws(NetworkFailedException::class)
    open fun exportToFle(
        file: File,
        sharedMeasures: List<BaseGeometryInterface<LatLngType>>,
        exportType: ExportType,
        extraData: Any?,
        progressListener: SerializeProgressListener,
    ) {
        // Routes to the File generator for exportType. extraData is read only for JOB, CSV, XLS
        // and DXF; the other formats never look at it.
        when (exportType) {
            ExportType.ESRI_SHAPE -> {
                generateShp(file, sharedMeasures, progressListener)
            }

            ExportType.GEO_JSON -> { generateGeoJson(file, sharedMeasures, progressListener) }
            ExportType.KML -> generateKml(file, sharedMeasures, progressListener)
            ExportType.KMZ -> generateKmz(file, sharedMeasures, progressListener)
            ExportType.GPX -> generateGPX(file, sharedMeasures, progressListener)
            // JOB uses a hard cast, so extraData must be a JOBMaker.JobExtraData. A null or any
            // other type throws here before anything is written, even though generateJob itself
            // accepts null.
            ExportType.JOB -> generateJob(file, sharedMeasures,
                extraData as JOBMaker.JobExtraData, progressListener)
            // CSV, XLS and DXF use safe casts, so a missing or mismatched extraData reaches the
            // generator as null instead of throwing. Because of erasure, the cast to
            // CoordinateRenderer<LatLngType> cannot check the type argument at runtime.
            ExportType.CSV -> generateCSV(file, sharedMeasures,
                extraData as? CoordinateRenderer<LatLngType>,
                progressListener)
            ExportType.XLS -> generateXLS(file, sharedMeasures,
                extraData as? CoordinateRenderer<LatLngType>
                , progressListener)
            // A null here makes generateDXF fall back to the id of the first geometry.
            ExportType.DXF -> generateDXF(file, sharedMeasures
                , extraData as? DXFMaker.DxfExtraData, progressListener)
            // error() throws IllegalStateException, so WEB_SHARE output has to go through
            // shareAsLink.
            ExportType.WEB_SHARE -> {
                error("you can't export web share format to file")
            }
        }
    }

    @Throws(NetworkFailedException::class, IOException::class)
    open fun exportToFle(
        fileNameWithExtension: String

        ,outputStream: OutputStream,
                    sharedMeasures: List<BaseGeometryInterface<LatLngType>>,
                    exportType: ExportType,
                    extraData: Any?,
                    progressListener: SerializeProgressListener,
    ) {
        // Same routing for a stream target, with fileNameWithExtension passed to every generator
        // and the same cast rules for extraData.
        when (exportType) {
            ExportType.ESRI_SHAPE -> {
                generateShp(fileNameWithExtension, outputStream, sharedMeasures, progressListener)
            }

            ExportType.GEO_JSON -> {
                generateGeoJson(fileNameWithExtension, outputStream, sharedMeasures, progressListener) }
            ExportType.KML -> generateKml(fileNameWithExtension, outputStream, sharedMeasures, progressListener)
            ExportType.KMZ -> generateKmz(fileNameWithExtension, outputStream, sharedMeasures, progressListener)
            ExportType.GPX -> generateGPX(fileNameWithExtension, outputStream, sharedMeasures, progressListener)
            ExportType.JOB -> generateJob(fileNameWithExtension, outputStream, sharedMeasures,
                extraData as JOBMaker.JobExtraData, progressListener)
            ExportType.CSV -> generateCSV(fileNameWithExtension, outputStream, sharedMeasures,
                extraData as? CoordinateRenderer<LatLngType>,
                progressListener)
            ExportType.XLS -> generateXLS(fileNameWithExtension, outputStream, sharedMeasures,
                extraData as? CoordinateRenderer<LatLngType>
                , progressListener)
            ExportType.DXF -> generateDXF(fileNameWithExtension, outputStream, sharedMeasures
                , extraData as? DXFMaker.DxfExtraData, progressListener)
            ExportType.WEB_SHARE -> {
                error("you can't export web share format to file")
            }
        }
    }

    // generate and send to backend
    open fun shareAsLink(sharedMeasures: List<BaseGeometryInterface<LatLngType>>,
                    pictures: List<ShareablePictureInterface<LatLngType>>,
                    metaData: ShareMetaModel):String{
            // The payload is built from the geometries, pictures and metadata outside the try, so
            // a failure while building it propagates as is instead of being wrapped.
            var shareMeasures2 = webJsonMaker.generateGson(sharedMeasures, pictures, metaData)
            try {
                // The Gson with the adapter factory turns the payload into JSON, which becomes the
                // request body with content type application/json.
                var gsonFactory = getGsonWithAdapterFactory()
                webJsonMaker.generateGsonString(sharedMeasures, pictures, metaData)
                val request = gsonFactory.toJson(shareMeasures2).toRequestBody(contentType =
                    "application/json".toMediaType())
                // execute() is synchronous, so the calling thread blocks until the share server
                // answers or the call fails.
                val response =  shareApi.postShare(request).execute()
                if (response.isSuccessful) {
                    // Only a 2xx response returns here. A null body makes !! throw, and the catch
                    // below wraps that.
                    return response.body()!!.url
                } else {
                    // This exception is thrown inside the try, so the catch below wraps it as
                    // well. Callers get the outer NetworkFailedException with the measure count,
                    // and this one is passed in as e.
                    throw NetworkFailedException(response.code(), response.errorBody()?.string() ?: "", "Request was unsuccessful")
                }
            } catch (e: Throwable) {
                // Catching Throwable turns serialization, IO and null errors alike into
                // NetworkFailedException. For three measures the message reads "Failed to send 3
                // measures to share server".
                throw NetworkFailedException(e,"Failed to send ${sharedMeasures.size} measures to share server")
            }
    }

    open fun generateCSV(
        file: File,
        sharedMeasures: List<BaseGeometryInterface<LatLngType>>,
        coordinateFormat: CoordinateRenderer<LatLngType>?,
        progressListener: SerializeProgressListener,
    ) {
        // The listener is stored on the shared csvMaker and stays set after the call. It forwards
        // each report with the fixed leading arguments 2, 1, 1.
        csvMaker.progressListener = object : ProgressListener {
            override fun progress(current: Long, total: Long) {
                progressListener.onProgressChanged(
                    2, 1, 1, current, total)
            }
        }
        // coordinateFormat is passed through as is, including null, which is what exportToFle
        // sends when extraData is not a CoordinateRenderer.
        csvMaker.streamToFile(file, sharedMeasures, coordinateFormat)
    }

    /**
     * Writes the CSV to outputStream instead of a file; this method does not close the stream.
     */
    open fun generateCSV(
        filename: String,
        outputStream: OutputStream,
        sharedMeasures: List<BaseGeometryInterface<LatLngType>>,
        coordinateFormat: CoordinateRenderer<LatLngType>?,
        progressListener: SerializeProgressListener,
    ) {
        csvMaker.progressListener = object : ProgressListener {
            override fun progress(current: Long, total: Long) {
                progressListener.onProgressChanged(
                    2, 1, 1, current, total)
            }
        }
        csvMaker.streamToFile(outputStream, sharedMeasures, coordinateFormat)
    }

    open fun generateJob(
        file: File,
        sharedMeasures: List<BaseGeometryInterface<LatLngType>>,
        additionalData: JOBMaker.JobExtraData?,
        progressListener: SerializeProgressListener,
    ) {
        // Same progress forwarding as the other local writers, here through jobMaker.
        jobMaker.progressListener = object : ProgressListener {
            override fun progress(current: Long, total: Long) {
                progressListener.onProgressChanged(
                    2, 1, 1, current, total)
            }
        }
        // additionalData may be null on this direct path, unlike exportToFle, which casts it to a
        // non-null JobExtraData first.
        jobMaker.streamToFile(file, sharedMeasures, additionalData)
    }

    open fun generateJob(
        filename: String,
        outputStream: OutputStream,
        sharedMeasures: List<BaseGeometryInterface<LatLngType>>,
        additionalData: JOBMaker.JobExtraData?,
        progressListener: SerializeProgressListener,
    ) {
        jobMaker.progressListener = object : ProgressListener {
            override fun progress(current: Long, total: Long) {
                progressListener.onProgressChanged(
                    2, 1, 1, current, total)
            }
        }
        jobMaker.streamToFile(outputStream, sharedMeasures, additionalData)
    }

    open fun generateXLS(
        file: File,
        sharedMeasures: List<BaseGeometryInterface<LatLngType>>,
        coordinateFormat: CoordinateRenderer<LatLngType>?,
        progressListener: SerializeProgressListener,
    ) {
        // Same pattern as generateCSV, but through xlsMaker.
        xlsMaker.progressListener = object : ProgressListener {
            override fun progress(current: Long, total: Long) {
                progressListener.onProgressChanged(
                    2, 1, 1, current, total)
            }
        }
        xlsMaker.streamToFile(file, sharedMeasures, coordinateFormat)
    }

    @Throws(IOException::class)
    open fun generateXLS(
        filename: String,
        outputStream: OutputStream,
        sharedMeasures: List<BaseGeometryInterface<LatLngType>>,
        coordinateFormat: CoordinateRenderer<LatLngType>?,
        progressListener: SerializeProgressListener,
    ) {
        // Stream form; the listener is reassigned on the same xlsMaker the File form uses.
        xlsMaker.progressListener = object : ProgressListener {
            override fun progress(current: Long, total: Long) {
                progressListener.onProgressChanged(
                    2, 1, 1, current, total)
            }
        }
        xlsMaker.streamToFile(outputStream, sharedMeasures, coordinateFormat)
    }

    open fun generateGPX(
        file: File,
        sharedMeasures: List<BaseGeometryInterface<LatLngType>>,
        progressListener: SerializeProgressListener,
    ) {
        // GPX takes no extra data, so exportToFle passes only the geometries and the listener.
        gpxMaker.progressListener = object : ProgressListener {
            override fun progress(current: Long, total: Long) {
                progressListener.onProgressChanged(
                    2, 1, 1, current, total)
            }
        }
        gpxMaker.streamToFile(file, sharedMeasures)
    }
    @Throws(IOException::class)
    open fun generateGPX(
        filename: String,
        outputStream: OutputStream,
        sharedMeasures: List<BaseGeometryInterface<LatLngType>>,
        progressListener: SerializeProgressListener,
    ) {
        // Same forwarding as the File form, with the output going to outputStream.
        gpxMaker.progressListener = object : ProgressListener {
            override fun progress(current: Long, total: Long) {
                progressListener.onProgressChanged(
                    2, 1, 1, current, total)
            }
        }
        gpxMaker.streamToFile(outputStream, sharedMeasures)
    }

    open fun generateKml(
        file: File,
        sharedMeasures: List<BaseGeometryInterface<LatLngType>>,
        progressListener: SerializeProgressListener,
    ) {
        // kmlMaker is also used by the GeoJSON and shapefile conversions, which set their own step
        // numbers on it. Whichever call ran last leaves its listener in place.
        kmlMaker.progressListener = object : ProgressListener {
            override fun progress(current: Long, total: Long) {
                progressListener.onProgressChanged(
                    2, 1, 1, current, total)
            }
        }
        kmlMaker.streamToFile(file, sharedMeasures)
    }

    @Throws(IOException::class)
    open fun generateKml(
        filename: String,
        outputStream: OutputStream,
        sharedMeasures: List<BaseGeometryInterface<LatLngType>>,
        progressListener: SerializeProgressListener,
    ) {
        // Stream form of the KML export, with the same fixed progress arguments.
        kmlMaker.progressListener = object : ProgressListener {
            override fun progress(current: Long, total: Long) {
                progressListener.onProgressChanged(
                    2, 1, 1, current, total)
            }
        }
        kmlMaker.streamToFile(outputStream, sharedMeasures)
    }

    open fun generateKmz(
        file: File,
        sharedMeasures: List<BaseGeometryInterface<LatLngType>>,
        progressListener: SerializeProgressListener,
    ) {
        // A single-entry map keyed by the target file's name. For example, /x/plots.kmz gives the
        // key "plots.kmz".
        val kmzMap = LinkedHashMap<String, List<BaseGeometryInterface<LatLngType>>>().also {
            it[file.name] = sharedMeasures
        }
        // The listener goes on kmzMaker. The wrapped kmlMaker keeps whatever listener an earlier
        // call left on it.
        kmzMaker.progressListener = object : ProgressListener {
            override fun progress(current: Long, total: Long) {
                progressListener.onProgressChanged(
                    2, 1, 1, current, total)
            }
        }
        kmzMaker.zip(kmzMap, file)
    }

    @Throws(IOException::class)
    open fun generateKmz(
        filename: String,
        outputStream: OutputStream,
        sharedMeasures: List<BaseGeometryInterface<LatLngType>>,
        progressListener: SerializeProgressListener,
    ) {
        // Keyed by filename as given, because an OutputStream has no name of its own to take.
        val kmzMap = LinkedHashMap<String, List<BaseGeometryInterface<LatLngType>>>().also {
            it[filename] = sharedMeasures
        }
        kmzMaker.progressListener = object : ProgressListener {
            override fun progress(current: Long, total: Long) {
                progressListener.onProgressChanged(
                    2, 1, 1, current, total)
            }
        }
        kmzMaker.zip(kmzMap, outputStream)
    }



    // writes a temporary KML file and lets the conversion server turn it into GeoJSON
    @Throws(NetworkFailedException::class)
    open fun generateGeoJson(
        file: File,
        sharedMeasures: List<BaseGeometryInterface<LatLngType>>,
        progressListener: SerializeProgressListener,
    ) {
        val tempFile = File("$cacheDir${File.separator}${file.nameWithoutExtension}.kml")
        // Step 1 of 4 is reported as 0 of 1 before any work. Steps 2 to 4 follow for KML writing,
        // the convert call and reading the response body, each with 4 as the third argument.
        progressListener.onProgressChanged(1, 1, 4, 0, 1)
        kmlMaker.progressListener = object : ProgressListener {
            override fun progress(current: Long, total: Long) {
                progressListener.onProgressChanged(2, 2, 4, current, total)
            }
        }
        // The KML is written before the try, so a failure here propagates unwrapped after the
        // temp file is deleted. The temp name keeps only the base name,
        // so "fields.geojson" is written as <cacheDir>/fields.kml. Two exports with the same base
        // name overwrite each other's temp file.
        writeTempKml(tempFile, sharedMeasures)
        try {
            // converter.convert receives the temp KML and the OUTPUT_GEOJSON request parameter.
            // Its response is handled in also before the finally deletes the temp file.
            converter.convert(tempFile, ConvertType.OUTPUT_GEOJSON.requestParameter, object : ProgressListener {
                override fun progress(current: Long, total: Long) {
                    progressListener.onProgressChanged(3, 3, 4, current, total)
                }
            })
                .also {
                    // isSuccessful is true for 2xx codes. Wrapping the body in
                    // ProgressResponseBody makes reading it while it is copied to file report step
                    // 4.
                    if (it.raw().isSuccessful) {
                        converter.streamResponseToFile(
                            file,
                            ProgressResponseBody(it.body()!!, object : ProgressListener {
                                override fun progress(current: Long, total: Long) {
                                    progressListener.onProgressChanged(4,4, 4,  current, total)
                                }
                            })
                        )
                    } else {
                        // Thrown inside the try, so the catch wraps it again with the file name in
                        // the message.
                        throw NetworkFailedException(it.raw().code, it.errorBody()?.string() ?: "", "Request was unsuccessful")
                    }
                }
        } catch (e: Throwable) {
            // Because Throwable is caught, a null body from !! or an IO error while writing file
            // also becomes NetworkFailedException. For "fields.geojson" the message is "Failed to
            // send fields.geojson to conversion server".
            throw NetworkFailedException(e,"Failed to send ${file.name} to conversion server")
        } finally {
            // Runs on success and on every exception from the try. Write failures before the try
            // are handled by writeTempKml.
            tempFile.delete()
        }
    }

    @Throws(NetworkFailedException::class)
    open fun generateGeoJson(
        filename: String,
        outputStream: OutputStream,
        sharedMeasures: List<BaseGeometryInterface<LatLngType>>,
        progressListener: SerializeProgressListener,
    ) {

        // This temp path keeps filename whole, extension included: "fields.geojson" becomes
        // <cacheDir>/fields.geojson holding KML. The File variant swaps the extension for .kml
        // instead.
        val tempFileName = "$cacheDir${File.separator}${filename}"

        val tempFile = File(tempFileName)
        progressListener.onProgressChanged(1, 1, 4, 0, 1)
        kmlMaker.progressListener = object : ProgressListener {
            override fun progress(current: Long, total: Long) {
                progressListener.onProgressChanged(2, 2, 4, current, total)
            }
        }
        // If filename names a file already in cacheDir, that file is overwritten with the KML and
        // deleted afterwards.
        writeTempKml(tempFile, sharedMeasures)

        try {
            converter.convert(tempFile, ConvertType.OUTPUT_GEOJSON.requestParameter, object : ProgressListener {
                override fun progress(current: Long, total: Long) {
                    progressListener.onProgressChanged(3, 3, 4, current, total)
                }
            })
                .also {
                    // On a 2xx reply the converted body is copied into outputStream by converter,
                    // with step 4 progress from ProgressResponseBody.
                    if (it.raw().isSuccessful) {
                        converter.streamResponseToFile(
                                outputStream,
                                ProgressResponseBody(it.body()!!, object : ProgressListener {
                                    override fun progress(current: Long, total: Long) {
                                        progressListener.onProgressChanged(4,4, 4,  current, total)
                                    }
                                })
                        )
                    } else {
                        throw NetworkFailedException(it.raw().code, it.errorBody()?.string() ?: "", "Request was unsuccessful")
                    }
                }
        } catch (e: Throwable) {
            // The message names filename as passed, for example "Failed to send fields.geojson to
            // conversion server".
            throw NetworkFailedException(e,"Failed to send ${filename} to conversion server")
        } finally {
            tempFile.delete()
        }
    }

    @Throws(NetworkFailedException::class)
    open fun generateShp(
        file: File,
        sharedMeasures: List<BaseGeometryInterface<LatLngType>>,
        progressListener: SerializeProgressListener,
    ) {

        // Same four-step flow as generateGeoJson with a different request parameter. The temp name
        // drops the extension, so "plots.shp" and "plots.zip" both use <cacheDir>/plots.kml.
        val tempFile = File("$cacheDir${File.separator}${file.nameWithoutExtension}.kml")
        progressListener.onProgressChanged(1, 1, 4, 0, 1)
        kmlMaker.progressListener = object : ProgressListener {
            override fun progress(current: Long, total: Long) {
                progressListener.onProgressChanged(2, 2, 4, current, total)
            }
        }
        // The KML is written outside the try, so its errors are not wrapped; the temp file is
        // deleted before they propagate.
        writeTempKml(tempFile, sharedMeasures)

        try {
            // OUTPUT_SHAPE is the only difference from the GeoJSON path; the server's reply body
            // is streamed to file through converter.
            converter.convert(tempFile, ConvertType.OUTPUT_SHAPE.requestParameter, object : ProgressListener {
                override fun progress(current: Long, total: Long) {
                    progressListener.onProgressChanged(3, 3, 4, current, total)
                }
            })
                .also {
                    if (it.raw().isSuccessful) {
                        converter.streamResponseToFile(
                            file,
                            ProgressResponseBody(it.body()!!, object : ProgressListener {
                                override fun progress(current: Long, total: Long) {
                                    progressListener.onProgressChanged(4,4, 4,  current, total)
                                }
                            })
                        )
                    } else {
                        throw NetworkFailedException(it.raw().code, it.errorBody()?.string() ?: "", "Request was unsuccessful")
                    }
                }
        } catch (e: Throwable) {
            // Wraps every Throwable from the convert and copy steps, including the non-2xx
            // exception thrown just above.
            throw NetworkFailedException(e,"Failed to send ${file.name} to conversion server")
        } finally {
            tempFile.delete()
        }
    }
    @Throws(NetworkFailedException::class)
    open fun generateShp(
        filename: String,
        outputStream: OutputStream,
        sharedMeasures: List<BaseGeometryInterface<LatLngType>>,
        progressListener: SerializeProgressListener,
    ) {

        // As in the stream GeoJSON variant, the temp file is named by filename exactly, extension
        // and all.
        val tempFileName = "$cacheDir${File.separator}${filename}"

        val tempFile = File(tempFileName)
        progressListener.onProgressChanged(1, 1, 4, 0, 1)
        kmlMaker.progressListener = object : ProgressListener {
            override fun progress(current: Long, total: Long) {
                progressListener.onProgressChanged(2, 2, 4, current, total)
            }
        }
        writeTempKml(tempFile, sharedMeasures)

        try {
            converter.convert(tempFile, ConvertType.OUTPUT_SHAPE.requestParameter, object : ProgressListener {
                override fun progress(current: Long, total: Long) {
                    progressListener.onProgressChanged(3, 3, 4, current, total)
                }
            })
                    .also {
                        if (it.raw().isSuccessful) {
                            converter.streamResponseToFile(
                                    outputStream,
                                    ProgressResponseBody(it.body()!!, object : ProgressListener {
                                        override fun progress(current: Long, total: Long) {
                                            progressListener.onProgressChanged(4,4, 4,  current, total)
                                        }
                                    })
                            )
                        } else {
                            throw NetworkFailedException(it.raw().code, it.errorBody()?.string() ?: "", "Request was unsuccessful")
                        }
                    }
        } catch (e: Throwable) {
            // The message carries filename, for example "Failed to send plots.zip to conversion
            // server".
            throw NetworkFailedException(e,"Failed to send ${filename} to conversion server")
        } finally {
            tempFile.delete()
        }
    }

    /** Writes the KML sent for conversion; a failed write deletes the temp file before rethrowing. */
    private fun writeTempKml(tempFile: File, sharedMeasures: List<BaseGeometryInterface<LatLngType>>) {
        // Rethrows e itself rather than wrapping it, so callers of generateGeoJson and generateShp
        // see the maker's own exception type for write errors. Catching Throwable makes the
        // cleanup run for Errors as well.
        try {
            kmlMaker.streamToFile(tempFile, sharedMeasures)
        } catch (e: Throwable) {
            tempFile.delete()
            throw e
        }
    }
}

package lt.aldeto.libraries.shape_import_android.api

import android.webkit.MimeTypeMap
import java.io.File
import java.io.IOException
import java.io.OutputStream
import lt.aldeto.libraries.shape_import_android.api.request.ProgressRequestBody
import lt.aldeto.libraries.shape_import_android.utils.ProgressListener
import okhttp3.Interceptor
import okhttp3.MediaType.Companion.toMediaTypeOrNull
import okhttp3.MultipartBody
import okhttp3.OkHttpClient
import okhttp3.RequestBody.Companion.asRequestBody
import okhttp3.RequestBody.Companion.toRequestBody
import okhttp3.ResponseBody
import retrofit2.Response
import retrofit2.Retrofit

/**
 * Class for converting file format to other format
 */
open class FileConverter(val url: String,
                    val interceptors: List<Interceptor>
) {
    /**
     * Method for converting file
     *
     * @param file input file
     * @param output format of output file
     * @param uploadProgress uploading progress callback
     *
     * @return http response with the converted file
     */
    open fun convert(file: File, output: String, uploadProgress: ProgressListener): Response<ResponseBody> {
        // A new client, Retrofit and API are built from a snapshot of the interceptors on every
        // call.
        val copy = interceptors.toList()
        val okhttp = createOkHttpClient(copy)
        val retrofit = createRetrofit(url, okhttp)
        val api = createApi(retrofit)

        // Null for an unknown extension; the media type then resolves to null and the file part
        // carries no content type.
        val mime = MimeTypeMap.getSingleton().getMimeTypeFromExtension(file.extension)

        val requestFile = ProgressRequestBody(
            file.asRequestBody(mime.orEmpty().toMediaTypeOrNull()),
            uploadProgress
        )
        val fileBody = MultipartBody.Part.createFormData("upload", file.name, requestFile)
        val formatBody = MultipartBody.Part.createFormData("format", null, output.toRequestBody(null))

        // Blocks the calling thread until the response arrives; the body is streamed, so the
        // caller must read and close it.
        return api.convertFile(fileBody, formatBody).execute()
    }

    /**
     * Creates api for file converter
     */
    open fun createApi(retrofit: Retrofit): GeoEntitiesConversionApi {
        return retrofit.create(GeoEntitiesConversionApi::class.java)
    }

    /**
     * Creates okHttpClient
     */
    open fun createOkHttpClient(interceptors: List<Interceptor>): OkHttpClient {
        val okhttpBuilder = OkHttpClient.Builder()

        //Add interceptor
        interceptors.forEach { okhttpBuilder.interceptors().add(it) }

        return okhttpBuilder.build()
    }

    /**
     * Creates retrofit
     */
    open fun createRetrofit(url: String, okHttpClient: OkHttpClient): Retrofit {
        return Retrofit.Builder().run {
            client(okHttpClient)
            baseUrl(url)
            build()
        }
    }

    /**
     * Gets output file format from http header
     *
     * @param response http response
     * @return file format
     */
    fun getFileFormatFromDisposition(response: Response<out ResponseBody>): String {
        // Uses the last segment containing filename= and returns the text after its last dot, e.g.
        // "attachment; filename=out.geojson" gives "geojson". With no header or no such segment it
        // returns "". Without a dot the whole segment is returned.
        val header = response.raw().headers["Content-Disposition"]
        val formatSplitted = header?.split(";") ?: emptyList()
        var outputType: List<String>? = null
        for (value in formatSplitted) {
            if (value.contains("filename=", ignoreCase = true)) {
                outputType = value.split(".")
            }
        }
        return if (outputType.isNullOrEmpty()) "" else outputType.last().trimEnd('"')
    }

    /**
     * This utility function pipes given response into provided file.
     *
     * @param file Output file where you want to write response body
     * @param body Response body
     */
    @Throws(IOException::class)
    open fun streamResponseToFile(file: File, body: ResponseBody) {
        val fileOutputStream = file.outputStream()
        body.contentType()
        // Both the response stream and the file stream are closed after copying, also when the
        // copy throws.
        body.byteStream().use { input -> fileOutputStream.use { input.copyTo(it) } }
    }

    /**
     * This utility function pipes given response into provided file.
     *
     * @param fileOutputStream Output file where you want to write response body
     * @param body Response body
     */
    @Throws(IOException::class)
    open fun streamResponseToFile(fileOutputStream: OutputStream, body: ResponseBody) {
        body.contentType()
        // Only the response stream is closed here; the caller still owns fileOutputStream and must
        // close it.
        body.byteStream().use { it.copyTo(fileOutputStream) }
    }
}

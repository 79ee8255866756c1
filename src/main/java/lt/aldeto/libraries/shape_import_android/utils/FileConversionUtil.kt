/*
 * Uploads a local file to a conversion API as a multipart form and handles the reply. convert
 * builds the parts and runs the call synchronously on the calling thread. The caller can then copy
 * the response body into a file or an existing stream, and read the extension of the returned file
 * from the Content-Disposition header. The class holds no state, so each method works only on its
 * arguments.
 */
package lt.aldeto.libraries.shape_import_android.utils

import android.webkit.MimeTypeMap
import java.io.File
import java.io.FileOutputStream
import java.io.OutputStream
import lt.aldeto.libraries.shape_import_android.api.GeoEntitiesConversionApi
import okhttp3.MediaType.Companion.toMediaTypeOrNull
import okhttp3.MultipartBody
import okhttp3.RequestBody
import okhttp3.RequestBody.Companion.asRequestBody
import okhttp3.ResponseBody
import retrofit2.Response

class FileConversionUtil {


    fun convert(file: File, output : String, api : GeoEntitiesConversionApi): Response<ResponseBody> {

        // The MIME type comes from the file extension alone; an unknown extension falls back to an
        // empty string, which yields no media type for the upload.
        val type = MimeTypeMap.getSingleton().getMimeTypeFromExtension(file.extension)
        val requestBody: RequestBody = file.asRequestBody((type?:"").toMediaTypeOrNull())



        // The file goes in the form field "upload" under its own name, and the requested output
        // format is sent as the plain-text field "format".
        val fileToUpload = MultipartBody.Part.createFormData("upload", file.name, requestBody)
        val format = MultipartBody.Part.createFormData("format", output)



        // execute() blocks until the reply arrives, so this must run off the Android main thread,
        // where network calls throw.
        val response = api.convertFile(fileToUpload, format).execute()

        return response as Response<ResponseBody>

    }

    /**
     * Creates or overwrites the file, and closes both the response stream and the file stream once
     * the copy ends or fails.
     */
    fun streamResponseToFile(file : File,body: ResponseBody) {

        val fileOutputStream = FileOutputStream(file)

        val mediaType = body.contentType()
        mediaType?.subtype

        body.byteStream().use { inputStream ->
            fileOutputStream.use { outputStream ->
                inputStream.copyTo(outputStream)
            }
        }
    }


    fun streamResponseToFile(fileOutputStream: OutputStream,body: ResponseBody) {

            val mediaType = body.contentType()
            mediaType?.subtype

            // The caller keeps ownership of the output stream; only the response stream is closed
            body.byteStream().use { inputStream ->
                inputStream.copyTo(fileOutputStream)
            }

    }



    /**
     * Splits the header on ";", keeps the last part that contains "filename=" (case ignored),
     * drops a trailing quote, and returns the piece after its last dot. For example, `
     * filename="Measuremen.shp.zip"` gives "zip". With no header or no filename part, it returns
     * "".
     */
    fun getFileFormatFromDisposition(response : Response<ResponseBody>) : String{


        val headers = response.headers()
        val disposition = headers.get("Content-Disposition")

        // 'contentDisposition' would be 'attachment; filename=Measuremen.shp.zip'
        // and I would like to extract ext
        var splited = disposition?.split(";") ?: mutableListOf()

        var nameSplit : List<String>? = null
        splited.forEach { attachmentsPart ->
            if (attachmentsPart.contains("filename=", true)) {
                nameSplit = attachmentsPart.trim().trimEnd('"').split(".")
            }

        }
        // split always returns at least one element, so this only checks that a filename part was
        // found.
        if(nameSplit?.isNotEmpty() == true) {
            return nameSplit!!.last()
        }

        return ""

    }

}

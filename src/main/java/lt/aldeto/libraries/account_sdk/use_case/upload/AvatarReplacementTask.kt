/*
 * Uploads a picture through UserPictureApi and reports the outcome as an AvatarReplacementResult.
 * The picture is either fetched by URL into a temporary cache file or taken from a given file.
 * upload(url) downloads the picture, streams the body to disk with writeResponseBodyToDisk, then
 * passes the file to upload(file) and deletes it. Both upload methods turn an unsuccessful
 * response into Failure with the HTTP code, and anything thrown into Failure with code -1. Each
 * call returns only after its execute() completes.
 */
package lt.aldeto.libraries.account_sdk.use_case.upload

import android.content.Context
import android.net.Uri
import android.util.Log

import java.io.File
import java.io.FileOutputStream
import java.io.IOException
import java.io.InputStream

import lt.aldeto.libraries.account_sdk.api.UserPictureApi
import lt.aldeto.libraries.account_sdk.utils.Utils

import okhttp3.MediaType
import okhttp3.MediaType.Companion.toMediaType
import okhttp3.RequestBody
import okhttp3.ResponseBody

class AvatarReplacementTask(val context: Context, var mUserPictureApi: UserPictureApi) {

    companion object {
        private const val TAG = "UploadClient"
    }

    /**
     * Returns true only when the whole body was read and flushed to file. An IOException while
     * copying gives false, and both streams are closed either way. A null body throws
     * NullPointerException from the !!, which is not an IOException, so it reaches the Throwable
     * catch in upload(url).
     */
    private fun writeResponseBodyToDisk(body: ResponseBody?, file: File): Boolean {
        return try {
            val fileReader = ByteArray(4096)
            // Used only in the log line; OkHttp reports -1 when the length is unknown.
            val fileSize = body!!.contentLength()
            var fileSizeDownloaded: Long = 0
            var inputStream : InputStream? = null
            var outputStream : FileOutputStream? = null
            try {
                inputStream = body.byteStream()
                outputStream = FileOutputStream(file)
                while (true) {
                    val read = inputStream.read(fileReader)
                    if (read == -1) {
                        break
                    }
                    outputStream.write(fileReader, 0, read)
                    // Running total for the log, e.g. 8192 after two full 4096-byte chunks.
                    fileSizeDownloaded += read.toLong()
                    Log.d(TAG, "file download: $fileSizeDownloaded of $fileSize")
                }
                outputStream.flush()
                return true
            } catch (e: IOException) {
            } finally {
                inputStream?.close()
                outputStream?.close()
            }
            false
        } catch (e: IOException) {
            false
        }
    }

    fun upload(url: String): AvatarReplacementResult {
        val cacheDir = context.cacheDir
        val millis = System.currentTimeMillis()
        val filePath = "$cacheDir/temp$millis"
        val file = File(filePath)
        return try {
            val response = mUserPictureApi.download(url).execute()
            if (response.isSuccessful) {
                // This second File has the same path as file, so the later file.delete() removes
                // what was written here.
                if (writeResponseBodyToDisk(response.body(), File(filePath))) {
                    // The temp file is deleted after the upload finishes, whether it succeeded or
                    // failed.
                    val result = upload(file)
                    file.delete()
                    result
                } else {
                    file.delete()
                    AvatarReplacementResult.Failure(
                        -1, RuntimeException("Error writing file")
                    )
                }
            } else {
                file.delete()
                AvatarReplacementResult.Failure(
                    response.code(),
                    RuntimeException(response.errorBody()?.string() ?: "")
                )
            }
        } catch (t: Throwable) {
            AvatarReplacementResult.Failure(
                -1, t
            )
        }
    }

    fun upload(file: File): AvatarReplacementResult {
        val avatarUriParsed = Uri.fromFile(file)
        var mimeType =
            Utils.getMimeType(context, avatarUriParsed)?.plus("/*") ?: "application/octet-stream"
        var mediaType: MediaType? = null
        try {
            // toMediaType rejects malformed strings with IllegalArgumentException; mediaType then
            // stays null and the body is sent without a content type.
            mediaType = mimeType.toMediaType()
        } catch (e: IllegalArgumentException) {
        }
        val requestBody = RequestBody.create(mediaType, file)
        return try {
            val response = mUserPictureApi.uploadFile(requestBody).execute()
            if (response.isSuccessful) {
                // A successful response with a null body throws here and comes back as Failure
                // with code -1.
                AvatarReplacementResult.SuccessUpload(response.body()!!)
            } else {
                AvatarReplacementResult.Failure(
                    response.code(),
                    RuntimeException(response.errorBody()?.string() ?: "")
                )
            }
        } catch (t: Throwable) {
            AvatarReplacementResult.Failure(
                -1,
                t
            )
        }
    }
}

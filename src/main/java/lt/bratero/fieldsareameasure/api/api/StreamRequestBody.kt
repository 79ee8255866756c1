package lt.bratero.fieldsareameasure.api.api

import android.content.Context
import android.net.Uri
import android.util.Log
import okhttp3.MediaType
import okhttp3.MediaType.Companion.toMediaType
import okhttp3.RequestBody
import okio.BufferedSink
import java.io.IOException

class StreamRequestBody(
    private val context: Context,
    private val uri: Uri,
    private val contentType: String
) : RequestBody() {

    override fun contentType(): MediaType? {
        // A content type that toMediaType rejects is reported as null instead of failing the request.
        return try {
            contentType.toMediaType()
        } catch (e: IllegalArgumentException) {
            null
        }
    }

    override fun writeTo(sink: BufferedSink) {
        context.contentResolver.openInputStream(uri)?.use { inputStream ->
            inputStream.copyTo(sink.outputStream())
        } ?: run {
            // The request fails when the Uri cannot be opened.
            Log.e("StreamRequestBody", "Cannot open input stream from Uri")
            throw IOException("Cannot open input stream from Uri")
        }
    }

}

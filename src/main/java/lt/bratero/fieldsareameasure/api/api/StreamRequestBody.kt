package lt.bratero.fieldsareameasure.api.api

import android.content.Context
import android.net.Uri
import unnamed.BufferedSink
import unnamed.MediaType
import unnamed.RequestBody
import unnamed.azc
import unnamed.py2

class StreamRequestBody(
    private val context: Context,
    private val uri: Uri,
    private val contentType: String
) : RequestBody() {

    override fun contentType(): MediaType? {
        // A content type that azc.l rejects is reported as null instead of failing the request.
        return try {
            azc.l(contentType)
        } catch (e: IllegalArgumentException) {
            null
        }
    }

    override fun writeTo(sink: BufferedSink) {
        context.contentResolver.openInputStream(uri)?.use { inputStream ->
            inputStream.copyTo(sink.outputStream())
        } ?: run {
            // The body is sent empty when the Uri cannot be opened.
            py2.n("Cannot open input stream from Uri")
        }
    }

}

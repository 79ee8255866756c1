/*
 * Builds a JSON request body that holds OCR text and a Base64 copy of the content behind a Uri.
 * The constructor writes the whole JSON into an in-memory buffer and saves it to a temp file in
 * the cache directory. writeTo then streams that file to the network and deletes it, rebuilding
 * the file first if an earlier call already removed it.
 */
package lt.bratero.fieldsareameasure.api.api

import android.content.Context
import android.net.Uri
import android.provider.OpenableColumns
import android.util.Base64
import android.util.Base64OutputStream
import java.io.File
import java.io.FileOutputStream
import java.io.IOException
import android.util.Log
import okhttp3.MediaType
import okhttp3.MediaType.Companion.toMediaType
import okhttp3.RequestBody
import okio.Buffer
import okio.BufferedSink
import okio.buffer
import okio.sink
import org.json.JSONObject

class StreamAIRequestBody(
    private val context: Context,
    private val uri: Uri,
    private val extractedContent: String
) : RequestBody() {

    val ocrPart = "{\"ocr_text\":"
    val escapedExtractedContent = JSONObject.quote(extractedContent)
    val basePart = ",\"base64\":\""
    var contentLength: Long? = 0
    /**
     * Unique file in the cache directory; each instance writes its own file.
     */
    var temp = File.createTempFile("scanTemp", ".jpg", context.cacheDir)

    /**
     * This block runs after the property initializers above because createTempFile reads temp and
     * the quoted text parts.
     */
    init {
        createTempFile()
    }

    fun calculateContentLength(): Long {
        var fileSize: Long = -1
        context.contentResolver.query(uri, null, null, null, null)?.use { cursor ->
            val sizeIndex = cursor.getColumnIndex(OpenableColumns.SIZE)
            if (sizeIndex != -1) {
                cursor.moveToFirst()
                fileSize = cursor.getLong(sizeIndex)
            }
        }
        // For example, a 3000-byte file with OCR text hi gives 3000 + 12 + 4 + 11 = 3027. fileSize
        // stays -1 when the query returns null or has no size column.
        return fileSize + ocrPart.toByteArray().size + escapedExtractedContent.toByteArray().size + basePart.toByteArray().size
    }

    override fun contentType(): MediaType? {
        return "application/json".toMediaType()
    }

    fun createTempFile() {
        val buffer = Buffer()
        writeToTempFile(buffer)

        val fos = FileOutputStream(temp)
        val sink = fos.sink().buffer()
        sink.use { it.writeAll(buffer) }
    }

    override fun writeTo(sink: BufferedSink) {
        contentLength = calculateContentLength()

        if (!temp.exists()) {
            createTempFile()
        }

        // The prebuilt file is copied byte for byte, so the Uri content is not reopened unless the
        // file had to be rebuilt.
        temp.inputStream().use { inputStream ->
            inputStream.copyTo(sink.outputStream())
        }
        // Each instance has its own file, so it is removed once sent; a later writeTo rebuilds it.
        temp.delete()

        sink.flush()
    }

    // Writes the JSON body: the OCR text followed by the file content encoded as Base64.
    fun writeToTempFile(sink: BufferedSink) {
        contentLength = calculateContentLength()

        val initialPart = ocrPart + escapedExtractedContent + basePart
        sink.writeUtf8(initialPart)
        sink.flush()

        // NO_WRAP keeps line breaks out of the JSON string, and closing the stream through use
        // writes the final padded group before the closing quote.
        val outputStream = Base64OutputStream(sink.outputStream(), Base64.NO_WRAP)

        context.contentResolver.openInputStream(uri)?.use { inputStream ->
            outputStream.use { inputStream.copyTo(it) }
        } ?: run {
            Log.e("StreamAIRequestBody", "Cannot open input stream from Uri")
            // Throws before the closing quote and brace, so no incomplete body is used.
            throw IOException("Cannot open input stream from Uri")
        }

        val endPart = "\"}"
        sink.writeUtf8(endPart)
        sink.flush()
    }

}

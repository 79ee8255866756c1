package lt.aldeto.libraries.shape_import_android.api.request

import lt.aldeto.libraries.shape_import_android.utils.ProgressListener
import okhttp3.MediaType
import okhttp3.RequestBody
import okio.Buffer
import okio.BufferedSink
import okio.ForwardingSink
import okio.buffer

/**
 * Wraps a request body and reports to the listener how many of its bytes have been sent, out of
 * its content length.
 */
class ProgressRequestBody(
    private val requestBody: RequestBody,
    private val progressListener: ProgressListener
) : RequestBody() {

    override fun contentType(): MediaType? = requestBody.contentType()

    override fun contentLength(): Long = requestBody.contentLength()

    override fun writeTo(sink: BufferedSink) {
        val total = contentLength()
        val countingSink = object : ForwardingSink(sink) {
            private var bytesWritten = 0L

            override fun write(source: Buffer, byteCount: Long) {
                super.write(source, byteCount)
                bytesWritten += byteCount
                progressListener.progress(bytesWritten, total)
            }
        }.buffer()
        requestBody.writeTo(countingSink)
        countingSink.flush()
    }
}

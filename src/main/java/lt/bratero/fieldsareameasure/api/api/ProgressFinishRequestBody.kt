/*
 * Wraps another request body so that every chunk OkHttp writes to the network sink is counted and
 * reported to the progress listener, with the wrapped body's own length as the total. A callback
 * runs once the whole body has been written. Content type and length are passed through unchanged
 * from the wrapped body.
 */
package lt.bratero.fieldsareameasure.api.api

import android.util.Log
import lt.aldeto.libraries.shape_import_android.utils.ProgressListener
import okhttp3.MediaType
import okhttp3.RequestBody
import okio.Buffer
import okio.BufferedSink
import okio.ForwardingSink
import okio.buffer

class ProgressFinishRequestBody(
    private val requestBody: RequestBody,
    private val progressListener: ProgressListener,
    private val onFinish: () -> Unit
) : RequestBody() {

    override fun contentType(): MediaType? = requestBody.contentType()

    override fun contentLength(): Long = requestBody.contentLength()

    override fun writeTo(sink: BufferedSink) {
        val total = contentLength()
        var uploaded = 0L
        Log.e("ProgressRequestBody","write called")
        val progressSink = object : ForwardingSink(sink) {
            override fun write(source: Buffer, byteCount: Long) {
                super.write(source, byteCount)
                uploaded += byteCount
                Log.e("ProgressRequestBody","write $uploaded, $total")
                progressListener.progress(uploaded, total)
            }
        }
        val bufferedSink = progressSink.buffer()
        requestBody.writeTo(bufferedSink)
        // Flushing pushes the last buffered bytes through the counting sink, so the final progress
        // report comes before onFinish.
        bufferedSink.flush()
        onFinish()
    }
}

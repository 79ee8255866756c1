/*
 * Wraps another input stream and passes reads, available and close through to it. It counts the
 * bytes delivered and, after each read that returns data, calls the callback with the running
 * count and the fixed total given at construction.
 */
package lt.aldeto.libraries.shape_import_android.utils

import java.io.InputStream

class ObservableInputStream(
    private val inputStream: InputStream,
    private val totalBytes: Long,
    private val progressCallback: (bytesRead: Long, totalBytes: Long) -> Unit
) : InputStream() {

    private var bytesRead: Long = 0

    private fun reportProgress() {
        progressCallback(bytesRead, totalBytes)
    }

    override fun available(): Int = inputStream.available();

    override fun close() {
        super.close()
        inputStream.close()
    }

    override fun read(b: ByteArray, off: Int, len: Int): Int =
        inputStream.read(b, off, len).also {
            // Only positive counts are added, so end of stream (-1) and zero-length reads report
            // no progress.
            if (it > 0) {
                bytesRead += it
                reportProgress()
            }
        }

    override fun read(): Int =
        inputStream.read().also {
            if (it != -1) {
                bytesRead++
                reportProgress()
            }
        }
}

/*
 * Creates uniquely named JPEG files in a subfolder of the app's private files directory, and
 * copies content from a URI into a file path; both methods are open so they can be overridden.
 */
package lt.bratero.fieldsareameasure.utils.picture

import android.content.Context
import android.net.Uri
import androidx.appcompat.app.AppCompatActivity
import java.io.File
import java.io.FileOutputStream
import java.io.IOException
import java.text.SimpleDateFormat
import java.util.Date
import java.util.Locale
import kotlin.io.copyTo

/**
 * persitantStorage is the subfolder name under context.filesDir.
 */
open class FileCreator(val persitantStorage: String) {

    @Throws(IOException::class)
    open fun createImagePersistantFile(
        context: Context,
    ): File {
        val timeStamp: String = SimpleDateFormat("yyyyMMdd_HHmmss", Locale.getDefault()).format(
            Date(),
        )
        // The prefix is JPEG_<yyyyMMdd_HHmmss>_. createTempFile adds random characters after it,
        // so two calls in the same second still get different names.
        val imageFileName = "JPEG_" + timeStamp + "_"
        val filesDir: File = context.filesDir
        val persistantDir = File(filesDir.path + File.separator + persitantStorage)
        // The result is ignored, because mkdirs returns false when the folder already exists.
        // createTempFile then throws IOException if the folder is still missing.
        persistantDir.mkdirs()
        return File.createTempFile(imageFileName /* prefix */, ".jpg" /* suffix */, persistantDir /* directory */)
    }

    @Throws(IOException::class)
    open fun copyImageToTemps(activity: AppCompatActivity, sourceUri: Uri, destination: String) {
        val inputStream = activity.contentResolver.openInputStream(sourceUri)
        // The output is opened first, so the destination is created or truncated even when the
        // input stream is null and the IOException below is thrown; use closes both streams.
        val outputStream = FileOutputStream(File(destination))
        outputStream.use { out ->
            inputStream?.use {
                it.copyTo(out)
            } ?: throw IOException("content resolver didn't opened input stream")
        }
    }
}

/*
 * Saves an image into a "GPS Fields Area measure" folder under Downloads and reports the outcome
 * through a callback on the main thread. A file or content URL is read twice: first to detect the
 * file type and choose an extension, then to copy the bytes. A network URL is loaded with Coil,
 * and the bitmap is re-encoded as JPEG. Both paths end in saveInDownloads, which writes through
 * MediaStore on Android Q and later, or to a plain file on older versions.
 */
package lt.bratero.fieldsareameasure.utils.system

import android.Manifest
import android.content.ContentValues
import android.content.Context
import android.content.pm.PackageManager
import android.graphics.Bitmap
import android.net.Uri
import android.os.Build
import android.os.Environment
import android.provider.MediaStore
import android.webkit.URLUtil
import androidx.annotation.RequiresApi
import androidx.core.content.ContextCompat
import coil3.Image
import coil3.ImageLoader
import coil3.request.ImageRequest
import coil3.target.Target
import coil3.toBitmap
import com.drew.imaging.FileTypeDetector
import java.io.BufferedInputStream
import java.io.File
import java.io.FileOutputStream
import java.io.InputStream
import java.util.UUID
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import okio.ByteString.Companion.encodeUtf8

class ImageSaver(val context: Context, val loader: ImageLoader) {

    fun saveImage(
        scope: CoroutineScope,
        url: String,
        success: (status: Boolean, fileName: String?) -> Unit
    ) {
        val uri = Uri.parse(url)
        if (URLUtil.isFileUrl(url) || URLUtil.isContentUrl(url)) {
            scope.launch(Dispatchers.IO) {
                // The first stream is used only for type detection, which consumes its header
                // bytes, so a second stream is opened below for the copy.
                val filePath: String? = context.contentResolver.openInputStream(uri)?.use {
                    detectExtension(BufferedInputStream(it))
                }
                // filePath holds the detected extension, not a path; when it is null the save is
                // reported as failed.
                if (filePath != null) {
                    context.contentResolver.openInputStream(uri)?.let {
                        // Example: lastPathSegment "photo.v2.png" with detected "jpg" becomes
                        // "photov2" + "." + "jpg", giving "photov2.jpg".
                        val fileName =
                            nameFromLastPathSegment(
                                uri.lastPathSegment ?: UUID.randomUUID().toString()
                            ) +
                                    "." +
                                    filePath

                        // The stream is not wrapped in use, because saveInDownloads closes it
                        // itself.
                        notifyListener(
                            scope,
                            saveInDownloads(context, it, fileName),
                            fileName,
                            success
                        )
                    } ?: notifyListener(scope, false, null, success)
                } else {
                    notifyListener(scope, false, null, success)
                }
            }
        } else if (URLUtil.isNetworkUrl(url)) {
            // Network URLs go through Coil, and the result arrives in the Target callbacks.
            loader.enqueue(
                ImageRequest.Builder(context)
                    .data(url)
                    .target(object : Target {
                        override fun onSuccess(result: Image) {
                            val bitmap: Bitmap = result.toBitmap()
                            // File writing is moved off the callback thread onto Dispatchers.IO.
                            scope.launch(Dispatchers.IO) {
                                // The name is the 32-character MD5 hex of the URL, so saving the
                                // same URL again produces the same file name.
                                val md5String = url.encodeUtf8().md5().hex()
                                val saved = saveInDownloads(context, bitmap, "$md5String.jpg")
                                notifyListener(scope, saved, "$md5String.jpg", success)
                            }
                        }

                        override fun onError(error: Image?) {
                            notifyListener(scope, false, null, success)
                        }
                    })
                    .build()
            )
        } else {
            notifyListener(scope, false, null, success)
        }
    }

    /**
     * Every outcome passes through here so that the listener always runs on Dispatchers.Main, even
     * when it is called from an IO coroutine.
     */
    fun notifyListener(
        scope: CoroutineScope,
        success: Boolean,
        path: String?,
        listener: (status: Boolean, path: String?) -> Unit
    ) {
        scope.launch(Dispatchers.Main) {
            listener(success, path)
        }
    }

    /**
     * Returns null when the detected type has no common extension, which saveImage treats as a
     * failure.
     */
    fun detectExtension(stream: InputStream): String? {
        return FileTypeDetector.detectFileType(stream).commonExtension
    }

    /**
     * On API 28 and below this checks WRITE_EXTERNAL_STORAGE; from Q onward it reports true
     * because writes go through MediaStore.
     */
    fun isPermissionGiven(): Boolean {
        return if (Build.VERSION.SDK_INT <= Build.VERSION_CODES.P) {
            ContextCompat.checkSelfPermission(
                context,
                Manifest.permission.WRITE_EXTERNAL_STORAGE
            ) == PackageManager.PERMISSION_GRANTED
        } else {
            true
        }
    }

    /**
     * Copies the input in chunks of 1024 bytes and returns true only after the copy, flush and
     * closes all complete.
     */
    private fun saveInDownloads(appContext: Context, fromFile: InputStream, name: String): Boolean {
        val stream: FileOutputStream? =
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.Q) saveInDownloadsForQ(
                appContext,
                name
            ) else saveInDownloadsBelowQ(appContext, name)

        if (stream != null) {
            try {
                val buffer = ByteArray(1024)
                var count: Int
                val bufferedInputStream = BufferedInputStream(fromFile)
                // read returns -1 at end of stream, and the last chunk may be shorter than 1024
                // bytes, so only count bytes are written.
                while ((bufferedInputStream.read(
                        buffer,
                        0,
                        1024
                    ).also { count = it }) != -1
                ) stream.write(buffer, 0, count)
                stream.flush()
                stream.close()
                // Closing the buffered wrapper also closes fromFile.
                bufferedInputStream.close()
                return true
            } catch (ex: java.lang.Exception) {
                ex.printStackTrace()
                // The closes are wrapped in runCatching so that a failure while closing cannot
                // throw out of the catch block.
                runCatching { stream.close() }
                runCatching { fromFile.close() }
            }
        } else {
            runCatching { fromFile.close() }
        }
        return false
    }

    private fun saveInDownloads(appContext: Context, bitmap: Bitmap, name: String): Boolean {
        val stream: FileOutputStream? =
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.Q) saveInDownloadsForQ(
                appContext,
                name
            ) else saveInDownloadsBelowQ(appContext, name)

        if (stream != null) {
            // use closes the output stream once the JPEG is written at quality 100.
            stream.use { bitmap.compress(Bitmap.CompressFormat.JPEG, 100, it) }
            return true
        }
        return false
    }

    @RequiresApi(Build.VERSION_CODES.Q)
    private fun saveInDownloadsForQ(
        appContext: Context,
        fileName: String
    ): FileOutputStream? {
        val contentValues = ContentValues()
        contentValues.put(MediaStore.Downloads.DISPLAY_NAME, fileName)
        contentValues.put(MediaStore.Downloads.MIME_TYPE, "image/*")
        // DATE_ADDED is stored in seconds, so the milliseconds are divided by 1000.
        contentValues.put(
            MediaStore.Downloads.DATE_ADDED,
            (System.currentTimeMillis() / 1000).toInt()
        )
        // This places the file in the app's subfolder, Download/GPS Fields Area measure.
        contentValues.put(
            MediaStore.Downloads.RELATIVE_PATH,
            Environment.DIRECTORY_DOWNLOADS + File.separator + FOLDER
        )

        val resolver = appContext.contentResolver
        // insert returns null when no row could be created, and that case leads to the null return
        // below.
        val uri = resolver.insert(MediaStore.Downloads.EXTERNAL_CONTENT_URI, contentValues)
        uri?.let {
            return resolver.openOutputStream(it) as FileOutputStream
        }
        return null
    }

    @Suppress("DEPRECATION")
    private fun saveInDownloadsBelowQ(
        appContext: Context,
        fileName: String
    ): FileOutputStream {
        val downloads =
            Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_DOWNLOADS).toString()

        // mkdirs creates the folder on first use and does nothing if it already exists.
        val dir = File(downloads, FOLDER)
        dir.mkdirs()
        val file = File(dir, fileName)
        // If a file with the same name already exists, FileOutputStream truncates and overwrites
        // it.
        return FileOutputStream(file)
    }

    // Drops the part after the last dot and joins the remaining parts without dots
    fun nameFromLastPathSegment(pathSegment: String): String {
        val segments = pathSegment.split(".")
        // A name without a dot is returned unchanged, for example "photo" stays "photo".
        if (segments.size <= 1)
            return pathSegment

        // Example: "a.b.c" splits into [a, b, c], the last part is dropped, and the result is
        // "ab".
        var name = ""
        segments.forEachIndexed { index, string ->
            if (index < segments.size - 1) {
                name += string
            }
        }
        return name
    }


    companion object {
        const val FOLDER = "GPS Fields Area measure"
    }
}

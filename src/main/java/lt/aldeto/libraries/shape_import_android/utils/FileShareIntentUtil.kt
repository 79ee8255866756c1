/*
 * Builds a send Intent that shares one file through a FileProvider content URI, grants the
 * receiver temporary read permission and uses the app's label as the subject.
 */
package lt.aldeto.libraries.shape_import_android.utils

import android.content.Context
import android.content.Intent
import android.net.Uri

import androidx.core.content.FileProvider

import java.io.File

import lt.aldeto.libraries.shape_import_android.enums.FileType

class FileShareIntentUtil {
    private val PROVIDER_EXT = ".provider"

    fun createSendFileIntent(context: Context, file: File, fileType: FileType): Intent {
        val packageName = context.packageName
        val title = context.applicationInfo.loadLabel(context.packageManager).toString()
        // The authority is the package name plus ".provider", so the app must declare a
        // FileProvider with that authority that covers the file's directory, otherwise this call
        // throws.
        val uri: Uri = FileProvider.getUriForFile(context, packageName + PROVIDER_EXT, file)

        return Intent(Intent.ACTION_SEND).apply {
            type = fileType.mimeType
            setFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION)
            addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
            putExtra(Intent.EXTRA_SUBJECT, title)
            putExtra(Intent.EXTRA_STREAM, uri)
        }
    }
}

/*
 * Turns a local file into a content URI through FileProvider, then shares it through the manager's
 * URI overload.
 */
package lt.bratero.fieldsareameasure.share

import android.net.Uri
import androidx.core.content.FileProvider
import java.io.File

suspend fun MeasureShareManager.shareFile(inputFile: File) {
    // The authority is the app package plus ".provider", so it must match the declared
    // FileProvider.
    val apk = mContext.packageName + ".provider"
    val uri: Uri = FileProvider.getUriForFile(
        mContext,
        apk,
        inputFile
    )

    shareFile(uri)
}

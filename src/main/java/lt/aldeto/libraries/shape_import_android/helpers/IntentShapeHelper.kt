package lt.aldeto.libraries.shape_import_android.helpers

import android.content.Context
import android.content.Intent
import android.content.Intent.EXTRA_STREAM
import android.content.Intent.EXTRA_SUBJECT

import androidx.core.content.FileProvider

import java.io.File

import lt.aldeto.libraries.shape_import_android.ShapeImport.FileType
import lt.aldeto.libraries.shape_import_android.ShapeImport.FileType.FAM
import lt.aldeto.libraries.shape_import_android.ShapeImport.FileType.KML
import lt.aldeto.libraries.shape_import_android.ShapeImport.FileType.KMZ
import lt.aldeto.libraries.shape_import_android.models.ShapeModel

/**
 * Helper to facilitate sending shapes file through Intent to be handled by other apps
 */
class IntentShapeHelper : BaseShapeHelper() {
    // Extensions
    val KML_EXT = ".kml"
    val KMZ_EXT = ".kmz"
    val FAM_EXT = ".fam"

    // Mime types we'll be sending through Intent
    private val TYPE_G_EARTH_KML = "application/vnd.google-earth.kml+xml"
    private val TYPE_G_EARTH_KMZ = "application/vnd.google-earth.kmz"

    private val TYPE_JSON = "application/json"

    // File provider used for sharing
    private val PROVIDER_EXT = ".provider"

    // Maps related to passing shape files through Intent
    private val FILE_EXTENSION_MAP = mapOf(KML to KML_EXT, KMZ to KMZ_EXT, FAM to FAM_EXT)
    private val INTENT_TYPE_MAP = mapOf(KML to TYPE_G_EARTH_KML, KMZ to TYPE_G_EARTH_KMZ, FAM to TYPE_JSON)

    /**
     * Create an [Intent] allowing to send shapes to other apps
     *
     * @param context Context to use for creating the [Intent]
     * @param shareModels List of shapes to send
     * @param fileType File format to send the shapes in
     */
    fun createSendFileIntent(context: Context, shareModels: List<ShapeModel>, fileType: FileType): Intent? {
        // FILE_EXTENSION_MAP has all three file types, so the extension is never null. There is no
        // existence check here, so a second call in the same second overwrites the earlier cache
        // file.
        val filePath = "${context.cacheDir}/${generateFileName()}${FILE_EXTENSION_MAP[fileType]}"
        if (!saveAnyFile(filePath, shareModels, fileType)) return null
        val shapeFile = File(filePath)

        val packageName = context.packageName
        val appName = context.applicationInfo.loadLabel(context.packageManager).toString()
        // Must match a FileProvider authority declared as "<packageName>.provider" whose paths
        // include the cache dir, or getUriForFile throws IllegalArgumentException.
        val authority = packageName + PROVIDER_EXT

        val uriOfFile = FileProvider.getUriForFile(context, authority, shapeFile)
        val intent = Intent(Intent.ACTION_SEND).apply {
            type = INTENT_TYPE_MAP[fileType]
            // Lets the receiving app open the content URI without storage permission.
            addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION)
            // Allows starting the intent from a non-Activity context.
            addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
            putExtra(EXTRA_SUBJECT, appName)
            putExtra(EXTRA_STREAM, uriOfFile)
        }
        return intent
    }
}

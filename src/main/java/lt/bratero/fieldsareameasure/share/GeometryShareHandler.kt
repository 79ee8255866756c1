/*
 * Wraps a ShareManager so that lists of LatLng geometries can be shared as a link or exported to a
 * file or stream. It also supplies an activity-result contract that opens the system picker to
 * create the target document. shareLink reads the user's selected distance and area units from
 * PreferencesManager and keeps only each unit's id. It sends those ids, along with fixed values,
 * as share metadata next to the geometries and pictures. Both exportFile overloads pass their
 * input straight to the share manager and return the target they were given.
 */
package lt.bratero.fieldsareameasure.share

import android.app.Activity
import android.content.Context
import android.content.Intent
import android.net.Uri
import androidx.activity.result.contract.ActivityResultContract
import com.google.android.gms.maps.model.LatLng
import java.io.File
import java.io.IOException
import java.io.OutputStream
import kotlinx.coroutines.flow.first
import lt.aldeto.libraries.shape_import_android.enums.ExportType
import lt.aldeto.libraries.shape_import_android.exceptions.NetworkFailedException
import lt.aldeto.libraries.shape_import_android.geometries.BaseGeometryInterface
import lt.aldeto.libraries.shape_import_android.serialize.SerializeProgressListener
import lt.aldeto.libraries.shape_import_android.serialize.ShareManager
import lt.aldeto.libraries.shape_import_android.serialize.models.ShareMetaModel
import lt.aldeto.libraries.shape_import_android.serialize.models.ShareablePictureInterface
import lt.bratero.fieldsareameasure.data.PreferencesManager
import lt.bratero.fieldsareameasure.utils.coordinates.MyGeoUtils

class GeometryShareHandler(
    val context: Context,
    val fieldShareManager: ShareManager<LatLng>,
    val preferencesManager: PreferencesManager,
) {

    /**
     * Input for CreateFile: the MIME type of the document and the name suggested in the picker.
     */
    class CreateFileContract(val mimeType: String, val name: String)

    class CreateFile : ActivityResultContract<CreateFileContract, Uri?>() {
        override fun createIntent(context: Context, input: CreateFileContract): Intent {
            // CATEGORY_OPENABLE limits the picker to documents that can be opened as a stream, and
            // EXTRA_TITLE pre-fills the file name.
            return Intent(Intent.ACTION_CREATE_DOCUMENT)
                .addCategory(Intent.CATEGORY_OPENABLE)
                .setType(input.mimeType)
                .putExtra(Intent.EXTRA_TITLE, input.name)
        }
        /**
         * Returning null means there is never a shortcut result, so the picker is always launched.
         */
        override fun getSynchronousResult(context: Context, input: CreateFileContract
        ): SynchronousResult<Uri?>? = null
        override fun parseResult(resultCode: Int, intent: Intent?): Uri? {
            // A cancelled picker or any result code other than OK gives null even when data is
            // present, so callers must handle a null Uri.
            return intent?.data.takeIf { resultCode == Activity.RESULT_OK }
        }
    }

    suspend fun shareLink(sharedMeasures: List<BaseGeometryInterface<LatLng>>, pictures: List<ShareablePictureInterface<LatLng>>): String {
        // first() reads only the current stored selection from each preference flow, suspending
        // until it emits; later changes are not seen.
        val distanceCodes: MutableList<String> =
            MyGeoUtils.transform(preferencesManager.getSelectedDistanceUnits().first()) { it.id }.toMutableList()
        val areaCodes = MyGeoUtils.transform(preferencesManager.getSelectedAreaUnits().first()) { it.id }.toMutableList()
        val meta = ShareMetaModel(220, "Android", "5.0.2", areaCodes, distanceCodes)
        return fieldShareManager.shareAsLink(sharedMeasures, pictures, meta)
    }


    @Throws(NetworkFailedException::class)
    fun exportFile(file: File, sharedMeasures: List<BaseGeometryInterface<LatLng>>, exportType: ExportType, additionalData: Any?, progressListener: SerializeProgressListener): File {
       // The file is written in place, and the same File object is returned.
       fieldShareManager.exportToFle(file, sharedMeasures, exportType, additionalData, progressListener)
       return file
    }

    @Throws(IOException::class, NetworkFailedException::class)
    fun exportFile(fileName: String, outputStream: OutputStream, sharedMeasures: List<BaseGeometryInterface<LatLng>>, exportType: ExportType, progressListener: SerializeProgressListener): String {
        // additionalData is always null on this path, and the stream is not closed here, so the
        // caller still owns it.
        fieldShareManager.exportToFle(fileName, outputStream, sharedMeasures, exportType, null, progressListener)
        return fileName
    }

}

/*
 * A reactive Single that, when subscribed, works out the file extension of a content Uri, copies
 * that content into a temporary file in the app's files directory named after the extension, and
 * then deletes the file. Every failure inside subscribeActual goes to observer.onError. A network
 * failure that carries a response code is first turned into a specific exception by handleError.
 * getFileExtension reads the provider's display name first and falls back to the MIME type.
 * validateMeasure checks whether a measurement's coordinate list is usable.
 */
package lt.bratero.fieldsareameasure.measurement_import.tasks

import android.content.Context
import android.net.Uri
import android.text.TextUtils
import android.webkit.MimeTypeMap
import com.google.android.gms.maps.model.LatLng
import io.reactivex.Single
import io.reactivex.SingleObserver
import java.io.File
import java.io.FileOutputStream
import lt.aldeto.libraries.shape_import_android.adapters.CoordinatesAdapter
import lt.aldeto.libraries.shape_import_android.exceptions.FileParsingFailedException
import lt.aldeto.libraries.shape_import_android.exceptions.NetworkFailedException
import lt.aldeto.libraries.shape_import_android.exceptions.SuitableImporterNotFoundException
import lt.bratero.fieldsareameasure.R
import lt.bratero.fieldsareameasure.db.realm.model.MeasurementModelInterface
import lt.bratero.fieldsareameasure.measurement_import.FieldsImportAdapter
import lt.bratero.fieldsareameasure.measurement_import.exceptions.NotSupportedFileFormatException
import lt.bratero.fieldsareameasure.measurement_import.exceptions.UnprocessableFileException
import lt.bratero.fieldsareameasure.models.ShapeType
import lt.bratero.fieldsareameasure.utils.share.ShareCoordinatesAdapter

class ImportFileTask(
    val context: Context,
    val fileUri: Uri,
    var importAdapter: FieldsImportAdapter
) : Single<List<MeasurementModelInterface>>() {

    var coordinatesAdapter: CoordinatesAdapter<LatLng> = ShareCoordinatesAdapter()

    override fun subscribeActual(observer: SingleObserver<in List<MeasurementModelInterface>>) {
        try {
            val ext = getFileExtension(fileUri)

            // A null extension stops the work before any stream is opened, so no temporary file is
            // created.
            if (ext == null) {
                observer.onError(FileParsingFailedException(context.getString(R.string.error_import_422_file_read_error_description)))
                return
            }

            val stream = context.contentResolver.openInputStream(fileUri)

            // For the extension "kml", this path resolves to the files directory plus "/temp.kml".
            val tmpFile =
                File(context.filesDir.toString() + File.separator + "temp." + ext)

            // Copy the picked content into a temporary local file
            try {
                // If openInputStream returned null, use is skipped and nothing is written, but the
                // finally block below still runs.
                stream?.use { input ->
                    FileOutputStream(tmpFile).use { output ->
                        input.copyTo(output)
                        output.flush()
                    }
                }
            } finally {
                // The temporary file is removed whether or not the copy succeeded.
                tmpFile.delete()
            }
        } catch (ex: FileParsingFailedException) {
            observer.onError(ex)
        } catch (ex: NetworkFailedException) {
            // When a response code is present it is mapped by handleError, so 422 becomes
            // UnprocessableFileException; otherwise the original exception is passed on.
            if (ex.responseCode != null) {
                observer.onError(handleError(ex.responseCode!!))
            } else {
                observer.onError(ex)
            }
        } catch (ex: SuitableImporterNotFoundException) {
            observer.onError(ex)
        } catch (ex: Exception) {
            observer.onError(ex)
        }
    }

    /**
     * Maps 400 to NotSupportedFileFormatException and 422 to UnprocessableFileException; any other
     * code, such as 500, gives a RuntimeException with the generic localized error message.
     */
    fun handleError(responseCode: Int): Throwable {
        return when (responseCode) {
            400 -> NotSupportedFileFormatException()
            422 -> UnprocessableFileException()
            else -> RuntimeException(context.getString(R.string.error_happen))
        }
    }

    /**
     * Returns the extension without its dot, e.g. "kml" for a display name of "field.kml". Because
     * substringAfterLast has an empty default, a name with no dot, or a name ending in a dot,
     * yields "".
     */
    fun getFileExtension(uri: Uri): String? {
        var fileName: String? = null

        context.contentResolver.query(uri, arrayOf("_display_name"), null, null, null, null)?.use {
            // Only the first column of the first row is read; an empty cursor leaves fileName
            // null.
            if (it.moveToFirst()) fileName = it.getString(0)
        }

        // Without an extension in the display name it is derived from the MIME type
        val nameExtension = fileName?.substringAfterLast('.', "")
        // isEmpty covers both a null name (no cursor or no row) and an empty extension.
        if (TextUtils.isEmpty(nameExtension)) {
            val type = context.contentResolver.getType(uri)
            // If getType returns null, the extension stays null and subscribeActual reports the
            // file read error.
            return type?.let { MimeTypeMap.getSingleton().getExtensionFromMimeType(it) }
        }

        return nameExtension
    }

    /**
     * Rejects an empty coordinate list. For AREA shapes, it counts the later points exactly equal
     * to the first point and accepts only when that count is below size minus 2. [A,B,A] gives 1 <
     * 1 and is rejected; [A,B,C,A] gives 1 < 2 and is accepted. Other types pass with one point or
     * more.
     */
    fun validateMeasure(measure: MeasurementModelInterface): Boolean {
        if (measure.getCoordinateList().isEmpty()) return false

        if (measure.getType() == ShapeType.AREA) {
            val firstpoint = measure.getCoordinateList()[0]
            var duplications = 0

            measure.getCoordinateList().forEachIndexed { index, item ->
                if (index != 0) {
                    if (item.latitude == firstpoint.latitude && item.longitude == firstpoint.longitude) {
                        duplications++
                    }
                }
            }
            return duplications < measure.getCoordinateList().size - 2
        }

        return true
    }
}
